/*
 * Builds the shared request fields from the first stored user record plus a timestamp, as a
 * String-to-String map shaped like MainApis' @FieldMap parameters.
 */
package com.cydania.souvenirhouse.http;

import android.text.TextUtils;
import android.util.Log;

import com.cydania.souvenirhouse.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

public class HttpCommonUtil {

    public static Map<String, String> getCommonParts() {
        UserBean userBean = LitePal.findFirst(UserBean.class);
        Map<String, String> map = new HashMap<>();
        // With no stored user, the map holds only the timestamp.
        if (userBean != null) {
            map.put("userNid", userBean.getNid());
            // customerType and area go in only when non-empty, while userNid, businessNid and
            // token go in as returned, even when null.
            if (!TextUtils.isEmpty(userBean.getCustomerType())) {
                map.put("customerType", userBean.getCustomerType());
            }
            map.put("businessNid", userBean.getBusinessNid());
            if (!TextUtils.isEmpty(userBean.getArea())) {
                map.put("area", userBean.getArea());
            }
            map.put("token", userBean.getToken());
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe, and it
        // uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        map.put("timestamp", sdf.format(new Date()));
        // The token is left out of the log output
        Map<String, String> loggedParts = new HashMap<>(map);
        // Removing the token from the copy leaves it in the returned map.
        loggedParts.remove("token");
        Log.i("HttpCommonUtil", "getCommonParts: "+ loggedParts.toString());
        return map;
    }
}
