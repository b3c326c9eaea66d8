/*
 * Holds one chat message as two int codes plus content fields; which content field means something
 * depends on msgType, and linkData stays null unless it is set.
 */
package com.cydania.souvenirhouse.bean.chat;

/**
 * One chat message. itype 0 is sent by the user, 1 received; msgType 0 text, 1 goods link
 * (linkData), 2 image and 3 voice (files).
 */
public class ChatRoot {

    private int id;
    /**
     * A plain int with no enum guard, so a value outside the documented codes is stored as given.
     */
    private int itype;
    private int msgType;
    private String context;
    private String headImg;
    /**
     * One String serves both image and voice content and is read according to msgType.
     */
    private String files;
    private LinkData linkData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItype() {
        return itype;
    }

    public void setItype(int itype) {
        this.itype = itype;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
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

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public void setLinkData(LinkData linkData) {
        this.linkData = linkData;
    }

    /**
     * Static, so a LinkData needs no enclosing ChatRoot and can be built and filled on its own
     * before setLinkData.
     */
    public static class LinkData {

        /**
         * The price is text, like the other fields here, not a parsed number.
         */
        private String price;
        private String bannerImg;
        private String name;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
