package com.cydania.souvenirhouse.bean;

/**
 * An uploaded file: src is the path sent back in later forms, url the full address.
 */
public class UploadImgData {

    private String src;
    private String url;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
