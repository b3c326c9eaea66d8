package com.cydania.souvenirhouse.widget.soft;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds SoftRadioButtons (directly or nested): at most one of them is checked. Unlike a
 * RadioGroup, tapping the checked button unchecks it again; each tap reports the tapped button and
 * its new state.
 */
public class SoftRadioGroup extends LinearLayout {

    private OnCheckedChangeListener onCheckedChangeListener;

    public SoftRadioGroup(Context context) {
        super(context);
    }

    public SoftRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Called by a button whose state changed: a checked button unchecks the others.
     */
    void onButtonChecked(SoftRadioButton button, boolean isChecked, boolean notify) {
        if (isChecked) {
            uncheckOthers(this, button);
        }
        if (notify && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, button.getId(), isChecked);
        }
    }

    private void uncheckOthers(ViewGroup parent, SoftRadioButton checked) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof SoftRadioButton && child != checked) {
                ((SoftRadioButton) child).setChecked(false, false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SoftRadioGroup radioGroup, int checkedId, boolean isChecked);
    }
}
