/*
 * A file variant of MsgBody that carries a path, a name to show and a size.
 */
package com.cydania.souvenirhouse.chats.bean;

/**
 * 文件消息体：size 为字节数
 */
public class FileMsgBody extends MsgBody {
    private String localPath;
    private String displayName;
    /**
     * A long, so sizes past 2 GB fit; FileUtils.getFileLength returns the matching long type.
     */
    private long size;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
