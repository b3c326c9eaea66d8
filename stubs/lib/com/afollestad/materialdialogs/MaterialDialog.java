/*
 * Stand-in for MaterialDialogs 0.9, which Maven Central serves only against the pre-AndroidX
 * support library (whose resources clash with AndroidX's).
 * A plain Android dialog with a spinner and the content text beside it, built in code (the app
 * only asks for an indeterminate progress, so progress() adds nothing more).
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        if (builder.content != null) {
            TextView text = new TextView(context);
            text.setText(builder.content);
            text.setTextSize(16);
            text.setPadding(pad / 2, 0, 0, 0);
            root.addView(text);
        }
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
