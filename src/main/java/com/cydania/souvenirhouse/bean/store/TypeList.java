/*
 * Holds one type option; the checked flag defaults to false, so a freshly built list starts with
 * nothing picked.
 */
package com.cydania.souvenirhouse.bean.store;

public class TypeList {

    private String nid;
    private String name;
    /**
     * Client side only: the type picked on the store screen.
     */
    private boolean isChecked;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Named setChecked for the isChecked field, following the usual bean naming for a boolean
     * property.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
