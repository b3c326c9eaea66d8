package com.cydania.souvenirhouse.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Client-side state of one order line on the evaluation screen: the picked local images, the
 * comma-joined srcs of those already uploaded, the text and the chosen evaluation type.
 */
public class EvaluationBean {

    private String nid;
    private int evaluatinType;
    private String evaluationContent;
    private List<File> evaluationImages = new ArrayList<>();
    private String imageStr;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public int getEvaluatinType() {
        return evaluatinType;
    }

    public void setEvaluatinType(int evaluatinType) {
        this.evaluatinType = evaluatinType;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public List<File> getEvaluationImages() {
        return evaluationImages;
    }

    public void setEvaluationImages(List<File> evaluationImages) {
        this.evaluationImages = evaluationImages;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }
}
