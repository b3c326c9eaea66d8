/*
 * Four String fields for one followed store: nid, logo, name and bannerImg.
 */
package com.cydania.souvenirhouse.bean.store;

/**
 * A followed store; bannerImg holds comma-separated image URLs of its new goods.
 */
public class CollectionStoreBean {

    private String nid;
    private String logo;
    private String name;
    /**
     * Splitting "a.jpg,b.jpg" on commas gives two URLs; a value with no comma gives one.
     */
    private String bannerImg;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }
}
