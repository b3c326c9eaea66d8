/*
 * Wraps an upload reply as a message String plus an UploadImgData payload; data stays null until
 * it is set.
 */
package com.cydania.souvenirhouse.bean.upLoadImg;

import com.cydania.souvenirhouse.bean.UploadImgData;

/**
 * The upload reply as read with msg and data.
 */
public class UploadImgBean {

    private String msg;
    private UploadImgData data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UploadImgData getData() {
        return data;
    }

    public void setData(UploadImgData data) {
        this.data = data;
    }
}
