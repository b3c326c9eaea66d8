/*
 * Holds one evaluation entry: nid, headImg, customerName, createTime, msg and imgJson. All six are
 * Strings stored and returned unchanged, each null until set.
 */
package com.cydania.souvenirhouse.bean.evaluation;

public class ShopEvaluation {

    private String nid;
    private String headImg;
    private String customerName;
    private String createTime;
    private String msg;
    /**
     * Raw text only; this class never parses it, so a caller that needs its contents must decode
     * it and handle null or malformed input itself.
     */
    private String imgJson;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setImgJson(String imgJson) {
        this.imgJson = imgJson;
    }

    public String getImgJson() {
        return imgJson;
    }
}
