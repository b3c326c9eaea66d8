/*
 * Stand-in for Cockroach, which Maven Central does not serve.
 * What the app is told about the exceptions Cockroach catches (see Cockroach).
 */
package com.wanjian.cockroach;

public abstract class ExceptionHandler {

    /** An exception no code caught ended a thread other than the main thread; the app goes on. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception thrown on the main thread was caught there; the app goes on. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The first main-thread exception was caught: from now on the main thread runs guarded. */
    protected abstract void onEnterSafeMode();

    /** A main-thread exception was caught while an activity was being started or shown, so its screen may stay blank. */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
