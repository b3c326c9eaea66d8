package com.cydania.souvenirhouse.model.main;

/**
 * One banner image: pic is the image, url where it links.
 */
public class BannerBean {

    private String url;
    private String pic;

    public BannerBean(String url, String pic) {
        this.url = url;
        this.pic = pic;
    }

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
