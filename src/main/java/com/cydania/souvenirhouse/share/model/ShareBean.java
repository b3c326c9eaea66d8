/*
 * Value object holding a share's title, description, drawable id, image URL and link. It has no
 * setters, so every field stays as passed to the constructor. Each getter returns its field for
 * the IShareModel interface, and Serializable lets ShareActivity read it back with
 * getSerializableExtra.
 */
package com.cydania.souvenirhouse.share.model;

import java.io.Serializable;

/**
 * 分享内容：标题、描述、图片和链接，经 Intent 传给 ShareActivity
 */
public class ShareBean implements IShareModel, Serializable {
    /**
     * A fixed id keeps serialized instances readable across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String title;

    private String content;

    /**
     * Kept as a String and returned unchanged; nothing in this class resolves it to a resource.
     */
    private String drawableId;

    private String imgUrl;

    private String actionUrl;

    public ShareBean(String title, String content, String drawableId, String imgUrl, String actionUrl) {
        this.title = title;
        this.content = content;
        this.drawableId = drawableId;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
    }

    @Override
    public String getActionUrl() {
        return actionUrl;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDrawableId() {
        return drawableId;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }
}
