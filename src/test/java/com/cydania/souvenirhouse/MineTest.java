/*
 * Drives the Mine tab and the screens it opens: account overview, addresses, favourites, followed
 * stores, footprints, balance and withdrawal, distribution, bank cards, the store application, the
 * invite page and feedback. Each test starts from mine() and taps real views. It builds each next
 * screen from the intent the previous one started, then hands results back through back() before
 * resuming the caller, in Android's order. Lists are laid out by hand so their rows can be read.
 * Form tests tap submit after each field and read the last toast, so each rule is asserted in the
 * order the form checks them.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.ui.activity.AddBankActivity;
import com.cydania.souvenirhouse.ui.activity.AddressActivity;
import com.cydania.souvenirhouse.ui.activity.BalanceSaleActivity;
import com.cydania.souvenirhouse.ui.activity.BaseInfoActivity;
import com.cydania.souvenirhouse.ui.activity.CheckInActivity;
import com.cydania.souvenirhouse.ui.activity.CollectActivity;
import com.cydania.souvenirhouse.ui.activity.CouponActivity;
import com.cydania.souvenirhouse.ui.activity.DistributionActivity;
import com.cydania.souvenirhouse.ui.activity.ExtractCashActivity;
import com.cydania.souvenirhouse.ui.activity.FeedBackActivity;
import com.cydania.souvenirhouse.ui.activity.FootprintActivity;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.InviteCodeActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.MyAddressActivity;
import com.cydania.souvenirhouse.ui.activity.MyBankCardActivity;
import com.cydania.souvenirhouse.ui.activity.MyOrderActivity;
import com.cydania.souvenirhouse.ui.activity.PlusImageActivity;
import com.cydania.souvenirhouse.ui.activity.SettingActivity;
import com.cydania.souvenirhouse.ui.activity.StoreActivity;
import com.cydania.souvenirhouse.ui.activity.WebViewActivity;
import com.flyco.tablayout.CommonTabLayout;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MineTest extends AppTest {

    // ---- helpers: driving the screens ----

    /** Logs in and opens the Mine tab; waits until the account has loaded. */
    private static MainActivity mine() {
        // Tab 3 of the main tab bar is the Mine tab.
        MainActivity main = login();
        tap(tab(main.findViewById(R.id.main_tab), 3));
        // name_tv may not exist until the tab's view is built, and is empty until the account
        // arrives, so both conditions are polled.
        waitFor("mine loaded", () -> main.findViewById(R.id.name_tv) != null
                && text(main, R.id.name_tv).length() > 0);
        return main;
    }

    /** Waits for the screen the activity starts and starts it as Android would, keeping its controller. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // setup() runs create, start and resume, so the new screen starts its loading as on a
        // device.
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    /** Back from a finished screen: its result to the caller (when asked for), then the caller resumes. */
    private static void back(ActivityController<?> to, Activity done, boolean forResult) {
        // Waiting for isFinishing first means a result is only passed once the screen has set it.
        waitFor(done.getClass().getSimpleName() + " finished", done::isFinishing);
        to.pause();
        if (forResult) {
            // The result goes to the caller under the finished screen's own intent; pausing first
            // and resuming after matches Android, where the result arrives before the caller
            // resumes.
            shadowOf(to.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        to.resume();
    }

    private static void idle() {
        // Fifty milliseconds of idle runs the main-looper work a tap or gesture posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The list laid out, and its row at the position (null when there is none). */
    private static View row(RecyclerView list, int position) {
        // Exactly 1080 × 4000 px, so holders exist only for rows inside that height; a row outside
        // it gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static int count(RecyclerView list) {
        // Zero while no adapter is set, so waits can poll before the screen has wired its list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of a view and all views inside it, joined. */
    private static String texts(View v) {
        // A TextView's own text ends the recursion; the trailing space keeps neighbouring views
        // apart, so a check can match two adjacent texts joined by a space.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Picks province/city/area in the three-wheel picker the screen shows, then 确定. */
    private static void pickArea(int province, int city, int area) {
        // The newest dialog is taken as the area picker; its first three NumberPickers in tree
        // order are province, city and area.
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(area);
        List<TextView> buttons = new ArrayList<>();
        collect(d.getWindow().getDecorView(), TextView.class, buttons);
        // With no 确定 button, nothing is tapped and the method returns quietly; the caller's next
        // assertion then fails.
        for (TextView b : buttons) {
            if ("确定".contentEquals(b.getText())) {
                tap(b);
                return;
            }
        }
    }

    /**
     * Does not descend into a NumberPicker, so its inner text field never shows up as a candidate
     * button or as a nested picker.
     */
    private static <V> void collect(View v, Class<V> type, List<V> into) {
        if (type.isInstance(v)) {
            into.add(type.cast(v));
        }
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
    }

    /** Pulls the list's refresh layout up past its end, as a user asks for the next page. */
    private static void loadMore(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View layout = a.findViewById(R.id.refreshLayout);
        // Laying out first gives the list a size, without which scrollBy has nothing to scroll.
        row(list, 0);
        // 100000 px is far past any page, so the list ends at its last row.
        list.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Down at y 600, ten moves up in 50 px steps to y 100, then up, all stamped with the same
        // time. No idle follows, so callers wait or idle afterwards.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int y = 550; y >= 100; y -= 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Taps a view that opens the gallery; PictureSelector ignores a second opening within 800 ms. */
    private static void tapGallery(View v) throws InterruptedException {
        // 850 ms clears the picker's 800 ms window even when a previous opening was just made.
        Thread.sleep(850);
        tap(v);
    }

    // ---- jobs ----

    @Test
    public void overviewShowsAccountAndEachRowOpensItsScreen() {
        MainActivity main = mine();
        assertEquals("王小明", text(main, R.id.name_tv));
        assertEquals("94.40", text(main, R.id.balance_tv));
        assertEquals("2", text(main, R.id.collect_tv));
        assertEquals("1", text(main, R.id.follow_tv));
        CommonTabLayout orders = main.findViewById(R.id.mine_tab);
        // Message 0 of the order tab bar shows the unread count for the first order state.
        assertEquals(View.VISIBLE, orders.getMsgView(0).getVisibility());

        // rows and screens are parallel arrays; each tap must start the screen at the same index.
        // Two rows share CollectActivity and two share BalanceSaleActivity.
        int[] rows = {R.id.right_img, R.id.edit_info_im, R.id.watch_all_im, R.id.collect_layout, R.id.follow_layout,
                R.id.foot_print_layout, R.id.yu_e_layout, R.id.my_fen_xiao, R.id.coupon_layout, R.id.my_bank_layout,
                R.id.my_address_layout, R.id.check_in_layout, R.id.invite_code_layout, R.id.private_layout};
        Class<?>[] screens = {SettingActivity.class, BaseInfoActivity.class, MyOrderActivity.class, CollectActivity.class,
                CollectActivity.class, FootprintActivity.class, BalanceSaleActivity.class, BalanceSaleActivity.class,
                CouponActivity.class, MyBankCardActivity.class, MyAddressActivity.class, CheckInActivity.class,
                InviteCodeActivity.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Tab 1 of the order tabs opens the order list with position 2.
        tap(tab(orders, 1));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("position", 0));
    }

    @Test
    public void addressesAddEditSetDefaultDelete() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.my_address_layout));
        ActivityController<MyAddressActivity> listScreen = open(main, MyAddressActivity.class);
        MyAddressActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The seeded account has two addresses.
        waitFor("addresses", () -> count(rows) == 2);

        // add: the area comes from the picker over the shipped province data
        tap(list.findViewById(R.id.add_address_img));
        AddressActivity add = open(list, AddressActivity.class).get();
        type(add, R.id.edit_name, "赵大");
        type(add, R.id.edit_phone, "13900001111");
        tap(add.findViewById(R.id.area_tv));
        // Indexes into the shipped province data; the picked names are joined with slashes in the
        // area field.
        pickArea(3, 0, 1);
        assertEquals("陕西省/西安市/雁塔区", text(add, R.id.area_tv));
        type(add, R.id.address_edit, "小寨东路1号");
        tap(add.findViewById(R.id.sure_tv));
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        // Saving finishes the form with a result; back() delivers it, and the list then reloads to
        // three rows.
        back(listScreen, add, true);
        waitFor("3 addresses", () -> count(rows) == 3);
        // The row shows area parts without slashes, directly followed by the street.
        assertTrue(texts(row(rows, 2)).contains("陕西省西安市雁塔区小寨东路1号"));

        // edit
        tap(row(rows, 2).findViewById(R.id.edit_address_im));
        AddressActivity edit = open(list, AddressActivity.class).get();
        // The edit form fills itself from the saved address, so the street is polled before it is
        // changed.
        waitFor("loaded", () -> "小寨东路1号".equals(text(edit, R.id.address_edit)));
        assertEquals("陕西省/西安市/雁塔区", text(edit, R.id.area_tv));
        type(edit, R.id.address_edit, "小寨东路2号院");
        tap(edit.findViewById(R.id.sure_tv));
        // No result is passed here; the resume alone reloads the list with the edited street.
        back(listScreen, edit, false);
        waitFor("edited", () -> count(rows) == 3 && texts(row(rows, 2)).contains("小寨东路2号院"));

        // set default, then delete
        tap(row(rows, 2).findViewById(R.id.check_box));
        waitFor("default", () -> "已设为默认地址".equals(lastToast()));
        // Pause and resume trigger a reload, after which the default address is sorted first with
        // its box checked.
        listScreen.pause().resume();
        waitFor("default first", () -> texts(row(rows, 0)).contains("小寨东路2号院"));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.check_box)).isChecked());
        tap(row(rows, 1).findViewById(R.id.delete_address_im));
        confirm();
        // The delete needs the confirm dialog; the count drops back to two only after the server
        // reply.
        waitFor("deleted", () -> "删除成功".equals(lastToast()) && count(rows) == 2);
    }

    @Test
    public void addressChecksAndLoadMoreAppends() {
        MainActivity main = mine();
        RetrofitHelper api = new RetrofitHelper();
        // resultCode 0 is success. Ten addresses plus the two seeded make 12, so page 1 shows 10
        // and the next page adds 2.
        for (int i = 0; i < 10; i++) {
            assertEquals(0, api.SaveAddres("", "收件人" + i, "13900000000", "北京市", "北京市", "海淀区", "中关村大街" + i + "号", 0, "")
                    .blockingFirst().getResultCode());
        }
        tap(main.findViewById(R.id.my_address_layout));
        ActivityController<MyAddressActivity> listScreen = open(main, MyAddressActivity.class);
        MyAddressActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("first page", () -> count(rows) == 10);
        loadMore(list);
        waitFor("second page appended", () -> count(rows) == 12);
        // Row 11, the last, holds the last address saved in the loop.
        assertTrue(texts(row(rows, 11)).contains("中关村大街9号"));
        // back on the screen, the list starts again from the first page
        listScreen.pause().resume();
        waitFor("first page again", () -> count(rows) == 10);
        // Idling and checking again shows no late page-2 reply is appended after the reload.
        idle();
        assertEquals(10, count(rows));

        tap(list.findViewById(R.id.add_address_img));
        AddressActivity add = open(list, AddressActivity.class).get();
        // The form checks name, phone, phone format, area, street and street length, in that
        // order; each tap fixes the previous rule and reaches the next.
        tap(add.findViewById(R.id.sure_tv));
        assertEquals("请填写收件人姓名", lastToast());
        type(add, R.id.edit_name, "赵大");
        tap(add.findViewById(R.id.sure_tv));
        assertEquals("请填写联系方式", lastToast());
        type(add, R.id.edit_phone, "123");
        tap(add.findViewById(R.id.sure_tv));
        assertEquals("请输入正确的手机号", lastToast());
        type(add, R.id.edit_phone, "13900001111");
        tap(add.findViewById(R.id.sure_tv));
        assertEquals("请填写所在区域", lastToast());
        tap(add.findViewById(R.id.area_tv));
        pickArea(0, 0, 0);
        tap(add.findViewById(R.id.sure_tv));
        assertEquals("请填写详细的收货地址", lastToast());
        type(add, R.id.address_edit, "abc");
        tap(add.findViewById(R.id.sure_tv));
        assertEquals("详细地址内容太少了", lastToast());
        assertFalse(add.isFinishing());

        // a city with no districts leaves the area's last part empty
        tap(add.findViewById(R.id.area_tv));
        // Index 5 gives a city with no districts, so the area field ends with an empty part after
        // its last slash.
        pickArea(5, 0, 0);
        assertEquals("广东省/东莞市/", text(add, R.id.area_tv));
        type(add, R.id.address_edit, "南城街道鸿福路1号");
        tap(add.findViewById(R.id.sure_tv));
        waitFor("saved", () -> "保存成功".equals(lastToast()));
    }

    @Test
    public void favouriteGoodsListOpenRemove() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.collect_layout));
        CollectActivity collect = open(main, CollectActivity.class).get();
        RecyclerView rows = collect.findViewById(R.id.recyclerView);
        waitFor("favourites", () -> count(rows) == 2);
        assertEquals("共2件商品", text(collect, R.id.count_tv));
        assertTrue(texts(row(rows, 0)).contains("古风金属书签套装"));
        // A favourite's row opens the goods detail with the goods nid.
        tap(row(rows, 0));
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2001", detail.getStringExtra("nid"));
        // Removing needs the confirm dialog; the count text and the rows change together.
        tap(row(rows, 0).findViewById(R.id.tv_delete));
        confirm();
        waitFor("removed", () -> count(rows) == 1 && "共1件商品".equals(text(collect, R.id.count_tv)));
        assertFalse(texts(row(rows, 0)).contains("古风金属书签套装"));
    }

    @Test
    public void followedStoresListOpenUnfollow() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.follow_layout));
        CollectActivity follow = open(main, CollectActivity.class).get();
        RecyclerView rows = follow.findViewById(R.id.recyclerView);
        waitFor("follows", () -> count(rows) == 1);
        assertEquals("共1家店铺", text(follow, R.id.count_tv));
        assertTrue(texts(row(rows, 0)).contains("故城文创旗舰店"));
        // A followed store's row opens the store screen with its storeNid.
        tap(row(rows, 0));
        Intent store = shadowOf(follow).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("s3001", store.getStringExtra("storeNid"));
        tap(row(rows, 0).findViewById(R.id.tv_delete));
        confirm();
        waitFor("unfollowed", () -> count(rows) == 0 && "共0家店铺".equals(text(follow, R.id.count_tv)));
    }

    @Test
    public void footprintsBrowseOpenAndLoadMore() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.foot_print_layout));
        FootprintActivity foot = open(main, FootprintActivity.class).get();
        RecyclerView rows = foot.findViewById(R.id.recyclerView);
        waitFor("footprints", () -> count(rows) == 2);
        assertTrue(texts(row(rows, 0)).contains("明前龙井"));
        tap(row(rows, 0));
        Intent detail = shadowOf(foot).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g2005", detail.getStringExtra("nid"));
        // past the last page nothing is added, however often the user asks
        loadMore(foot);
        idle();
        loadMore(foot);
        idle();
        assertEquals(2, count(rows));
    }

    @Test
    public void balanceAndWithdrawToCard() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.yu_e_layout));
        ActivityController<BalanceSaleActivity> balanceScreen = open(main, BalanceSaleActivity.class);
        BalanceSaleActivity balance = balanceScreen.get();
        RecyclerView rows = balance.findViewById(R.id.recyclerView);
        // The total and the four records load separately, so both are polled together.
        waitFor("balance", () -> "94.40".equals(text(balance, R.id.text_2)) && count(rows) == 4);
        assertEquals("可提现余额：74.40", text(balance, R.id.text_3));

        tap(balance.findViewById(R.id.extract_cash_tv));
        ExtractCashActivity cash = open(balance, ExtractCashActivity.class).get();
        waitFor("cards", () -> text(cash, R.id.yu_e_tv).contains("74.4"));
        // Tapping the bank field opens a popup window, read from the application's shadow, listing
        // the saved cards.
        tap(cash.findViewById(R.id.bank_tv));
        idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView cards = popup.findViewById(R.id.recycler_view);
        assertTrue(texts(row(cards, 0)).contains("尾号5678"));
        // The card is chosen by its row, then confirmed with the popup's own button.
        tap(row(cards, 0));
        tap(popup.findViewById(R.id.sure_tv));
        assertEquals("招商银行", text(cash, R.id.bank_tv));
        type(cash, R.id.edit_text_cash, "10");
        tap(cash.findViewById(R.id.next_btn));
        waitFor("withdrawn", () -> lastToast() != null && lastToast().startsWith("提现申请已提交"));
        back(balanceScreen, cash, true);
        // 94.40 − 10 = 84.40, and the withdrawal adds a fifth record.
        waitFor("new balance", () -> "84.40".equals(text(balance, R.id.text_2)) && count(rows) == 5);
    }

    @Test
    public void withdrawalChecksBankAndAmount() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.yu_e_layout));
        BalanceSaleActivity balance = open(main, BalanceSaleActivity.class).get();
        waitFor("balance", () -> "94.40".equals(text(balance, R.id.text_2)));
        tap(balance.findViewById(R.id.extract_cash_tv));
        ExtractCashActivity cash = open(balance, ExtractCashActivity.class).get();
        waitFor("cards", () -> text(cash, R.id.yu_e_tv).contains("74.4"));
        type(cash, R.id.edit_text_cash, "10");
        tap(cash.findViewById(R.id.next_btn));
        // The bank is checked before the amount: with the amount filled and no bank chosen, the
        // bank message shows.
        assertEquals("请选择所属银行", lastToast());

        tap(cash.findViewById(R.id.bank_tv));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(row(popup.findViewById(R.id.recycler_view), 0));
        tap(popup.findViewById(R.id.sure_tv));
        type(cash, R.id.edit_text_cash, "");
        tap(cash.findViewById(R.id.next_btn));
        assertEquals("请输入提现金额", lastToast());
        // 100 exceeds the 74.40 withdrawable, so the refusal comes back while the form stays open.
        type(cash, R.id.edit_text_cash, "100");
        tap(cash.findViewById(R.id.next_btn));
        waitFor("refused", () -> lastToast().startsWith("可提现余额不足"));
        assertFalse(cash.isFinishing());
    }

    @Test
    public void distributionCustomersAndOneCustomersOrders() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.my_fen_xiao));
        BalanceSaleActivity fx = open(main, BalanceSaleActivity.class).get();
        RecyclerView rows = fx.findViewById(R.id.recyclerView);
        waitFor("customers", () -> count(rows) == 2);
        assertEquals("4.40", text(fx, R.id.text_2));
        assertTrue(texts(row(rows, 0)).contains("李小红"));
        tap(row(rows, 0));
        DistributionActivity orders = open(fx, DistributionActivity.class).get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The order number view is polled as well, because the rows can exist before their layout
        // holds it.
        waitFor("orders", () -> count(list) == 2 && row(list, 0).findViewById(R.id.order_number_tv) != null);
        assertTrue(texts(row(list, 0)).contains("202612141000005102"));
    }

    @Test
    public void bankCardsAddEditDelete() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.my_bank_layout));
        ActivityController<MyBankCardActivity> cardsScreen = open(main, MyBankCardActivity.class);
        MyBankCardActivity cards = cardsScreen.get();
        RecyclerView rows = cards.findViewById(R.id.recyclerView);
        waitFor("cards", () -> "共1张银行卡".equals(text(cards, R.id.card_count_tv)));

        tap(cards.findViewById(R.id.add_bank));
        AddBankActivity add = open(cards, AddBankActivity.class).get();
        // Opening the form shows a dialog while the bank list loads; the taps below wait until it
        // has closed.
        idle();
        waitFor("bank list", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(add.findViewById(R.id.bank_layout));
        // Item 1 of the bank list dialog is picked; the bank field shows its name once the looper
        // has idled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("中国建设银行", text(add, R.id.bank_tv));
        type(add, R.id.card_number_et, "6217000011112222");
        type(add, R.id.user_name_et, "王小明");
        tap(add.findViewById(R.id.save_btn));
        waitFor("saved", () -> "银行卡已保存".equals(lastToast()));
        back(cardsScreen, add, true);
        waitFor("2 cards", () -> "共2张银行卡".equals(text(cards, R.id.card_count_tv)) && count(rows) == 2);
        // The new card is listed second, shown by bank and the last four digits of
        // 6217000011112222.
        assertTrue(texts(row(rows, 1)).contains("中国建设银行 尾号2222"));

        tap(row(rows, 1));
        AddBankActivity edit = open(cards, AddBankActivity.class).get();
        // Tapping a card opens the same form filled in for editing, so the number is polled before
        // it is changed.
        waitFor("card loaded", () -> "6217000011112222".equals(text(edit, R.id.card_number_et)));
        assertEquals("中国建设银行", text(edit, R.id.bank_tv));
        type(edit, R.id.card_number_et, "6217000011113333");
        tap(edit.findViewById(R.id.save_btn));
        back(cardsScreen, edit, true);
        waitFor("edited", () -> count(rows) == 2 && texts(row(rows, 1)).contains("3333"));

        // Row 0 is the seeded card; after deleting it, the remaining row is the edited one ending
        // in 3333.
        tap(row(rows, 0).findViewById(R.id.tv_delete));
        confirm();
        waitFor("deleted", () -> "共1张银行卡".equals(text(cards, R.id.card_count_tv)));
        assertTrue(texts(row(rows, 0)).contains("3333"));
    }

    @Test
    public void bankCardChecks() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.my_bank_layout));
        MyBankCardActivity cards = open(main, MyBankCardActivity.class).get();
        tap(cards.findViewById(R.id.add_bank));
        AddBankActivity add = open(cards, AddBankActivity.class).get();
        idle();
        waitFor("bank list", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The form checks bank, card number and holder name in turn, then refuses 1234 as a card
        // number after a wait.
        tap(add.findViewById(R.id.save_btn));
        assertEquals("请选择所属银行", lastToast());
        tap(add.findViewById(R.id.bank_layout));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        tap(add.findViewById(R.id.save_btn));
        assertEquals("请输入银行卡号", lastToast());
        type(add, R.id.card_number_et, "1234");
        tap(add.findViewById(R.id.save_btn));
        assertEquals("请输入持卡人姓名", lastToast());
        type(add, R.id.user_name_et, "王小明");
        tap(add.findViewById(R.id.save_btn));
        waitFor("refused", () -> "请输入正确的银行卡号".equals(lastToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void storeApplicationUploadsPicturesAndSubmits() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.check_in_layout));
        CheckInActivity form = open(main, CheckInActivity.class).get();
        idle();
        type(form, R.id.edit_name, "小明的文创小店");
        type(form, R.id.edit_phone, "13800000000");
        tap(form.findViewById(R.id.type_tv));
        Dialog types = ShadowDialog.getLatestDialog();
        ((NumberPicker) types.findViewById(R.id.sel_picker_picker)).setValue(2);
        // Value 2 of the type wheel is set before the ensure button reads it.
        tap(types.findViewById(R.id.sel_picker_ensure));
        assertEquals("手工艺品", text(form, R.id.type_tv));
        tapGallery(form.findViewById(R.id.logo_layout));
        pickPictures(form, picture(form, "logo.png"));
        waitFor("logo uploaded", () -> "上传成功".equals(lastToast()));
        // Resetting toasts keeps the next wait from matching the logo's success message.
        ShadowToast.reset();
        tapGallery(form.findViewById(R.id.zhi_zhao_layout));
        pickPictures(form, picture(form, "licence.png"));
        waitFor("licence uploaded", () -> "上传成功".equals(lastToast()));
        tap(form.findViewById(R.id.area_tv));
        // Index 2, then 0 and 1, gives the area checked on the reopened form.
        pickArea(2, 0, 1);
        type(form, R.id.address_edit, "文三路100号");
        tap(form.findViewById(R.id.sure_tv));
        waitFor("submitted", () -> "提交成功，请等待审核".equals(lastToast()));
        assertTrue(form.isFinishing());

        // opened again, the application shows under review and can no longer be changed
        tap(main.findViewById(R.id.check_in_layout));
        CheckInActivity again = open(main, CheckInActivity.class).get();
        waitFor("application", () -> "小明的文创小店".equals(text(again, R.id.edit_name)));
        assertEquals("浙江省/杭州市/西湖区", text(again, R.id.area_tv));
        assertEquals(View.GONE, again.findViewById(R.id.sure_tv).getVisibility());
    }

    @Test
    public void storeApplicationChecks() {
        MainActivity main = mine();
        tap(main.findViewById(R.id.check_in_layout));
        CheckInActivity form = open(main, CheckInActivity.class).get();
        idle();
        tap(form.findViewById(R.id.sure_tv));
        assertEquals("请输入商家姓名", lastToast());
        type(form, R.id.edit_name, "小明的文创小店");
        tap(form.findViewById(R.id.sure_tv));
        assertEquals("请输入联系方式", lastToast());
        type(form, R.id.edit_phone, "13800000000");
        tap(form.findViewById(R.id.sure_tv));
        assertEquals("请选择所属类型", lastToast());
        tap(form.findViewById(R.id.type_tv));
        // The ensure button takes the wheel's current value, which passes the type check, so the
        // logo rule comes next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sel_picker_ensure));
        tap(form.findViewById(R.id.sure_tv));
        assertEquals("请上传店铺LOGO", lastToast());
    }

    @Test
    public void invitePageLoadsTheServersUrl() throws IOException {
        MainActivity main = mine();
        tap(main.findViewById(R.id.invite_code_layout));
        InviteCodeActivity invite = open(main, InviteCodeActivity.class).get();
        // The invite page URL is the server's base plus page/invite/ and the user id; fetching it
        // shows the page names that user.
        String url = shadowOf((WebView) invite.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "page/invite/u1001", url);
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertTrue(new String(readAll(in), "UTF-8").contains("u1001"));
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns −1 at the end of the stream, and with a 4096-byte buffer never 0, so the
        // loop stops only at the end.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Taps the grid's cell at the position (the last one is the add tile). */
    private static void tapCell(GridView grid, int position) throws InterruptedException {
        // The grid is laid out so its cells exist as child views before one is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // The wait clears the picker's 800 ms window between openings.
        Thread.sleep(850);
        // The cell's view, position and id (equal to the position) are passed as a real click
        // would.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void feedbackSendsTextAndPictures() throws Exception {
        MainActivity main = mine();
        tap(main.findViewById(R.id.right_img));
        SettingActivity settings = open(main, SettingActivity.class).get();
        tap(settings.findViewById(R.id.feed_back_layout));
        FeedBackActivity feedback = open(settings, FeedBackActivity.class).get();
        tap(feedback.findViewById(R.id.sure_tv));
        assertEquals("请填写意见或问题", lastToast());

        GridView grid = feedback.findViewById(R.id.grid_view);
        // With no pictures yet, cell 0 is the add tile.
        tapCell(grid, 0);
        pickPictures(feedback, picture(feedback, "a.png"), picture(feedback, "b.png"));
        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        ShadowToast.reset();
        // After two pictures the add tile has moved to cell 2.
        tapCell(grid, 2);
        pickPictures(feedback, picture(feedback, "c.png"));
        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        // Three pictures plus the add tile give four cells.
        assertEquals(4, grid.getAdapter().getCount());
        // imgStr holds the uploaded links joined by commas, one per picture in grid order.
        String[] links = ReflectionHelpers.getField(feedback, "imgStr").toString().split(",");
        // The first picture goes in the preview: it leaves the grid and is not sent.
        tapCell(grid, 0);
        // Cell 0 is now a picture, so the tap opens the preview instead of the picker.
        PlusImageActivity preview = open(feedback, PlusImageActivity.class).get();
        tap(preview.findViewById(R.id.delete_iv));
        confirm();
        tap(preview.findViewById(R.id.back_iv));
        // Back from the preview, the feedback screen drops the deleted picture from the grid and
        // from imgStr.
        returnTo(feedback, preview);
        assertEquals(3, grid.getAdapter().getCount());
        // Only links 1 and 2 remain, still in upload order and joined by a comma.
        assertEquals(links[1] + "," + links[2], ReflectionHelpers.getField(feedback, "imgStr").toString());
        type(feedback, R.id.content_edit, "订单页面希望能显示物流进度");
        tap(feedback.findViewById(R.id.sure_tv));
        // The content box now has text, so the submit passes the check that refused it at the
        // start.
        waitFor("sent", () -> "提交成功，感谢您的反馈".equals(lastToast()));
        assertTrue(feedback.isFinishing());
    }
}
