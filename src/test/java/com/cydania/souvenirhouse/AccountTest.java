/*
 * Drives the account screens end to end under Robolectric. Each test launches a real activity,
 * taps its views, follows the activities it starts, and checks toasts, the UserBean rows stored
 * through LitePal, and pages fetched from server.baseUrl(). The refusal tests walk one form
 * through its checks in order, fixing one field at a time, so each toast belongs to the next check
 * in line. SMS codes are read back from the server with lastCode once the send button has turned
 * off.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.ui.activity.BaseInfoActivity;
import com.cydania.souvenirhouse.ui.activity.LoginActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.ModifyActivity;
import com.cydania.souvenirhouse.ui.activity.ModifyPhoneActivity;
import com.cydania.souvenirhouse.ui.activity.ModifyPwdActivity;
import com.cydania.souvenirhouse.ui.activity.RegistrationModificationActivity;
import com.cydania.souvenirhouse.ui.activity.SettingActivity;
import com.cydania.souvenirhouse.ui.activity.SplashActivity;
import com.cydania.souvenirhouse.ui.activity.SystemMsgActivity;
import com.cydania.souvenirhouse.ui.activity.WebViewActivity;
import com.cydania.souvenirhouse.ui.activity.WelcomeGuideActivity;
import com.cydania.souvenirhouse.ui.fragment.MessageFragment;
import com.cydania.souvenirhouse.ui.fragment.MineFragment;
import com.cydania.souvenirhouse.wxapi.WXEntryActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.annotation.GraphicsMode;

public class AccountTest extends AppTest {

    @Test
    public void firstRunNoticeLinksOpenAgreementAndPrivacy() throws Exception {
        // On a first run the splash screen leads to the welcome guide, where the notice dialog is
        // found by its fragment tag.
        WelcomeGuideActivity guide = next(launch(SplashActivity.class, new Intent()), WelcomeGuideActivity.class);
        DialogFragment notice = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag("DialogFragment");
        // The notice text carries clickable spans; tapLink calls them directly instead of
        // dispatching touches.
        TextView text = notice.getDialog().findViewById(R.id.content_text);

        tapLink(text, "《用户注册协议》");
        // Each link opens a web screen; page checks its title and path and that the fetched HTML
        // holds the expected words.
        page(next(guide, WebViewActivity.class), "用户注册协议", "About/Agree", "用户注册协议");
        tapLink(text, "《隐私政策》");
        page(next(guide, WebViewActivity.class), "用户隐私协议", "About/Privacy", "隐私政策");
    }

    @Test
    public void messageDetailPageOpensAndItsCloseLinkClosesIt() throws Exception {
        MainActivity main = login();
        tap(tab(main.findViewById(R.id.main_tab), 1));
        RecyclerView chats = waitForRows(fragment(main, MessageFragment.class).getView(), R.id.recyclerView);
        // The first chat row opens the system message list, and that list's first row opens the
        // web detail page.
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        SystemMsgActivity messages = next(main, SystemMsgActivity.class);
        waitForRows(messages.getWindow().getDecorView(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity detail = next(messages, WebViewActivity.class);
        WebView web = page(detail, "消息详情", "page/sysmsg/sm7003", "年终促销");

        // Feeds the close URL straight to the WebViewClient, as following the page's close link
        // would; page has already checked that the HTML contains that URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://closemsg/");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void expiredSessionOpensLoginWherePhoneAndPasswordLogIn() {
        guideSeen();
        // The row an earlier session left, whose token the server no longer knows.
        UserBean stale = new UserBean();
        stale.setNid("u1001");
        stale.setBusinessNid("");
        stale.setToken("token-of-an-ended-session");
        // saveOrUpdate stores the row, so the splash screen starts with a user whose token the
        // server rejects.
        stale.saveOrUpdate();
        MainActivity main = next(launch(SplashActivity.class, new Intent()), MainActivity.class);
        // Tab 3 is the tab the mine helper uses; with the stale token it ends at the login screen.
        tap(tab(main.findViewById(R.id.main_tab), 3));
        LoginActivity login = next(main, LoginActivity.class);

        logIn(login, "13800000000", "123456");
        UserBean stored = LitePal.findFirst(UserBean.class);
        // There is still exactly one row: the login updated the row for the same nid instead of
        // adding one, and the stored and in-memory tokens both carry the fresh value.
        assertEquals(1, LitePal.findAll(UserBean.class).size());
        assertEquals("u1001", stored.getNid());
        assertNotEquals("token-of-an-ended-session", stored.getToken());
        assertEquals(stored.getToken(), MyApplication.getInstance().getUserBean().getToken());
    }

    @Test
    public void loginShowsWhyItRefuses() {
        guideSeen();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The empty-field checks run before any request, so their toasts are read at once; the
        // wrong-password and unknown-number answers come from the server and have to be awaited.
        click(login, R.id.login_btn);
        assertEquals("手机号不能为空", lastToast());
        type(login, R.id.ed_username, "13800000000");
        click(login, R.id.login_btn);
        assertEquals("密码不能为空", lastToast());
        type(login, R.id.ed_password, "654321");
        click(login, R.id.login_btn);
        waitFor("refusal", () -> "密码错误".equals(lastToast()));
        type(login, R.id.ed_username, "13900000000");
        click(login, R.id.login_btn);
        waitFor("refusal", () -> "该手机号未注册".equals(lastToast()));
        assertFalse(login.isFinishing());
        // No failed attempt leaves a UserBean row behind.
        assertNull(LitePal.findFirst(UserBean.class));
    }

    @Test
    public void weChatLoginStopsWithoutWeChatAndFinishesThroughTheEntryScreen() {
        System.setProperty("souvenirhouse.wxhost", server.baseUrl());
        guideSeen();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.wechat_login);
        // Tapping WeChat login starts no activity and keeps the login screen open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // WeChat answers the sign-in through its SDK's channel into the app's entry screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wx_login_duzun";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        MMessageActV2.send(login.getApplication(), args);
        // The entry screen closes itself after handling the response.
        assertTrue(next(login, WXEntryActivity.class).isFinishing());

        // The code then turns into a logged-in user: the main screen opens and the stored row has
        // an openId starting with "o".
        next(login, MainActivity.class);
        UserBean stored = LitePal.findFirst(UserBean.class);
        assertTrue(stored.getOpenId(), stored.getOpenId().startsWith("o"));
        assertEquals(stored.getNid(), MyApplication.getInstance().getUserBean().getNid());
    }

    @Test
    public void registerWithAnSmsCodeThenTheNewAccountLogsIn() throws Exception {
        guideSeen();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.register_btn);
        RegistrationModificationActivity form = next(login, RegistrationModificationActivity.class);
        type(form, R.id.phone_edit, "13900000009");
        codeTyped(form, R.id.send_mobile_code_tv, "13900000009");
        type(form, R.id.edit_password, "pass99");
        // The agreement box has to be ticked; without it apply stops with the agreement toast, as
        // registerAndResetShowWhyTheyRefuse checks.
        click(form, R.id.check_box);
        click(form, R.id.apply_btn);
        // The form closes on success, and the login screen still open beneath it is reused for
        // logIn.
        waitFor("registered", form::isFinishing);

        logIn(login, "13900000009", "pass99");
    }

    @Test
    public void resetAForgottenPasswordThenTheNewOneLogsIn() throws Exception {
        guideSeen();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.forget_password_btn);
        RegistrationModificationActivity form = next(login, RegistrationModificationActivity.class);
        type(form, R.id.phone_edit, "13800000001");
        codeTyped(form, R.id.send_mobile_code_tv, "13800000001");
        type(form, R.id.edit_password, "newpass1");
        // The reset path types the password twice and ticks no agreement box.
        type(form, R.id.again_edit, "newpass1");
        click(form, R.id.apply_btn);
        waitFor("reset", form::isFinishing);

        logIn(login, "13800000001", "newpass1");
    }

    @Test
    public void registerAndResetShowWhyTheyRefuse() throws Exception {
        guideSeen();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.register_btn);
        RegistrationModificationActivity form = next(login, RegistrationModificationActivity.class);
        // clickGuarded rather than click, because the send button is tapped several times within a
        // second here.
        clickGuarded(form, R.id.send_mobile_code_tv);
        assertEquals("请输入手机号码", lastToast());
        // A seven-digit number fails the format check before any request.
        type(form, R.id.phone_edit, "1380000");
        clickGuarded(form, R.id.send_mobile_code_tv);
        assertEquals("手机号码不合法", lastToast());
        type(form, R.id.phone_edit, "13800000000");
        clickGuarded(form, R.id.send_mobile_code_tv);
        waitFor("refusal", () -> "该手机号已注册".equals(lastToast()));
        // A refused send leaves the button enabled, since the countdown that turns it off never
        // starts.
        assertTrue(form.findViewById(R.id.send_mobile_code_tv).isEnabled());

        type(form, R.id.phone_edit, "13900000008");
        click(form, R.id.apply_btn);
        assertEquals("验证码不能为空", lastToast());
        // The checks run in field order (code, password, agreement), so each fix exposes the next
        // toast; the code 000000 is refused only by the server.
        type(form, R.id.edit_code, "000000");
        click(form, R.id.apply_btn);
        assertEquals("登录密码不能为空", lastToast());
        type(form, R.id.edit_password, "pass88");
        click(form, R.id.apply_btn);
        assertEquals("请阅读并同意协议", lastToast());
        click(form, R.id.check_box);
        click(form, R.id.apply_btn);
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(form.isFinishing());

        // The login screen stayed open under the register form, so it can open the reset form
        // directly.
        click(login, R.id.forget_password_btn);
        RegistrationModificationActivity reset = next(login, RegistrationModificationActivity.class);
        type(reset, R.id.phone_edit, "13800000001");
        type(reset, R.id.edit_code, "000000");
        type(reset, R.id.edit_password, "abc123");
        type(reset, R.id.again_edit, "abc124");
        click(reset, R.id.apply_btn);
        // A mismatch shows as an error on the repeat field rather than as a toast.
        assertEquals("两次输入的密码不一致", ((EditText) reset.findViewById(R.id.again_edit)).getError().toString());
        type(reset, R.id.again_edit, "abc123");
        click(reset, R.id.apply_btn);
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void logOutBlanksTheStoredUserAndOpensTheLoginScreen() {
        MainActivity main = login();
        SettingActivity settings = settings(main);
        click(settings, R.id.login_out_btn);
        confirm();
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logging out keeps the UserBean row but blanks its nid and token, and the in-memory
        // user's token as well.
        UserBean row = LitePal.findFirst(UserBean.class);
        assertEquals("", row.getNid());
        assertEquals("", row.getToken());
        assertEquals("", MyApplication.getInstance().getUserBean().getToken());
    }

    @Test
    public void settingsClearTheCacheFindNoUpdateAndOpenAboutAndPrivacy() throws Exception {
        MainActivity main = login();
        // Writes 8192 bytes into the cache dir, so the shown size cannot read 0B before clearing.
        Files.write(new File(main.getCacheDir(), "pictures.bin").toPath(), new byte[8192]);
        SettingActivity settings = settings(main);
        TextView size = settings.findViewById(R.id.cache_text);
        assertNotEquals("0B", size.getText().toString());
        click(settings, R.id.clear_cache_layout);
        confirm();
        assertEquals("0B", size.getText().toString());
        assertEquals("清除缓存成功", lastToast());

        click(settings, R.id.version_layout);
        assertEquals("已经是最新版本了！", lastToast());

        click(settings, R.id.about_us_layout);
        page(next(settings, WebViewActivity.class), "关于我们", "page/about", "关于我们");
        // The contact row opens the same privacy path as the first-run notice's privacy link.
        click(settings, R.id.contact_layout);
        page(next(settings, WebViewActivity.class), "用户隐私协议", "About/Privacy", "隐私政策");
    }

    @Test
    public void changeThePasswordThenTheNewOneLogsIn() {
        MainActivity main = login();
        SettingActivity settings = settings(main);
        click(settings, R.id.pwd_layout);
        ModifyPwdActivity form = next(settings, ModifyPwdActivity.class);
        // 123456 is the password 13800000000 logs in with in the expired-session test.
        type(form, R.id.edit_old_pwd, "123456");
        type(form, R.id.edit_pwd, "abc123");
        type(form, R.id.edit_pwd_again, "abc123");
        click(form, R.id.yan_zheng_btn);
        waitFor("changed", form::isFinishing);

        login("13800000000", "abc123");
    }

    @Test
    public void changeThePhoneNumberAfterBothCodesThenItIsShownAndStored() throws Exception {
        MainActivity main = login();
        SettingActivity settings = settings(main);
        click(settings, R.id.phone_layout);
        ModifyActivity verify = next(settings, ModifyActivity.class);
        // The first screen checks the current number with its own code; the second sends a code to
        // the new number.
        codeTyped(verify, R.id.code_tv, "13800000000");
        click(verify, R.id.yan_zheng_btn);
        ModifyPhoneActivity change = next(verify, ModifyPhoneActivity.class);
        type(change, R.id.edit_phone, "13900000007");
        codeTyped(change, R.id.code_tv, "13900000007");
        click(change, R.id.yan_zheng_btn);
        waitFor("changed", change::isFinishing);

        assertEquals("13900000007", LitePal.findFirst(UserBean.class).getPhone());
        // The new number appears both in the stored row and on a freshly opened settings screen.
        assertEquals("13900000007", ((TextView) settings(main).findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void passwordAndPhoneChangesShowWhyTheyRefuse() throws Exception {
        MainActivity main = login();
        SettingActivity settings = settings(main);
        click(settings, R.id.pwd_layout);
        ModifyPwdActivity pwd = next(settings, ModifyPwdActivity.class);
        type(pwd, R.id.edit_old_pwd, "654321");
        type(pwd, R.id.edit_pwd, "abc123");
        // The new passwords differ, so the local mismatch check fires before the server ever sees
        // the wrong old password.
        type(pwd, R.id.edit_pwd_again, "abc124");
        click(pwd, R.id.yan_zheng_btn);
        assertEquals("两次输入的密码不一致", ((EditText) pwd.findViewById(R.id.edit_pwd_again)).getError().toString());
        type(pwd, R.id.edit_pwd_again, "abc123");
        click(pwd, R.id.yan_zheng_btn);
        waitFor("refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(pwd.isFinishing());

        click(settings, R.id.phone_layout);
        ModifyActivity verify = next(settings, ModifyActivity.class);
        type(verify, R.id.edit_code, "000000");
        click(verify, R.id.yan_zheng_btn);
        waitFor("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(verify.isFinishing());
        // Launched directly, with the current number as the phone extra, skipping the verify step
        // that was refused just above.
        ModifyPhoneActivity change = launch(ModifyPhoneActivity.class, new Intent().putExtra("phone", "13800000000"));
        type(change, R.id.edit_phone, "123");
        clickGuarded(change, R.id.code_tv);
        assertEquals("手机号码不合法", lastToast());
        type(change, R.id.edit_phone, "13800000001");
        // 13800000001 is an existing account's number, the one the reset test uses, so the server
        // refuses it.
        type(change, R.id.edit_code, "000000");
        click(change, R.id.yan_zheng_btn);
        waitFor("refusal", () -> "该手机号已被其他账号使用".equals(lastToast()));
        assertFalse(change.isFinishing());
    }

    /**
     * Native graphics give bitmaps real pixels, so the avatar's colour can be read back with
     * getPixel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editAvatarNicknameAndGenderThenTheMineTabShowsThem() throws Exception {
        MainActivity main = login();
        View mine = mine(main);
        mine.findViewById(R.id.head_icon).performClick();
        BaseInfoActivity info = next(main, BaseInfoActivity.class);
        EditText nickname = info.findViewById(R.id.nick_name_tv);
        // The profile loads asynchronously, so the nickname is awaited before it is edited.
        waitFor("profile", () -> "王小明".equals(nickname.getText().toString()));

        click(info, R.id.head_img_layout);
        File picture = new File(info.getCacheDir(), "avatar.png");
        // A solid green 64×64 PNG lets the last check recognise this picture from a single pixel.
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = pickPictures(info, picture);
        // The intent returned by pickPictures shows that the avatar row opened
        // PictureSelectorActivity.
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        nickname.setText("小明同学");
        // radio_button1 is the choice the final check reads back as male.
        click(info, R.id.radio_button1);
        click(info, R.id.save_btn);
        waitFor("saved", info::isFinishing);

        // Hands MainActivity the OK result of the info screen; after that the mine tab is expected
        // to show the new name and avatar.
        shadowOf(main).receiveResult(info.getIntent(), Activity.RESULT_OK, new Intent());
        waitFor("the new name", () -> "小明同学".equals(((TextView) mine.findViewById(R.id.name_tv)).getText().toString()));
        ImageView head = mine.findViewById(R.id.head_icon);
        waitFor("the new avatar", () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(20, 20) == Color.GREEN);
        mine.findViewById(R.id.name_tv).performClick();
        // Tapping the name reopens the info screen, whose male button has to come back checked
        // from the server.
        RadioButton male = next(main, BaseInfoActivity.class).findViewById(R.id.radio_button1);
        waitFor("the new gender", male::isChecked);
    }

    // ---- helpers ----

    /** Waits the second that ClickUtils.isFastClick asks between two taps, then taps. */
    private static void clickGuarded(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1000);
        click(activity, id);
    }

    private static View mine(MainActivity main) {
        tap(tab(main.findViewById(R.id.main_tab), 3));
        View mine = fragment(main, MineFragment.class).getView();
        // Waits until the name is filled, so the fragment has loaded the user before tests read or
        // tap it.
        waitFor("mine", () -> ((TextView) mine.findViewById(R.id.name_tv)).getText().length() > 0);
        return mine;
    }

    private static SettingActivity settings(MainActivity main) {
        // right_img on the mine tab opens the settings screen.
        mine(main).findViewById(R.id.right_img).performClick();
        return next(main, SettingActivity.class);
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Has the code sent to the phone (its button turns off while it counts down) and types it. */
    private void codeTyped(Activity form, int send, String phone) throws InterruptedException {
        clickGuarded(form, send);
        // The send button turning off marks a successful send, so the server holds a code for this
        // phone by then.
        waitFor("the code is sent", () -> !form.findViewById(send).isEnabled());
        type(form, R.id.edit_code, server.lastCode(phone));
    }

    private static RecyclerView waitForRows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitFor("rows", () -> {
            // Measures and lays out the list at a 1080 px width on each poll, because
            // findViewHolderForAdapterPosition finds holders only after a layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            // Rows count only once the BaseQuickAdapter has data and the first holder is bound.
            return list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        return list;
    }

    /** Taps the link on the given words, as LinkMovementMethod does. */
    private static void tapLink(TextView text, String words) {
        // Looks for the span just after the phrase's first character, at offsets at+1 to at+2,
        // which lies inside the link.
        int at = text.getText().toString().indexOf(words);
        ((Spanned) text.getText()).getSpans(at + 1, at + 2, ClickableSpan.class)[0].onClick(text);
    }

    /** Checks the web screen's title and address, and that the stand-in serves that page. */
    private WebView page(WebViewActivity web, String title, String path, String content) throws Exception {
        assertEquals(title, ((TextView) web.findViewById(R.id.my_title_text)).getText().toString());
        WebView view = web.findViewById(R.id.webview);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals(server.baseUrl() + path, url);
        String html;
        // Fetches the page from the address the WebView loaded; the \A delimiter makes the Scanner
        // return the whole body as one token.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            html = s.useDelimiter("\\A").next();
        }
        // Every page checked here also has to carry the close URL that the message-detail test
        // triggers.
        assertTrue(html, html.contains(content) && html.contains("http://closemsg/"));
        return view;
    }
}
