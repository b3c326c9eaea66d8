package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.fragment.MessageFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

public class MessagesTest extends AppTest {

    @Test
    public void messageList() {
        MainActivity main = login();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor("message tab", () -> messageFragment(main) != null && messageFragment(main).getView() != null);
        View v = messageFragment(main).getView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        TextView clear = v.findViewById(R.id.clear_message);
        waitFor("chat list", () -> list.getAdapter().getItemCount() > 1);
        System.out.println("COUNT " + list.getAdapter().getItemCount() + " " + clear.getText());
    }

    private static MessageFragment messageFragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        return null;
    }
}
