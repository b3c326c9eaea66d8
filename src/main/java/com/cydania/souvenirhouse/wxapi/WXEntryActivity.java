package com.cydania.souvenirhouse.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydania.souvenirhouse.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页。WeChat starts it with the answer to a request made from the app. An authorisation
 * answer with a code stores the code in "WX_SP" and sends the "authlogin" broadcast, on which
 * LoginActivity.getAccessToken reads it. The page closes itself in every case.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APPID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 授权登录：拿到code后交给登录页换取access_token
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            if (!TextUtils.isEmpty(code)) {
                SharedPreferences WX_Sharedpreference = getApplicationContext().
                        getSharedPreferences("WX_SP", Context.MODE_PRIVATE);
                WX_Sharedpreference.edit().putString("code", code).apply();
                Intent intent = new Intent();
                intent.setAction("authlogin");
                sendBroadcast(intent);
            }
        }
        finish();
    }
}
