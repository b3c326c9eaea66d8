package com.cydania.souvenirhouse.http;

/**
 * The envelope of every MainApis reply: resultCode 0 means success, message is the server's text,
 * data the typed payload and count an extra total some lists carry.
 */
public class MainHttpResponse<T> {

    private int resultCode;
    private String message;
    private T data;
    private String count;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
