package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.model.main.GoodBean;
import com.cydania.souvenirhouse.ui.activity.GoodDetailActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class BuyTest extends AppTest {

    /** Opens a good from the home page's goods grid, as a user taps it. */
    private GoodDetailActivity openGood(MainActivity main, String nid) {
        RecyclerView home = main.findViewById(R.id.recyclerView);
        RecyclerView[] grid = new RecyclerView[1];
        waitFor("home goods", () -> {
            for (int i = 0; home.getAdapter() != null && i < home.getAdapter().getItemCount(); i++) {
                home.scrollToPosition(i);
                home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                home.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder h = home.findViewHolderForAdapterPosition(i);
                if (h != null && h.itemView.findViewById(R.id.recycler_view) != null) {
                    grid[0] = h.itemView.findViewById(R.id.recycler_view);
                    return true;
                }
            }
            return false;
        });
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) grid[0].getAdapter();
        for (int i = 0; i < goods.getItemCount(); i++) {
            if (nid.equals(((GoodBean) goods.getItem(i)).getNid())) {
                grid[0].scrollToPosition(i);
                grid[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                grid[0].layout(0, 0, 1080, 4000);
                grid[0].findViewHolderForAdapterPosition(i).itemView.performClick();
                return next(main, GoodDetailActivity.class);
            }
        }
        throw new AssertionError("no good " + nid + " on the home page");
    }

    /** The content of the popup window showing the given view id. */
    private static View popup(Context c, int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null && views.get(i).isShown()) return views.get(i);
        }
        throw new AssertionError("no popup");
    }

    @Test
    public void addToCart() {
        MainActivity main = login();
        GoodDetailActivity detail = openGood(main, "g2004");
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.name_tv)).getText().length() > 0);
        detail.findViewById(R.id.cart_tv).performClick();
        View pop = popup(detail, R.id.btn_over);
        RecyclerView specs = pop.findViewById(R.id.rv_color);
        System.out.println("specs " + specs.getAdapter().getItemCount() + " children " + specs.getChildCount());
        specs.getChildAt(1).performClick();
        pop.findViewById(R.id.iv_jia).performClick();
        pop.findViewById(R.id.btn_over).performClick();
        TextView badge = detail.findViewById(R.id.rtv_msg_tip);
        waitFor("added", () -> "4".equals(badge.getText().toString()));
        assertEquals("添加成功，在购物车等您哦~", lastToast());
    }
}
