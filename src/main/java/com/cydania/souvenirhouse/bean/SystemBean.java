/*
 * Holds one system message with its id, title, content, creation time, url and isRead flag,
 * through plain getters and setters. SystemMsgAdapter shows the texts and uses isRead to decide
 * whether to show the unread dot.
 */
package com.cydania.souvenirhouse.bean;

/**
 * A system message; url is its detail page.
 */
public class SystemBean {

    private String nid;
    private String title;
    private String content;
    /**
     * Shown as sent; no date parsing happens here.
     */
    private String createTime;
    private String url;
    /**
     * 0 shows the dot in SystemMsgAdapter; any other value counts as read.
     */
    private int isRead;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
