/*
 * One logistics trace: a time text and a status text, both unparsed Strings.
 */
package com.cydania.souvenirhouse.bean.logistics;

public class ExpressRootData {

    private String time;
    private String status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
