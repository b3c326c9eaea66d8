/*
 * Works on "yyyy-MM-dd HH:mm:ss" strings, creating a new SimpleDateFormat on each call.
 */
package com.cydania.souvenirhouse.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 有效期（yyyy-MM-dd HH:mm:ss）还剩的天数：从现在（早于开始时从开始，晚于结束时从结束）
     * 到结束时间，不足一天不计；无法解析时返回 0
     */
    public static long twotimeToday(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long end = sdf.parse(endTime).getTime();
            // Clamps the count start into [start, end]. With an end 3.5 days after a past start,
            // the result is 3. Only ParseException is caught.
            long start = Math.min(Math.max(sdf.parse(startTime).getTime(), System.currentTimeMillis()), end);
            return (end - start) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
