/*
 * Holds one item of an order detail: names, spec, model, picture, identifiers, several counts kept
 * as text, and refund fields. Setters store values unchanged and nothing is computed, so a caller
 * must keep related fields consistent itself.
 */
package com.cydania.souvenirhouse.bean.order;

public class OrderDetailData {

    private String nid;
    private String commondityName;
    private String specName;
    private String modelName;
    /**
     * number, outNumber and inNumber are separate strings; no method relates them, so none is
     * derived from the others.
     */
    private String number;
    private String pic;
    /**
     * total is text and is not recalculated from number, so it holds only what was last set.
     */
    private String total;
    private String outNumber;
    private String inNumber;
    /**
     * attributeNid and commodityNid are independent identifiers; setting one does not affect the
     * other.
     */
    private String attributeNid;
    private String commodityNid;
    //是否能退款
    private int isRefund;
    //退单记录
    private String refundText;
    //退款id
    private String refundNid;

    /**
     * Returns null until setRefundNid is called, so an item with no refund id recorded yields null
     * here.
     */
    public String getRefundNid() {
        return refundNid;
    }

    public void setRefundNid(String refundNid) {
        this.refundNid = refundNid;
    }

    /**
     * isRefund is an int that reads 0 until set; any integer is accepted, because no check limits
     * it.
     */
    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    /**
     * Returns null until setRefundText is called; the text is stored as given.
     */
    public String getRefundText() {
        return refundText;
    }

    public void setRefundText(String refundText) {
        this.refundText = refundText;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setCommondityName(String commondityName) {
        this.commondityName = commondityName;
    }

    public String getCommondityName() {
        return commondityName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setInNumber(String inNumber) {
        this.inNumber = inNumber;
    }

    public String getInNumber() {
        return inNumber;
    }

    public void setAttributeNid(String attributeNid) {
        this.attributeNid = attributeNid;
    }

    public String getAttributeNid() {
        return attributeNid;
    }

    public void setCommodityNid(String commodityNid) {
        this.commodityNid = commodityNid;
    }

    public String getCommodityNid() {
        return commodityNid;
    }
}
