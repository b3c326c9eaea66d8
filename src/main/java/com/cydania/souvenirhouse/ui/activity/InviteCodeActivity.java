package com.cydania.souvenirhouse.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.contact.InviteCodeContract;
import com.cydania.souvenirhouse.presenter.InviteCodePresenter;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 邀请码
 */
public class InviteCodeActivity extends BaseActivity<InviteCodePresenter> implements InviteCodeContract.View {


    @BindView(R.id.my_title)
    MyTitleView myTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(v -> {
            finish();
        });
        myTitle.setTitleText("邀请码");
        // The extra is read once into url, and loadUrl is issued before the settings below are
        // applied.
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Single-column layout, overview mode and a wide viewport together fit the page to the
        // screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);


        webSettings.setBuiltInZoomControls(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //支持放大点，按钮。
        webSettings.setSupportZoom(true);
        //支持屏幕自适应
        webSettings.setUseWideViewPort(true);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Log.i(TAG, "onPageStarted: ");
            }


            @Override
            public void onPageFinished(WebView view,String url){
                super.onPageFinished(view,url);
                Log.i(TAG, "onPageFinished: ");
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The url is loaded into this same WebView after the close check runs.
                Log.i(TAG, "shouldOverrideUrlLoading: "+url);
                // Only this exact prefix counts as a close signal. Returning true keeps the
                // WebView from loading it.
                if (url.startsWith("http://closemsg/")){
                    startThActivity(MainActivity.class);
                    return true;
                }
                // Every other link is loaded here. Returning true tells the WebView the load is
                // already handled, so it does not load the link itself.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(TAG, "newProgress: " + newProgress);
                super.onProgressChanged(view, newProgress);


            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_code;
    }
}
