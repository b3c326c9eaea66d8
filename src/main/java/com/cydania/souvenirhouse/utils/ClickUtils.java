/*
 * Throttles clicks with one static timestamp shared by every caller, so a pass in one place also
 * blocks others for delayTime.
 */
package com.cydania.souvenirhouse.utils;

/**
 * 防止快速点击
 */
public class ClickUtils {

    private static long lastClickTime;

    /**
     * 距上一次放行的点击已过 delayTime 毫秒时返回 true（放行），否则返回 false
     */
    public static boolean isFastClick(int delayTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= delayTime) {
            // lastClickTime starts at 0, so the first call always passes; it moves forward only on
            // a pass.
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
