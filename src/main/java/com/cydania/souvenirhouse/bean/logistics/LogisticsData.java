package com.cydania.souvenirhouse.bean.logistics;

import java.util.List;

/**
 * data holds the traces, newest first; express the lines about the shipment.
 */
public class LogisticsData {

    private List<ExpressRootData> data;
    private List<String> express;

    public List<ExpressRootData> getData() {
        return data;
    }

    public void setData(List<ExpressRootData> data) {
        this.data = data;
    }

    public List<String> getExpress() {
        return express;
    }

    public void setExpress(List<String> express) {
        this.express = express;
    }
}
