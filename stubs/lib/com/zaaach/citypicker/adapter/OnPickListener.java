/*
 * Stand-in for CityPicker 2, which Maven Central does not serve.
 * Told of the city picked (position: 0 the located city, then the hot cities from 1), of a request
 * to locate the device (answer with CityPicker.locateComplete), and of the picker closed unused.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
