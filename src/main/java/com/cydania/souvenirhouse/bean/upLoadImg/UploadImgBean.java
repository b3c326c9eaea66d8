package com.cydania.souvenirhouse.bean.upLoadImg;

import com.cydania.souvenirhouse.bean.UploadImgData;

/**
 * The upload reply as read with code and msg.
 */
public class UploadImgBean {

    private int code;
    private String msg;
    private UploadImgData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
