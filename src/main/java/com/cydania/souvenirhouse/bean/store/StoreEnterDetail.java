/*
 * Store entry detail: a Model object with the business entity information and the list of business
 * type entries as StoreEnterTypeList, each behind a getter and setter.
 */
package com.cydania.souvenirhouse.bean.store;

import java.util.List;

public class StoreEnterDetail {
    /**共有
     * model	obj	商家实体信息
     * typeList*	array(obj)	商家类型集合*/

    private Model model;
    private List<StoreEnterTypeList> typeList;

    public void setModel(Model model) {
        this.model = model;
    }

    public Model getModel() {
        return model;
    }

    public void setTypeList(List<StoreEnterTypeList> typeList) {
        this.typeList = typeList;
    }

    public List<StoreEnterTypeList> getTypeList() {
        return typeList;
    }
}
