package com.cydania.souvenirhouse;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydania.souvenirhouse.ui.activity.LoginActivity;
import com.cydania.souvenirhouse.ui.activity.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the tests: the stand-in server on 127.0.0.1, the app's host setting pointed at it, the
 * app's permissions granted, and helpers that drive the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // MainApis.HOST is read once per Robolectric sandbox, so every test reuses the first port.
        String host = System.getProperty("souvenirhouse.host");
        int port = host == null ? 0 : Integer.parseInt(host.replaceAll(".*:(\\d+)/$", "$1"));
        server = StubServer.start(port);
        System.setProperty("souvenirhouse.host", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServer() {
        // Runs what the test left posted, e.g. ButterKnife turning clicks back on for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper (and so the app's Rx results) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start the given screen; the intent it started it with. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
                i = shadowOf(from).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        assertNotNull(started[0]);
        // Android hands the new screen a copy of the intent, not the caller's own lists.
        Parcel parcel = Parcel.obtain();
        started[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Waits for the activity to start the given screen, then starts it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(type, started(from, type));
    }

    /** The first-run guide counts as seen (the flag the guide's enter button writes). */
    protected static void guideSeen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cof", Context.MODE_PRIVATE)
                .edit().putBoolean("isLogin", true).commit();
    }

    /** Logs in through the login screen as a user would, and returns the main screen it opens. */
    protected static MainActivity login(String phone, String password) {
        guideSeen();
        return logIn(launch(LoginActivity.class, new Intent()), phone, password);
    }

    /** Logs in on this login screen and returns the main screen it opens. */
    protected static MainActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.ed_username, phone);
        type(login, R.id.ed_password, password);
        tap(login.findViewById(R.id.login_btn));
        return next(login, MainActivity.class);
    }

    /** The seed's first user. */
    protected static MainActivity login() {
        return login("13800000000", "123456");
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The tab at the position of a CommonTabLayout or SlidingTabLayout. */
    protected static View tab(View tabs, int position) {
        return ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(position);
    }

    /** The screen's fragment of the given type, or null. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Hands the finished screen's result back to the screen that started it, as Android would. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps the positive button of the app's confirm dialog. */
    protected static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.my_alert_positive));
    }

    /** Runs the main looper with the clock moving on until the condition holds. */
    protected static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            idle(50);
            return condition.getAsBoolean();
        });
    }

    protected static void click(View view) {
        view.performClick();
        idle(50);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown text view with exactly this text, or null. */
    protected static TextView find(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.equals(view.getText().toString()) && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the view with it, or the nearest one above it that takes taps. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
        idle(50);
    }

    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Hands the screen these pictures as picked in the gallery it opened (PictureSelector's own result); the gallery's intent. */
    protected static Intent pickPictures(Activity a, File... pictures) {
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : pictures) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return gallery;
    }

    /** A small picture file of this name in the app's cache. */
    protected static File picture(Context c, String name) throws IOException {
        File f = new File(c.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return f;
    }
}
