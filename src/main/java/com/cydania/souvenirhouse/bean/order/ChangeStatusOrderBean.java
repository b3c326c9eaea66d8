/*
 * Carries an order state as three fields set independently, orderState, orderStateImg and
 * orderStateName, plus an isBtn flag. The code does not link the number to the image or the name.
 */
package com.cydania.souvenirhouse.bean.order;

public class ChangeStatusOrderBean {

    private int orderState;
    private String orderStateImg;
    private String orderStateName;

    /**
     * A plain int, 0 until set; any integer is accepted, since the class places no range on it.
     */
    private int isBtn;

    public void setIsBtn(int isBtn) {
        this.isBtn = isBtn;
    }

    public int getIsBtn() {
        return isBtn;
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

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getOrderStateName() {
        return orderStateName;
    }
}
