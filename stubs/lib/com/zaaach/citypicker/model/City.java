/*
 * Stand-in for CityPicker 2, which Maven Central does not serve.
 * A city: its name and its code, made with the name of its province (which the picker does not
 * show). Its parent name is the city that a pick in the picker stands for: the city itself, as
 * the picker lists cities only (the app shows it in its title and passes "" as the province of
 * hot cities).
 */
package com.zaaach.citypicker.model;

public class City {

    private final String name;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /** The city a pick stands for: this city. */
    public String getParentName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
