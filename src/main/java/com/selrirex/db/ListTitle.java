/*
 * LitePal-mapped shopping-list entry for one recipe, holding the recipe's id and name and the
 * materials to buy.
 */
package com.selrirex.db;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 购物清单的菜谱
 */
public class ListTitle extends DataSupport{

    private long id;

    private String menuId;

    private String menuName;

    /**
     * Starts as an empty list rather than null. LitePal treats a List of another DataSupport model
     * as a one-to-many association, so the rows are linked when saved but are not filled in by a
     * plain find unless eager loading is asked for.
     */
    private List<ListContent> listContents = new ArrayList<ListContent>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public List<ListContent> getListContents() {
        return listContents;
    }

    public void setListContents(List<ListContent> listContents) {
        this.listContents = listContents;
    }

}
