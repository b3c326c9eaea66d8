/*
 * Runs the sign-in screen, which has two paths: phone and password through the presenter, or
 * WeChat authorization. The WeChat path chains a SendAuth request, the "authlogin" broadcast, two
 * HTTP calls to the WeChat open API and finally the presenter's WxAuthorization. Saved credentials
 * prefill the fields. Runtime permissions are requested before init checks the "isLogin" flag and
 * may redirect to the welcome guide. The presenter answers through getLogin, onError and
 * onComplete, and each of them closes the progress dialog that login opens. A successful result
 * stores the credentials and the user, opens MainActivity and finishes this screen.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cydania.souvenirhouse.MyApplication;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.WeChatRoot;
import com.cydania.souvenirhouse.contact.LoginContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.presenter.LoginPresenter;
import com.cydania.souvenirhouse.utils.HttpCallBackListener;
import com.cydania.souvenirhouse.utils.HttpUtil;
import com.cydania.souvenirhouse.utils.SharedPreferenceUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {


    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.forget_password_btn)
    TextView forgetPasswordBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.wechat_login)
    ImageView weChatLogin;

    /**
     * Holds the "cof" preferences; stays null until the permission request is granted and init
     * runs.
     */
    private SharedPreferences preferences;
    /**
     * Created at most once, in onResume, and unregistered in onDestroy.
     */
    private LoginReceiveBroadCast receiveBroadCast;
    /**
     * Created lazily on the first WeChat tap and reused for later taps.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window to keep the focused field visible rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).
                statusBarDarkFont(true).init();

        // Restores saved credentials; setSelection puts the cursor after the restored text so
        // typing appends to it.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getUserName())) {
            edUsername.setText(SharedPreferenceUtil.getUserName());
            edUsername.setSelection(edUsername.getText().length());
        }
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getPwd())) {
            edPassword.setText(SharedPreferenceUtil.getPwd());
            edPassword.setSelection(edPassword.getText().length());
        }
        // The rationale step resumes the request at once without showing an explanation. A grant
        // runs init. A denial opens the app's system settings when a permission is permanently
        // denied, and otherwise only shows a toast.
        AndPermission.with(mContext)
                .permission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .rationale((context, permissions, executor) -> {
                    executor.execute();
                })
                .onGranted(permissions -> init())
                .onDenied(permissions -> {
                    // 权限被拒绝的操作
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                        AndPermission.permissionSetting(mContext)
                                .execute();
                    } else {
                        ToastUtil.show("拒绝权限将无法使用部分功能");
                    }
                })
                .start();
    }

    /**
     * The flag defaults to false, so a first run, or any run where "isLogin" was never stored as
     * true, opens WelcomeGuideActivity and closes this screen.
     */
    private void init() {

        preferences = getSharedPreferences("cof", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        boolean isLogin = preferences.getBoolean("isLogin", false);
        editor.apply();
        if (!isLogin) {
            startActivity(new Intent(mContext, WelcomeGuideActivity.class));
            finish();
        }

    }

    @OnClick({R.id.register_btn, R.id.forget_password_btn, R.id.login_btn, R.id.wechat_login})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Registration and password reset share one activity, told apart by the "type" extra:
            // 0 means register and 1 means reset.
            case R.id.register_btn:
                intent = new Intent(mContext, RegistrationModificationActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.forget_password_btn:
                intent = new Intent(mContext, RegistrationModificationActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.wechat_login:
                weChatAuth();
                break;
            default:
                break;
        }
    }

    /**
     * 微信授权登陆
     */
    private void weChatAuth() {
        if (null == api) {
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        }
        // 微信登录，发起授权
        SendAuth.Req req = new SendAuth.Req();
        // The user-info scope is what allows the later sns/userinfo call to return profile data.
        req.scope = "snsapi_userinfo";
        // The state value is sent along with the request and returned with WeChat's response.
        req.state = "wx_login_duzun";
        //会跳转到微信的授权页面，这个页面按照代码上写着的授权那些权限从而跳转到相应页面
        api.sendReq(req);
    }

    /**
     * Only zero-length input is rejected; whitespace passes. The dialog opened here is closed by
     * getLogin, onError or onComplete.
     */
    private void login() {
        String username = edUsername.getText().toString();
        String password = edPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        showDialog("正在登录");
        mPresenter.Login(username, password);
    }

    @Override
    public void getLogin(UserBean user, String message) {
        // A message is shown whether or not the login succeeded; a null user alone marks failure.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
        disMissDialog();
        if (user != null) {
            // Stores what is in the fields when the callback runs, so later auto-fill restores
            // these values.
            SharedPreferenceUtil.setUserName(edUsername.getText().toString());
            SharedPreferenceUtil.setPwd(edPassword.getText().toString());
            SharedPreferenceUtil.setAutoLogin(true);
            // Turns the stored file name into a full URL, e.g. "a.jpg" becomes MainApis.HOST +
            // "files/a.jpg".
            user.setHeadImg(MainApis.HOST + "files/" + user.getHeadImg());
            // Persists the user locally before publishing it application-wide and switching
            // screens.
            user.saveOrUpdate();
            MyApplication.getInstance().setUserBean(user);
            startActivity(new Intent(mContext, MainActivity.class));
            // Drops this activity from the application's activity list before finishing it.
            MyApplication.getInstance().removeActivity(mContext);
            mContext.finish();
        } else {
            showToast("登陆失败");
        }
    }

    @Override
    public void onError(String toString) {
        super.onError(toString);
        disMissDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        disMissDialog();
    }


    /**
     * Computes the height hidden below the visible window frame, such as the space a keyboard
     * takes. For example, a screen height of 1920 and a visible bottom of 1200 give 720, which
     * becomes the content's bottom padding. The padding returns to 0 when nothing is hidden.
     * Padding is set only when it differs, because setPadding triggers another layout pass that
     * calls this listener again. Left, top and right padding are always reset to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View rootView, final View contentView) {
        return () -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int mainInvisibleHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (mainInvisibleHeight != 0) {
                if (contentView.getPaddingBottom() != mainInvisibleHeight) {
                    contentView.setPadding(0, 0, 0, mainInvisibleHeight);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }


    //  微信登陆的监听
    class LoginReceiveBroadCast extends BroadcastReceiver {
        /**
         * Ignores the intent's contents; any broadcast with the "authlogin" action starts the
         * token exchange.
         */
        @Override
        // 广播接受者，接受到广播过后执行的操作 intent--接受过来的意图对象
        public void onReceive(Context context, Intent intent) {
            getAccessToken();
        }
    }

    //  注册微信登陆的广播接受者
    @Override
    public void onResume() {
        super.onResume();
        // The null check stops repeated resumes from registering a second receiver.
        if (receiveBroadCast == null) {
            receiveBroadCast = new LoginReceiveBroadCast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("authlogin");
            mContext.registerReceiver(receiveBroadCast, intentFilter);
        }
    }

    //  解除广播接受者
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        mContext.unregisterReceiver(receiveBroadCast);
    }


    /**
     * 微信开放平台的接口地址。The system property souvenirhouse.wxhost overrides it, e.g. to point
     * the two sign-in calls below at a stand-in.
     */
    private static String wxHost() {
        // The default ends in a slash, so callers append paths like "sns/oauth2/access_token"
        // directly; an override needs the same trailing slash.
        return System.getProperty("souvenirhouse.wxhost", "https://api.weixin.qq.com/");
    }

    /**
     * 如果获取到了code那么提交共同组成URL来获取accessToken
     * 与UnionId  openID
     */
    public void getAccessToken() {
        SharedPreferences WX_Sharedpreference = getApplicationContext().
                getSharedPreferences("WX_SP", Context.MODE_PRIVATE);
        // Falls back to an empty string, so the request is still sent with an empty code parameter
        // when no code was saved.
        String code = WX_Sharedpreference.getString("code", "");
        SharedPreferences.Editor WxSpEditor = WX_Sharedpreference.edit();
        Log.d(TAG, "-----获取到的code----");
        String address = wxHost() + "sns/oauth2/access_token?appid="
                + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        //   密钥        填写从微信官网上查到的secret
        Log.d(TAG, "--------即将获取到的access_token的地址--------");
        HttpUtil.sendHttpRequest(address, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(response);
                    Log.d(TAG, "-----获取到的json数据1-----");
                    // getString throws JSONException when any of the three keys is absent, for
                    // example in an error reply. The catch below then ends the chain with only a
                    // stack trace.
                    String access_token = jsonObject.getString("access_token");
                    Log.d(TAG, "--------获取到的access_token的地址--------");
                    String openId = jsonObject.getString("openid");
                    String refresh_token = jsonObject.getString("refresh_token");
                    // Each non-empty value is saved separately, and only a non-empty openid
                    // continues to the user-info request.
                    if (!access_token.equals("")) {
                        WxSpEditor.putString("access_token", access_token);
                        WxSpEditor.apply();

                    }
                    if (!refresh_token.equals("")) {
                        WxSpEditor.putString("refresh_token", refresh_token);
                        WxSpEditor.apply();
                    }
                    if (!openId.equals("")) {
                        WxSpEditor.putString("wxopenid", openId);
                        WxSpEditor.apply();
                        getPersonMessage(access_token, openId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(mContext, "通过code获取数据没有成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 如果获得到的access_token与openid那么直接将他们组成网页地址来获取用户个人信息，之后进行
     * json解析，将获取到的个人信息提交进行微信授权登录
     * code  ---  accessToken  ---- UnionId openid ---- person message
     */
    private void getPersonMessage(String accessToken, String openId) {
        // Parses the reply into WeChatRoot with fastjson. A non-null result forwards openid,
        // unionid, nickname, sex and avatar URL to the presenter. A null result ends the flow with
        // no message.
        String address = wxHost() + "sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        HttpUtil.sendHttpRequest(address, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                WeChatRoot weChatRoot = JSON.parseObject(response, WeChatRoot.class);
                if (null != weChatRoot) {
                    mPresenter.WxAuthorization(weChatRoot.getOpenid(), weChatRoot.getUnionid(),
                            weChatRoot.getNickname(), weChatRoot.getSex(), weChatRoot.getHeadimgurl());
                }
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(mContext, "通过openid获取数据没有成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
