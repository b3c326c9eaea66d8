/*
 * Serializable pair of an image address and a link address for a banner, with a plain getter and
 * setter each.
 */
package com.cydania.souvenirhouse.model.home;

import java.io.Serializable;

public class CenterBanner implements Serializable {

    private String url;
    private String pic;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
