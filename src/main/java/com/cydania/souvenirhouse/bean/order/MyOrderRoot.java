/*
 * Represents one order in a list: identifiers, totals, contact fields, an order state with its
 * name, an isBtn flag and the order's MyOrderData items. Setters store values as given. toString
 * is the only method with logic, and it renders every field into one line for printing or logging.
 */
package com.cydania.souvenirhouse.bean.order;

import java.util.List;

public class MyOrderRoot  {

    /**
     * The underscore carries into getTrade_no and setTrade_no, so the bean property name is
     * trade_no.
     */
    private String trade_no;
    private String freightNumber;
    /**
     * An int, 0 until set; its values are not interpreted in this class.
     */
    private int isBtn;
    private String nid;
    private String orderNumber;
    private String totalPrice;
    private String customerNid;
    private String createTime;
    private String phone;
    private String receiver;
    /**
     * orderState and orderStateName are stored separately; nothing keeps the name in step with the
     * number.
     */
    private int orderState;
    private String orderStateName;
    private List<MyOrderData> data;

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

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setCustomerNid(String customerNid) {
        this.customerNid = customerNid;
    }

    public String getCustomerNid() {
        return customerNid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getTrade_no() {
        return trade_no;
    }


    public void setFreightNumber(String freightNumber) {
        this.freightNumber = freightNumber;
    }

    public String getFreightNumber() {
        return freightNumber;
    }


    public void setIsBtn(int isBtn) {
        this.isBtn = isBtn;
    }

    public int getIsBtn() {
        return isBtn;
    }

    public void setData(List<MyOrderData> data) {
        this.data = data;
    }

    public List<MyOrderData> getData() {
        return data;
    }

    /**
     * Concatenates every field in a fixed order. Null strings render as 'null' inside the quotes,
     * because Java string concatenation turns null into "null".
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so nid "A1" and orderState 3
        // render as nid='A1' and orderState=3. data prints through List.toString, which calls each
        // MyOrderData's inherited Object.toString and shows class name and hash, not item fields.
        // The output includes phone and receiver.
        return "MyOrderRoot{" +
                "nid='" + nid + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", customerNid='" + customerNid + '\'' +
                ", createTime='" + createTime + '\'' +
                ", phone='" + phone + '\'' +
                ", receiver='" + receiver + '\'' +
                ", orderState=" + orderState +
                ", orderStateName='" + orderStateName + '\'' +
                ", trade_no='" + trade_no + '\'' +
                ", freightNumber='" + freightNumber + '\'' +
                ", isBtn=" + isBtn +
                ", data=" + data +
                '}';
    }
}
