package com.cydania.souvenirhouse.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.cydania.souvenirhouse.R;

/**
 * Button whose background colour follows its state (normal, pressed, disabled). A background or
 * text colour given in the layout is kept.
 */
public class StateButton extends AppCompatButton {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public StateButton(Context context) {
        super(context);
        init(null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue(ANDROID, "background") == null) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{-android.R.attr.state_enabled}, shape(R.color.state_button_disabled));
            background.addState(new int[]{android.R.attr.state_pressed}, shape(R.color.state_button_pressed));
            background.addState(new int[]{}, shape(R.color.colorPrimary));
            setBackground(background);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID, "textColor") == null) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    private GradientDrawable shape(int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), colorRes));
        drawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return drawable;
    }
}
