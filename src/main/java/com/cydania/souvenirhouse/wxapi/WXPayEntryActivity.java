/*
 * Passes each incoming intent to IWXAPI.handleIntent, both from onCreate and from onNewIntent when
 * this instance is reused; handleIntent then calls back onReq or onResp here. Only responses of
 * the pay type are acted on, and any other response just closes the screen. setIntent in
 * onNewIntent keeps getIntent pointing at the newest answer.
 */
package com.cydania.souvenirhouse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.ui.activity.PayResultActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调页。WeChat starts it with the result of a PayReq sent by OrderActivity or
 * OrderDetailActivity. A paid result (as WeChat reports it) opens PayResultActivity; a cancelled
 * or failed one is shown as a toast. Each answer closes the page.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.WX_APPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored and, unlike responses, leave the screen open.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, R.string.pay_success, Toast.LENGTH_SHORT).show();
                // The result screen is started without extras, so it receives no order details
                // from here.
                startActivity(new Intent(this, PayResultActivity.class));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
            } else {
                // The failure text is the pay_failed string, with WeChat's errStr appended when
                // there is one.
                String msg = getString(R.string.pay_failed);
                if (!TextUtils.isEmpty(baseResp.errStr)) {
                    msg = msg + baseResp.errStr;
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
        // Closes this screen behind the result screen that may just have been started.
        finish();
    }
}
