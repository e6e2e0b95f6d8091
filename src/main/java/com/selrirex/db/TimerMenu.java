/*
 * LitePal-mapped record of a recipe being timed: its id and name, the index of the current step,
 * and the list of TimerStep rows.
 */
package com.selrirex.db;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 计时的菜谱
 */
public class TimerMenu extends DataSupport{

    private long id;

    private String menuId;

    private String menuName;

    /**
     * Defaults to 0. Nothing here bounds it against the size of menuStep, so readers must check
     * the index before using it.
     */
    private int nowStep;

    /**
     * LitePal stores this list as a one-to-many association to TimerStep rows, and it starts empty
     * rather than null.
     */
    private List<TimerStep> menuStep = new ArrayList<TimerStep>();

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

    public int getNowStep() {
        return nowStep;
    }

    public void setNowStep(int nowStep) {
        this.nowStep = nowStep;
    }

    public List<TimerStep> getMenuStep() {
        return menuStep;
    }

    public void setMenuStep(List<TimerStep> menuStep) {
        this.menuStep = menuStep;
    }

}
