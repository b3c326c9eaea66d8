/*
 * Stand-in for CityPicker 2, which Maven Central does not serve.
 * A full-screen dialog (an androidx DialogFragment of the activity, built in code) listing the
 * located city and the hot cities. A tap on a city reports it to the OnPickListener and closes;
 * "取消" or Back reports onCancel. It shows "正在定位..." and asks the listener to locate
 * (onLocate); CityPicker.from(activity).locateComplete(city, state) then fills the row (the app
 * only reports state 132, located, with a city).
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private static final String TAG = "CityPicker";

    private final FragmentActivity activity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /**
     * The flag is ignored, so the dialog never animates. The library animates it when this is
     * true.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        return this;
    }

    /**
     * The city is ignored, so the row always opens at "正在定位..." until locateComplete. The library
     * shows the city given here.
     */
    public CityPicker setLocatedCity(LocatedCity city) {
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        // A null list gives no hot cities here. The library falls back to its own default list of
        // hot cities.
        hotCities = cities == null ? new ArrayList<HotCity>() : cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.picker = this;
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Gives the shown picker of this activity the result of a location asked for by onLocate. */
    public void locateComplete(LocatedCity location, int state) {
        // The state is ignored, so the given city is shown whatever it is. The library shows a
        // failure message for the failed state.
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (shown instanceof PickerDialog) {
            ((PickerDialog) shown).showLocation(location);
        }
    }

    public static class PickerDialog extends DialogFragment {
        CityPicker picker;
        private TextView locatedRow;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (picker == null) {
                // made again by the system without its picker and listener: close it
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (picker == null) {
                return super.onCreateDialog(savedInstanceState);
            }
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(requireContext());
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView title = text("选择城市", 18);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button cancel = new Button(requireContext(), null, android.R.attr.borderlessButtonStyle);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> {
                dismiss();
                picker.listener.onCancel();
            });
            bar.addView(cancel);
            root.addView(bar);

            LinearLayout list = new LinearLayout(requireContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.addView(header("当前定位"));
            locatedRow = text("正在定位...", 16);
            list.addView(locatedRow);
            list.addView(header("热门城市"));
            // Only the located city and the hot cities are listed. The library also lists all
            // cities by letter, with a search box.
            for (int i = 0; i < picker.hotCities.size(); i++) {
                HotCity city = picker.hotCities.get(i);
                TextView row = text(city.getName(), 16);
                final int position = i + 1;
                row.setOnClickListener(v -> pick(position, city));
                list.addView(row);
            }
            ScrollView scroll = new ScrollView(requireContext());
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            picker.listener.onLocate();
            return dialog;
        }

        void showLocation(LocatedCity location) {
            if (locatedRow == null) {
                return;
            }
            locatedRow.setText(location.getName());
            locatedRow.setOnClickListener(v -> pick(0, location));
        }

        private void pick(int position, City city) {
            dismiss();
            picker.listener.onPick(position, city);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null) {
                picker.listener.onCancel();
            }
        }

        private TextView text(String value, int sp) {
            TextView view = new TextView(requireContext());
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(Color.BLACK);
            view.setText(value);
            return view;
        }

        private TextView header(String value) {
            TextView view = text(value, 13);
            view.setTextColor(0xFF888888);
            view.setBackgroundColor(0xFFF2F2F2);
            return view;
        }
    }
}
