/*
 * Holds an order's detail view: identifiers, price and freight text, receiver contact, state
 * number with image and name, address text, freight number, trade_no, an isBtn flag and four
 * lists. Each setter stores the given value or list reference unchanged. Nothing derives one field
 * from another, so everything shown must arrive already set.
 */
package com.cydania.souvenirhouse.bean.order;

import java.util.List;

public class OrderDetailBean {

    private String nid;
    private String orderNumber;
    /**
     * totalPrice and freight are both text; totalPrice is not computed from freight or the items,
     * so a mismatch passes unnoticed here.
     */
    private String totalPrice;
    private String freight;
    private String receiver;
    private String phone;
    /**
     * orderState, orderStateImg and orderStateName are three independent fields; updating the
     * number alone does not refresh the other two.
     */
    private int orderState;
    private String orderStateImg;
    private String orderStateName;
    private String addressTxt;
    private String freightNumber;
    /**
     * The underscore carries into getTrade_no and setTrade_no, so the bean property keeps the name
     * trade_no.
     */
    private String trade_no;
    /**
     * data, sendData, cost and payData are each null until set, and any of them can be null while
     * the others are filled, so each needs its own null check before iteration.
     */
    private List<OrderDetailData> data;
    private List<OrderDetailSendData> sendData;
    private List<OrderDetailCost> cost;
    private List<OrderDetailPayData> payData;
    /**
     * An int, 0 until set; this class gives its values no meaning.
     */
    private int isBtn;

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }


    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderStateImg(String orderStateImg) {
        this.orderStateImg = orderStateImg;
    }

    public String getOrderStateImg() {
        return orderStateImg;
    }

    public void setAddressTxt(String addressTxt) {
        this.addressTxt = addressTxt;
    }

    public String getAddressTxt() {
        return addressTxt;
    }

    public void setFreightNumber(String freightNumber) {
        this.freightNumber = freightNumber;
    }

    public String getFreightNumber() {
        return freightNumber;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public List<OrderDetailData> getData() {
        return data;
    }

    public void setData(List<OrderDetailData> data) {
        this.data = data;
    }

    public List<OrderDetailSendData> getSendData() {
        return sendData;
    }

    public void setSendData(List<OrderDetailSendData> sendData) {
        this.sendData = sendData;
    }

    public List<OrderDetailCost> getCost() {
        return cost;
    }

    public void setCost(List<OrderDetailCost> cost) {
        this.cost = cost;
    }

    public List<OrderDetailPayData> getPayData() {
        return payData;
    }

    public void setPayData(List<OrderDetailPayData> payData) {
        this.payData = payData;
    }

    public void setIsBtn(int isBtn) {
        this.isBtn = isBtn;
    }

    public int getIsBtn() {
        return isBtn;
    }
}
