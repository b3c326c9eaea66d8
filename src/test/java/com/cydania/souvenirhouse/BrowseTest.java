package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

public class BrowseTest extends AppTest {

    @Test
    public void explore() {
        MainActivity main = login();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        RecyclerView rows = main.findViewById(R.id.recyclerView);
        waitFor("home rows", () -> rows.getAdapter() != null && rows.getChildCount() > 2);
        System.out.println("ROWS " + rows.getChildCount() + " adapter " + rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) System.out.println("ROW " + rows.getChildAt(i));
        System.out.println("CITY " + ((TextView) main.findViewById(R.id.titleBar_city_name)).getText());
        for (int i = 0; i < 4; i++) { tabs.getChildAt(0); }
        System.out.println("MSG1 " + tabs.getMsgView(1).getVisibility() + " " + tabs.getMsgView(1).getText() + " MSG2 " + tabs.getMsgView(2).getVisibility() + " " + tabs.getMsgView(2).getText());
    }
}
