/*
 * Holds one conversation row, filled in full by the seven-argument constructor; with that
 * constructor declared there is no no-argument one, so every instance is built with all values.
 * The setters allow later changes, for example setReadCount(0) on a row that has been read.
 */
package com.cydania.souvenirhouse.bean.message;

/**
 * One conversation in the message list. type 0 is the system-message row, 1 a chat.
 */
public class MessageRoot {

    private String custId;
    private String name;
    private String createTime;
    /**
     * An int count kept as given; nothing here stops it going negative.
     */
    private int readCount;
    private String context;
    private String headImg;
    /**
     * A plain int; codes other than the documented ones are stored without complaint.
     */
    private int type;

    /**
     * The arguments follow field order, and several String ones sit side by side (name,
     * createTime; context, headImg), so swapping two of them still compiles and silently fills the
     * wrong fields.
     */
    public MessageRoot(String custId, String name, String createTime, int readCount, String context, String headImg, int type) {
        this.custId = custId;
        this.name = name;
        this.createTime = createTime;
        this.readCount = readCount;
        this.context = context;
        this.headImg = headImg;
        this.type = type;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
