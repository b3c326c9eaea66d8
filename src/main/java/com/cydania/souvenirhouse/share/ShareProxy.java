/*
 * Holds one process-wide WeChat API handle. getInstance returns the lazily created singleton, init
 * creates the handle and registers it with the WeChat app id, and later calls check for the
 * installed app or send a web-page share through that handle. init must run before
 * shareWebPageToWx, which uses the handle directly, while isWXAppInstalled reports false until
 * init has run.
 */
package com.cydania.souvenirhouse.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydania.souvenirhouse.share.model.AppId;
import com.cydania.souvenirhouse.share.model.ShareBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享入口：用微信的 app id 注册微信 SDK，通过微信 SDK 分享网页
 */
public class ShareProxy {

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ShareProxy instance;

    /**
     * Set only by init; calling init again replaces it with a new handle.
     */
    private IWXAPI wxApi;

    private ShareProxy() {
    }

    public static ShareProxy getInstance() {
        if (instance == null) {
            synchronized (ShareProxy.class) {
                if (instance == null) {
                    instance = new ShareProxy();
                }
            }
        }
        return instance;
    }

    /**
     * appIds 依次为 QQ、微信、微博的 app id
     */
    public void init(Context context, String[] appIds) {
        // appIds needs at least three entries, or the indexing throws
        // ArrayIndexOutOfBoundsException; of the AppId, only the WeChat id is used below.
        AppId appId = new AppId(appIds[0], appIds[1], appIds[2]);
        // The application context keeps the handle from holding on to the calling Activity; the
        // final true asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId.getWECHAT(), true);
        wxApi.registerApp(appId.getWECHAT());
    }

    /**
     * 是否安装了微信
     */
    public boolean isWXAppInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    /**
     * 分享网页到微信，timeline 为 true 时分享到朋友圈；请求未发出时返回 false
     */
    public boolean shareWebPageToWx(ShareBean shareBean, Bitmap thumb, boolean timeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getActionUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getContent();
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current millisecond count gives each request its own transaction string,
        // such as webpage followed by that number.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Timeline posts to Moments; any other call sends to a chat session.
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The boolean only says whether the request was handed to WeChat, not whether the user
        // finished sharing.
        return wxApi.sendReq(req);
    }

    /**
     * 分享面板的点击，position 为面板中的第几个渠道
     */
    public interface OnShareClickListener {
        /**
         * position counts the icons shown in the panel, not the fixed channel numbers;
         * ShareDialogBuilder maps it back through its shareChannels array.
         */
        void onShareClick(int position);
    }
}
