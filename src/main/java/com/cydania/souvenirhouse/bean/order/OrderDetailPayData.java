/*
 * A name and remark pair for one payment detail line, both plain text.
 */
package com.cydania.souvenirhouse.bean.order;

public class OrderDetailPayData {

    private String name;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
