/*
 * An image variant of MsgBody with three Strings, which can only be read after a cast from
 * MsgBody.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 图片消息体：thumbUrl 图片地址，thumbPath 本地缩略图，pic 头像
 */
public class ImageMsgBody extends MsgBody {
    private String thumbUrl;
    private String thumbPath;
    /**
     * Separate from the message's own image.
     */
    private String pic;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
