/*
 * A plain holder of three text fields, title, imgUrl and url, each with a getter and setter; every
 * field stays null until its setter is called.
 */
package com.cydania.souvenirhouse.model.main;

public class Share {

    private String title;
    private String imgUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
