/*
 * DialogFragment that builds one tappable icon per channel inside share_channel_layout, each a
 * fixed dp width with the same left margin, plus a cancel button. createShareDialog must be called
 * before showing to supply the icon and title resource ids and the margin. Those values are saved
 * in onSaveInstanceState and restored in onCreate so a recreated dialog can rebuild its row. A tap
 * passes the icon's index to the listener from setOnShareClickListener. The listener is not saved,
 * so after recreation taps do nothing until it is set again.
 */
package com.cydania.souvenirhouse.share.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.share.ShareProxy;

/**
 * 底部分享面板：一行渠道图标（可横向滑动），每个图标左边距 leftMargin，下面是取消
 */
public class ShareDialog extends DialogFragment implements IShareView {

    private static final String TAG_SHARE_DIALOG = "ShareDialog";

    /**
     * 渠道图标宽度（dp）
     */
    private static final int ITEM_WIDTH_DP = 64;

    private int[] drawables;
    private int[] titles;
    private int leftMargin;
    private int itemWidth;
    private ShareProxy.OnShareClickListener onShareClickListener;

    /**
     * 渠道图标宽度（px）
     */
    public static int getItemWidth(Context context) {
        // The cast truncates: at density 1.5 this is 96 px, at 2.75 it is 176 px, and at 3.0 it is
        // 192 px.
        return (int) (ITEM_WIDTH_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public IShareView createShareDialog(Context context, int[] drawables, int leftMargin) {
        // Passing null titles gives icons without text.
        return createShareDialog(context, drawables, null, leftMargin);
    }

    @Override
    public IShareView createShareDialog(Context context, int[] drawables, int[] titles, int leftMargin) {
        // The arrays are kept by reference, not copied.
        this.drawables = drawables;
        // When titles is given it must be at least as long as drawables, or onCreateView throws on
        // the missing index.
        this.titles = titles;
        this.leftMargin = leftMargin;
        this.itemWidth = getItemWidth(context);
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the system recreates the fragment; on first
        // creation the fields come from createShareDialog.
        if (savedInstanceState != null) {
            drawables = savedInstanceState.getIntArray("drawables");
            titles = savedInstanceState.getIntArray("titles");
            leftMargin = savedInstanceState.getInt("leftMargin");
            itemWidth = savedInstanceState.getInt("itemWidth");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray("drawables", drawables);
        outState.putIntArray("titles", titles);
        outState.putInt("leftMargin", leftMargin);
        outState.putInt("itemWidth", itemWidth);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.share_dialog, container, false);
        LinearLayout channelLayout = root.findViewById(R.id.share_channel_layout);
        // drawables must be set by now, either by createShareDialog or by the restore in onCreate.
        for (int i = 0; i < drawables.length; i++) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            // The icon goes in the top slot, so any title text sits below it.
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawables[i], 0, 0);
            if (titles != null) {
                item.setText(titles[i]);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = leftMargin;
            // The lambda needs a final copy of the loop index to report the right position.
            final int position = i;
            item.setOnClickListener(v -> {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(position);
                }
            });
            channelLayout.addView(item, params);
        }
        // Cancel only dismisses and never calls the share listener.
        root.findViewById(R.id.share_cancel_tv).setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 贴底、占满宽度
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show(FragmentManager manager) {
        // Both show paths use the same tag, so the fragment can be found again with
        // findFragmentByTag.
        show(manager, TAG_SHARE_DIALOG);
    }

    @Override
    public int show(FragmentTransaction ft) {
        return show(ft, TAG_SHARE_DIALOG);
    }

    @Override
    public void setOnShareClickListener(ShareProxy.OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
