/*
 * Stand-in for Cockroach, which Maven Central does not serve.
 * Keeps the app alive after uncaught exceptions. An exception that ends a background thread is
 * handed to onUncaughtExceptionHappened. One that escapes the main thread's loop is caught there:
 * the first time onEnterSafeMode is called, each time onBandageExceptionHappened (and
 * onMayBeBlackScreen when it came from starting or showing an activity), and the main thread goes
 * back to its message loop.
 */
package com.wanjian.cockroach;

import android.content.Context;
import android.os.Looper;

public final class Cockroach {

    private static ExceptionHandler handler;
    private static boolean safeMode;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        handler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (thread == Looper.getMainLooper().getThread()) {
                enterSafeMode(throwable);
            } else if (handler != null) {
                handler.onUncaughtExceptionHappened(thread, throwable);
            }
        });
    }

    /** Runs on the main thread after its loop ended with an exception: keeps looping from here on. */
    private static void enterSafeMode(Throwable first) {
        Throwable caught = first;
        while (true) {
            if (!safeMode) {
                safeMode = true;
                handler.onEnterSafeMode();
            }
            handler.onBandageExceptionHappened(caught);
            if (fromActivityStart(caught)) {
                handler.onMayBeBlackScreen(caught);
            }
            try {
                Looper.loop();
                return;
            } catch (Throwable t) {
                caught = t;
            }
        }
    }

    private static boolean fromActivityStart(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            String method = frame.getMethodName();
            if ("android.app.ActivityThread".equals(frame.getClassName())
                    && method.startsWith("handle") && method.contains("Activity")) {
                return true;
            }
        }
        return false;
    }
}
