/*
 * Stand-in for Android-PickerView 4, which Maven Central does not serve.
 * Told the picked index of each column (0 for a column with no options) when the pick is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
