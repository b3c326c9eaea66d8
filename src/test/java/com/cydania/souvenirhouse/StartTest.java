/*
 * Drives the app's first and second start under Robolectric with native drawing on a 360x640dp
 * xhdpi screen. The first start goes splash, then the welcome guide with its notice dialog, paging
 * to the last guide page, then the main screen once its home data has loaded. A relaunch of the
 * splash in the same test must then go straight to the main screen. Along the way shot renders
 * each screen, with any dialog over it, through draw and writes it as a PNG.
 */
package com.cydania.souvenirhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.cydania.souvenirhouse.ui.activity.SplashActivity;
import com.cydania.souvenirhouse.ui.activity.WelcomeGuideActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher (SplashActivity with MyApplication) against the stand-in server, following
 * the screens it opens. It also saves a PNG of each screen reached under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsGuideThenLaterRunsOpenMain() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        shot(splash, null, "1-splash");
        WelcomeGuideActivity guide = next(splash, WelcomeGuideActivity.class);
        // The notice is the fragment registered under the tag "DialogFragment"; the cast and the
        // getDialog() calls below fail if it is absent.
        DialogFragment notice = (DialogFragment) guide.getSupportFragmentManager().findFragmentByTag("DialogFragment");
        shot(guide, notice.getDialog(), "2-guide-notice");
        notice.getDialog().findViewById(R.id.sure_tv).performClick();
        // Either outcome counts as closed: the dialog dropped by the fragment (null) or still held
        // but hidden.
        waitFor("notice closed", () -> notice.getDialog() == null || !notice.getDialog().isShowing());

        View enter = guide.findViewById(R.id.btn_go_in);
        // The enter button stays hidden until the last guide page is reached, which the wait below
        // depends on.
        assertEquals(View.INVISIBLE, enter.getVisibility());
        ConvenientBanner<?> pages = guide.findViewById(R.id.convenient_banner);
        ((RecyclerView) pages.getChildAt(0)).smoothScrollToPosition(2);
        waitFor("last guide page", () -> enter.getVisibility() == View.VISIBLE);
        shot(guide, null, "3-guide-last-page");
        enter.performClick();
        MainActivity main = next(guide, MainActivity.class);
        assertEquals(4, ((CommonTabLayout) main.findViewById(R.id.main_tab)).getTabCount());
        // The home tab fills from the server: category tabs, then the first category's goods.
        SlidingTabLayout categories = main.findViewById(R.id.sliding_tab_layout);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // Both must hold: the category tabs came from the server, and the list has more than one
        // item.
        waitFor("home page data", () -> categories.getTabCount() > 0 && home.getAdapter().getItemCount() > 1);
        // A fixed pause, not a condition, so pictures that load slower than this are simply
        // missing from the shot.
        Thread.sleep(1500); // lets Glide bring the banner and goods pictures
        shot(main, null, "4-main-home");

        // A second start skips the guide.
        MainActivity again = next(launch(SplashActivity.class, new Intent()), MainActivity.class);
        assertTrue(((CommonTabLayout) again.findViewById(R.id.main_tab)).getTabCount() == 4);
    }

    /** Draws the screen (and a dialog over it) at 720x1280 and saves it as target/screens/NAME.png. */
    private static void shot(Activity activity, Dialog dialog, String name) throws Exception {
        waitFor("idle", () -> true);
        // On xhdpi, 2 px per dp, so 720x1280 px is exactly the 360x640dp screen of the @Config
        // qualifiers.
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The activity is drawn first, so the dialog drawn next on the same canvas lies on top of
        // it.
        draw(activity.getWindow().getDecorView(), canvas, w, h, View.MeasureSpec.EXACTLY);
        if (dialog != null) {
            // AT_MOST lets the dialog take only the size of its content instead of filling the
            // whole picture.
            draw(dialog.getWindow().getDecorView(), canvas, w, h, View.MeasureSpec.AT_MOST);
        }
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first shot; later calls find it present and go on.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    private static void draw(View root, Canvas canvas, int w, int h, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        canvas.save();
        // Centres a smaller view. A dialog measured at 600x300 is shifted by (60, 490); a full
        // 720x1280 screen is shifted by (0, 0).
        canvas.translate((w - root.getMeasuredWidth()) / 2f, (h - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        canvas.restore();
    }
}
