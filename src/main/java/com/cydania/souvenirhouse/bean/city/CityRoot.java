/*
 * Groups two separate lists, hotCityList of HotCity and list of CityList. Both are null until set
 * and are stored by reference.
 */
package com.cydania.souvenirhouse.bean.city;

import java.util.List;

public class CityRoot {

    private List<HotCity> hotCityList;
    private List<CityList> list;

    public void setHotCityList(List<HotCity> hotCityList) {
        this.hotCityList = hotCityList;
    }

    public List<HotCity> getHotCityList() {
        return hotCityList;
    }

    public void setList(List<CityList> list) {
        this.list = list;
    }

    public List<CityList> getList() {
        return list;
    }
}
