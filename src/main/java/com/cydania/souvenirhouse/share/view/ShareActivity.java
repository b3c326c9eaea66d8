/*
 * Reads a ShareBean and a style number from its launch Intent, performs that share and finishes
 * right away with a result code. For the WeChat styles it loads a thumbnail on a worker thread,
 * hands the request to ShareProxy, then finishes back on the UI thread. Style 5 opens the system
 * chooser, and every other value finishes with failure at once. Callers should build the Intent
 * with the static getIntent so the extra keys match.
 */
package com.cydania.souvenirhouse.share.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.share.ShareProxy;
import com.cydania.souvenirhouse.share.model.ShareBean;

/**
 * 执行分享的透明界面，结果以 result_msg 返回（RESULT_OK）：1 分享成功，2 分享取消，3 分享失败。
 * style：0 微信，1 朋友圈，2 QQ，3 QQ空间，4 微博，5 更多（系统分享）
 */
public class ShareActivity extends Activity {

    private static final String EXTRA_SHARE_BEAN = "share_bean";
    private static final String EXTRA_SHARE_STYLE = "share_style";

    /**
     * This static overload takes arguments, so the plain getIntent() calls in onCreate still
     * return the Activity's own launch Intent.
     */
    public static Intent getIntent(Activity activity, ShareBean shareBean, int style) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(EXTRA_SHARE_BEAN, shareBean);
        intent.putExtra(EXTRA_SHARE_STYLE, style);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareBean shareBean = (ShareBean) getIntent().getSerializableExtra(EXTRA_SHARE_BEAN);
        // A missing extra gives -1, which falls to default and reports failure 3.
        int style = getIntent().getIntExtra(EXTRA_SHARE_STYLE, -1);
        switch (style) {
            case 0:
            case 1:
                // style 1 picks Moments and style 0 a chat session.
                shareToWx(shareBean, style == 1);
                break;
            case 5:
                shareMore(shareBean);
                break;
            default:
                // 没有 QQ、微博的 SDK
                finishWithResult(3);
                break;
        }
    }

    /**
     * 微信：缩略图在子线程下载，未安装微信或请求未发出为失败
     */
    private void shareToWx(ShareBean shareBean, boolean timeline) {
        if (!ShareProxy.getInstance().isWXAppInstalled()) {
            finishWithResult(3);
            return;
        }
        // Glide's submit().get() blocks until the image arrives, so the load runs off the main
        // thread.
        new Thread(() -> {
            Bitmap thumb = null;
            try {
                // Asks for a 120 by 120 px bitmap; any load error leaves thumb null, and the share
                // still goes out without an image.
                thumb = Glide.with(getApplicationContext()).asBitmap().load(shareBean.getImgUrl()).submit(120, 120).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean sent = ShareProxy.getInstance().shareWebPageToWx(shareBean, thumb, timeline);
            // finish and setResult go back to the UI thread; a request that was not sent counts as
            // failure 3.
            runOnUiThread(() -> finishWithResult(sent ? 1 : 3));
        }).start();
    }

    /**
     * 更多：系统分享标题和链接
     */
    private void shareMore(ShareBean shareBean) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareBean.getTitle() + "\n" + shareBean.getActionUrl());
        // The chooser lists apps that accept plain text; its title is the string shown above them.
        startActivity(Intent.createChooser(intent, "分享到"));
        // Success is reported as soon as the chooser opens; whether the user picks an app is not
        // known here.
        finishWithResult(1);
    }

    /**
     * The result code is RESULT_OK in every case, so the outcome lives only in result_msg.
     */
    private void finishWithResult(int resultMsg) {
        Intent data = new Intent();
        data.putExtra("result_msg", resultMsg);
        setResult(RESULT_OK, data);
        finish();
    }
}
