/*
 * Stand-in for CityPicker 2, which Maven Central does not serve.
 * A city listed under "热门城市" in the picker.
 */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
