/*
 * Four fields with no checks on any of them; the int score has no range enforced, so any value set
 * is kept as given.
 */
package com.cydania.souvenirhouse.bean.evaluation;

/**
 * One order line's evaluation as submitted: imgJson holds the comma-joined upload srcs.
 */
public class EvaluationData {

    private String orderDetailsNid;
    private String imgJson;
    private String msg;
    /**
     * Defaults to 0 while it is never set.
     */
    private int score;

    public String getOrderDetailsNid() {
        return orderDetailsNid;
    }

    public void setOrderDetailsNid(String orderDetailsNid) {
        this.orderDetailsNid = orderDetailsNid;
    }

    public String getImgJson() {
        return imgJson;
    }

    public void setImgJson(String imgJson) {
        this.imgJson = imgJson;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
