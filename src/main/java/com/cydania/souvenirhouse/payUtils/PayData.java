/*
 * Plain holder: each of the eight fields is text with a matching getter and setter. Field names
 * keep the server's underscores.
 */
package com.cydania.souvenirhouse.payUtils;

/**
 * The payment the server made for an order: appid and priv_alipay for Alipay; appid, mch_id,
 * order_id (the prepay id), nonce_str, timeStamp and sign for WeChat; transaction_id is checked
 * with PaymentState after paying.
 */
public class PayData {

    /**
     * OrderInfoUtil2_0.buildOrderParamMap sends this as app_id in the Alipay parameter map.
     */
    private String appid;
    /**
     * OrderInfoUtil2_0.getSign decodes this as a Base64 PKCS#8 RSA private key. If it cannot be
     * read, the result is "sign=" with an empty value.
     */
    private String priv_alipay;
    private String mch_id;
    private String order_id;
    private String nonce_str;
    private String timeStamp;
    private String sign;
    /**
     * OrderInfoUtil2_0.buildOrderParamMap places this inside biz_content as out_trade_no.
     */
    private String transaction_id;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPriv_alipay() {
        return priv_alipay;
    }

    public void setPriv_alipay(String priv_alipay) {
        this.priv_alipay = priv_alipay;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}
