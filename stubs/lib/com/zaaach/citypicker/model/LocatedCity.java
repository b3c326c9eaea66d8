/*
 * Stand-in for CityPicker 2, which Maven Central does not serve.
 * The city the device was found in, shown under "当前定位" in the picker.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
