/*
 * Holds one set of home data as a mutable Serializable bean: an int flag, a head image string and
 * three lists. Each getter hands back the stored reference unchanged.
 */
package com.cydania.souvenirhouse.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeData implements Serializable {

    /**
     * As a primitive, this is 0 until setIsPolicy runs, so an unset value cannot be told apart
     * from a real 0.
     */
    private int isPolicy;
    private String headImg;
    /**
     * Serializing an instance also serializes these lists, so the lists and their elements must be
     * Serializable or writing throws NotSerializableException.
     */
    private List<TypeInfo> typeInfo;
    private List<TopBnner> topBnner;
    private List<CenterBanner> centerBanner;

    public int getIsPolicy() {
        return isPolicy;
    }

    public void setIsPolicy(int isPolicy) {
        this.isPolicy = isPolicy;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setTypeInfo(List<TypeInfo> typeInfo) {
        this.typeInfo = typeInfo;
    }

    public List<TypeInfo> getTypeInfo() {
        return typeInfo;
    }

    public void setTopBnner(List<TopBnner> topBnner) {
        this.topBnner = topBnner;
    }

    public List<TopBnner> getTopBnner() {
        return topBnner;
    }

    public void setCenterBanner(List<CenterBanner> centerBanner) {
        this.centerBanner = centerBanner;
    }

    public List<CenterBanner> getCenterBanner() {
        return centerBanner;
    }
}
