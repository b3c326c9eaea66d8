/*
 * Drives the app's buying flows end to end under Robolectric, through the real screens and against
 * server data that the assertions pin. The main user starts with three cart lines in two stores,
 * and a second account has no address and no coupons. Each test begins with login() from the base
 * class and reaches each screen only by tapping, as a user would. The private helpers at the end
 * find the views those taps need. They lay popups and lists out at phone size, because list rows
 * exist only after layout, and they poll with waitFor wherever data arrives from the server.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.ui.activity.CartActivity;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.MyAddressActivity;
import com.cydania.souvenirhouse.ui.activity.MyOrderActivity;
import com.cydania.souvenirhouse.ui.activity.OrderActivity;
import com.cydania.souvenirhouse.ui.activity.PayResultActivity;
import com.cydania.souvenirhouse.ui.fragment.CartFragment;
import com.cydania.souvenirhouse.widget.PayWayDialog;
import com.cydania.souvenirhouse.wxapi.WXPayEntryActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Buying: spec choice and the cart, check out and buy now, the order, payment and its result. */
public class BuyTest extends AppTest {

    @Test
    public void chooseSpecAndModelAndAddToCart() {
        // The badge on the detail's cart icon counts lines, not units: the user starts with three
        // lines, and adding two units of one good below takes it to 4, not 5.
        GoodDetailActivity detail = openGood(login(), "g2001");
        TextView badge = detail.findViewById(R.id.rtv_msg_tip);
        assertEquals("3", badge.getText().toString());
        View pop = popup(detail, R.id.cart_tv);
        tap(item(pop, R.id.rv_color, 1));                       // 梅花款
        // the spec shown chosen before goes back to plain text
        assertEquals(detail.getColor(R.color.black), ((TextView) item(pop, R.id.rv_color, 0)).getCurrentTextColor());
        // Price and stock follow the chosen spec-and-model pair, so they are read only once both
        // lists hold a choice.
        tap(item(pop, R.id.rv_size, 0));                        // 单枚装
        assertEquals("￥19.9", text(pop, R.id.tv_product_price));
        assertEquals("库存30件", text(pop, R.id.tv_have_num));
        // The plus button raises the quantity from its start of 1 to 2, which the spec line on the
        // detail page then reports.
        tap(pop.findViewById(R.id.iv_jia));
        tap(pop.findViewById(R.id.btn_over));
        // Adding goes through the server, so the badge is polled rather than read at once.
        waitFor("badge", () -> "4".equals(badge.getText().toString()));
        assertEquals("添加成功，在购物车等您哦~", lastToast());
        assertEquals("规格:梅花款 型号:单枚装 数量:2", text(detail, R.id.spec_tv));

        // The detail's cart icon opens the cart, which holds the new line.
        tap(detail.findViewById(R.id.image_cart));
        // The cart screen hosts the same CartFragment as the main tab, but here its title bar also
        // shows a back button.
        CartActivity cartScreen = next(detail, CartActivity.class);
        View cart = cart(cartScreen);
        assertTrue(cart.findViewById(R.id.tv_titlebar_left).isShown());
        // Row 1 is the first goods row of the first store group, where the new line lands.
        View line = row(cart, 1);
        assertEquals("梅花款 单枚装", text(line, R.id.tv_spec));
        assertEquals("2", text(line, R.id.tv_number));
        tap(cart.findViewById(R.id.tv_titlebar_left));
        assertTrue(cartScreen.isFinishing());
    }

