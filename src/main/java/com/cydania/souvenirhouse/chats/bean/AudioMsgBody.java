/*
 * Adds two fields to the empty MsgBody base, so code holding a MsgBody must cast it to read them.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 语音消息体：localPath 音频路径（服务器消息为地址），duration 时长（秒）
 */
public class AudioMsgBody extends MsgBody {
    private String localPath;
    /**
     * A long, 0 until set.
     */
    private long duration;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
