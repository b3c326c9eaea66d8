package com.cydania.souvenirhouse.payUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map an Alipay auth call returns. Its result is a "key=value&key=value" text, from which
 * result_code is read; with removeBrackets the quotes around each value are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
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

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
