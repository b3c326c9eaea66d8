/*
 * A plain holder for one balance record; every field is a String, so the price and time are kept
 * as text and never parsed or checked here.
 */
package com.cydania.souvenirhouse.bean.balance;

public class BalanceList {

    private String itypeTxt;
    private String createTime;
    /**
     * Text, not a number: a caller doing arithmetic on it has to parse it first.
     */
    private String price;
    /**
     * A colour for Color.parseColor, such as #RRGGBB.
     */
    private String color;

    public String getItypeTxt() {
        return itypeTxt;
    }

    public void setItypeTxt(String itypeTxt) {
        this.itypeTxt = itypeTxt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
