package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.MyOrderActivity;

import org.junit.Test;

public class OrdersTest extends AppTest {

    /** Opens the Mine tab of the main screen and taps its order state icon (0 to 4). */
    private MyOrderActivity ordersFromMine(int icon) {
        MainActivity main = login();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        waitFor("mine tab", () -> main.findViewById(R.id.mine_tab) != null && main.findViewById(R.id.mine_tab).isShown());
        ViewGroup icons = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mine_tab)).getChildAt(0);
        icons.getChildAt(icon).performClick();
        return next(main, MyOrderActivity.class);
    }

    private static RecyclerView list(MyOrderActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    @Test
    public void explore() {
        MyOrderActivity orders = ordersFromMine(0);
        RecyclerView rv = list(orders);
        waitFor("rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        System.out.println("ROWS " + rv.getAdapter().getItemCount());
    }
}
