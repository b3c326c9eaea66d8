/*
 * Robolectric tests drive the order, refund, review, logistics and coupon screens the way a user
 * reaches them: log in, open the Mine tab, then step from MyOrderActivity into detail, refund,
 * review and logistics screens. Private helpers find views by id, force RecyclerView rows into
 * layout, fake a pull-to-refresh with touch events and answer the latest confirm dialog. The
 * assertions depend on fixed server data that starts at seven orders, and several tests change
 * that data (cancel, delete, submit, refund, review). Each test starts again from its own login.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.bean.evaluation.ShopEvaluation;
import com.cydania.souvenirhouse.bean.order.OrderBean;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.http.RetrofitHelper;
import com.cydania.souvenirhouse.ui.activity.CouponActivity;
import com.cydania.souvenirhouse.ui.activity.EvaluationActivity;
import com.cydania.souvenirhouse.ui.activity.LogisticsActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.MyOrderActivity;
import com.cydania.souvenirhouse.ui.activity.OrderDetailActivity;
import com.cydania.souvenirhouse.ui.activity.PlusImageActivity;
import com.cydania.souvenirhouse.ui.activity.RefundActivity;
import com.cydania.souvenirhouse.ui.activity.RefundDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Helpers called without a qualifier, such as login, tap, tab, waitFor, next, text, lastToast,
 * launch, pickPictures, picture and returnTo, are not declared here and are inherited from
 * AppTest.
 */
public class OrdersTest extends AppTest {

    // ---- helpers: the screens as a user reaches them ----

    /** Logs in and opens the Mine tab of the main screen. */
    private static MainActivity mine() {
        MainActivity main = login();
        // Index 3 of main_tab is the Mine tab. The wait requires mine_tab to be present and also
        // shown, so that the later taps on its icons reach a visible view.
        tap(tab(main.findViewById(R.id.main_tab), 3));
        waitFor("mine tab", () -> main.findViewById(R.id.mine_tab) != null && main.findViewById(R.id.mine_tab).isShown());
        return main;
    }

