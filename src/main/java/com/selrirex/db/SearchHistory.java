/*
 * LitePal-mapped row for one past search: the text that was searched plus a free-form type string.
 * Nothing here stops the same searchName from being saved twice.
 */
package com.selrirex.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史
 */
public class SearchHistory extends DataSupport{

    private long id;

    private String searchName;

    private String type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
