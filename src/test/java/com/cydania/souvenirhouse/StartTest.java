package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.SplashActivity;
import com.cydania.souvenirhouse.ui.activity.WelcomeGuideActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsGuideThenLaterRunsOpenMain() {
        WelcomeGuideActivity guide = next(launch(SplashActivity.class, new Intent()), WelcomeGuideActivity.class);
        DialogFragment notice = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag("DialogFragment");
        notice.getDialog().findViewById(R.id.sure_tv).performClick();
        waitFor("notice closed", () -> notice.getDialog() == null || !notice.getDialog().isShowing());

        View enter = guide.findViewById(R.id.btn_go_in);
        assertEquals(View.INVISIBLE, enter.getVisibility());
        ConvenientBanner<?> pages = guide.findViewById(R.id.convenient_banner);
        ((RecyclerView) pages.getChildAt(0)).smoothScrollToPosition(2);
        waitFor("last guide page", () -> enter.getVisibility() == View.VISIBLE);
        enter.performClick();
        MainActivity main = next(guide, MainActivity.class);
        assertEquals(4, ((CommonTabLayout) main.findViewById(R.id.main_tab)).getTabCount());

        // A second start skips the guide.
        SplashActivity again = launch(SplashActivity.class, new Intent());
        assertEquals(4, ((CommonTabLayout) next(again, MainActivity.class).findViewById(R.id.main_tab)).getTabCount());
    }
}