    /** My orders from the Mine tab: its state icon 0-4, or -1 for "查看全部". */
    private static MyOrderActivity orders(MainActivity main, int icon) {
        // A negative icon taps the watch-all button, which opens the list on tab 0. Icons 0 to 4
        // are children of mine_tab, and each one opens the list on tab icon + 1.
        if (icon < 0) {
            tap(main.findViewById(R.id.watch_all_im));
        } else {
            tap(tab(main.findViewById(R.id.mine_tab), icon));
        }
        return next(main, MyOrderActivity.class);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    private static void waitRows(Activity a, int n) {
        // The wait needs the exact count and a hidden refresh header. A count read in the middle
        // of a refresh or a page load therefore cannot pass early, and a longer list that is still
        // settling cannot pass either.
        waitFor(n + " rows", () -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == n
                && !refreshing(a));
    }

    private static boolean refreshing(Activity a) {
        // The refresh header counts as the spinner: it is refreshing only while the header is
        // visible. A screen without a header counts as not refreshing.
        View header = a.findViewById(R.id.header);
        return header != null && header.getVisibility() == View.VISIBLE;
    }

    /** The laid-out row of a list, scrolled into view. */
    private static View row(RecyclerView rv, int pos) {
        // scrollToPosition only asks for the scroll. Each poll therefore measures and lays out the
        // list at its current size, exactly, so that the holder for pos gets bound without a real
        // frame. The returned itemView can be rebound later, which is why the tests call row again
        // instead of keeping one.
        rv.scrollToPosition(pos);
        waitFor("row " + pos, () -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View row(Activity a, int pos) {
        return row(list(a), pos);
    }

    private static void tapTab(MyOrderActivity a, int tab) {
        // The tab's own view is tapped, as a user would, rather than selecting the tab through the
        // TabLayout API.
        tap(((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(tab).view);
    }

    /** Scrolls the list back to its top and drags it down, as a pull-to-refresh. */
    private static void pullDown(View layout) {
        // The list is scrolled to row 0 first, so the drag opens the refresh header instead of
        // scrolling the list. The gesture goes down at y=40, moves to 80, 200 and 500 at t+16,
        // t+32 and t+48, and lifts at t+80 on y=500. That is a 460 px pull at the horizontal
        // centre.
        row(layout.findViewById(R.id.recycler_view), 0);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float[] ys = {40, 80, 200, 500};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    /** Taps the positive (or the negative) button of the confirm dialog on screen. */
    private static void answerDialog(boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Asserting isShowing makes the test fail at the dialog step when no confirm dialog is up,
        // instead of tapping a dialog left over from an earlier step.
        assertTrue(d.isShowing());
        tap(d.findViewById(yes ? R.id.my_alert_positive : R.id.my_alert_negative));
    }

    private static OrderDetailActivity detail(MyOrderActivity a, int pos) {
        // A tap on the row's content_layout opens the detail. A non-empty status text shows that
        // the detail's data has loaded.
        tap(row(a, pos).findViewById(R.id.content_layout));
        OrderDetailActivity d = next(a, OrderDetailActivity.class);
        waitFor("detail", () -> text(d, R.id.status_tv).length() > 0);
        return d;
    }

    // ---- the jobs ----

    @Test
    public void myOrdersByStateFromTheMineTab() {
        MainActivity main = mine();
        MyOrderActivity all = orders(main, -1);
        // The watch-all list opens on tab 0 with all seven fixture orders. Tab 5, the after-sale
        // tab, holds one of them.
        waitRows(all, 7);
        assertEquals(0, ((TabLayout) all.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        tapTab(all, 5);
        waitRows(all, 1);
        assertEquals("202612121200005007", text(row(all, 0), R.id.order_number_tv));

        // Each state icon opens its own tab: to pay, to ship, to receive, to review, after-sale.
        int[] rows = {1, 2, 1, 1, 1};
        String[] first = {"202612150930005001", "202612121200005007", "202612051400005003",
                "202611281100005004", "202612121200005007"};
        String[] state = {"待付款", "待发货", "待收货", "待评价", "待发货"};
        String[] button = {"去付款", "提醒发货", "确认收货", "去评价", "提醒发货"};
        for (int i = 0; i < 5; i++) {
            MyOrderActivity a = orders(main, i);
            waitRows(a, rows[i]);
            assertEquals(i + 1, ((TabLayout) a.findViewById(R.id.tab_layout)).getSelectedTabPosition());
            View r = row(a, 0);
            assertEquals(first[i], text(r, R.id.order_number_tv));
            assertEquals(state[i], text(r, R.id.status_tv));
            assertEquals(button[i], text(r, R.id.sure_tv));
        }
    }

    @Test
    public void refreshAndLoadMoreShowEachOrderOnce() {
        MainActivity main = mine();
        // Four more unpaid orders make eleven: one page of ten and a second page.
        RetrofitHelper api = new RetrofitHelper();
        for (int k = 0; k < 4; k++) {
            OrderBean draft = api.FastConfirmList("1", "sp2002a", "").blockingFirst().getData();
            assertEquals(0, api.SubmitOrder(draft.getAddres().getNid(), "[{\"data\":[{\"attributeNid\":\"sp2002a\",\"number\":1}]}]",
                    draft.getOrderNid(), "0").blockingFirst().getResultCode());
        }
        MyOrderActivity a = orders(main, -1);
        waitRows(a, 10);
        // A scroll far past the end reaches the last row, and a second page of exactly one row
        // follows. After the refresh the list is back to the first page of ten. A second load of
        // more rows must again bring eleven distinct order numbers, or seen.add returns false.
        list(a).scrollBy(0, 100000);
        waitRows(a, 11);
        pullDown(a.findViewById(R.id.refreshLayout));
        waitFor("refresh", () -> !refreshing(a));
        waitRows(a, 10);
        list(a).scrollBy(0, 100000);
        waitRows(a, 11);
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            assertTrue(seen.add(text(row(a, i), R.id.order_number_tv)));
        }
    }

    @Test
    public void orderDetailShowsGoodsAddressCostsPayDataAndButtons() {
        MyOrderActivity a = orders(mine(), -1);
        waitRows(a, 7);
        // Row 4 of the watch-all list is order 202611281100005004, the first order under the
        // to-review icon in the test above. Its detail has two goods, and the second goods line
        // offers a refund.
        OrderDetailActivity d = detail(a, 4);
        assertEquals("待评价", text(d, R.id.status_tv));
        assertEquals("王小明", text(d, R.id.name_tv));
        assertEquals("13800000000", text(d, R.id.phone_tv));
        assertEquals("浙江省杭州市西湖区文三路100号", text(d, R.id.location_tv));
        RecyclerView goods = list(d);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("景泰蓝钥匙扣", text(row(goods, 1), R.id.name_tv));
        assertEquals("申请退款", text(row(goods, 1), R.id.number_tv));
        // The costs add up: 44.00 goods plus 5.00 shipping minus 0.00 discount gives 49.00 paid.
        // The second list is only checked with startsWith because further rows follow the order
        // number and the time.
        assertEquals("商品总价 44.00|运费 5.00|优惠 0.00|实付款 49.00|", rows(d.findViewById(R.id.list_view_one), ' '));
        assertTrue(rows(d.findViewById(R.id.list_view_two), ' ').startsWith("订单编号 202611281100005004|下单时间 2026-11-28 11:00:00|"));
        assertEquals("删除订单", text(d, R.id.wuliu_tv));
        assertEquals("去评价", text(d, R.id.sure_tv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.sure_tv).getVisibility());
    }

    /** The list's rows as "left<sep>right|" each. */
    private static String rows(ListView lv, char sep) {
        // Each row is built with getView(i, null, lv), a fresh view per position, so rows that are
        // not laid out on screen are still read. For example, one row "运费"/"5.00" joined with ' '
        // gives "运费 5.00|".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            b.append(text(v, R.id.left_tv)).append(sep).append(text(v, R.id.right_tv)).append('|');
        }
        return b.toString();
    }

    @Test
    public void cancelAnUnpaidOrder() {
        MyOrderActivity a = orders(mine(), 0);
        waitRows(a, 1);
        tap(row(a, 0).findViewById(R.id.wu_liu_tv));
        // Answering no must leave the unpaid status. Only the yes answer cancels the order, after
        // which the row's left button becomes delete and sure_tv is hidden.
        answerDialog(false);
        assertEquals("待付款", text(row(a, 0), R.id.status_tv));
        tap(row(a, 0).findViewById(R.id.wu_liu_tv));
        answerDialog(true);
        waitFor("cancelled", () -> "已取消".equals(text(row(a, 0), R.id.status_tv)));
        assertEquals("订单已取消", lastToast());
        assertEquals("删除订单", text(row(a, 0), R.id.wu_liu_tv));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.sure_tv).getVisibility());
        // The detail is opened afterwards to show that the cancelled state also comes from the
        // server's data for this order, and not only from the list row.
        OrderDetailActivity d = detail(a, 0);
        assertEquals("已取消", text(d, R.id.status_tv));
        assertEquals("删除订单", text(d, R.id.wuliu_tv));
    }

    @Test
    public void remindTheSellerToShip() {
        MyOrderActivity a = orders(mine(), 1);
        waitRows(a, 2);
        tap(row(a, 0).findViewById(R.id.sure_tv));
        waitFor("reminded", () -> "已提醒商家尽快发货".equals(lastToast()));
        // Reminding the seller only shows a toast. The order keeps its to-ship status.
        assertEquals("待发货", text(row(a, 0), R.id.status_tv));
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        MyOrderActivity a = orders(mine(), 2);
        waitRows(a, 1);
        OrderDetailActivity d = detail(a, 0);
        // In the detail, the confirm-receipt button is sure_tv. After the yes answer the same
        // button turns into the review button, and wuliu_tv turns into delete.
        assertEquals("确定收货", text(d, R.id.sure_tv));
        tap(d.findViewById(R.id.sure_tv));
        answerDialog(true);
        waitFor("received", () -> "待评价".equals(text(d, R.id.status_tv)));
        assertEquals("去评价", text(d, R.id.sure_tv));
        assertEquals("删除订单", text(d, R.id.wuliu_tv));
        // Back on the list, a refresh shows the order gone from "to receive".
        pullDown(a.findViewById(R.id.refreshLayout));
        waitRows(a, 0);
        tapTab(a, 4);
        waitRows(a, 2);
        assertEquals("202612051400005003", text(row(a, 0), R.id.order_number_tv));
    }

    @Test
    public void deleteAFinishedOrder() {
        MyOrderActivity a = orders(mine(), -1);
        waitRows(a, 7);
        // Row 6 is the last of the seven orders. Its delete drops the list to six rows with no
        // refresh, and the refresh that follows shows the server kept the deletion.
        assertEquals("202610200900005006", text(row(a, 6), R.id.order_number_tv));
        tap(row(a, 6).findViewById(R.id.wu_liu_tv));
        answerDialog(true);
        waitRows(a, 6);
        assertEquals("订单已删除", lastToast());
        pullDown(a.findViewById(R.id.refreshLayout));
        waitFor("refresh", () -> !refreshing(a));
        waitRows(a, 6);
        // From the detail, a reviewed order is deleted and the detail closes.
        OrderDetailActivity d = detail(a, 5);
        assertEquals("已完成", text(d, R.id.status_tv));
        tap(d.findViewById(R.id.wuliu_tv));
        answerDialog(true);
        waitFor("detail closed", d::isFinishing);
        pullDown(a.findViewById(R.id.refreshLayout));
        waitRows(a, 5);
    }

    @Test
    public void logisticsOfAShippedOrder() {
        MyOrderActivity a = orders(mine(), 2);
        waitRows(a, 1);
        // On a to-receive row, the left button wu_liu_tv shows the logistics action. The logistics
        // screen lists four traces and three express lines, and the first express line names the
        // courier.
        assertEquals("查看物流", text(row(a, 0), R.id.wu_liu_tv));
        tap(row(a, 0).findViewById(R.id.wu_liu_tv));
        LogisticsActivity l = next(a, LogisticsActivity.class);
        RecyclerView traces = list(l);
        waitFor("traces", () -> traces.getAdapter().getItemCount() == 4);
        assertTrue(text(row(traces, 0), R.id.tvAcceptStation).contains("派件员正在为您派件"));
        assertEquals("2026-12-08 08:12:00", text(row(traces, 0), R.id.tvAcceptTime));
        ListView express = l.findViewById(R.id.list_view);
        assertEquals(3, express.getAdapter().getCount());
        assertEquals("快递公司：顺丰速运", express.getAdapter().getItem(0));
    }

    @Test
    public void refundOnlyWithAProofPhotoNeedsNoCourier() throws Exception {
        MyOrderActivity a = orders(mine(), 1);
        waitRows(a, 2);
        OrderDetailActivity d = detail(a, 1);
        View line = row(list(d), 0);
        assertEquals("申请退款", text(line, R.id.number_tv));
        tap(line.findViewById(R.id.number_tv));
        RefundActivity r = next(d, RefundActivity.class);
        waitFor("refund form", () -> "青花瓷茶杯".equals(text(r, R.id.name_tv)));
        assertEquals("￥45.00", text(r, R.id.price_tv));
        ((EditText) r.findViewById(R.id.edit_text)).setText("杯口有裂纹");
        GridView grid = r.findViewById(R.id.grid_view);
        // Cell 0 of the grid starts the picture picker. Three pictures are picked and uploaded,
        // and imgStr, read by reflection, holds their links joined by commas. links[0..2] follow
        // the pick order.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPictures(r, picture(r, "proof0.png"), picture(r, "proof1.png"), picture(r, "proof2.png"));
        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        String[] links = ReflectionHelpers.getField(r, "imgStr").toString().split(",");
        // The second picture goes in the preview: it leaves the form and is not sent.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PlusImageActivity preview = next(r, PlusImageActivity.class);
        tap(preview.findViewById(R.id.delete_iv));
        answerDialog(true);
        tap(preview.findViewById(R.id.back_iv));
        returnTo(r, preview);
        // One of the three pictures was deleted in the preview, and three cells remain. The grid
        // thus keeps one cell beyond its pictures, like the photo row in the review test.
        assertEquals(3, grid.getAdapter().getCount());
        tap(r.findViewById(R.id.sumbit_btn));
        waitFor("refund saved", r::isFinishing);
        assertEquals("售后申请已提交，等待商家处理", lastToast());
        returnTo(d, r);
        waitFor("line shows the refund", () -> "退款中".equals(text(row(list(d), 0), R.id.number_tv)));
        tap(row(list(d), 0).findViewById(R.id.number_tv));
        RefundDetailActivity detail = next(d, RefundDetailActivity.class);
        RecyclerView proofs = detail.findViewById(R.id.recycler_view_bottom);
        waitFor("refund detail", () -> proofs.getAdapter().getItemCount() == 2);
        List<?> shown = ((BaseQuickAdapter<?, ?>) proofs.getAdapter()).getData();
        // The refund detail shows only the first and third proof links. The picture removed in the
        // preview was not sent.
        assertTrue(shown.get(0).toString().endsWith(links[0]) && shown.get(1).toString().endsWith(links[2]));
        // The order now also stands under after-sale.
        tapTab(a, 5);
        // The to-ship order now also appears under after-sale, so that tab goes from one row to
        // two.
        waitRows(a, 2);
    }

    @Test
    public void refundFormRules() {
        login();
        // The form is launched directly with the goods line nid, which skips the list and detail
        // steps.
        RefundActivity r = launch(RefundActivity.class, new Intent().putExtra("nid", "ol5002a"));
        waitFor("refund form", () -> "青花瓷茶杯".equals(text(r, R.id.name_tv)));
        // The checks come in a fixed order. Refund-only first asks for a proof. A return
        // (radio_button_2) first asks for the courier, then for the tracking number, and only then
        // for the proof, so the form never finishes here.
        tap(r.findViewById(R.id.sumbit_btn));
        assertEquals("请添加上传凭证", lastToast());
        // A return needs the courier and its tracking number.
        tap(r.findViewById(R.id.radio_button_2));
        tap(r.findViewById(R.id.sumbit_btn));
        assertEquals("请选择快递公司", lastToast());
        tap(r.findViewById(R.id.kuai_di_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without turning it keeps its first company, which is the one the
        // form then shows.
        tap(picker.findViewById(R.id.sel_picker_ensure));
        assertEquals("顺丰速运", text(r, R.id.kuai_di_company));
        tap(r.findViewById(R.id.sumbit_btn));
        assertEquals("请填写快递单号", lastToast());
        ((EditText) r.findViewById(R.id.express_edit)).setText("SF1000200030");
        tap(r.findViewById(R.id.sumbit_btn));
        assertEquals("请添加上传凭证", lastToast());
        assertTrue(!r.isFinishing());
    }

    @Test
    public void seeARefundAndCancelIt() {
        MyOrderActivity a = orders(mine(), 4);
        waitRows(a, 1);
        OrderDetailActivity d = detail(a, 0);
        View line = row(list(d), 0);
        assertEquals("退款中", text(line, R.id.number_tv));
        tap(line.findViewById(R.id.number_tv));
        RefundDetailActivity r = next(d, RefundDetailActivity.class);
        waitFor("refund detail", () -> "明前龙井 100g".equals(text(r, R.id.name_tv)));
        // The count text starts with the remaining-time prefix, so only its start is checked. The
        // info list is read with ':' so that a row reads as "left:right".
        assertTrue(text(r, R.id.count_tv).startsWith("还剩"));
        assertEquals("拍错了规格，想换特级", text(r, R.id.remark_tv));
        assertTrue(rows(r.findViewById(R.id.list_view), ':').contains("售后类型:仅退款"));
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recycler_view_bottom)).getAdapter().getItemCount());
        tap(r.findViewById(R.id.can_refund));
        // As with the other confirm dialogs, no keeps the refund open. Yes finishes the screen,
        // and the goods line goes back to offering a refund.
        answerDialog(false);
        assertTrue(!r.isFinishing());
        tap(r.findViewById(R.id.can_refund));
        answerDialog(true);
        waitFor("refund cancelled", r::isFinishing);
        assertEquals("已撤销售后申请", lastToast());
        returnTo(d, r);
        waitFor("line may apply again", () -> "申请退款".equals(text(row(list(d), 0), R.id.number_tv)));
    }

    @Test
    public void reviewAReceivedOrderWithoutTheRemovedPhoto() throws Exception {
        MyOrderActivity a = orders(mine(), 3);
        waitRows(a, 1);
        OrderDetailActivity d = detail(a, 0);
        tap(d.findViewById(R.id.sure_tv));
        EvaluationActivity e = next(d, EvaluationActivity.class);
        RecyclerView goods = list(e);
        assertEquals(2, goods.getAdapter().getItemCount());
        View first = row(goods, 0);
        ((EditText) first.findViewById(R.id.item_regularevaluation_et_content)).setText("做工精致，颜色好看");
        ViewGroup photos = first.findViewById(R.id.item_regularevaluation_evaluationchoiceimageview);
        // Child 0 of the photo row starts the picker. Three picks give four children: three photos
        // plus one more cell.
        tap(photos.getChildAt(0));
        pickPictures(e, picture(e, "proof0.png"), picture(e, "proof1.png"), picture(e, "proof2.png"));
        waitFor("uploaded", () -> "上传成功".equals(lastToast()));
        assertEquals(4, photos.getChildCount());
        // One photo goes by its delete mark, another one in the preview.
        tap(((ViewGroup) photos.getChildAt(0)).getChildAt(1));
        tap(((ViewGroup) photos.getChildAt(0)).getChildAt(0));
        PlusImageActivity preview = next(e, PlusImageActivity.class);
        tap(preview.findViewById(R.id.delete_iv));
        answerDialog(true);
        tap(preview.findViewById(R.id.back_iv));
        returnTo(e, preview);
        assertEquals(2, photos.getChildCount());
        ((RatingBar) e.findViewById(R.id.rating_bar_des)).setRating(5);
        ((RatingBar) e.findViewById(R.id.rating_bar_service)).setRating(4);
        ((RatingBar) e.findViewById(R.id.rating_bar_zhi_liang)).setRating(5);
        tap(e.findViewById(R.id.sure_btn_));
        waitFor("reviewed", e::isFinishing);
        assertEquals("评价成功，感谢您的评价", lastToast());
        returnTo(d, e);
        // The reviewed order turns finished, and after a refresh the to-review tab is empty.
        waitFor("reviewed order", () -> "已完成".equals(text(d, R.id.status_tv)));
        pullDown(a.findViewById(R.id.refreshLayout));
        waitRows(a, 0);

        // The newest stored review for goods g2002 is read straight from the server. It must carry
        // the typed text and a single image, which shows that the two removed photos were not
        // sent.
        ShopEvaluation mineReview = new RetrofitHelper().GetShopEvaluation("g2002").blockingFirst().getData().get(0);
        assertEquals("做工精致，颜色好看", mineReview.getMsg());
        assertEquals(1, mineReview.getImgJson().split(",").length);
    }

    @Test
    public void reviewNeedsAllThreeRatings() {
        MyOrderActivity a = orders(mine(), 3);
        waitRows(a, 1);
        tap(row(a, 0).findViewById(R.id.sure_tv));
        EvaluationActivity e = next(a, EvaluationActivity.class);
        assertEquals(2, list(e).getAdapter().getItemCount());
        // Each missing rating is reported on its own, in the order description, service,
        // logistics. With all three checks failing in turn, the screen stays open.
        tap(e.findViewById(R.id.sure_btn_));
        assertEquals("宝贝描述给个五星好评吧！", lastToast());
        ((RatingBar) e.findViewById(R.id.rating_bar_des)).setRating(5);
        tap(e.findViewById(R.id.sure_btn_));
        assertEquals("服务态度给个五星好评吧！", lastToast());
        ((RatingBar) e.findViewById(R.id.rating_bar_service)).setRating(5);
        tap(e.findViewById(R.id.sure_btn_));
        assertEquals("物流服务给个五星好评吧！", lastToast());
        assertTrue(!e.isFinishing());
    }

    // ---- coupons ----

    private static CouponActivity coupons(MainActivity main) {
        // The coupon entry sits on the Mine tab, so callers pass the MainActivity returned by
        // mine().
        tap(main.findViewById(R.id.coupon_layout));
        return next(main, CouponActivity.class);
    }

    /** The list of the coupon tab the user taps. */
    private static RecyclerView couponTab(CouponActivity c, int tab) {
        tap(tab(c.findViewById(R.id.sliding_tablayout), tab));
        // The wait requires all three tab fragments to exist. It then takes the fragment at the
        // tapped tab's index and reads its list.
        waitFor("tab " + tab, () -> c.getSupportFragmentManager().getFragments().size() == 3);
        Fragment f = c.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.recyclerView_diet_list);
    }

    @Test
    public void couponsByState() throws Exception {
        CouponActivity c = coupons(mine());
        // Unused coupons run to this end; the days left count from today, not from their start.
        String end = "2030-12-31 23:59:59";
        // Integer division rounds the days left down. For example, 10.7 days until the end gives
        // "还有10天过期". Parsing uses Locale.CHINA and the default time zone.
        long left = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(end).getTime()
                - System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
        String[][] names = {{"茶点铺满30减3", "满50减5"}, {"新人无门槛券"}, {"国庆满100减15"}};
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView rv = couponTab(c, tab);
            int n = names[tab].length;
            waitFor("coupons", () -> rv.getAdapter().getItemCount() == n);
            for (int i = 0; i < n; i++) {
                View r = row(rv, i);
                assertEquals(names[tab][i], text(r, R.id.text_msg));
                // Only tab 0, the unused coupons, hides image_view and shows the expiry text. The
                // other two tabs show the image.
                assertEquals(tab == 0 ? View.GONE : View.VISIBLE, r.findViewById(R.id.image_view).getVisibility());
                if (tab == 0) assertEquals("还有" + left + "天过期, 有效期至：" + end, text(r, R.id.time_tv));
            }
        }
    }

    @Test
    public void aCouponErrorStopsTheSpinnerWithItsMessage() {
        MainActivity main = mine();
        // The session ends on the server side (the stored token is no longer known).
        UserBean user = LitePal.findFirst(UserBean.class);
        user.setToken("expired-token");
        user.saveOrUpdate();
        CouponActivity c = coupons(main);
        waitFor("error shown", () -> "登录已失效，请重新登录".equals(lastToast()));
        // Every coupon tab's fragment must stop its refresh header after the error, not only the
        // tab on screen.
        for (Fragment f : c.getSupportFragmentManager().getFragments()) {
            View header = f.getView().findViewById(R.id.header);
            waitFor("spinner stopped", () -> header.getVisibility() != View.VISIBLE);
        }
    }
}
