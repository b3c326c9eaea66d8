/*
 * A clickable TextView whose only state is the checked field. performClick flips it, and
 * setChecked recolours the text and tells the nearest enclosing SoftRadioGroup, which unchecks the
 * other buttons. The group unchecks them with notify false, so only the tapped button reaches its
 * listener.
 */
package com.cydania.souvenirhouse.widget.soft;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cydania.souvenirhouse.R;

/**
 * A tab-like radio button of a SoftRadioGroup: each tap toggles it between checked and unchecked.
 * Checked shows in the primary colour.
 */
public class SoftRadioButton extends AppCompatTextView {

    private boolean checked;

    public SoftRadioButton(Context context) {
        this(context, null);
    }

    public SoftRadioButton(Context context, AttributeSet attrs) {
        // Passes the platform textViewStyle, the default a plain TextView uses, so the theme's
        // text appearance still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SoftRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Centres the text only when the layout sets no android:gravity; a gravity given in the
        // layout is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        updateColor();
    }

    /**
     * @param notify whether the group's listener hears of the change
     */
    public void setChecked(boolean checked, boolean notify) {
        this.checked = checked;
        updateColor();
        SoftRadioGroup group = findGroup();
        if (group != null) {
            group.onButtonChecked(this, checked, notify);
        }
    }

    @Override
    public boolean performClick() {
        // The state flips before super.performClick, so an OnClickListener already sees the new
        // state.
        setChecked(!checked, true);
        return super.performClick();
    }

    private void updateColor() {
        setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.colorPrimary : R.color.widget_text_dark));
    }

    /**
     * Walks up through any number of parents, so a button nested in other layouts inside the group
     * still finds it. With no such ancestor the loop ends on null, and setChecked skips the group
     * step.
     */
    private SoftRadioGroup findGroup() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof SoftRadioGroup)) {
            parent = parent.getParent();
        }
        return (SoftRadioGroup) parent;
    }
}
