/*
 * Groups a user's data into three nested parts: customer profile fields, account totals and order
 * counts per state, plus the isHide flag. Each part is a plain holder of text fields with getters
 * and setters. Nothing here computes or checks a value.
 */
package com.cydania.souvenirhouse.model.mine;

/**
 * isHide 1 enables the privacy entry.
 */
public class MineBean {

    /**
     * Nested objects stay null until set, so a reader must check each part before calling its
     * getters.
     */
    private Customer customer;
    private Total total;
    private OrderTotal orderTotal;
    /**
     * An int that reads 0 unless set, so a missing value means the flag is off.
     */
    private int isHide;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public OrderTotal getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    /**
     * The customer's own fields, all text: aboutUrl and codeUrl hold addresses, and the rest hold
     * avatar, nickname, store state, type name and phone.
     */
    public static class Customer {

        private String aboutUrl;
        private String headImg;
        private String nickname;
        /**
         * Text, not a number or enum, so any comparison must match the exact string.
         */
        private String storeState;
        private String customerTypeName;
        private String phone;
        private String codeUrl;

        public String getAboutUrl() {
            return aboutUrl;
        }

        public void setAboutUrl(String aboutUrl) {
            this.aboutUrl = aboutUrl;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStoreState() {
            return storeState;
        }

        public void setStoreState(String storeState) {
            this.storeState = storeState;
        }

        public String getCustomerTypeName() {
            return customerTypeName;
        }

        public void setCustomerTypeName(String customerTypeName) {
            this.customerTypeName = customerTypeName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }
    }

    /**
     * Account totals, each kept as text: collection, follow, balance and coupon.
     */
    public static class Total {

        private String collection;
        private String follow;
        /**
         * Text, so it is shown as given. Treating it as a number needs parsing, which fails on
         * null or non-numeric text.
         */
        private String balance;
        private String coupon;

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }
    }

    /**
     * Order counts per state as decimal integer text.
     */
    public static class OrderTotal {

        /**
         * Integer.parseInt on any of these throws NumberFormatException for null or empty text, so
         * a reader must guard before converting, for example shown as a badge count.
         */
        private String unpaid;
        private String delivered;
        private String receipt;
        private String evaluate;

        public String getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }

        public String getDelivered() {
            return delivered;
        }

        public void setDelivered(String delivered) {
            this.delivered = delivered;
        }

        public String getReceipt() {
            return receipt;
        }

        public void setReceipt(String receipt) {
            this.receipt = receipt;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }
    }
}
