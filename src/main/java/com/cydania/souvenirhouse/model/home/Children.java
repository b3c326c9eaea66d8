/*
 * Serializable sub-category holding id, title and image text, each a plain field with its getter
 * and setter.
 */
package com.cydania.souvenirhouse.model.home;

import java.io.Serializable;

/**
 * A sub-category; nid opens its goods list.
 */
public class Children implements Serializable {

    /**
     * Text; the setter stores any value, null included, without checks.
     */
    private String nid;
    private String title;
    private String img;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
