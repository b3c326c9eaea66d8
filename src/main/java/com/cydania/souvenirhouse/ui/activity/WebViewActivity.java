/*
 * Shows a web page inside the app. The URL and a numeric type come from the launching Intent, and
 * the type picks the title text. The page loads in a WebView with JavaScript, zoom and
 * wide-viewport settings turned on. Links open in the same WebView, except a URL starting with the
 * close-message prefix, which opens MainActivity and ends this screen. On destroy the WebView is
 * emptied, detached and destroyed before the base class cleans up.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.WebViewContract;
import com.cydania.souvenirhouse.presenter.WebViewPresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.webview)
    WebView webView;
    private String aboutUrl;
    /**
     * Stays -1 when no type is passed; only 1 to 4 set a title, and only 1 makes back() return
     * RESULT_OK.
     */
    private int type = -1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        aboutUrl = getIntent().getStringExtra("aboutUrl");
        type = getIntent().getIntExtra("type", -1);

        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(view -> back());
        if (1 == type) {
            myTitle.setTitleText("消息详情");
        } else if (2 == type) {
            myTitle.setTitleText("用户隐私协议");
        } else if (3 == type) {
            myTitle.setTitleText("关于我们");
        } else if (4 == type) {
            myTitle.setTitleText("用户注册协议");
        }
        Log.i(TAG, "aboutUrl： " + aboutUrl);
        webView.loadUrl(aboutUrl);

        WebSettings webSettings = webView.getSettings();   //获取webSettings
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "onPageFinished: ");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                if (url.startsWith("http://closemsg/")) {
                    startThActivity(MainActivity.class);
                    finish();
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });

        //主要负责JS的警告框，确认框，提示框进行处理，还有页面加载的进度，获取Title，获取Icon，处理全屏事件。
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });


    }


    /**
     * Type 1 is the message-detail case, which SystemMsgActivity starts with a request code; other
     * types finish without setting a result.
     */
    private void back() {
        if (1 == type) {
            setResult(RESULT_OK);
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The content is blanked and history cleared, then the view is removed from its parent
            // so destroy runs on a detached WebView; nulling the field keeps this block from
            // running again.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;

        }
        super.onDestroy();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }
}
