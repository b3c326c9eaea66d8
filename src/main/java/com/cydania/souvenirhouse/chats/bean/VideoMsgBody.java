/*
 * A video variant of MsgBody that holds a single String field, extra.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 视频消息体：extra 为视频封面图路径
 */
public class VideoMsgBody extends MsgBody {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
