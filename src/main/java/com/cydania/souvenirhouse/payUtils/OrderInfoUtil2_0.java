package com.cydania.souvenirhouse.payUtils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the Alipay app-pay order info from the server's PayData: the parameter map, its
 * URL-encoded text and the sign made with the private key the server sent in PayData. The app
 * holds no key of its own.
 */
public class OrderInfoUtil2_0 {

    /**
     * The order is the server's payment: out_trade_no is its transaction_id.
     */
    public static Map<String, String> buildOrderParamMap(PayData data) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", data.getAppid());
        keyValues.put("biz_content", "{\"out_trade_no\":\"" + data.getTransaction_id()
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", "RSA2");
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /**
     * "key=value&..." with each value URL-encoded.
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                sb.append("&");
            }
            sb.append(buildKeyValue(keys.get(i), map.get(keys.get(i)), true));
        }
        return sb.toString();
    }

    /**
     * "sign=..." over the parameters sorted by key, SHA256withRSA when rsa2, else SHA1withRSA.
     * A key that cannot be read gives an empty sign.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                content.append("&");
            }
            content.append(buildKeyValue(keys.get(i), map.get(keys.get(i)), false));
        }
        String sign = "";
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes("UTF-8"));
            sign = URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + sign;
    }

    private static String buildKeyValue(String key, String value, boolean isEncode) {
        if (value == null) {
            value = "";
        }
        if (isEncode) {
            try {
                return key + "=" + URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return key + "=" + value;
            }
        }
        return key + "=" + value;
    }
}
