/*
 * Stand-in for Android-PickerView 4, which Maven Central does not serve.
 * Collects the options picker's title, colours and text size, and builds it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the title, colours and text size for an OptionsPickerView; in this stub textColorCenter
 * and contentTextSize take effect only on Android 10 (API 29) and up, unlike the library, which
 * applies them on every version.
 */
public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText;
    public int dividerColor = 0xFFD5D5D5;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int textColorCenter = Color.BLACK;
    public int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Option text size, in sp. */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
