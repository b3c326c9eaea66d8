/*
 * Store page header data: name, logo, grade, background image, follower count, follow flag, a
 * message count and the category tabs shown at the top of the page. Every field is a plain
 * property with a getter and setter and no computation.
 */
package com.cydania.souvenirhouse.bean.store;

import java.util.List;

public class StoreData {
    /**共有
     * name	String	店铺名称
     * logo	String	店铺logo地址
     * grade	String	店铺等级
     * followCount	int	店铺关注数
     * isFollow	int	店铺是否已关注，1：已关注，0未关注
     * msgCount	int
     * background	String	背景图
     * typeList	Array	店铺头部分类栏
     */

    private String name;
    private String logo;
    private String grade;
    private int followCount;
    /**
     * Kept as an int flag, so callers compare it with the two documented values instead of reading
     * it as a boolean.
     */
    private int isFollow;
    private String background;
    /**
     * Category tab list; the setter stores the reference it is given, and the field stays null
     * until it is set.
     */
    private List<TypeList> typeList;
    /**
     * msgCount has no description in the field list above, and as a primitive int it reads as 0
     * when unset.
     */
    private int msgCount;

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

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBackground() {
        return background;
    }

    public void setTypeList(List<TypeList> typeList) {
        this.typeList = typeList;
    }

    public List<TypeList> getTypeList() {
        return typeList;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
