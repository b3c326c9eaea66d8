/*
 * Gathers an Activity, channel numbers, a column count and a ShareBean. build maps each channel to
 * its icon and title, works out the icon spacing and returns a ShareDialog. A tap on that dialog
 * starts SharePresenter, calls the method for the tapped channel and then dismisses the panel.
 * context and shareChannels must be set before build, and build casts the context to Activity when
 * a tap arrives.
 */
package com.cydania.souvenirhouse.share.view;

import android.app.Activity;
import android.content.Context;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.share.model.ShareBean;
import com.cydania.souvenirhouse.share.presenter.ISharePresenter;
import com.cydania.souvenirhouse.share.presenter.SharePresenter;

/**
 * 分享面板构建：渠道 0 微信，1 朋友圈，2 QQ，3 QQ空间，4 微博，5 更多（与 SharePresenter 一致）
 */
public class ShareDialogBuilder {

    /**
     * 下标为渠道
     */
    private static final int[] CHANNEL_DRAWABLES = {R.drawable.ic_share_wechat, R.drawable.ic_share_wx_circle,
            R.drawable.ic_share_qq, R.drawable.ic_share_qzone, R.drawable.ic_share_weibo, R.drawable.ic_share_more};

    private static final int[] CHANNEL_TITLES = {R.string.share_wechat, R.string.share_wx_circle,
            R.string.share_qq, R.string.share_qzone, R.string.share_weibo, R.string.share_more};

    private Context context;
    private int[] shareChannels;
    private int column;
    private ShareBean model;

    /**
     * 分享从这个 Activity 发起，结果回到它的 onActivityResult
     */
    public ShareDialogBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public ShareDialogBuilder setShareChannels(int[] shareChannels) {
        this.shareChannels = shareChannels;
        return this;
    }

    /**
     * 一屏显示的渠道个数
     */
    public ShareDialogBuilder setColumn(int column) {
        this.column = column;
        return this;
    }

    public ShareDialogBuilder setModel(ShareBean model) {
        this.model = model;
        return this;
    }

    public IShareView build() {
        int[] drawables = new int[shareChannels.length];
        int[] titles = new int[shareChannels.length];
        for (int i = 0; i < shareChannels.length; i++) {
            // A channel number outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
            drawables[i] = CHANNEL_DRAWABLES[shareChannels[i]];
            titles[i] = CHANNEL_TITLES[shareChannels[i]];
        }
        // column 个图标平分屏幕宽度
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For a 1080 px screen at density 3 (192 px icons) and column 5: (1080 − 960) / 6 = 20 px
        // before each icon, leaving 20 px after the last one; integer division rounds down, and a
        // wider total gives a negative margin.
        int leftMargin = (screenWidth - column * ShareDialog.getItemWidth(context)) / (column + 1);
        IShareView shareView = new ShareDialog().createShareDialog(context, drawables, titles, leftMargin);
        shareView.setOnShareClickListener(position -> {
            // A new presenter is started on every tap, using the Activity set through setContext.
            ISharePresenter presenter = SharePresenter.start((Activity) context);
            // position is the icon's index in the panel, so shareChannels[position] turns it back
            // into the channel number.
            switch (shareChannels[position]) {
                case 0:
                    presenter.onShareWx(model);
                    break;
                case 1:
                    presenter.onShareWxCircle(model);
                    break;
                case 2:
                    presenter.onShareQQ(model);
                    break;
                case 3:
                    presenter.onShareQZone(model);
                    break;
                case 4:
                    presenter.onShareWeiBo(model);
                    break;
                case 5:
                    presenter.onShareMore(model);
                    break;
            }
            // Runs after the presenter call on every tap, so the panel closes whichever channel
            // was chosen.
            shareView.dismissDialog();
        });
        return shareView;
    }
}
