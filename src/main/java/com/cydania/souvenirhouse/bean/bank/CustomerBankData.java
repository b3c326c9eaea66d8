/*
 * Holds one customer bank-card record as thirteen fields with matching accessors. None of the
 * accessors validates or transforms a value. The strings start null, sort starts at 0 and isCheck
 * starts false. The only behaviour-bearing detail is the naming of the boolean pair, which differs
 * from the other fields.
 */
package com.cydania.souvenirhouse.bean.bank;

public class CustomerBankData {

    private int sort;
    private String nid;
    private String createTime;
    private String createUser;
    private String customerName;
    private String bankPid;
    private String userName;
    /**
     * cardNumber and endNum are stored independently; nothing here derives endNum from cardNumber,
     * so the two can disagree if a caller sets only one of them.
     */
    private String cardNumber;
    private String customerNid;
    private String bankName;
    private String icon;
    private String endNum;
    /**
     * Defaults to false. Its accessors are isCheck and setCheck, so by JavaBeans naming the
     * property is called check, not isCheck.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, and the assignment writes the field directly because the names
     * differ; no this qualifier is needed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNid() {
        return nid;
    }

    public void setCustomerNid(String customerNid) {
        this.customerNid = customerNid;
    }

    public String getCustomerNid() {
        return customerNid;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setBankPid(String bankPid) {
        this.bankPid = bankPid;
    }

    public String getBankPid() {
        return bankPid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getEndNum() {
        return endNum;
    }
}
