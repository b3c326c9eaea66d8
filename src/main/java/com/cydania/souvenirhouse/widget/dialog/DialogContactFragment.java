/*
 * Shows a dialog that loads the agreement page (MainApis.HOST plus MainApis.AGREE) into an
 * embedded WebView and reports the user's choice through an optional OnClickType callback.
 * onCreateDialogView inflates the layout, binds the views, configures the WebView and then starts
 * the load. Each of the two text buttons fires its matching callback, if one is set, and then
 * dismisses the dialog. The WebView client keeps every link inside the dialog and hides the
 * progress bar once a page finishes.
 */
package com.cydania.souvenirhouse.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.http.MainApis;

public class DialogContactFragment extends AbstractCustomDialogFragment {

    private String TAG="DialogContactFragment";
    private String url;
    private WebView webView;
    private TextView sureTv,cancelTv;
    private ProgressBar progressBar;
    private View mView;
    /**
     * Optional; when it is null, both buttons just dismiss the dialog.
     */
    private OnClickType onClickType;

    public DialogContactFragment() {
    }

    /**
     * The click listeners read this field when a button is tapped, so it must be set before then
     * for the choice to be reported.
     */
    public void setOnClickType(OnClickType onClickType) {
        this.onClickType = onClickType;
    }

    @Override
    public View onCreateDialogView() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_contact_dialog, null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
        }
        // Views must be bound first, because initData and the listeners below dereference webView,
        // progressBar, sureTv and cancelTv.
        findViewById(mView);
        initData();
        // Loading only after initData means the JavaScript, zoom and layout settings and both
        // clients already apply to this first page.
        webView.loadUrl(MainApis.HOST + MainApis.AGREE);

        sureTv.setOnClickListener(v->{
            if (onClickType!=null){
                onClickType.agree();
            }
            dismiss();
        });
        cancelTv.setOnClickListener(v->{
            if (onClickType!=null){
                onClickType.disagree();
            }
            dismiss();
        });
        return mView;
    }

    private void initData() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持js
        // Single-column layout, together with overview mode and a wide viewport, zooms the page
        // out to fit the dialog's width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);//显示放大缩小按钮
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//网页渲染优先级
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {//监听各种事件
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted: ");

            }

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "onPageFinished: ");


                // Hidden after the first page finishes and never shown again, even when a later
                // link loads.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // rather than handing it to another app.
                view.loadUrl(url);
                Log.i(TAG, "shouldOverrideUrlLoading: "+url);
                return true;
            }

        });

        // Both overrides only call super, so progress and title handling behave as they do with
        // the default client.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    private void findViewById(View view) {
        webView=view.findViewById(R.id.webview);
        cancelTv=view.findViewById(R.id.sure_tv);
        sureTv=view.findViewById(R.id.agree_tv);
        progressBar=view.findViewById(R.id.progress);
    }

    public interface OnClickType {
        void agree();
        void disagree();

    }
}
