/*
 * Maps the cart reply into nested beans: a code, a message and a list of DatasBean stores, where
 * each store holds its GoodsBean lines. CartAdapter reads the stores as groups and the goods as
 * children. Both levels carry an isChecked flag that the cart screen flips and the adapter turns
 * into tick images. As a boolean field, each flag starts false until something sets it.
 */
package com.cydania.souvenirhouse.bean;

import java.util.List;

/**
 * The cart list reply. Unlike the other replies it has no MainHttpResponse envelope: code 0
 * is success and msg the server text. Each DatasBean is one store with its goods.
 */
public class ShoppingCarDataBean {

    private int code;
    private String msg;
    /**
     * CartAdapter shows zero groups for a null list.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String storeNid;
        private String storeName;
        /**
         * A null goods list makes the store show in CartAdapter with no child rows.
         */
        private List<GoodsBean> goods;
        /**
         * Client side only: ticked on the cart screen.
         */
        private boolean isChecked;

        public String getStoreNid() {
            return storeNid;
        }

        public void setStoreNid(String storeNid) {
            this.storeNid = storeNid;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Read by CartAdapter to choose the selected or unselected tick image for the store row.
         */
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Nothing here ties this flag to the goods' flags; the caller keeps a store's tick in step
         * with its goods.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    public static class GoodsBean {

        /**
         * The cart line id.
         */
        private String nid;
        /**
         * The commodity's own id, separate from the cart line id held in nid.
         */
        private String commodityNid;
        private String name;
        private String pic;
        /**
         * CartAdapter joins this with modelName into one spec text, adding the model only when it
         * is not empty.
         */
        private String specName;
        private String modelName;
        /**
         * A string shown after the yuan sign exactly as sent; it is not parsed here, so any total
         * must parse it first.
         */
        private String salePrice;
        /**
         * Quantity in the cart, shown between the minus and plus buttons.
         */
        private int saleNumber;
        /**
         * CartAdapter does not read this value.
         */
        private int stockNumber;
        /**
         * Client side only: ticked on the cart screen.
         */
        private boolean isChecked;

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getCommodityNid() {
            return commodityNid;
        }

        public void setCommodityNid(String commodityNid) {
            this.commodityNid = commodityNid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getSaleNumber() {
            return saleNumber;
        }

        public void setSaleNumber(int saleNumber) {
            this.saleNumber = saleNumber;
        }

        public int getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(int stockNumber) {
            this.stockNumber = stockNumber;
        }

        /**
         * Read by CartAdapter to choose the tick image of the goods row.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
