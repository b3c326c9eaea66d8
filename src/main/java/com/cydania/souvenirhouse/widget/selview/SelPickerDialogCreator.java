/*
 * createDialog builds the dialog and keeps its NumberPicker in a field that setPickerData later
 * fills, so one creator serves the last dialog it created. data is a copy of the given list, so
 * later changes to the caller's list reach neither the picker nor the ensure callback. The
 * picker's value is an index into data, which ensure turns back into the text.
 */
package com.cydania.souvenirhouse.widget.selview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.cydania.souvenirhouse.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bottom dialog that picks one string from a list. The dialog is made once; the list and
 * the preselected position can be set again before each show. Ensure reports the picked position
 * and text, then closes; cancel only closes.
 */
public class SelPickerDialogCreator {

    private OnEnsureListener onEnsureListener;
    private NumberPicker picker;
    /**
     * Starts empty, so pressing ensure before any setPickerData reports nothing.
     */
    private List<String> data = new ArrayList<>();

    public void setOnEnsureListener(OnEnsureListener onEnsureListener) {
        this.onEnsureListener = onEnsureListener;
    }

    public Dialog createDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.sel_picker_dialog, null);
        picker = view.findViewById(R.id.sel_picker_picker);
        // With wrapping off, scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
        view.findViewById(R.id.sel_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.sel_picker_ensure).setOnClickListener(v -> {
            int position = picker.getValue();
            // The size check covers an empty list, where the picker still holds value 0 but data
            // has no entry 0; only the dismiss happens then.
            if (onEnsureListener != null && position < data.size()) {
                onEnsureListener.onEnsure(position, data.get(position));
            }
            dialog.dismiss();
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * createDialog must have run before.
     */
    public void setPickerData(List<String> list, int position) {
        data = new ArrayList<>(list);
        // 先清掉旧的显示值，否则新列表比旧列表短时 setMaxValue 会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Each value is an index into data, so three entries give the range 0..2. An empty list
        // keeps the maximum at 0, because NumberPicker rejects a negative maximum.
        picker.setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            // Set only after the new range is in place, when the array length equals the range
            // size.
            picker.setDisplayedValues(data.toArray(new String[0]));
        }
        // With wrapping off, NumberPicker clamps an out-of-range position to the nearest end:
        // position 5 with three entries selects index 2.
        picker.setValue(position);
    }

    public interface OnEnsureListener {
        void onEnsure(int position, String text);
    }
}
