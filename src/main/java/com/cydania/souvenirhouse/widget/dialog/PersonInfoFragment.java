/*
 * Shows a dialog of permission and privacy notice text, plus a button that only dismisses the
 * dialog. The notice's two bracketed titles are red, tappable links that open WebViewActivity on
 * the agreement page or the privacy page. onCreateDialogView inflates the layout, binds the two
 * text views and then builds the styled text in initData. Binding must come first because initData
 * writes into contextTv.
 */
package com.cydania.souvenirhouse.widget.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.ui.activity.WebViewActivity;

import javax.annotation.Nullable;

public class PersonInfoFragment extends AbstractCustomDialogFragment {

    private String TAG="PersonInfoFragment";
    private TextView contextTv,sureTv;
    private View mView;

    public PersonInfoFragment() {
    }



    @Override
    public View onCreateDialogView() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_person_info, null);
        getArguments();
        findViewById(mView);
        initData();
        sureTv.setOnClickListener(v->{
            dismiss();
        });
        return mView;
    }

    private void initData() {
        SpannableString spannableString = new SpannableString("请充分阅读并理解\n\n《用户注册协议》 《隐私政策》\n\n1. 在仅浏览时，我们可能会申请系统设备权限收集设备信息、日志信息，用于信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n\n2. 我们可能会申请位置权限，用于帮助你在发布的信息中展示位置或丰富信息推荐维度。城市位置无需使用位置权限，仅通过ip地址确定“同城”中展示的城市及相关信息，不会收集精确位置信息。\n\n3. 为帮助你在APP中拨打投诉电话或其他资讯热线，我们可能会申请拨打电话权限，该权限不会收集隐私信息，且仅在你使用前述功能时使用。\n\n4. 上述权限以及摄像头、麦克风、相册、存储空间、GPS、日历等敏感权限不会默认或强制开启收集信息");
        Log.e(TAG, "initData: 10 8 7 279  "+spannableString.length() );
        // Offsets count UTF-16 chars. Eight characters plus two newlines put the first 《 at 10 and
        // its 》 at 17, so [10,18) covers the agreement title. [18,25) starts at the separating
        // space and ends after the privacy title's 》 at 24. Editing text before or inside these
        // titles means recomputing every offset.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@Nullable View widget) {
                //协议
                Intent intent = new Intent(getActivity(), WebViewActivity.class).putExtra("aboutUrl", MainApis.HOST + MainApis.AGREE).putExtra("type",4);
                startActivity(intent);

            }
            @Override   //去掉下划线
            public void updateDrawState(@Nullable TextPaint ds) {
                if (ds!=null){
                    ds.setUnderlineText(false);
                }
            }
        },10,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                Intent intent = new Intent(getActivity(), WebViewActivity.class).putExtra("aboutUrl", MainApis.HOST + MainApis.PRIVACY_CONTACT).putExtra("type",2);
                startActivity(intent);

            }
            @Override   //去掉下划线
            public void updateDrawState(@Nullable TextPaint ds) {
                if (ds!=null){
                    ds.setUnderlineText(false);
                }
            }
        },18,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These use the same ranges as the clickable spans, so exactly the tappable text turns
        // red.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),10,18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),18,25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contextTv.setText(spannableString); //设置显示文本带链接和前景色
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        contextTv.setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        // A transparent highlight stops the tapped link from being tinted while it is pressed.
        contextTv.setHighlightColor(getResources().getColor(android.R.color.transparent)); //去掉点击后的高亮色
    }

    private void findViewById(View view) {
        sureTv=view.findViewById(R.id.sure_tv);
        contextTv=view.findViewById(R.id.content_text);
    }

}
