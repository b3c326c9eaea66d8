/*
 * Stand-in for Android-PickerView 4, which Maven Central does not serve.
 * A dialog at the bottom of the screen with one wheel (NumberPicker) per level of options given to
 * setPicker: the second level lists the options under the first's pick, the third those under the
 * first two. "确定" reports the picked indices to the OnOptionsSelectListener and closes;
 * "取消" closes. Built in code; no resources.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private Dialog dialog;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    /** True while the wheels are being refilled, so that their own setValue does not cascade again. */
    private boolean filling;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        options2 = options2Items;
        options3 = options3Items;
        if (dialog != null) {
            refill();
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        dialog.show();
    }

    private Dialog build() {
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        cancel.setOnClickListener(v -> d.dismiss());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xFF000000);
        if (options.titleText != null) {
            title.setText(options.titleText);
        }
        Button submit = new Button(context, null, android.R.attr.borderlessButtonStyle);
        submit.setText("确定");
        submit.setTextColor(options.submitColor);
        submit.setOnClickListener(v -> {
            cascade();
            d.dismiss();
            if (options.listener != null) {
                options.listener.onOptionsSelect(picked(wheel1), picked(wheel2), picked(wheel3), v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        int pad = (int) (8 * density);
        wheels.setPadding(pad, pad, pad, pad);
        wheel1 = wheel(context, wheels);
        wheel2 = options2 == null ? null : wheel(context, wheels);
        wheel3 = options3 == null ? null : wheel(context, wheels);
        root.addView(wheels);
        refill();

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        // a pick made in code (setValue) refills the wheels after it, as a pick by hand does
        NumberPicker wheel = new NumberPicker(context) {
            @Override
            public void setValue(int value) {
                super.setValue(value);
                cascade();
            }
        };
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> cascade());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Text colour and size are set only on Android 10 (API 29) and up, where NumberPicker has
        // these setters; below that the wheels keep the platform look, unlike the library, whose
        // wheels use these settings on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void refill() {
        filling = true;
        fill(wheel1, options1);
        filling = false;
        cascade();
    }

    /** Refills the second and third wheels for the picks of the wheels before them. */
    private void cascade() {
        if (filling || wheel1 == null) {
            return;
        }
        filling = true;
        int i1 = picked(wheel1);
        if (wheel2 != null) {
            fill(wheel2, i1 < options2.size() ? options2.get(i1) : null);
        }
        if (wheel3 != null) {
            List<List<T>> level = i1 < options3.size() ? options3.get(i1) : null;
            int i2 = picked(wheel2);
            fill(wheel3, level != null && i2 < level.size() ? level.get(i2) : null);
        }
        filling = false;
    }

    private void fill(NumberPicker wheel, List<?> items) {
        int keep = wheel.getValue();
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(keep, texts.length - 1));
        wheel.setEnabled(items != null && !items.isEmpty());
    }

    private static int picked(NumberPicker wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }
}
