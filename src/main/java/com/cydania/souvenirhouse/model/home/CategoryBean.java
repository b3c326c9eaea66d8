/*
 * A titled category with its sub-categories. DataListBean adds nothing to Children, so each entry
 * carries nid, title and img.
 */
package com.cydania.souvenirhouse.model.home;

import java.util.List;

public class CategoryBean {

    private String title;
    /**
     * Null until set; the setter keeps the given list object itself.
     */
    private List<DataListBean> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataListBean> getChildren() {
        return children;
    }

    public void setChildren(List<DataListBean> children) {
        this.children = children;
    }

    public static class DataListBean extends Children {
    }
}
