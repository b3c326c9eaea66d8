/*
 * Serializable holder for three application ID strings, one for each of QQ, WECHAT and WEIBO. The
 * constructor sets all three together, and each setter replaces one of them.
 */
package com.cydania.souvenirhouse.share.model;

import java.io.Serializable;

public class AppId implements Serializable {
    private static final long serialVersionUID = -7293755653343866205L;

    private String QQ;

    private String WECHAT;

    private String WEIBO;

    /**
     * Arguments come in the order QQ, WECHAT, WEIBO, so swapping two of them gives a platform the
     * wrong ID.
     */
    public AppId(String qQ, String wECHAT, String wEIBO) {
        QQ = qQ;
        WECHAT = wECHAT;
        WEIBO = wEIBO;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public String getWEIBO() {
        return WEIBO;
    }

    public void setWEIBO(String WEIBO) {
        this.WEIBO = WEIBO;
    }


}
