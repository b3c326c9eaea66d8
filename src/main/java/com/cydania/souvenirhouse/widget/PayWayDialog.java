package com.cydania.souvenirhouse.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Bottom dialog around a caller-made view. Taps on the views with the given ids go to the
 * listener together with the dialog; the listener decides whether to close it.
 */
public class PayWayDialog extends Dialog {

    private OnBottomItemClickListener onBottomItemClickListener;

    public PayWayDialog(Context context, View view, int[] clickIds) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        for (int id : clickIds) {
            view.findViewById(id).setOnClickListener(v -> {
                if (onBottomItemClickListener != null) {
                    onBottomItemClickListener.onBottomItemClick(this, v);
                }
            });
        }
    }

    /**
     * 从底部弹出，宽度铺满
     */
    public void bottmShow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener onBottomItemClickListener) {
        this.onBottomItemClickListener = onBottomItemClickListener;
    }

    public interface OnBottomItemClickListener {
        void onBottomItemClick(PayWayDialog dialog, View view);
    }
}
