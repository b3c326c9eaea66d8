/*
 * Serializable category with an id, a title and its sub-categories as Children, each held in a
 * plain field.
 */
package com.cydania.souvenirhouse.model.home;

import java.io.Serializable;
import java.util.List;

public class TypeInfo implements Serializable {

    private String nid;
    private String title;
    /**
     * This list is serialized with the category, so the List stored here must itself be
     * serializable. Null until set.
     */
    private List<Children> children;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children;
    }
}
