/*
 * Stand-in for MaterialDialogs 0.9, which Maven Central serves only against the pre-AndroidX
 * support library (whose resources clash with AndroidX's).
 * A plain Android dialog with a progress indicator (a spinner when indeterminate, else a bar) and
 * the content text beside it, built in code.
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
        if (builder.showProgress) {
            ProgressBar progress;
            if (builder.indeterminate) {
                progress = new ProgressBar(context);
            } else {
                progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(builder.max);
                root.setOrientation(LinearLayout.VERTICAL);
            }
            progress.setIndeterminate(builder.indeterminate);
            root.addView(progress, new LinearLayout.LayoutParams(builder.indeterminate
                    ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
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
        private boolean showProgress;
        private boolean indeterminate;
        private int max;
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
            this.showProgress = true;
            this.indeterminate = indeterminate;
            this.max = max;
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