    @Test
    public void cartTabGroupsByStoreAndTotalsWhatIsChecked() {
        // Flat rows run store, its goods, then the next store: rows 0 to 2 are the first store
        // with a ￥59 set and a ￥15 line of quantity 2, and rows 3 and 4 are the tea shop with its
        // ￥68 box.
        View cart = cartTab(login());
        assertEquals("故城文创旗舰店", text(row(cart, 0), R.id.tv_store_name));
        assertEquals("古风金属书签套装", text(row(cart, 1), R.id.tv_name));
        assertEquals("￥59.00", text(row(cart, 1), R.id.tv_price));
        assertEquals("2", text(row(cart, 2), R.id.tv_number));
        assertEquals("江南茶点铺", text(row(cart, 3), R.id.tv_store_name));
        assertEquals("桂花糕礼盒", text(row(cart, 4), R.id.tv_name));
        // Nothing starts checked, so the total is zero.
        assertEquals("￥0.00", text(cart, R.id.tv_total_price));

        tap(row(cart, 0).findViewById(R.id.iv_select));          // the first store: 59 + 2 x 15
        assertEquals("￥89.00", text(cart, R.id.tv_total_price));
        // The count is units, not lines: 1 + 2 = 3.
        assertEquals("已选3件", text(cart, R.id.tv_count));
        tap(row(cart, 4).findViewById(R.id.iv_select));          // and the tea shop's 68
        assertEquals("￥157.00", text(cart, R.id.tv_total_price));
        // Unchecking one good takes only its price off: 157 - 59 = 98.
        tap(row(cart, 1).findViewById(R.id.iv_select));
        assertEquals("￥98.00", text(cart, R.id.tv_total_price));
        // Select all toggles: the first tap checks every line (157, and 1 + 2 + 1 = 4 units), and
        // the second clears them all.
        tap(cart.findViewById(R.id.ll_select_all));
        assertEquals("￥157.00", text(cart, R.id.tv_total_price));
        assertEquals("已选4件", text(cart, R.id.tv_count));
        tap(cart.findViewById(R.id.ll_select_all));
        assertEquals("￥0.00", text(cart, R.id.tv_total_price));
    }

