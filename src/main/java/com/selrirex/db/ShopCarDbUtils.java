/*
 * Static helpers over the ShopCarDb LitePal table, which acts as a local shopping cart. Each row
 * is keyed by a productId and specifyId pair and carries a quantity and a selection flag of "1" or
 * "0". Callers add items, toggle or count selection, change quantities and delete rows, then build
 * cart or order JSON through MyApplication's mapper. The single-item variants build the same JSON
 * from a ShopCarDb that is never saved. The JSON builders catch any exception, print it and return
 * null.
 */
package com.selrirex.db;

import android.content.ContentValues;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.ShopCarJSONBean;
import com.selrirex.bean.buyProductBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ShopCarDbUtils {

    /**
     * Returns true only when a new row was saved. An existing productId/specifyId pair is left
     * untouched, quantity included, and false is returned. New rows start selected.
     */
    public static boolean addProduct(String productId , String specifyId , String productNum){
        boolean isAdd = false;
        boolean isSearch = getIsProduct(productId, specifyId);
        if(!isSearch) {
            ShopCarDb shopCarDb = new ShopCarDb();
            shopCarDb.setIsSelect("1");
            shopCarDb.setProductId(productId);
            shopCarDb.setProductNum(productNum);
            shopCarDb.setSpecifyId(specifyId);
            shopCarDb.save();
            isAdd = true;
        } else {
            isAdd = false;
        }
        return  isAdd;

    }

    public static boolean getIsProduct(String productId , String specifyId){
        // Only specifyId is loaded, since that is the only column the loop compares.
        List<ShopCarDb> shopCarDbs = DataSupport.where("productId = ?",productId).select("specifyId").find(ShopCarDb.class);
        if(shopCarDbs!=null){
            for (ShopCarDb shopCarDb : shopCarDbs) {
                if(shopCarDb.getSpecifyId().equals(specifyId)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets isSelect to "1" or "0" on every row that matches both ids.
     */
    public static void ChangeSelect(boolean isSelect , String productId , String specifyId){
        ContentValues values = new ContentValues();
        if(isSelect)
        {
            values.put("isSelect","1");
        }
        else
        {
            values.put("isSelect","0");
        }
        DataSupport.updateAll(ShopCarDb.class, values,"productId = ? and specifyId = ?",productId,specifyId);
    }

    public static void setAllSelect(boolean isSelect){
        ContentValues values = new ContentValues();
        if(isSelect)
        {
            values.put("isSelect","1");
        }
        else
        {
            values.put("isSelect","0");
        }
        // There are no conditions, so every row in the cart gets the same flag.
        DataSupport.updateAll(ShopCarDb.class, values);
    }

    /**
     * Serialises every row, selected or not, as the productList of a ShopCarJSONBean.
     */
    public static String getShopCarJson(){
        String json = null;
        List<ShopCarDb> shopCarDbs = DataSupport.findAll(ShopCarDb.class);
        ShopCarJSONBean shopCarJSONBean = null;
        if(shopCarDbs!=null) {
            try {
                shopCarJSONBean = new ShopCarJSONBean();
                shopCarJSONBean.setProductList(shopCarDbs);
                json = MyApplication.getMapper().writeValueAsString(shopCarJSONBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Builds the same JSON shape as getShopCarJson for one selected item, without touching the
     * database.
     */
    public static String getOneShopCarJson(String productId , String specifyId , String productNum){
        String json = null;
        List<ShopCarDb> shopCarDbs = new ArrayList<>();
        ShopCarJSONBean shopCarJSONBean = null;
        try {
            shopCarJSONBean = new ShopCarJSONBean();
            ShopCarDb shopCarDb = new ShopCarDb();
            shopCarDb.setIsSelect("1");
            shopCarDb.setProductId(productId);
            shopCarDb.setProductNum(productNum);
            shopCarDb.setSpecifyId(specifyId);
            shopCarDbs.add(shopCarDb);
            shopCarJSONBean.setProductList(shopCarDbs);
            json = MyApplication.getMapper().writeValueAsString(shopCarJSONBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * An empty cart counts as all selected: the loop never runs and true is returned.
     */
    public static boolean isAllSelect(){
        List<ShopCarDb> shopCarDbs = DataSupport.select("isSelect").find(ShopCarDb.class);
        if(shopCarDbs!=null){
            for (ShopCarDb shopCarDb : shopCarDbs) {
                if(!shopCarDb.getIsSelect().equals("1")){
                    return  false;
                }
            }
        }
        return true;
    }


    /**
     * Counts rows flagged exactly "1", the same rows that delectBuyProduct removes.
     */
    public static int getProductSelectSize(){
        int num = DataSupport.where("isSelect = ?","1").count(ShopCarDb.class);
        return num;
    }

    public static int getProductSize(){
        int num = DataSupport.count(ShopCarDb.class);
        return num;
    }

    public static boolean delectProduct(String productId , String specifyId){
        DataSupport.deleteAll(ShopCarDb.class,"productId = ? and specifyId = ?" ,productId,specifyId);
        return true;
    }

    public static boolean delectBuyProduct(){
        DataSupport.deleteAll(ShopCarDb.class,"isSelect = ? " ,"1");
        return true;
    }

    public static boolean delectAllProduct(){
        DataSupport.deleteAll(ShopCarDb.class);
        return true;
    }

    /**
     * Overwrites the quantity on the matching pair; no row is created if none matches.
     */
    public static void setProductNum(String productId , String specifyId ,String productNum){
        ContentValues values = new ContentValues();
        values.put("productNum",productNum);
        DataSupport.updateAll(ShopCarDb.class, values,"productId = ? and specifyId = ?",productId,specifyId);
    }

    /**
     * Returns the order JSON for the selected rows, with the given address and message, or null on
     * failure.
     */
    public static String getBuyProductShopCarJson(String addressId , String message){
        List<ShopCarDb> shopCarDbs = DataSupport.findAll(ShopCarDb.class);
        buyProductBean buyProductBean = null;
        if(shopCarDbs!=null) {
            try {
                buyProductBean = new buyProductBean();
                buyProductBean.setAddressId(addressId);
                buyProductBean.setMessage(message);
                // keep only the selected products
                for (Iterator<ShopCarDb> iterator = shopCarDbs.iterator(); iterator.hasNext(); ) {
                    ShopCarDb shopCarDb = iterator.next();
                    // A row is kept when isSelect is non-null and not "0", so "1" is kept while
                    // "0" and null are removed. Removing through the iterator avoids a
                    // ConcurrentModificationException.
                    if(shopCarDb.getIsSelect()!=null && !shopCarDb.getIsSelect().equals("0")){

                    }else {
                        iterator.remove();
                    }
                }
                buyProductBean.setProductList(shopCarDbs);
                return MyApplication.getMapper().writeValueAsString(buyProductBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Order JSON for a single item bought directly. It has the same shape as
     * getBuyProductShopCarJson but is built from a row that is never saved.
     */
    public static String getBuyProductJson(String addressId , String message ,String productId , String specifyId , String productNum){
        String json = null;
        List<ShopCarDb> shopCarDbs = new ArrayList<>();
        buyProductBean buyProductBean = null;
        try {
            buyProductBean = new buyProductBean();
            buyProductBean.setAddressId(addressId);
            buyProductBean.setMessage(message);
            ShopCarDb shopCarDb = new ShopCarDb();
            shopCarDb.setIsSelect("1");
            shopCarDb.setProductId(productId);
            shopCarDb.setProductNum(productNum);
            shopCarDb.setSpecifyId(specifyId);
            shopCarDbs.add(shopCarDb);
            buyProductBean.setProductList(shopCarDbs);
            json = MyApplication.getMapper().writeValueAsString(buyProductBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
