package com.selrirex.activity;

import static com.selrirex.activity.TasteValueJobsTest.balance;
import static com.selrirex.activity.TasteValueJobsTest.clickRow;
import static com.selrirex.activity.TasteValueJobsTest.filled;
import static com.selrirex.activity.TasteValueJobsTest.row;
import static com.selrirex.activity.TasteValueJobsTest.rows;
import static com.selrirex.activity.TasteValueJobsTest.started;
import static com.selrirex.activity.TasteValueJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.selrirex.AppTest;
import com.selrirex.bean.OrderDetailsProductListBean;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.dialog.ShopNumEditDialog;
import com.selrirex.dialog.TasteValueExchangeDialog;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The points shop, orders and addresses (K.69–K.80), run from the app's start against the stand-in server. */
public class ShopJobsTest extends AppTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ProductDetails product(String id) throws Exception {
        ProductDetails p = open(ProductDetails.class, new Intent().putExtra("productId", id));
        waitFor(() -> p.productDetails != null);
        return p;
    }

    static Map<String, Object> stored(String table, String key, Object value) {
        for (Map<String, Object> r : StubServer.rows(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        return null;
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The popup window on screen, by its content view's class of views. */
    static View popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A photo the user picks from the gallery: the screen asked for it with code 2000. */
    static void pickPhoto(Activity a, GridView grid) throws Exception {
        grid.performItemClick(grid.getAdapter().getView(grid.getCount() - 1, null, grid), grid.getCount() - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_image_pic).performClick();
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @Test
    public void viewAProduct() throws Exception {
        MainActivity main = startApp();
        ListView feed = (ListView) main.findViewById(R.id.refresh_listview);
        ProductDetails p = null;
        for (int i = feed.getHeaderViewsCount(); i < feed.getHeaderViewsCount() + rows(feed); i++) {
            clickRow(feed, i);
            Intent in = shadowOf(main).getNextStartedActivity();
            if (in != null && ProductDetails.class.getName().equals(in.getComponent().getClassName())) {
                p = open(ProductDetails.class, in);
                break;
            }
        }
        ProductDetails d = p;
        waitFor(() -> d.productDetails != null);
        assertEquals("不粘炒锅", text(d, R.id.productDetails_tv_productName));
        assertEquals("400", text(d, R.id.productDetails_tv_nowTasteValue));
        click(d, R.id.productDetails_btn_ImageDetails);
        WebView web = null;
        for (android.support.v4.app.Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof com.selrirex.fragment.ProductImageFragment) web = (WebView) f.getView().findViewById(R.id.refresh_view);
        WebView w = web;
        waitFor(() -> shadowOf(w).getLastLoadedUrl() != null);
        assertTrue(shadowOf(w).getLastLoadedUrl().endsWith("/appdata/getproductcontent.asp?productid=80"));
        click(d, R.id.productDetails_btn_Review);
        ListView reviews = null;
        for (android.support.v4.app.Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof com.selrirex.fragment.ProductReviewFragment) reviews = (ListView) f.getView().findViewById(R.id.refresh_listview);
        ListView r = reviews;
        waitFor(() -> r.getAdapter() != null && rows(r) > 0);
        assertEquals("很好用", text(row(r, 0), R.id.productReview_item_tv_content));
        click(d, R.id.productDetails_btn_purchaseNotes);
        click(d, R.id.layout_back_title_right);
    }

    @Test
    public void browseTheProductList() throws Exception {
        startApp();
        ProductDetails p = product("80");
        click(p, R.id.productDetails_btn_productList);
        ProductList list = next(p, ProductList.class);
        ListView l = filled(list);
        assertEquals(2, rows(l));
        assertEquals("硅胶铲", text(row(l, 1), R.id.productList_item_tv_name));
        clickRow(l, l.getHeaderViewsCount() + 1);
        assertEquals("81", started(list).getStringExtra("productId"));
    }

    static boolean specsShown() {
        ListView specs = (ListView) popup().findViewById(R.id.addshopCar_pop_listView);
        return specs.getAdapter() != null && specs.getAdapter().getCount() > 1;
    }

    /** Chooses one value of each specification in the open popup: the given child of each group. */
    static void chooseSpecs(int child) {
        ListView specs = (ListView) popup().findViewById(R.id.addshopCar_pop_listView);
        for (int i = 0; i < specs.getAdapter().getCount() - specs.getFooterViewsCount(); i++) {
            View group = specs.getAdapter().getView(i, null, specs);
            ((ViewGroup) group.findViewById(R.id.specification_item_flowLayout)).getChildAt(child).performClick();
        }
    }

    @Test
    public void chooseSpecAndQuantityAndAddToCart() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ProductDetails p = product("80");
        click(p, R.id.productDetails_btn_addShopCar);
        waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && specsShown());
        chooseSpecs(1);
        popup().findViewById(R.id.addshopCar_pop_btn_max).performClick();
        popup().findViewById(R.id.addshopCar_pop_et_num).performClick();
        ShopNumEditDialog num = (ShopNumEditDialog) ShadowDialog.getLatestDialog();
        num.findViewById(R.id.shopNumEdit_dialog_btn_max).performClick();
        num.dismiss();
        assertEquals("3", text(popup(), R.id.addshopCar_pop_et_num));
        click(p, R.id.productDetails_btn_addShopCar);
        assertEquals("加入购物车成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(p, R.id.productDetails_tv_shopCarNum));
        String cart = ShopCarDbUtils.getShopCarJson();
        assertTrue(cart, cart.contains("\"specifyId\":\"802,804\"") && cart.contains("\"productNum\":\"3\""));
    }

    @Test
    public void addToCartNeedsEverySpecAndStock() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ProductDetails p = product("80");
        click(p, R.id.productDetails_btn_addShopCar);
        waitFor(ShopJobsTest::specsShown);
        click(p, R.id.productDetails_btn_addShopCar);
        assertEquals("请选择商品的尺寸", ShadowToast.getTextOfLatestToast());
        ProductDetails sold = product("81");
        click(sold, R.id.productDetails_btn_addShopCar);
        waitFor(ShopJobsTest::specsShown);
        chooseSpecs(0);
        click(sold, R.id.productDetails_btn_addShopCar);
        assertEquals("商品数目不能小于0~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShopCarDbUtils.getProductSize());
    }
}
