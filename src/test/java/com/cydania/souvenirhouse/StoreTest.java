/*
 * Tests the store screens against the server's fixed data. The first test reaches a store from the
 * first home good, toggles follow and checks the fan count, then filters the goods by the
 * recommend, new and category tabs and by an in-store search before opening a good. The second
 * test reaches another store through a search from home and checks its profile page and follow
 * toggle there. The third test shows that a guest who taps follow is sent to log in.
 * storeFromAGood, follow and goods are shared: follow spaces taps a second apart, and goods reads
 * names straight from the list adapter.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydania.souvenirhouse.bean.GoodListBean;
import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.GoodListActivity;
import com.cydania.souvenirhouse.ui.activity.LoginActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.SearchActivity;
import com.cydania.souvenirhouse.ui.activity.StoreActivity;
import com.cydania.souvenirhouse.ui.activity.StoreDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StoreTest extends AppTest {

    @Test
    public void aStoreShowsItsHeaderFollowsAndListsItsGoodsByTabCategoryAndSearch() {
        // Through the session from login(), this store opens already followed, with 1261 fans.
        StoreActivity store = storeFromAGood(login());
        assertEquals("粉丝数1261", text(store, R.id.fan_number_tv));
        assertEquals("已关注", text(store, R.id.follow_tv));
        await("all goods", () -> goods(store).size() == 4);

        // Tapping follow on a followed store unfollows it: 1261 becomes 1260, the label becomes
        // "关注" and the follow icon shows.
        follow(store);
        await("unfollowed", () -> "粉丝数1260".equals(text(store, R.id.fan_number_tv)));
        assertEquals("关注", text(store, R.id.follow_tv));
        assertEquals(View.VISIBLE, store.findViewById(R.id.pic_follow).getVisibility());
        // A second tap follows again, bringing the count back from 1260 to 1261.
        follow(store);
        await("followed", () -> "粉丝数1261".equals(text(store, R.id.fan_number_tv)));
        assertEquals("已关注", text(store, R.id.follow_tv));

        click(store.findViewById(R.id.radio_btn_recommend));
        // List equality checks order too, so the recommended goods must come exactly in this
        // sequence.
        await("recommended", () -> goods(store).equals(Arrays.asList("古风金属书签套装", "城楼立体冰箱贴")));
        click(store.findViewById(R.id.radio_btn_new));
        await("newest first", () -> goods(store).equals(Arrays.asList("景泰蓝钥匙扣", "手绘古城明信片（12张）", "古风金属书签套装")));

        click(store.findViewById(R.id.radio_btn_classification));
        DrawerLayout drawer = store.findViewById(R.id.drawer_layout);
        // isDrawerOpen turns true only once the slide has finished, so each check drives another
        // step of it until the drawer is fully open.
        await("drawer", () -> {
            drawer.computeScroll(); // a frame of the slide, as the screen would draw it
            return drawer.isDrawerOpen(GravityCompat.END);
        });
        // Picks the "明信片" category in the drawer; sure_tv then applies it to the list.
        tap(store.findViewById(R.id.right_recycler), "明信片");
        click(store.findViewById(R.id.sure_tv));
        await("one category", () -> goods(store).equals(Arrays.asList("手绘古城明信片（12张）")));

        // Going back to all four goods first means the search result below cannot be mistaken for
        // a leftover tab filter.
        click(store.findViewById(R.id.radio_btn_all));
        await("all again", () -> goods(store).size() == 4);
        click(store.findViewById(R.id.search_layout));
        SearchActivity search = next(store, SearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_query)).setText("冰箱贴");
        click(search.findViewById(R.id.iv_search));
        // From inside a store, search finishes itself with a result instead of opening a list
        // screen.
        assertTrue(search.isFinishing());
        // Hands the search result back to the store by hand. The search's own intent lets
        // Robolectric match it to the request the store started it with.
        shadowOf(store).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        await("found in the store", () -> goods(store).equals(Arrays.asList("城楼立体冰箱贴")));
        tap(store.findViewById(R.id.recycler_view), "城楼立体冰箱贴");
        // The tapped good's id reaches the detail screen as the extra "nid".
        assertEquals("g2002", next(store, GoodDetailActivity.class).getIntent().getStringExtra("nid"));
    }

    @Test
    public void theStoreHeaderOpensTheStoreProfileWhichFollowsAndUnfollows() {
        MainActivity main = login();
        click(main.findViewById(R.id.edit_text));
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_query)).setText("龙井");
        // From home, the same search opens a result list instead of returning a result.
        click(search.findViewById(R.id.iv_search));
        GoodListActivity list = next(search, GoodListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await("found goods", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        assertEquals("江南茶点铺", ((GoodListBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getStoreName());
        // Taps the row's "进店" text, which opens the store of the one result, "江南茶点铺".
        tap(rows, "进店");
        StoreActivity store = next(list, StoreActivity.class);
        await("store", () -> "江南茶点铺".equals(text(store, R.id.store_name_tv)));

        // Tapping the store name opens that store's profile screen.
        click(store.findViewById(R.id.store_name_tv));
        StoreDetailActivity profile = next(store, StoreDetailActivity.class);
        await("profile", () -> "江南茶点铺".equals(text(profile, R.id.name_tv)));
        // This store starts unfollowed, with 830 fans.
        assertEquals("粉丝数830", text(profile, R.id.fun_tv));
        assertEquals("关注", text(profile, R.id.follow_tv));
        assertEquals("现做传统糕点与当季好茶，真空包装，全国发货。", text(profile, R.id.remark_tv));
        assertEquals("店铺好评率 83%", text(profile, R.id.evaluate_tv));
        assertEquals("93", text(profile, R.id.score_one));
        assertEquals("周敏", text(profile, R.id.store_name_tv));
        assertEquals("91330100MA2XXXX02B", text(profile, R.id.zi_zhi_tv));
        assertEquals("2025-11-15", text(profile, R.id.date_tv));

        follow(profile);
        await("followed", () -> "已关注".equals(text(profile, R.id.follow_tv)));
        // Once followed, the profile hides the follow icon entirely (GONE); unfollowing shows it
        // again.
        assertEquals(View.GONE, profile.findViewById(R.id.pic_follow).getVisibility());
        follow(profile);
        await("unfollowed", () -> "关注".equals(text(profile, R.id.follow_tv)));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.pic_follow).getVisibility());
    }

    @Test
    public void aGuestWhoFollowsAStoreIsSentToLogIn() {
        // guideSeen lets MainActivity open directly, with no login step.
        guideSeen();
        StoreActivity store = storeFromAGood(launch(MainActivity.class, new Intent()));
        assertEquals("关注", text(store, R.id.follow_tv));
        follow(store);
        // next must find LoginActivity opened from the store; no follow state is checked here.
        next(store, LoginActivity.class);
    }

    // ---- helpers ----

    /** Home -> the first good -> its store ("进店逛逛"). */
    private static StoreActivity storeFromAGood(MainActivity main) {
        RecyclerView home = main.findViewById(R.id.recyclerView);
        await("home goods", () -> {
            // Each check scrolls to the current last item, so rows further down are laid out
            // before find looks for the good.
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return find(home, "古风金属书签套装") != null;
        });
        tap(home, "古风金属书签套装");
        GoodDetailActivity detail = next(main, GoodDetailActivity.class);
        // The detail screen names its store in text_name; this is the store the next steps expect
        // to open.
        await("detail", () -> "故城文创旗舰店".equals(text(detail, R.id.text_name)));
        click(detail.findViewById(R.id.go_in_tv));
        StoreActivity store = next(detail, StoreActivity.class);
        await("store", () -> "故城文创旗舰店".equals(text(store, R.id.store_name_tv)));
        return store;
    }

    /** Taps follow a second after the last tap (the screens ignore taps closer together). */
    private static void follow(Activity screen) {
        try {
            // A one-second pause matches the gap the screens need between taps. An interrupt is
            // turned into an AssertionError so the test fails instead of tapping too early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        click(screen.findViewById(R.id.follow_tv));
    }

    private static List<String> goods(StoreActivity store) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = store.findViewById(R.id.recycler_view);
        // Reads the adapter's data rather than the views on screen, so goods scrolled out of view
        // are still counted. Every item must be a GoodBean, or the cast below throws.
        for (Object good : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            names.add(((GoodBean) good).getName());
        }
        return names;
    }
}
