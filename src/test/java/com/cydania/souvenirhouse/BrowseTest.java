/*
 * Drives the main screen, home page, city picker, categories, search, goods list, good detail,
 * favourites, sharing and store chat through their views as a user would, against the server the
 * base class starts, and checks what each screen shows or starts. Each test logs in (one only
 * marks the guide as seen) and moves between screens with the base class's next, which waits for
 * the started intent and launches the new activity from a parcelled copy of it. The private
 * helpers at the end wrap recurring routes: loading the home grid, going from a category tab to a
 * good's detail, opening search once its history is shown, and reading the Mine tab's favourites.
 * The names, counts, prices and ids asserted rest on the data the server answers with.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydania.souvenirhouse.app.Constants;
import com.cydania.souvenirhouse.share.view.ShareActivity;
import com.cydania.souvenirhouse.ui.activity.CategoriesActivity;
import com.cydania.souvenirhouse.ui.activity.ChatActivity;
import com.cydania.souvenirhouse.ui.activity.CollectActivity;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.GoodListActivity;
import com.cydania.souvenirhouse.ui.activity.LoginActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.PlusImageActivity;
import com.cydania.souvenirhouse.ui.activity.SearchActivity;
import com.cydania.souvenirhouse.widget.NoPreloadViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppTest {

    @Test
    public void mainScreenSwitchesTabsShowsBadgesRefreshesOnDoubleTapAndExitsOnSecondBack() {
        MainActivity main = login();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        NoPreloadViewPager pager = main.findViewById(R.id.main_vp);
        // u1001's unread chats and system messages, and cart lines, counted by the server
        await("badges", () -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        // getMsgView gives the badge of a tab by index, so these check the second and third tabs'
        // counts once the first badge is visible.
        assertEquals("5", tabs.getMsgView(1).getText().toString());
        assertEquals("3", tabs.getMsgView(2).getText().toString());
        // Ends on 0 so the home page is current for the steps below; each click must move the
        // pager and the tab layout to the same index.
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(tab(tabs, tab));
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(tab, tabs.getCurrentTab());
        }

        // Another category is shown; a double tap on the home tab loads the page again from the start.
        View home = home(main);
        tap(main.findViewById(R.id.sliding_tab_layout), "特色美食");
        await("other category", () -> find(home, "桂花糕礼盒") != null);
        // Two clicks on the already selected home tab make the double tap, with 50 ms of clock
        // between them from click.
        click(tab(tabs, 0));
        click(tab(tabs, 0));
        // Needing the first category's good back and the other category's good gone shows the page
        // was loaded again from the start rather than extended.
        await("home reloaded", () -> find(home, "古风金属书签套装") != null && find(home, "桂花糕礼盒") == null);

        // The first back only shows the toast; the screen stays.
        back(main);
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        // The second back exits the process, so System.exit is turned into a SecurityException to
        // keep the test's own JVM alive; the empty checkPermission lets installing the manager and
        // every other check pass.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        // fail is reached only if back returns without calling exit; the catch then checks that
        // the activity finished and that Robolectric recorded the process as killed before the
        // exit.
        try {
            back(main);
            fail("the second back did not exit");
        } catch (SecurityException exit) {
            assertTrue(main.isFinishing());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            // Restores the earlier manager whichever way the block ended.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void homePageShowsBannersCategoriesAndGoodsAndOpensAGoodOrACategory() {
        MainActivity main = login();
        // home returns the RecyclerView it waited on, so the cast holds.
        RecyclerView home = (RecyclerView) home(main);
        assertNotNull(find(home, "景泰蓝钥匙扣"));
        // home left the grid scrolled to its end; the banners sit at the top and are only laid out
        // once scrolled back into view.
        home.scrollToPosition(0);
        await("top of the page", () -> all(home, Banner.class).size() == 2);
        List<Banner> banners = all(home, Banner.class);
        // pages counts the adapter of the banner's inner ViewPager: three pictures in the first
        // banner, two in the second.
        assertEquals(3, pages(banners.get(0)));
        assertEquals(2, pages(banners.get(1)));
        assertNotNull(find(home, "明信片"));
        SlidingTabLayout categories = main.findViewById(R.id.sliding_tab_layout);
        assertEquals(3, categories.getTabCount());
        assertEquals("文创礼品", categories.getTitleView(0).getText().toString());

        tap(categories, "特色美食");
        // Brings the goods rows into view again after the category switch; the null check below
        // shows the first category's goods were replaced, not added to.
        home.scrollToPosition(3);
        await("its goods", () -> find(home, "明前龙井 100g") != null);
        assertNull(find(home, "古风金属书签套装"));
        tap(home, "明前龙井 100g");
        GoodDetailActivity detail = next(main, GoodDetailActivity.class);
        await("detail", () -> "明前龙井 100g".equals(text(detail, R.id.name_tv)));

        // The top of the page also shows the chosen category's own subcategories.
        home.scrollToPosition(0);
        await("its categories", () -> find(home, "茶叶") != null);
        // These items answer item clicks of their AdapterView, so tapItem is used instead of tap.
        tapItem(home, "茶叶");
        GoodListActivity list = next(main, GoodListActivity.class);
        // The subcategory's id reaches the goods list as the typeNid extra.
        assertEquals("c202", list.getIntent().getStringExtra("typeNid"));
        await("category goods", () -> names(list).size() == 2);
        assertEquals(Arrays.asList("明前龙井 100g", "茉莉花茶 50g"), names(list));
    }

    @Test
    public void withoutALocationFixTheCityPickerFallsBackAndAPickedCityShowsInTheTitle() {
        MainActivity main = login();
        TextView city = main.findViewById(R.id.titleBar_city_name);
        home(main);
        // The title shows its placeholder while no location has arrived.
        assertEquals("定位中", city.getText().toString());

        click(main.findViewById(R.id.titleBar_location_lay));
        View picker = picker(main);
        // The located city is the view beside the label, the second child of the label's parent.
        TextView located = (TextView) ((ViewGroup) find(picker, "当前定位").getParent()).getChildAt(1);
        assertEquals("正在定位...", located.getText().toString());
        // Moving the clock on past a second lets the picker give up waiting for a fix and show its
        // fallback city.
        idle(1100);
        assertEquals("重庆", located.getText().toString());
        // Tapping the located city closes the picker and writes it into the title.
        click(located);
        assertEquals("重庆", city.getText().toString());

        // The picker is opened again and a listed city chosen.
        click(main.findViewById(R.id.titleBar_location_lay));
        tap(picker(main), "杭州");
        assertEquals("杭州", city.getText().toString());
    }

    @Test
    public void categoriesListEveryCategoryAndOpenTheGoodsOfOne() {
        MainActivity main = login();
        home(main);
        // The title's right icon opens the full category list.
        click(main.findViewById(R.id.im_right));
        CategoriesActivity categories = next(main, CategoriesActivity.class);
        View root = categories.getWindow().getDecorView();
        await("categories", () -> find(root, "手工艺品") != null);
        assertNotNull(find(root, "书签文具"));
        assertNotNull(find(root, "刺绣"));
        // Two levels of the list are on screen at once; a second-level item opens its goods.
        tapItem(root, "刺绣");
        GoodListActivity list = next(categories, GoodListActivity.class);
        await("category goods", () -> names(list).size() == 2);
        assertEquals(Arrays.asList("苏绣团扇", "苏绣杯垫（两片）"), names(list));
    }

    @Test
    public void searchOpensTheGoodsOfAKeywordAndKeepsAHistoryThatCanBeDeletedOneByOneOrAll() {
        MainActivity main = login();
        home(main);
        SearchActivity search = openSearch(main);
        assertEquals(Arrays.asList("书签", "茶杯"), tags(search));

        ((EditText) search.findViewById(R.id.edit_query)).setText("龙井");
        click(search.findViewById(R.id.iv_search));
        GoodListActivity list = next(search, GoodListActivity.class);
        await("found goods", () -> names(list).size() == 1);
        assertEquals("明前龙井 100g", names(list).get(0));
        assertEquals("龙井", text(list, R.id.edit_search));

        // The new keyword is listed first, before the older history.
        search = openSearch(main);
        assertEquals(Arrays.asList("龙井", "书签", "茶杯"), tags(search));
        // A long press on a history word asks before deleting it; confirm checks the message so a
        // different dialog fails here.
        find(search.findViewById(R.id.fl_search_records), "书签").performLongClick();
        confirm("确定要删除该条历史记录？");
        assertEquals(Arrays.asList("龙井", "茶杯"), tags(search));

        // Clearing all asks first, then reports in a second dialog.
        click(search.findViewById(R.id.clear_all_records));
        confirm("确定要删除全部历史记录？");
        // search was reassigned above, so the lambda needs this effectively final copy.
        SearchActivity cleared = search;
        await("history cleared", () -> tags(cleared).isEmpty());
        assertEquals(View.GONE, cleared.findViewById(R.id.ll_history_content).getVisibility());
        assertEquals("已清空搜索记录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // A new search screen, given 500 ms to load, still shows no history, so the clearing
        // outlived the screen that did it.
        click(main.findViewById(R.id.edit_text));
        SearchActivity again = next(main, SearchActivity.class);
        idle(500);
        assertTrue(tags(again).isEmpty());
    }

    @Test
    public void searchRules() {
        MainActivity main = login();
        home(main);
        SearchActivity search = openSearch(main);
        // The search button ignores an empty box, the keyboard's search key lists every good.
        click(search.findViewById(R.id.iv_search));
        // An empty box starts no screen from the button.
        assertNull(shadowOf(search).getNextStartedActivity());
        // The same empty box sent with the keyboard's search action opens the list of all goods,
        // whose first page holds ten.
        search.<EditText>findViewById(R.id.edit_query).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodListActivity list = next(search, GoodListActivity.class);
        await("all goods", () -> names(list).size() == 10);
        // A tapped history word goes into the box.
        tap(search.findViewById(R.id.fl_search_records), "茶杯");
        assertEquals("茶杯", text(search, R.id.edit_query));

        // With the server out of reach, clearing says why in a message that can be closed, and
        // the history stays.
        ShadowToast.reset();
        // From here every request fails to connect.
        server.stop();
        click(search.findViewById(R.id.clear_all_records));
        confirm("确定要删除全部历史记录？");
        await("error", () -> lastToast() != null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The dialog shows the same text as the toast, and its button closes it.
        assertEquals(lastToast(), shadowOf(error).getMessage().toString());
        click(error.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(error.isShowing());
        // The history on screen is left as it was before the failed clear.
        assertEquals(Arrays.asList("书签", "茶杯"), tags(search));
    }

    @Test
    public void goodsListSortsBySalesAndPriceAndLoadsMorePagesAfterTheFirst() {
        MainActivity main = login();
        home(main);
        SearchActivity search = openSearch(main);
        search.<EditText>findViewById(R.id.edit_query).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GoodListActivity list = next(search, GoodListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await("first page", () -> names(list).size() == 10);
        List<String> first = names(list);

        // A scroll far past the end reaches the last row and loads the next page: two more goods,
        // the first ten unchanged.
        rows.scrollBy(0, 100000);
        await("second page", () -> names(list).size() == 12);
        assertEquals(first, names(list).subList(0, 10));
        assertEquals(Arrays.asList("绿豆糕", "茉莉花茶 50g"), names(list).subList(10, 12));

        // The first tap on price sorts cheapest first and the second dearest first; the list drops
        // back to ten rows, so a new sort starts again from the first page.
        tap(list.findViewById(R.id.radiogroup), "价格");
        await("cheapest first", () -> names(list).get(0).equals("城楼立体冰箱贴"));
        assertEquals(10, names(list).size());
        tap(list.findViewById(R.id.radiogroup), "价格");
        await("dearest first", () -> names(list).get(0).equals("苏绣团扇"));
        // Tapping sales sorts least sold first.
        tap(list.findViewById(R.id.radiogroup), "销量");
        await("least sold first", () -> names(list).get(0).equals("苏绣杯垫（两片）"));
        // Back to the top and down to the end again, so the end is reached anew and the second
        // page loads in the sales order.
        rows.scrollToPosition(0);
        idle(50);
        rows.scrollBy(0, 100000);
        await("second page by sales", () -> names(list).size() == 12);
        assertEquals(Arrays.asList("城楼立体冰箱贴", "桂花糕礼盒"), names(list).subList(10, 12));
    }

    @Test
    public void goodDetailShowsPicturesPriceSpecsThePageAndReviewsWhosePicturesOpenAndSave() {
        MainActivity main = login();
        GoodDetailActivity detail = openGood(main, "古风金属书签套装");
        // Prices show two decimals; the old price and freight also carry the currency sign and
        // their fixed wording.
        assertEquals("19.90", text(detail, R.id.price_tv));
        assertEquals("￥ 29.90", text(detail, R.id.old_price));
        assertEquals("已售356件", text(detail, R.id.saled_tv));
        assertEquals("快递：￥  6.00元", text(detail, R.id.freight_tv));
        assertEquals("故城文创旗舰店", text(detail, R.id.text_name));
        // The description page is loaded by URL, which ends with the good's id g2001.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("page/goods/g2001"));

        Banner banner = detail.findViewById(R.id.banner);
        assertEquals(3, pages(banner));
        // Tapping a banner picture opens the viewer, whose counter ends with the three pictures of
        // the banner.
        click(all(banner, ImageView.class).get(0));
        PlusImageActivity picture = next(detail, PlusImageActivity.class);
        assertTrue(text(picture, R.id.count_tv).endsWith("/3"));

        // The spec row opens a popup window; a choice in each group and the done button write the
        // summary back, with quantity 1.
        click(detail.findViewById(R.id.speace_layout));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(find(popup, "竹韵款"));
        tap(popup, "梅花款");
        tap(popup, "单枚装");
        click(popup.findViewById(R.id.btn_over));
        assertEquals("规格:梅花款 型号:单枚装 数量:1", text(detail, R.id.spec_tv));

        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // The second tab hides the description page and shows the reviews fragment.
        tabs.getTabAt(1).select();
        assertEquals(View.GONE, detail.findViewById(R.id.webview).getVisibility());
        View reviews = detail.findViewById(R.id.fragment_frg);
        await("reviews", () -> find(reviews, "做工精致，送朋友很合适！") != null);
        // A review's pictures are in the RecyclerView beside its text under the same parent;
        // tapping the second opens the viewer at 2 of 2.
        RecyclerView pictures = (RecyclerView) ((ViewGroup) find(reviews, "做工精致，送朋友很合适！").getParent()).findViewById(R.id.recycler_view);
        await("review pictures", () -> pictures.getChildCount() == 2);
        click(pictures.getChildAt(1).findViewById(R.id.custom_round_image));
        picture = next(detail, PlusImageActivity.class);
        assertEquals("2/2", text(picture, R.id.count_tv));

        // The save directory may not exist yet, which counts as zero files.
        File saved = new File(Constants.PATH_SDCARD_IMAGE);
        int before = saved.exists() ? saved.list().length : 0;
        ViewPager viewPager = picture.findViewById(R.id.viewPager);
        ImageView shown = all(viewPager, ImageView.class).get(0);
        // The picture is loaded asynchronously; a long press before it is shown would have nothing
        // to save.
        await("picture", () -> shown.getDrawable() != null);
        longPress(shown);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.save_image));
        await("saved", () -> "图片已保存到相册".equals(lastToast()));
        // Exactly one new file appears in the save directory.
        assertEquals(before + 1, saved.list().length);
    }

    @Test
    public void collectingAGoodShowsOnItAndInTheMineFavouritesAndCollectingAgainTakesItOut() {
        MainActivity main = login();
        GoodDetailActivity detail = openGood(main, "城楼立体冰箱贴");
        ImageView star = detail.findViewById(R.id.collect_image);
        // The collect button toggles; each press shows a toast and swaps the star's drawable,
        // checked by the resource it was created from.
        click(detail.findViewById(R.id.collect_layout));
        await("collected", () -> "收藏成功".equals(lastToast()));
        assertEquals(R.drawable.ic_collected, shadowOf(star.getDrawable()).getCreatedFromResId());
        // favourites leaves the main screen back on the home tab, so openGood can run again below.
        assertTrue(favourites(main).contains("城楼立体冰箱贴"));

        // A fresh detail screen shows the collected state it loads for the good.
        detail = openGood(main, "城楼立体冰箱贴");
        star = detail.findViewById(R.id.collect_image);
        assertEquals(R.drawable.ic_collected, shadowOf(star.getDrawable()).getCreatedFromResId());
        click(detail.findViewById(R.id.collect_layout));
        await("removed", () -> "取消收藏".equals(lastToast()));
        assertEquals(R.drawable.ic_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertFalse(favourites(main).contains("城楼立体冰箱贴"));
    }

    @Test
    public void sharingToWechatMeetsTheMissingAppAndMoreHandsTheTitleAndLinkToAndroid() {
        MainActivity main = login();
        GoodDetailActivity detail = openGood(main, "古风金属书签套装");
        // The share screen finishes itself with a result_msg extra; handing that result to the
        // detail screen makes it toast the failure.
        ShareActivity share = share(detail, "微信");
        assertEquals(3, shadowOf(share).getResultIntent().getIntExtra("result_msg", -1));
        // The share screen was launched by next, not by Robolectric's result handling, so its
        // result is passed back by hand.
        shadowOf(detail).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        assertEquals("分享失败", lastToast());
        // Finishing this detail screen leaves the second share to the detail screen opened next.
        detail.finish();

        // A later detail screen shares its own good.
        detail = openGood(main, "城楼立体冰箱贴");
        share = share(detail, "更多");
        // The last channel starts a chooser around an ACTION_SEND whose subject is the good's name
        // and whose text is the name, a newline and the good's page URL.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("城楼立体冰箱贴", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("城楼立体冰箱贴\n"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("page/goods/g2002"));
        shadowOf(detail).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void askingCustomerServiceOpensTheStoresChatWithTheGoodsLink() {
        MainActivity main = login();
        GoodDetailActivity detail = openGood(main, "明前龙井 100g");
        click(detail.findViewById(R.id.service_layout));
        // Built through its controller, not next, so the chat can be paused, stopped and destroyed
        // at the end.
        ActivityController<ChatActivity> opened = Robolectric.buildActivity(ChatActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        View chat = opened.get().getWindow().getDecorView();
        // The chat is opened for the good's store, k3002, and shows the store, the good and its
        // price.
        assertEquals("k3002", opened.get().getIntent().getStringExtra("custId"));
        assertNotNull(find(chat, "江南茶点铺"));
        assertNotNull(find(chat, "明前龙井 100g"));
        assertNotNull(find(chat, "￥128.00"));
        opened.pause().stop().destroy(); // leaving the chat stops its polling
    }

    @Test
    public void aGuestWhoCollectsAGoodIsSentToLogIn() {
        // Only the guide flag is set, so the main screen opens with no one logged in.
        guideSeen();
        MainActivity main = launch(MainActivity.class, new Intent());
        GoodDetailActivity detail = openGood(main, "古风金属书签套装");
        click(detail.findViewById(R.id.collect_layout));
        // next fails the test by timing out if the login screen is never started.
        next(detail, LoginActivity.class);
    }

    // ---- helpers ----

    /** The home page of the main screen once its goods grid has loaded. */
    private static View home(MainActivity main) {
        // The grid fills asynchronously and grows as it scrolls, so each poll scrolls to the
        // current last item; a good from either category counts, since the page may show either.
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        await("home goods", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return find(rows, "古风金属书签套装") != null || find(rows, "桂花糕礼盒") != null;
        });
        return rows;
    }

    private static GoodDetailActivity openGood(MainActivity main, String name) {
        View home = home(main);
        // Only this one good is looked for under the second category tab; every other name is
        // looked for under the first.
        tap(main.findViewById(R.id.sliding_tab_layout), name.equals("明前龙井 100g") ? "特色美食" : "文创礼品");
        await(name, () -> find(home, name) != null);
        tap(home, name);
        GoodDetailActivity detail = next(main, GoodDetailActivity.class);
        await("detail", () -> name.equals(text(detail, R.id.name_tv)));
        return detail;
    }

    /** Opens the search from the home page's search box, once the history it loads is shown. */
    private static SearchActivity openSearch(MainActivity main) {
        click(main.findViewById(R.id.edit_text));
        SearchActivity search = next(main, SearchActivity.class);
        // Waits for a non-empty history, so it only suits a search screen that has history; the
        // cleared case uses next directly.
        await("history", () -> !tags(search).isEmpty());
        return search;
    }

    /** Taps a share channel in the detail's share panel and starts the share screen it opens. */
    private static ShareActivity share(GoodDetailActivity detail, String channel) {
        click(detail.findViewById(R.id.image_share));
        // The panel's dialog exists only after the fragment has been shown, hence the wait on
        // getDialog.
        DialogFragment panel = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        await("share panel", () -> panel.getDialog() != null);
        tap(panel.getDialog().getWindow().getDecorView(), channel);
        ShareActivity share = next(detail, ShareActivity.class);
        // The share screen finishes itself once it has a result; callers read that result
        // afterwards.
        await("share result", share::isFinishing);
        return share;
    }

    /** The good names of the Mine tab's favourites. */
    private static List<String> favourites(MainActivity main) {
        // Tab 3 is Mine; it is left on the home tab again after the favourites screen is finished.
        click(tab(main.findViewById(R.id.main_tab), 3));
        click(main.findViewById(R.id.collect_layout));
        CollectActivity collect = next(main, CollectActivity.class);
        RecyclerView rows = collect.findViewById(R.id.recyclerView);
        // Waits for at least one row, so an empty favourites list times out instead of returning
        // nothing.
        await("favourites", () -> rows.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        // Only text views with the name id count, so prices and other texts in a row are skipped.
        for (TextView name : all(rows, TextView.class)) {
            if (name.getId() == R.id.name_tv) {
                names.add(name.getText().toString());
            }
        }
        collect.finish();
        click(tab(main.findViewById(R.id.main_tab), 0));
        return names;
    }

    private static List<String> names(GoodListActivity list) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Reads the adapter's data, not the views, so rows not laid out on screen are counted as
        // well.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            names.add(((com.cydania.souvenirhouse.bean.GoodListBean) row).getName());
        }
        return names;
    }

    private static List<String> tags(SearchActivity search) {
        List<String> tags = new ArrayList<>();
        // Every text view under the records layout, in view order, is one history word.
        for (TextView tag : all(search.findViewById(R.id.fl_search_records), TextView.class)) {
            tags.add(tag.getText().toString());
        }
        return tags;
    }

    private static View picker(MainActivity main) {
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        // Waits until the dialog is created and showing before handing out its views.
        await("city picker", () -> picker.getDialog() != null && picker.getDialog().isShowing());
        return picker.getDialog().getWindow().getDecorView();
    }

    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // click already idles 50 ms; the extra idle gives the confirmed action a further turn.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(50);
    }

    /** A finger held on the view until it counts as a long press. */
    private static void longPress(View view) {
        // Down and up share the down time; the 1000 ms held in between passes the long-press
        // timeout.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle(1000);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        idle(50);
    }

    private static void back(Activity activity) {
        // Only the key-down event of back is sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static int pages(Banner banner) {
        // The banner's first ViewPager counts its pictures through its adapter.
        return all(banner, ViewPager.class).get(0).getAdapter().getCount();
    }

    /** Taps the item with this text in the list or grid that holds it. */
    private static void tapItem(View root, String text) {
        View item = find(root, text);
        assertNotNull(text, item);
        // Climbs to the AdapterView's direct child, the view that getPositionForView and
        // performItemClick expect.
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        idle(50);
    }
}
