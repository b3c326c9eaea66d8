package com.cydania.souvenirhouse.payUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map an Alipay auth call returns. Its result is a "key=value&key=value" text, from which
 * result_code is read; with removeBrackets the quotes around each value are dropped.
 */
public class AuthResult extends PayResult {

    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        String result = getResult();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets && resultCode.length() >= 2
                        && resultCode.startsWith("\"") && resultCode.endsWith("\"")) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultCode() {
        return resultCode;
    }
}
