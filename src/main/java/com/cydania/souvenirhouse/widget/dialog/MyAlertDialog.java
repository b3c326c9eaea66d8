/*
 * Wraps one Dialog whose content is inflated in builder(). Every other method works on the four
 * TextViews found there, so builder() must run before any setter, show or dismiss. A part shown
 * for an earlier use keeps its old text and listener until setGone hides it. The transparent
 * window background leaves all drawing to the inflated layout.
 */
package com.cydania.souvenirhouse.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cydania.souvenirhouse.R;

/**
 * Confirm dialog, built once per screen and filled again before each show: setGone() hides every
 * part, then each setter shows its own part. A button runs its listener and closes the dialog.
 */
public class MyAlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView titleTv, msgTv, negativeBtn, positiveBtn;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        // Inflated with a null root, so the layout's root size is dropped; the LayoutParams passed
        // to setContentView supply the width and height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.my_alert_dialog, null);
        titleTv = view.findViewById(R.id.my_alert_title);
        msgTv = view.findViewById(R.id.my_alert_msg);
        negativeBtn = view.findViewById(R.id.my_alert_negative);
        positiveBtn = view.findViewById(R.id.my_alert_positive);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 宽度为屏幕的80%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // On a 1080 px screen the width is (int)(1080 * 0.8) = 864 px.
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public MyAlertDialog setGone() {
        titleTv.setVisibility(View.GONE);
        msgTv.setVisibility(View.GONE);
        negativeBtn.setVisibility(View.GONE);
        positiveBtn.setVisibility(View.GONE);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * An empty message leaves the message line hidden.
     */
    public MyAlertDialog setMsg(String msg) {
        msgTv.setText(msg);
        msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Takes a colour value, not a resource id as the button setters do. setGone does not reset it,
     * so the colour carries over to later uses.
     */
    public MyAlertDialog setColorMsg(int color) {
        msgTv.setTextColor(color);
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        setButton(negativeBtn, text, colorRes, listener);
        return this;
    }

    /**
     * @param bgRes background drawable of the button, or -1 for the default one
     */
    public MyAlertDialog setPositiveButton(String text, int colorRes, int bgRes, View.OnClickListener listener) {
        // -1 selects the default background; any other value is used as a drawable or colour
        // resource id. The negative button has no background setter and keeps the layout's.
        if (bgRes == -1) {
            positiveBtn.setBackgroundResource(R.color.my_alert_positive_bg);
        } else {
            positiveBtn.setBackgroundResource(bgRes);
        }
        setButton(positiveBtn, text, colorRes, listener);
        return this;
    }

    /**
     * Replaces any earlier listener on the button. The dismiss runs after the caller's listener,
     * and it also runs when no listener was given, which makes a plain close button.
     */
    private void setButton(TextView button, String text, int colorRes, View.OnClickListener listener) {
        button.setText(text);
        // colorRes is resolved as a resource id, so a raw colour value here fails the resource
        // lookup.
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Returns false before builder() has created the dialog; show and dismiss need builder() to
     * have run.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