    @Test
    public void changeQuantityAndDeleteCartLines() {
        MainActivity main = login();
        View cart = cartTab(main);
        // With the first store checked (89), raising the ￥59 line to 2 adds 59 for 148, and
        // lowering the ￥15 line from 2 to 1 takes 15 off for 133.
        tap(row(cart, 0).findViewById(R.id.iv_select));
        tap(row(cart, 1).findViewById(R.id.tv_add));
        // Quantity changes wait on the server's answer, hence the polling.
        waitFor("quantity 2", () -> "2".equals(text(row(cart, 1), R.id.tv_number)));
        assertEquals("￥148.00", text(cart, R.id.tv_total_price));
        tap(row(cart, 2).findViewById(R.id.tv_reduce));
        waitFor("quantity 1", () -> "1".equals(text(row(cart, 2), R.id.tv_number)));
        assertEquals("￥133.00", text(cart, R.id.tv_total_price));
        View again = cart(launch(CartActivity.class, new Intent()));   // the server kept both
        assertEquals("2", text(row(again, 1), R.id.tv_number));
        assertEquals("1", text(row(again, 2), R.id.tv_number));

        // Delete the first store's two lines; the list, the total and the tab badge follow.
        tap(cart.findViewById(R.id.tv_titlebar_right));
        // The first store is still checked from above, so its two lines are what the delete takes;
        // confirm() answers the confirmation dialog.
        tap(cart.findViewById(R.id.btn_delete));
        confirm();
        ExpandableListView list = cart.findViewById(R.id.elv_shopping_car);
        // A group count of 1 means the whole first store went with its last line.
        waitFor("deleted", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("江南茶点铺", text(row(cart, 0), R.id.tv_store_name));
        // The remaining tea shop line was never checked, so the total falls to zero.
        assertEquals("￥0.00", text(cart, R.id.tv_total_price));
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        // Tab 2 is the cart; its badge follows the line count, 3 - 2 = 1.
        waitFor("badge 1", () -> "1".equals(tabs.getMsgView(2).getText().toString()));
    }

    @Test
    public void checkOutTheCartAndSubmitWithAnotherAddressAndACouponPerStore() {
        MainActivity main = login();
        View cart = cartTab(main);
        // With everything checked, the order screen gets both stores: 157 of goods and 19 of
        // freight.
        tap(cart.findViewById(R.id.ll_select_all));
        tap(cart.findViewById(R.id.btn_order));
        OrderActivity order = next(main, OrderActivity.class);
        assertEquals("收货人：王小明", text(order, R.id.sh_name_tv));
        assertEquals("收货地址：浙江省杭州市西湖区文三路100号", text(order, R.id.address_tv));
        RecyclerView stores = order.findViewById(R.id.recycler_view);
        assertEquals("故城文创旗舰店", text(row(stores, 0), R.id.store_name));
        assertEquals(2, ((RecyclerView) row(stores, 0).findViewById(R.id.recycler_view_2)).getAdapter().getItemCount());
        assertEquals("江南茶点铺", text(row(stores, 1), R.id.store_name));
        assertEquals("￥157.0", text(order, R.id.text_price_tv));
        assertEquals("(运费：￥19.0）", text(order, R.id.yf_tv));

        // A coupon for each store.
        chooseCoupon(order, 0, 0);
        // Coupon indices count within each store's own popup list; the tea shop's coupon is the
        // second entry.
        chooseCoupon(order, 1, 1);
        assertEquals("满50减5", text(row(stores, 0), R.id.discount_tv));
        assertEquals("茶点铺满30减3", text(row(stores, 1), R.id.discount_tv));

        // Another address, picked from the address book.
        tap(order.findViewById(R.id.location_layout));
        MyAddressActivity book = next(order, MyAddressActivity.class);
        RecyclerView addresses = book.findViewById(R.id.recyclerView);
        waitFor("addresses", () -> addresses.getAdapter().getItemCount() == 2);
        // Tapping an address in the book picks it and closes the book, rather than opening it for
        // editing.
        tap(row(addresses, 1).findViewById(R.id.address_layout));
        assertTrue(book.isFinishing());
        // Robolectric does not carry a finished activity's result back by itself, so the book's
        // result code and intent are handed to the order screen here, as onActivityResult would
        // receive them.
        shadowOf(order).receiveResult(new Intent(order, MyAddressActivity.class), shadowOf(book).getResultCode(),
                shadowOf(book).getResultIntent());
        assertEquals("收货地址：上海市上海市徐汇区漕溪北路88号公司前台", text(order, R.id.address_tv));

        // Submitted, the order waits unpaid for the server's price: 89 + 11 - 5 and 68 + 8 - 3.
        tap(order.findViewById(R.id.pay_tv));
        // The 19 of freight splits into 11 and 8 across the two stores, and 95 + 73 gives the 168
        // shown.
        Dialog pay = payDialog();
        assertEquals("168.00元", text(pay.getWindow().getDecorView(), R.id.price_tv));
        // Quitting the pay dialog leaves the submitted order behind, so it must show up unpaid in
        // My orders.
        tap(pay.findViewById(R.id.image_quit));
        View first = row(pendingOrders(main), 0);
        assertEquals("待付款", text(first, R.id.status_tv));
        assertEquals("168.00", text(first, R.id.count_tv));
    }

    @Test
    public void buyNowThenPayEndsUnpaid() {
        MainActivity main = login();
        GoodDetailActivity detail = openGood(main, "g2002");
        View pop = popup(detail, R.id.buy_tv);
        tap(pop.findViewById(R.id.btn_over));                    // the first spec is chosen already
        OrderActivity order = next(detail, OrderActivity.class);
        // Buy now skips the cart; the price comes back from the server as 15 for one unit, plus 5
        // of freight.
        waitFor("confirm", () -> text(order, R.id.text_price_tv).equals("￥15.0"));
        assertEquals("(运费：￥5.0）", text(order, R.id.yf_tv));
        // Goods sit in a list nested in each store row: store row 0, then its goods row 0.
        View good = row(row(order.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view_2), 0);
        assertEquals("彩绘版", text(good, R.id.height_tv));
        assertEquals("x1", text(good, R.id.number_tv));

        tap(order.findViewById(R.id.pay_tv));
        Dialog pay = payDialog();
        // 15 of goods plus 5 of freight gives the 20.00 shown.
        assertEquals("20.00元", text(pay.getWindow().getDecorView(), R.id.price_tv));
        tap(pay.findViewById(R.id.tv_confirm));                  // WeChat: no WeChat app here
        assertEquals("该手机未安装微信应用", lastToast());
        // The failed WeChat attempt closes the dialog, so the same order can be paid again.
        assertFalse(pay.isShowing());

        tap(order.findViewById(R.id.pay_tv));                    // the same order, now by Alipay
        Dialog again = payDialog();
        tap(again.findViewById(R.id.ll_pay_ali));
        tap(again.findViewById(R.id.tv_confirm));
        // The Alipay answer comes back asynchronously as an alert dialog rather than as a new
        // screen.
        waitFor("alipay answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        String answer = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
        assertTrue(answer, answer.startsWith("支付失败"));
        // A failed payment opens no result page.
        assertNull(shadowOf(order).getNextStartedActivity());

        View first = row(pendingOrders(main), 0);
        assertEquals("待付款", text(first, R.id.status_tv));
        assertEquals("20.00", text(first, R.id.count_tv));
    }

    @Test
    public void payResultPageFromTheWeChatCallback() {
        MainActivity main = login();
        // launch() starts the entry activity with the intent WeChat would send; a cancel answer
        // only shows a toast and closes.
        WXPayEntryActivity cancelled = launch(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付已取消", lastToast());
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // A success answer closes the entry activity and opens the result page in its place.
        WXPayEntryActivity paid = launch(WXPayEntryActivity.class, weChatPayAnswer(BaseResp.ErrCode.ERR_OK));
        assertTrue(paid.isFinishing());
        PayResultActivity result = next(paid, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.success_tv));
        RecyclerView goods = result.findViewById(R.id.recycler_view);
        // Recommendations load after the page opens; more than one item is needed so that row 1
        // exists.
        waitFor("recommended", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 1);
        tap(row(goods, 1));
        GoodDetailActivity detail = next(result, GoodDetailActivity.class);
        // The detail receives the tapped good's nid as its "nid" extra.
        assertEquals(((GoodBean) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getItem(1)).getNid(), detail.getIntent().getStringExtra("nid"));
        // The result page's button returns to the main screen and closes the result page.
        tap(result.findViewById(R.id.button));
        next(result, MainActivity.class);
        assertTrue(result.isFinishing());
    }

    // ---- the rules and error paths ----

    @Test
    public void specPopupRules() {
        GoodDetailActivity detail = openGood(login(), "g2001");
        View pop = popup(detail, R.id.cart_tv);
        // The first spec is chosen when the popup opens; picking its second model prices it at
        // ￥59.0 and clears the first model's highlight.
        tap(item(pop, R.id.rv_size, 1));                         // the first spec's other model
        assertEquals("￥59.0", text(pop, R.id.tv_product_price));
        assertEquals(detail.getColor(R.color.black), ((TextView) item(pop, R.id.rv_size, 0)).getCurrentTextColor());
        tap(item(pop, R.id.rv_color, 1));                        // another spec: its model is not chosen yet
        tap(pop.findViewById(R.id.btn_over));
        assertEquals("请选择商品型号", lastToast());
        // The plus button stops at the stock of 30 with a toast: 29 taps take the quantity from 1
        // to 30, and the 30th only shows the toast, so the loop counts 30.
        int taps = 0;
        while (!"库存只有这么多了".equals(lastToast())) {
            tap(pop.findViewById(R.id.iv_jia));
            taps++;
        }
        assertEquals("30", text(pop, R.id.tv_buy_num));
        assertEquals(30, taps);
        // The minus button never goes below 1, however many taps it gets.
        for (int i = 0; i < 40; i++) tap(pop.findViewById(R.id.iv_jian));
        assertEquals("1", text(pop, R.id.tv_buy_num));
        // Idling the main looper runs any posted work before the badge is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(detail, R.id.rtv_msg_tip));     // nothing was added
    }

    @Test
    public void cartRules() {
        View cart = cartTab(login());
        // Each guard answers with a toast and changes nothing: checking out with nothing checked,
        // lowering a quantity of 1, and deleting with nothing checked.
        tap(cart.findViewById(R.id.btn_order));
        assertEquals("请选择要结算的商品", lastToast());
        tap(row(cart, 1).findViewById(R.id.tv_reduce));
        assertEquals("商品数量不能少于1", lastToast());
        // The right title button switches the cart to edit mode, and its text turns to 完成.
        tap(cart.findViewById(R.id.tv_titlebar_right));
        assertEquals("完成", text(cart, R.id.tv_titlebar_right));
        tap(cart.findViewById(R.id.btn_delete));
        assertEquals("请选择要删除的商品", lastToast());

        // Everything deleted: the empty cart shows its empty view without the bottom bar.
        tap(cart.findViewById(R.id.ll_select_all));
        tap(cart.findViewById(R.id.btn_delete));
        confirm();
        // The empty view appears only after the server answers the delete, hence the wait; cart()
        // is not used here because it waits for rows.
        waitFor("empty", () -> cart.findViewById(R.id.rl_no_contant).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.rl).getVisibility());
    }

    @Test
    public void orderWithoutAddressOrCoupons() {
        // The second account has no address and no coupons.
        GoodDetailActivity detail = openGood(login("13800000002", "123456"), "g2002");
        tap(popup(detail, R.id.buy_tv).findViewById(R.id.btn_over));
        OrderActivity order = next(detail, OrderActivity.class);
        waitFor("confirm", () -> text(order, R.id.text_price_tv).equals("￥15.0"));
        // With no address on file, the screen offers to add one.
        assertEquals(View.VISIBLE, order.findViewById(R.id.add_address_layout).getVisibility());
        tap(row(order.findViewById(R.id.recycler_view), 0).findViewById(R.id.discount_layout));
        assertEquals("暂无优惠券可用", lastToast());
        tap(order.findViewById(R.id.pay_tv));
        // Paying is refused before the pay dialog can open.
        assertEquals("请添加收货地址", lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayWayDialog);
    }

    @Test
    public void orderAmountsAreExactInCents() {
        GoodDetailActivity detail = openGood(login(), "g2001");
        View pop = popup(detail, R.id.buy_tv);
        tap(item(pop, R.id.rv_color, 1));                       // 梅花款
        tap(item(pop, R.id.rv_size, 0));                        // 单枚装, ￥19.9
        // Two plus taps take the quantity from 1 to 3.
        tap(pop.findViewById(R.id.iv_jia));
        tap(pop.findViewById(R.id.iv_jia));
        tap(pop.findViewById(R.id.btn_over));
        OrderActivity order = next(detail, OrderActivity.class);
        // 3 × 19.9 is 59.7, where binary floating point gives 59.699999999999996
        waitFor("confirm", () -> text(order, R.id.text_price_tv).equals("￥59.7"));
        // The store row's subtotal must carry the same exact figure.
        assertTrue(text(row(order.findViewById(R.id.recycler_view), 0), R.id.count_tv).endsWith("小计：￥59.7"));
    }

    // ---- helpers: the screens as a user reaches them ----

    /** Lays a view out at phone size, as its window would. */
    private static void lay(View v) {
        // Width is fixed at 1080 pixels and height capped at 1920, then the view is placed at its
        // measured size; a RecyclerView binds rows only during layout, so no row can be found
        // before this.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** The laid-out row of a list, scrolled into view. */
    private static View row(RecyclerView rv, int pos) {
        // scrollToPosition takes effect only on the next layout, so each poll lays the list out
        // again until the holder for pos exists.
        rv.scrollToPosition(pos);
        waitFor("row " + pos, () -> {
            lay(rv);
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A flat row of the cart's list: store rows and their goods rows, all expanded. */
    private static View row(View cart, int pos) {
        // getChildAt counts visible children, so pos is a flat index over groups and their goods
        // as laid out, and it holds while the list sits at its top.
        lay(cart);
        return ((ExpandableListView) cart.findViewById(R.id.elv_shopping_car)).getChildAt(pos);
    }

    /** Opens the popup with the given detail button, laid out; returns its content. */
    private static View popup(Activity a, int button) {
        tap(a.findViewById(button));
        return popupWith(a, R.id.btn_over);
    }

    /** The shown popup window holding the given view id. */
    private static View popupWith(Context c, int id) {
        // The window manager shadow lists the views added as windows; searching from the end finds
        // the newest first, and isShown passes over hidden ones.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null && views.get(i).isShown()) {
                lay(views.get(i));
                return views.get(i);
            }
        }
        throw new AssertionError("no popup");
    }

    private static View item(View popup, int list, int pos) {
        // The popup is laid out first so that its inner list has a size to lay its rows in.
        lay(popup);
        return row((RecyclerView) popup.findViewById(list), pos);
    }

    /** Opens a good from the home page's goods grid, as a user taps it, and waits for its detail. */
    private static GoodDetailActivity openGood(MainActivity main, String nid) {
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // A one-slot array lets the lambda hand the found grid out, because a lambda cannot assign
        // a local variable.
        RecyclerView[] grid = new RecyclerView[1];
        waitFor("home goods", () -> {
            // The first home row whose nested recycler_view holds items is taken as the goods
            // grid.
            for (int i = 0; home.getAdapter() != null && i < home.getAdapter().getItemCount(); i++) {
                RecyclerView inner = row(home, i).findViewById(R.id.recycler_view);
                if (inner != null && inner.getAdapter() != null && inner.getAdapter().getItemCount() > 0) {
                    grid[0] = inner;
                    return true;
                }
            }
            return false;
        });
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) grid[0].getAdapter();
        for (int i = 0; i < goods.getItemCount(); i++) {
            if (nid.equals(((GoodBean) goods.getItem(i)).getNid())) {
                tap(row(grid[0], i));
                GoodDetailActivity detail = next(main, GoodDetailActivity.class);
                // A non-empty name means the detail's data has arrived.
                waitFor("detail", () -> text(detail, R.id.name_tv).length() > 0);
                return detail;
            }
        }
        throw new AssertionError("no good " + nid + " on the home page");
    }

    /** The cart fragment's view once its list has come. */
    private static View cart(FragmentActivity a) {
        // Waits for the fragment to be attached, its view to be built and its list to hold at
        // least one row, so this cannot be used on an empty cart.
        waitFor("cart", () -> fragment(a, CartFragment.class) != null && fragment(a, CartFragment.class).getView() != null
                && ((ExpandableListView) fragment(a, CartFragment.class).getView().findViewById(R.id.elv_shopping_car)).getCount() > 0);
        return fragment(a, CartFragment.class).getView();
    }

    /** Taps the main screen's cart tab. */
    private static View cartTab(MainActivity main) {
        // Tab 2 is the cart.
        tap(tab(main.findViewById(R.id.main_tab), 2));
        return cart(main);
    }

    /** Picks a store's coupon in the order screen's coupon popup and confirms it. */
    private static void chooseCoupon(OrderActivity order, int store, int coupon) {
        tap(row(order.findViewById(R.id.recycler_view), store).findViewById(R.id.discount_layout));
        // The coupon popup is told apart from other popups by its quit image.
        View coupons = popupWith(order, R.id.image_view_quit);
        tap(item(coupons, R.id.recycler_view, coupon));
        tap(coupons.findViewById(R.id.sure_tv));
    }

    private static Dialog payDialog() {
        // The type check picks out the pay dialog, and isShowing makes sure it is open rather than
        // dismissed.
        waitFor("pay dialog", () -> ShadowDialog.getLatestDialog() instanceof PayWayDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The Mine tab's 待付款 entry: My orders, its list once loaded. */
    private static RecyclerView pendingOrders(MainActivity main) {
        // Tab 3 is Mine; entry 0 of its own tab row opens My orders.
        tap(tab(main.findViewById(R.id.main_tab), 3));
        waitFor("mine tab", () -> main.findViewById(R.id.mine_tab) != null && main.findViewById(R.id.mine_tab).isShown());
        tap(tab(main.findViewById(R.id.mine_tab), 0));
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitFor("orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The intent WeChat starts the pay entry with: a pay answer, in the OpenSDK's message form. */
    private static Intent weChatPayAnswer(int errCode) {
        // The answer's fields go in through toBundle, so the extras carry them in the form the SDK
        // itself writes.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // content, sdk and the package name each go into their own extra and into the checksum
        // extra, so they must change together.
        String content = "weixin://sendresp?appid=" + MyApplication.WX_APPID;
        int sdk = 0x28000000;
        return new Intent().putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }
}
