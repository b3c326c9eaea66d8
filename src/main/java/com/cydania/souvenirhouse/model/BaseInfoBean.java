/*
 * Plain holder of a user's avatar, nickname and gender, with a getter and setter for each. Setters
 * store values unchecked, and gender reads 0 until set.
 */
package com.cydania.souvenirhouse.model;

/**
 * gender is 0 or 1.
 */
public class BaseInfoBean {

    private String headImg;
    private String nickname;
    private int gender;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
