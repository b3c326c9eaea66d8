/*
 * Store detail data: name, logo and follow state, a brief introduction, overall evaluation text,
 * three sub-scores for description, customer service and logistics, an average score, and the
 * legal-person, business-license and creation-time fields. Every field is a private property
 * exposed through a getter and setter with no computation, so score is stored as received and is
 * not derived from the three sub-scores.
 */
package com.cydania.souvenirhouse.bean.store;

public class StoreDetailData {
    /**
     * name*	String
     * logo	String
     * isFollow*	int
     * followCount*	int
     * brief**	String	简介
     * evaluate*	String	总体评价
     * describeScore*	int	描述评分
     * serviceScore*	int	客服评分
     * logisticsScore*	int	物流评分
     * person*	String	法人
     * createTime*	String	商家创建时间
     * license*	String	营业执照号
     * licenseImg*	String	营业执照
     * score*	int	当前平均分数
     */

    private String name;
    private String logo;
    private int isFollow;
    private int followCount;
    private String brief;
    private String evaluate;
    /**
     * The sub-scores are ints, so fractional ratings cannot be held here and unset ones read as 0.
     */
    private int describeScore;
    private int serviceScore;
    private int logisticsScore;
    private String person;
    /**
     * Business license number, stored separately from licenseImg, which holds the license picture.
     */
    private String license;
    /**
     * Creation time stays a String, with no parsing or format check here.
     */
    private String createTime;
    private String licenseImg;
    /**
     * Average score as an int; a fractional average would have to be rounded or truncated before
     * it is set.
     */
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getBrief() {
        return brief;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setDescribeScore(int describeScore) {
        this.describeScore = describeScore;
    }

    public int getDescribeScore() {
        return describeScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setLogisticsScore(int logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public int getLogisticsScore() {
        return logisticsScore;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPerson() {
        return person;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicense() {
        return license;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
