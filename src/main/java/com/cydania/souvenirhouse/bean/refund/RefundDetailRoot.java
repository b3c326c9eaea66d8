/*
 * Gathers one refund's detail: the goods image and names, a list of title and name rows, remarks
 * and images.
 */
package com.cydania.souvenirhouse.bean.refund;

import java.util.List;

/**
 * times is the seconds left; img holds comma-separated image URLs.
 */
public class RefundDetailRoot {

    /**
     * Nothing here decrements or clamps it, so any countdown has to be driven by the caller.
     */
    private long times;
    private String bannerImg;
    private String name;
    private String modelName;
    /**
     * Null until it is set, so check before iterating.
     */
    private List<RefundDetailData> data;
    private String remarks;
    /**
     * With String.split(","), "a,b," gives two URLs because trailing empties are dropped, while an
     * empty string gives one empty entry.
     */
    private String img;

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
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

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public List<RefundDetailData> getData() {
        return data;
    }

    public void setData(List<RefundDetailData> data) {
        this.data = data;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
