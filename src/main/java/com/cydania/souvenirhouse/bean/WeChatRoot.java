/*
 * Maps the WeChat user info reply into plain fields: open id, union id, nickname, sex code and
 * avatar address, each with a getter and setter and no logic.
 */
package com.cydania.souvenirhouse.bean;

/**
 * The user info reply of WeChat's OAuth userinfo call.
 */
public class WeChatRoot {

    private String openid;
    private String unionid;
    private String nickname;
    /**
     * Kept as the raw integer code from the reply; nothing here maps it to a label.
     */
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
