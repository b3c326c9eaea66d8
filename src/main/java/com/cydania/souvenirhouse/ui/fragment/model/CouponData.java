/*
 * Holds one coupon record as plain mutable state, read by UnusedPresenter as elements of the list
 * inside a MainHttpResponse. Every field has a matching setter and getter that store or return the
 * value unchanged, with no validation, conversion or checks across fields.
 */
package com.cydania.souvenirhouse.ui.fragment.model;

/**
 * Fields start at Java defaults, so an object whose setters were never called returns null from
 * each String getter and 0 from getIsUse and getLeftDays.
 */
public class CouponData {

    //优惠券ID
    private String nid;
    //是否使用
    private int isUse;
    //优惠券名称
    private String couponsName;
    //是否使用枚举s
    private String isUseName;
    //优惠券类型
    private String couponTypeName;
    //描述
    private String couponDescribe;
    //面额
    private String discountAmount;
    //折扣
    private String discount;
    //开始时间T
    private String startTime;
    //结束时间
    private String endTime;
    //创建人姓名
    private String createUserName;
    //创建时间
    private String createTime;
    //名称
    private String name;
    //剩余多久过期
    private int leftDays;
    /**
     * ROWSTAT is used under that name as it stands; the class gives it no meaning beyond storing
     * and returning it.
     */
    private String ROWSTAT;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    /**
     * Nothing ties isUse to isUseName: setting one leaves the other as it was, so callers must
     * keep the numeric flag and its display text in step.
     */
    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setIsUseName(String isUseName) {
        this.isUseName = isUseName;
    }

    public String getIsUseName() {
        return isUseName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponDescribe(String couponDescribe) {
        this.couponDescribe = couponDescribe;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    /**
     * Amounts are kept as text, so any arithmetic on discountAmount or discount needs the caller
     * to parse them and to handle null or non-numeric values.
     */
    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Start and end times stay raw strings; nothing here parses them or checks that startTime
     * comes before endTime.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * leftDays accepts any int, including zero or negative values, and an unset value also reads
     * back as 0.
     */
    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    public int getLeftDays() {
        return leftDays;
    }

    public void setROWSTAT(String ROWSTAT) {
        this.ROWSTAT = ROWSTAT;
    }

    public String getROWSTAT() {
        return ROWSTAT;
    }

}
