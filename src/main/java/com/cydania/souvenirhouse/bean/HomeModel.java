/*
 * Holds up to four lists for the home screen: top banners, child categories, center banners and
 * goods. All four are passed to the constructor, and each can be read and replaced through its
 * getter and setter. Nothing here checks which lists are set, so readers must handle null for any
 * list a row does not use.
 */
package com.cydania.souvenirhouse.bean;

import com.cydania.souvenirhouse.model.home.Children;
import com.cydania.souvenirhouse.model.main.BannerBean;
import com.cydania.souvenirhouse.model.main.GoodBean;

import java.util.List;

/**
 * The lists behind one row of the home list; each row uses one of them and leaves the others null.
 */
public class HomeModel {

    /**
     * Top and center banners share the BannerBean type; only the field tells them apart.
     */
    private List<BannerBean> topBannerBean;
    private List<Children> childrenList;
    private List<BannerBean> centerBanner;
    private List<GoodBean> goodBeanList;

    /**
     * Takes all four lists in order, for example new HomeModel(banners, null, null, null) for a
     * row that shows only top banners.
     */
    public HomeModel(List<BannerBean> topBannerBean, List<Children> childrenList, List<BannerBean> centerBanner, List<GoodBean> goodBeanList) {
        this.topBannerBean = topBannerBean;
        this.childrenList = childrenList;
        this.centerBanner = centerBanner;
        this.goodBeanList = goodBeanList;
    }

    public List<BannerBean> getTopBannerBean() {
        return topBannerBean;
    }

    public void setTopBannerBean(List<BannerBean> topBannerBean) {
        this.topBannerBean = topBannerBean;
    }

    public List<Children> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<Children> childrenList) {
        this.childrenList = childrenList;
    }

    public List<BannerBean> getCenterBanner() {
        return centerBanner;
    }

    public void setCenterBanner(List<BannerBean> centerBanner) {
        this.centerBanner = centerBanner;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }
}
