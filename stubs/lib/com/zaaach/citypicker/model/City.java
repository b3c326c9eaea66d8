/*
 * Stand-in for CityPicker 2, which Maven Central does not serve.
 * A city: its name, the name of the province it belongs to (its parent) and its code.
 */
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /** The province the city belongs to. */
    public String getParentName() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
