/*
 * Stand-in for Android-PickerView 4, which Maven Central does not serve.
 * An option that gives the text a picker shows for it (other options show their toString()).
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
