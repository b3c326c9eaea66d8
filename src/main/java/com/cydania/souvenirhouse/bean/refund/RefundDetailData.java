/*
 * A title and name pair that forms one refund detail entry, both plain text.
 */
package com.cydania.souvenirhouse.bean.refund;

public class RefundDetailData {

    private String title;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
