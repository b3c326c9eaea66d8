package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

public class MineTest extends AppTest {

    /** Logs in and opens the Mine tab; returns its loaded root view. */
    private static View mine(MainActivity main) {
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        waitFor("mine loaded", () -> main.findViewById(R.id.name_tv) != null
                && ((TextView) main.findViewById(R.id.name_tv)).getText().length() > 0);
        return main.findViewById(R.id.name_tv).getRootView();
    }

    @Test
    public void overview() {
        MainActivity main = login();
        View v = mine(main);
        System.out.println("NAME " + ((TextView) v.findViewById(R.id.name_tv)).getText());
        System.out.println("BAL " + ((TextView) v.findViewById(R.id.balance_tv)).getText());
    }
}
