/*
 * Static LitePal helpers that persist a menu draft in three tables: one MenuDb row of header
 * fields, MenuMaterialDb rows for ingredients and MenuStepDb rows for steps. Header and step
 * fields are picked by string keys such as "menuName" or "stepPic". Step rows are tied to
 * positions by num, which saveStep or addStep write and saveStepData then matches, so a row with
 * that num must exist first. delectData empties all three tables.
 */
package com.selrirex.db;

import android.content.ContentValues;

import com.selrirex.bean.AddMaterialBean;
import com.selrirex.bean.AddMenuBean;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

public class MenuDbUtils {

    /**
     * Writes one field to the first MenuDb row. A row flagged "1" is changed in place; otherwise
     * that row, or a new one if the table is empty, is flagged and saved. An unknown name sets no
     * field but still updates or saves the row.
     */
    public static void saveData(String name , String value){
        MenuDb mMenuDb = new MenuDb();
        MenuDb menuDb = DataSupport.findFirst(MenuDb.class);
        if(menuDb!=null && menuDb.getIsSave()!=null && menuDb.getIsSave().equals("1")){
            if(name.equals("menuPic")) {
                menuDb.setMenuPic(value);
            }else if(name.equals("menuName")){
                menuDb.setMenuName(value);
            }else if(name.equals("menuState")){
                menuDb.setMenuState(value);
            }else if(name.equals("menuPeopleNum")){
                menuDb.setMenuPeopleNum(value);
            }else if(name.equals("menuTips")){
                menuDb.setMenuTips(value);
            }
            // With no conditions this writes to every MenuDb row, not just the one found.
            menuDb.updateAll();
        }else {
            if(menuDb==null){
                menuDb = mMenuDb;
            }
            if(name.equals("menuPic")) {
                menuDb.setMenuPic(value);
            }else if(name.equals("menuName")){
                menuDb.setMenuName(value);
            }else if(name.equals("menuState")){
                menuDb.setMenuState(value);
            }else if(name.equals("menuPeopleNum")){
                menuDb.setMenuPeopleNum(value);
            }else if(name.equals("menuTips")){
                menuDb.setMenuTips(value);
            }
            // Flagging before the save makes the next call take the update branch above instead of
            // saving again.
            menuDb.setIsSave("1");
            menuDb.save();
        }

    }

    /**
     * Returns null when the table is empty, the name is unknown or the field was never set.
     */
    public static String getData(String name){
        MenuDb mMenuDb = new MenuDb();
        MenuDb menuDb = DataSupport.findFirst(MenuDb.class);
        if(menuDb!=null) {
            if(name.equals("menuPic")) {
                return menuDb.getMenuPic();
            }else if(name.equals("menuName")){
                return menuDb.getMenuName();
            }else if(name.equals("menuState")){
                return menuDb.getMenuState();
            }else if(name.equals("menuPeopleNum")){
                return menuDb.getMenuPeopleNum();
            }else if(name.equals("menuTips")){
                return menuDb.getMenuTips();
            }
        }
        return null;
    }

    public static void delectData(){
        DataSupport.deleteAll(MenuDb.class);
        DataSupport.deleteAll(MenuMaterialDb.class);
        DataSupport.deleteAll(MenuStepDb.class);
    }

    public static void saveMaterial(ArrayList<AddMaterialBean> addMaterialBeans){
        // Old rows are deleted first, so the list replaces them; an empty list leaves no rows.
        DataSupport.deleteAll(MenuMaterialDb.class);
        for (AddMaterialBean addMaterialBean : addMaterialBeans) {
            MenuMaterialDb mMenuDb = new MenuMaterialDb();
            mMenuDb.setMaterialName(addMaterialBean.getName());
            mMenuDb.setMaterialWeight(addMaterialBean.getNum());
            mMenuDb.save();
        }
    }

    public static void saveStep(ArrayList<AddMenuBean> beans){
        DataSupport.deleteAll(MenuStepDb.class);
        int index = 0;
        for (AddMenuBean addMenuBean : beans) {
            MenuStepDb mMenuDb = new MenuStepDb();
            mMenuDb.setStepPic(addMenuBean.getImage_address());
            mMenuDb.setStepState(addMenuBean.getState());
            mMenuDb.setStepTime(addMenuBean.getAllSecond());
            mMenuDb.setStepMinute(addMenuBean.getMinute());
            mMenuDb.setStepSecond(addMenuBean.getSecond());
            // Zero-based position: the first step gets "0" and the third gets "2".
            mMenuDb.setNum(String.valueOf(index));
            mMenuDb.save();
            index++;
        }
    }

    /**
     * Inserts a step row that carries only its num, for saveStepData to fill in later.
     */
    public static void addStep(int index){
            MenuStepDb mMenuDb = new MenuStepDb();
            mMenuDb.setNum(String.valueOf(index));
            mMenuDb.save();
    }

    public static void saveStepData(int i , String name , String value){
        ContentValues values = new ContentValues();
        if(name.equals("stepPic")) {
            values.put("stepPic" , value);
        }else if(name.equals("stepState")){
            values.put("stepState" , value);
        }else if(name.equals("stepTime")){
            values.put("stepTime" , value);
        }else if(name.equals("stepMinute")){
            values.put("stepMinute" , value);
        }else if(name.equals("stepSecond")){
            values.put("stepSecond" , value);
        }
        // Matches num as text, so i = 2 updates the row or rows whose num is "2". An unknown name
        // leaves values empty.
        DataSupport.updateAll(MenuStepDb.class,values,"num = ?",String.valueOf(i));
    }
}
