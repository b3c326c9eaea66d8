package com.cydania.souvenirhouse.model.home;

import java.util.List;

public class CategoryBean {

    private String nid;
    private String title;
    private List<DataListBean> children;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataListBean> getChildren() {
        return children;
    }

    public void setChildren(List<DataListBean> children) {
        this.children = children;
    }

    public static class DataListBean {

        private String nid;
        private String title;
        private String img;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
