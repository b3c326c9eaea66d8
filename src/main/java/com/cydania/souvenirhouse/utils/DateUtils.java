package com.cydania.souvenirhouse.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 两个时间（yyyy-MM-dd HH:mm:ss）相差的天数，不足一天不计；无法解析时返回 0
     */
    public static long twotimeToday(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long start = sdf.parse(startTime).getTime();
            long end = sdf.parse(endTime).getTime();
            return (end - start) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
