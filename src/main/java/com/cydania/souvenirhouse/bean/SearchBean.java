/*
 * A single-field LitePalSupport model, so each keyword object can be saved and queried through
 * LitePal.
 */
package com.cydania.souvenirhouse.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A search keyword; also a LitePal table.
 */
public class SearchBean extends LitePalSupport {

    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
