/*
 * Runs the wrapped TimerTask on a java.util.Timer background thread, not the main thread.
 */
package com.cydania.souvenirhouse.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务：startTask 后立即执行一次，之后每隔 period 毫秒执行，直到 stopTask
 */
public class MyTimeTask {

    private Timer timer;
    private TimerTask task;

    public MyTimeTask(TimerTask task) {
        this.task = task;
    }

    public void startTask(long period) {
        // A second startTask while running is ignored, so the first period stays in effect.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    task.run();
                }
            }, 0, period);
        }
    }

    public void stopTask() {
        if (timer != null) {
            timer.cancel();
            // Clearing timer lets startTask schedule again later. cancel does not interrupt a run
            // already in progress.
            timer = null;
        }
    }
}
