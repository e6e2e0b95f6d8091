/*
 * Drives the points shop, the cart, orders, reviews, exchanges and the address book under
 * Robolectric. Tests check the screens, StubServer's tables, the local cart kept by ShopCarDbUtils
 * and the loginBean preferences. Helpers open screens by Intent and wait for their data, read
 * pager fragments and the latest popup, pick photos, and drag wheels with real touch events.
 * Screens started for a result are opened by hand from the recorded Intent, and a result is fed
 * back through receiveResult. balance and filled come from TasteValueJobsTest.
 */
package com.selrirex.activity;

import static com.selrirex.activity.TasteValueJobsTest.balance;
import static com.selrirex.activity.TasteValueJobsTest.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.AppTest;
import com.selrirex.db.ShopCarDbUtils;
import com.selrirex.dialog.ShopNumEditDialog;
import com.selrirex.dialog.TasteValueExchangeDialog;
import com.selrirex.fragment.ProductImageFragment;
import com.selrirex.fragment.ProductReviewFragment;
import com.selrirex.fragment.PurchaseNotesFragment;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The points shop, orders and addresses, run from the app's start against the stand-in server. */
public class ShopJobsTest extends AppTest {

    /**
     * Opens the product screen directly and returns once productDetails is loaded.
     */
    static ProductDetails product(String id) throws Exception {
        ProductDetails p = open(ProductDetails.class, new Intent().putExtra("productId", id));
        waitFor(() -> p.productDetails != null);
        return p;
    }

    static Map<String, Object> stored(String table, String key, Object value) {
        // Compares with String.valueOf on both sides, so a numeric column matches a string key
        // such as "90". Returns the first matching row, or null when none matches.
        for (Map<String, Object> r : StubServer.rows(table)) if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        return null;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        // Only meaningful right after the step that showed a popup; it returns whichever popup
        // window was shown last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view of the screen's fragment of the given type, as shown in its pager. */
    static View page(FragmentActivity a, Class<? extends Fragment> type) {
        // Returns null if no fragment of that type has been added yet, for example before its tab
        // is opened.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** Taps the photo grid's last cell (add a photo) and picks a photo from the gallery. */
    static void addPhoto(Activity a, GridView grid) throws Exception {
        // The last grid cell is the add-photo cell at index count - 1. A freshly built view for it
        // is passed to performItemClick to fire the grid's listener, and pickPhoto then answers
        // the gallery request.
        grid.performItemClick(grid.getAdapter().getView(grid.getCount() - 1, null, grid), grid.getCount() - 1, 0);
        pickPhoto(a, "photo");
    }

    @Test
    public void viewAProduct() throws Exception {
        MainActivity main = startApp();
        ListView feed = (ListView) main.findViewById(R.id.refresh_listview);
        ProductDetails p = null;
        // Walks the feed rows past the headers. Each pick may start some screen, and the first
        // Intent aimed at ProductDetails is opened; rows that start other screens are skipped.
        for (int i = feed.getHeaderViewsCount(); i < feed.getHeaderViewsCount() + rows(feed); i++) {
            pick(feed, i);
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
        assertEquals("运费  包邮", text(d, R.id.productDetails_tv_postage));
        click(d, R.id.productDetails_btn_ImageDetails);
        WebView w = (WebView) page(d, ProductImageFragment.class).findViewById(R.id.refresh_view);
        waitFor(() -> shadowOf(w).getLastLoadedUrl() != null);
        // The image-details tab loads the product's web content for product 80 into the fragment's
        // WebView.
        assertTrue(shadowOf(w).getLastLoadedUrl().endsWith("/appdata/getproductcontent.asp?productid=80"));
        click(d, R.id.productDetails_btn_Review);
        ListView r = (ListView) page(d, ProductReviewFragment.class).findViewById(R.id.refresh_listview);
        waitFor(() -> r.getAdapter() != null && rows(r) > 0);
        assertEquals("很好用", text(item(r, 0), R.id.productReview_item_tv_content));
        assertEquals("购买须知", text(d, R.id.productDetails_btn_purchaseNotes));
        click(d, R.id.productDetails_btn_purchaseNotes);
        String notes = ((TextView) ((ViewGroup) page(d, PurchaseNotesFragment.class)).getChildAt(0)).getText().toString();
        // The full notes text is the assertion message, so a failure shows what was found.
        assertTrue(notes, notes.contains("\n4. ") && notes.contains("味值") && notes.contains("确认收货") && notes.contains("5个字") && notes.contains("1～3张"));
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
        assertEquals("硅胶铲", text(item(l, 1), R.id.productList_item_tv_name));
        // Position header count + 1 is the second product, whose id is 81.
        pick(l, l.getHeaderViewsCount() + 1);
        assertEquals("81", started(list).getStringExtra("productId"));
    }

    static boolean specsShown() {
        ListView specs = (ListView) popup().findViewById(R.id.addshopCar_pop_listView);
        // A count above 1 is taken to mean the spec groups have arrived; chooseSpecs subtracts the
        // footer views from the same count.
        return specs.getAdapter() != null && specs.getAdapter().getCount() > 1;
    }

    /** Chooses one value of each specification in the open popup: the given child of each group. */
    static void chooseSpecs(int child) throws Exception {
        ListView specs = (ListView) popup().findViewById(R.id.addshopCar_pop_listView);
        for (int i = 0; i < specs.getAdapter().getCount() - specs.getFooterViewsCount(); i++) {
            // Builds each group's view fresh from the adapter and taps the child-th value. It then
            // waits until the popup's summary text contains that value before moving to the next
            // group.
            View group = specs.getAdapter().getView(i, null, specs);
            TextView choice = (TextView) ((ViewGroup) group.findViewById(R.id.specification_item_flowLayout)).getChildAt(child);
            choice.performClick();
            waitFor(() -> text(popup(), R.id.addshopCar_pop_tv_specificationText).contains(choice.getText()));
        }
    }

    @Test
    public void chooseSpecAndQuantityAndAddToCart() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ProductDetails p = product("80");
        click(p, R.id.productDetails_btn_addShopCar);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && specsShown());
        // Taking child 1 of each group yields the specifyId "802,804" asserted below.
        chooseSpecs(1);
        popup().findViewById(R.id.addshopCar_pop_btn_max).performClick();
        popup().findViewById(R.id.addshopCar_pop_et_num).performClick();
        ShopNumEditDialog num = (ShopNumEditDialog) ShadowDialog.getLatestDialog();
        // A cleared field counts as the last number.
        ((EditText) num.findViewById(R.id.shopNumEdit_dialog_et_num)).setText("");
        num.findViewById(R.id.shopNumEdit_dialog_btn_max).performClick();
        num.dismiss();
        // The popup's max button and the dialog's max on a cleared field both lead to 3.
        assertEquals("3", text(popup(), R.id.addshopCar_pop_et_num));
        // With every spec chosen, this tap adds one cart line with productNum 3, so the cart badge
        // reads 1.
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
        // A second add tap with no spec chosen is refused with a toast naming the missing spec.
        click(p, R.id.productDetails_btn_addShopCar);
        assertEquals("请选择商品的尺寸", ShadowToast.getTextOfLatestToast());
        ProductDetails sold = product("81");
        click(sold, R.id.productDetails_btn_addShopCar);
        waitFor(ShopJobsTest::specsShown);
        // Product 81 is refused even with its specs chosen; the toast is about the quantity, and
        // the cart stays empty.
        chooseSpecs(0);
        click(sold, R.id.productDetails_btn_addShopCar);
        assertEquals("商品数目不能小于0~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShopCarDbUtils.getProductSize());
    }

    static ShopCar cart(MainActivity main) throws Exception {
        click(main, R.id.main_btn_my);
        click(main, R.id.main_myinfo_btn_shopCar);
        ShopCar car = next(main, ShopCar.class);
        ListView l = (ListView) car.findViewById(R.id.shopCar_listView);
        // Waits until the list shows one row per line in the local cart.
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == ShopCarDbUtils.getProductSize());
        return car;
    }

    @Test
    public void manageTheCart() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        // Seeds two lines directly into the local cart; product 81 is the one checkout later
        // refuses until removed.
        ShopCarDbUtils.addProduct("80", "802,804", "1");
        ShopCarDbUtils.addProduct("81", "811", "1");
        ShopCar car = cart(main);
        ListView l = (ListView) car.findViewById(R.id.shopCar_listView);
        assertEquals("不粘炒锅", text(item(l, 0), R.id.shopCar_item_tv_title));
        assertEquals("32cm,黑", text(item(l, 0), R.id.shopCar_item_tv_content));
        click(car, R.id.shopCar_btn_sell);
        assertEquals("请先移除购物车中失效的商品~", ShadowToast.getTextOfLatestToast());
        // Edit mode is detected by car.shopCar changing identity after the title tap, so the old
        // reference is kept for the comparison.
        Object shown = car.shopCar;
        click(car, R.id.layout_back_title_right_tv);
        waitFor(() -> car.shopCar != shown);
        // In edit mode, selecting row 1 (product 81) turns the button into delete with a count of
        // 1. Row 0's max quantity is kept when the delete runs.
        l.getAdapter().getView(1, null, l).findViewById(R.id.shopCar_item_btn_select).performClick();
        assertEquals("删除(1)", text(car, R.id.shopCar_btn_sell));
        l.getAdapter().getView(0, null, l).findViewById(R.id.shopCar_item_tv_num).performClick();
        Dialog num = ShadowDialog.getLatestDialog();
        num.findViewById(R.id.shopNumEdit_dialog_btn_max).performClick();
        num.dismiss();
        click(car, R.id.shopCar_btn_sell);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        assertEquals(1, ShopCarDbUtils.getProductSize());
        assertTrue(ShopCarDbUtils.getShopCarJson().contains("\"productNum\":\"2\""));
        // Leaving edit mode shows the total for the remaining line: 2 × 400 = 800.
        click(car, R.id.layout_back_title_right_tv);
        waitFor(() -> "800".equals(text(car, R.id.shopCar_tv_allTasteValue)));
        // All-select toggles, so the first tap clears every selection (count 0) and the second
        // restores it.
        click(car, R.id.shopCar_btn_allSelect);
        assertEquals("结算(0)", text(car, R.id.shopCar_btn_sell));
        click(car, R.id.shopCar_btn_sell);
        assertEquals("没有选择商品~", ShadowToast.getTextOfLatestToast());
        click(car, R.id.shopCar_btn_allSelect);
        click(car, R.id.shopCar_btn_sell);
        Intent verify = started(car);
        assertEquals(VerifyOrder.class.getName(), verify.getComponent().getClassName());
        // Type "0" is what VerifyOrder receives when checking out from the cart.
        assertEquals("0", verify.getStringExtra("type"));
    }

    static VerifyOrder verify() throws Exception {
        VerifyOrder v = open(VerifyOrder.class, new Intent().putExtra("type", "0"));
        waitFor(() -> ((ListView) v.findViewById(R.id.verifyOrder_listView)).getAdapter() != null);
        // Position 0 of the order list is the address header; it is built once and then polled
        // until the default address 张三 appears.
        View head = ((ListView) v.findViewById(R.id.verifyOrder_listView)).getAdapter().getView(0, null, null);
        waitFor(() -> text(head, R.id.verifyOrder_headView_address_tv_name).contains("张三"));
        click(v, R.id.verifyOrder_btn_ok);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof TasteValueExchangeDialog);
        // Confirming in TasteValueExchangeDialog submits the order; callers check its outcome
        // asynchronously.
        pay.findViewById(R.id.tasteValueConsumption_btn_ok).performClick();
        return v;
    }

    @Test
    public void confirmAnOrderAndPayWithTasteValue() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ShopCarDbUtils.addProduct("80", "802,804", "1");
        VerifyOrder v = verify();
        assertEquals("400", text(v, R.id.verifyOrder_tv_allPrice));
        Intent details = started(v);
        assertEquals(OrderDetails.class.getName(), details.getComponent().getClassName());
        Map<String, Object> order = stored("orders", "id", details.getStringExtra("orderId"));
        assertEquals("400", String.valueOf(order.get("tasteValue")));
        // The order takes 400 from a balance of 500 (the balance the refused order below keeps),
        // leaving 100. The cart is emptied and OrderDetails is started.
        assertEquals("100", balance("1"));
        assertEquals(0, ShopCarDbUtils.getProductSize());
        assertEquals("兑换成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderTheBalanceCannotPayIsRefused() throws Exception {
        startLoggedIn("13800000001", "secret1");
        // Quantity 2 costs 800, more than the 500 balance, so payment is refused. The balance, the
        // cart line and the open screen are all kept.
        ShopCarDbUtils.addProduct("80", "802,804", "2");
        VerifyOrder v = verify();
        waitFor(() -> "味值不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500", balance("1"));
        assertEquals(2, StubServer.rows("orders").size());
        assertEquals(1, ShopCarDbUtils.getProductSize());
        assertFalse(v.isFinishing());
    }

    /** Drags a wheel up by dy pixels, slowly as a finger does, and lets it settle. */
    static void drag(WheelView w, int dy) throws Exception {
        // Presses at the wheel's centre, moves up dy in ten steps 500 ms apart, and lifts 5500 ms
        // after the press, so the motion is slow rather than a fling. The looper is then run 2 s
        // ahead so the wheel settles. For example, dy = 300 moves the finger 30 px per step.
        long t = SystemClock.uptimeMillis();
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) w.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 5500, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void theAddressBook() throws Exception {
        startLoggedIn("13800000001", "secret1");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.setting_address);
        TakeProductAddress book = next(settings, TakeProductAddress.class);
        ListView l = filled(book);
        assertEquals("收货人:张三", text(item(l, 0), R.id.takeproductaddress_item_tv_name));

        click(book, R.id.takeProductAddress_btn_add);
        // The add screen is started for a result. The test opens it from the recorded Intent and
        // later feeds its result code back to the book.
        Intent ask = shadowOf(book).getNextStartedActivityForResult().intent;
        AddTakeProductAddress add = open(AddTakeProductAddress.class, ask);
        type(add, R.id.addTakeProductAddress_et_name, "李四");
        type(add, R.id.addTakeProductAddress_et_phone, "13912345678");
        type(add, R.id.addTakeProductAddress_et_code, "510000");
        click(add, R.id.addTakeProductAddress_btn_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView province = (WheelView) picker.findViewById(R.id.popuptime_hour);
        // Dragging up three fifths of the wheel's height moves the province past item 0. The
        // zero-distance drag on the second wheel is only a touch that lets it settle.
        drag(province, 3 * province.getHeight() / 5);
        assertTrue(province.getCurrentItem() > 0);
        drag((WheelView) picker.findViewById(R.id.popuptime_minute), 0);
        picker.findViewById(R.id.popuptime_right).performClick();
        String region = text(add, R.id.addTakeProductAddress_tv_address_s1);
        assertFalse(region.isEmpty());
        type(add, R.id.addTakeProductAddress_et_address, "天河路1号");
        click(add, R.id.addTakeProductAddress_btn_isDefault);
        click(add, R.id.layout_back_title_right_tv);
        waitFor(add::isFinishing);
        Map<String, Object> stored = stored("addresses", "peopleName", "李四");
        // The stored address is the chosen region text followed by the typed street. Being the
        // default, it also becomes the login's addressId.
        assertTrue(String.valueOf(stored.get("peopleAddress")), String.valueOf(stored.get("peopleAddress")).startsWith(region));
        assertTrue(String.valueOf(stored.get("peopleAddress")).endsWith("天河路1号"));
        assertEquals("1", stored.get("isDefault"));
        assertEquals(stored.get("id"), prefs("loginBean").getString("addressId", null));

        // Feeding the result back makes the book reload, showing two rows with the new default
        // first.
        shadowOf(book).receiveResult(ask, shadowOf(add).getResultCode(), null);
        waitFor(() -> rows(l) == 2);
        assertEquals("收货人:李四", text(item(l, 0), R.id.takeproductaddress_item_tv_name)); // the default first, kept as the login's address
        assertEquals(stored.get("id"), prefs("loginBean").getString("addressId", null));
        // Selecting row 1 (address 90) makes it the default on the server and in loginBean, and
        // clears 李四's flag to "0".
        item(l, 1).findViewById(R.id.takeproductaddress_item_img_isSelect).performClick();
        waitFor(() -> "90".equals(prefs("loginBean").getString("addressId", null)));
        waitFor(() -> "1".equals(stored("addresses", "id", "90").get("isDefault")));
        assertEquals("0", stored("addresses", "peopleName", "李四").get("isDefault"));

        // The title tap enters edit mode, where the add button deletes the selected row after a
        // confirmation. That removes 李四 on the server and leaves one row.
        click(book, R.id.layout_back_title_right_tv);
        item(l, 0).findViewById(R.id.takeproductaddress_item_img_isSelect).performClick();
        click(book, R.id.takeProductAddress_btn_add);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_httpRetry_ok).performClick();
        waitFor(() -> stored("addresses", "peopleName", "李四") == null);
        waitFor(() -> rows(l) == 1);
    }

    @Test
    public void anAddressNeedsEveryField() throws Exception {
        startLoggedIn("13800000001", "secret1");
        AddTakeProductAddress add = open(AddTakeProductAddress.class, new Intent());
        // Each case breaks one field, tried in order name, phone, postcode, region. The last case
        // fills every typed field but picks no region. Every field is retyped on each pass, so the
        // cases don't depend on each other.
        String[][] cases = {
            {"", "13912345678", "510000", "收货人姓名不能为空~"},
            {"李四", "16012345678", "510000", "联系电话不正确~"},
            {"李四", "13912345678", "", "邮编不能为空~"},
            {"李四", "13912345678", "510000", "收货地址不正确~"},
        };
        for (String[] c : cases) {
            type(add, R.id.addTakeProductAddress_et_name, c[0]);
            type(add, R.id.addTakeProductAddress_et_phone, c[1]);
            type(add, R.id.addTakeProductAddress_et_code, c[2]);
            type(add, R.id.addTakeProductAddress_et_address, "天河路1号");
            click(add, R.id.layout_back_title_right_tv);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No case saved anything; the addresses table still holds its single row.
        assertEquals(1, StubServer.rows("addresses").size());
        assertFalse(add.isFinishing());
    }

    /** The order list page of the given type, once it has rows. */
    static ListView orders(MyOrder mine, String type) throws Exception {
        ListView l = null;
        // Each order tab is a fragment whose "type" argument names its state; the matching
        // fragment's list is returned once it has rows.
        for (Fragment f : mine.getSupportFragmentManager().getFragments())
            if (type.equals(f.getArguments().getString("type"))) l = (ListView) f.getView().findViewById(R.id.refresh_listview);
        ListView list = l;
        waitFor(() -> list.getAdapter() != null && rows(list) > 0);
        return list;
    }

    @Test
    public void myOrdersByState() throws Exception {
        MainActivity main = startLoggedIn("13800000001", "secret1");
        click(main, R.id.main_btn_my);
        click(main, R.id.main_myinfo_btn_myOrder);
        MyOrder mine = next(main, MyOrder.class);
        // The badges count orders per state, and the shipments badge is hidden rather than showing
        // a count.
        waitFor(() -> "1".equals(text(mine, R.id.myOrder_tv_takeProduct)));
        assertEquals("1", text(mine, R.id.myOrder_tv_review));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.myOrder_tv_shipments).getVisibility());
        ListView all = orders(mine, "0");
        assertEquals(2, rows(all));
        click(mine, R.id.myOrder_btn_takeProduct);
        ListView toTake = orders(mine, "3");
        assertEquals(1, rows(toTake));
        assertEquals("硅胶铲", text(item(toTake, 0), R.id.myOrder_item_tv_name));
        assertEquals("待收货", text(item(toTake, 0), R.id.myOrder_item_tv_state));
        // The first row after the headers is order 95, whose id is passed to the details screen.
        pick(toTake, toTake.getHeaderViewsCount());
        assertEquals("95", started(mine).getStringExtra("orderId"));
        click(mine, R.id.myOrder_btn_review);
        ListView toReview = orders(mine, "99");
        assertEquals("不粘炒锅", text(item(toReview, 0), R.id.myorder_review_item_tv_name));
    }

    static OrderDetails details(String id) throws Exception {
        OrderDetails d = open(OrderDetails.class, new Intent().putExtra("orderId", id));
        ListView l = (ListView) d.findViewById(R.id.orderDetails_listView);
        waitFor(() -> l.getAdapter() != null && rows(l) > 0);
        return d;
    }

    @Test
    public void orderDetails() throws Exception {
        startLoggedIn("13800000001", "secret1");
        OrderDetails d = details("95");
        ListView l = (ListView) d.findViewById(R.id.orderDetails_listView);
        // Position 0 is the header and the last position is the footer; rows in between are
        // products.
        View head = l.getAdapter().getView(0, null, l);
        View foot = l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
        assertEquals("已经发货，快到你身边啦~", text(head, R.id.orderDetails_headView_tv_orderState));
        assertEquals("收货人:张三", text(head, R.id.orderDetails_headView_address_tv_name));
        assertEquals("实付:50味值", text(foot, R.id.orderDetails_footView_tv_tasteValue));
        assertEquals("硅胶铲", text(item(l, 0), R.id.orderDetails_item_tv_name));
        // The latest logistics time arrives separately from the order, so it is polled.
        waitFor(() -> text(head, R.id.orderDetails_headView_tv_logistics_lastTime).startsWith("2023-11-2"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        startLoggedIn("13800000001", "secret1");
        // "item" selects the opening tab: "2" opens the to-receive list, and "3" (used below) the
        // to-review list.
        MyOrder mine = open(MyOrder.class, new Intent().putExtra("item", "2"));
        ListView toTake = orders(mine, "3");
        item(toTake, 0).findViewById(R.id.myOrder_item_btn_red).performClick();
        SucceedTakeProduct done = next(mine, SucceedTakeProduct.class);
        // Confirming receipt sets order 95's state to "4" on the server and opens
        // SucceedTakeProduct.
        assertEquals("4", stored("orders", "id", "95").get("state"));
        click(done, R.id.succeedTakeProduct_btn_review);
        Intent review = started(done);
        assertEquals(MyOrder.class.getName(), review.getComponent().getClassName());
        assertEquals("3", review.getStringExtra("item"));
    }

    @Test
    public void trackAShipment() throws Exception {
        startLoggedIn("13800000001", "secret1");
        OrderDetails d = details("95");
        ListView l = (ListView) d.findViewById(R.id.orderDetails_listView);
        View foot = l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
        foot.findViewById(R.id.orderDetails_footView_btn_seeLogistics).performClick();
        SeeLogistics track = next(d, SeeLogistics.class);
        ListView steps = filled(track);
        assertEquals(2, rows(steps));
        assertEquals("运输中", text(item(steps, 0), R.id.seelogistics_item_tv_name));
        assertEquals("2023-11-26 10:00", text(item(steps, 1), R.id.seelogistics_item_tv_time));

        // A pull while the network is down still ends.
        StubServer.stop();
        try {
            track.refreshLayout.autoRefresh();
            waitFor(() -> track.refreshLayout.getState() != PullToRefreshLayout.REFRESHING);
        } finally {
            StubServer.start();
        }
    }

    static ReviewDetails reviewScreen() throws Exception {
        // Opens the to-review tab and taps its first product, which starts ReviewDetails.
        MyOrder mine = open(MyOrder.class, new Intent().putExtra("item", "3"));
        ListView toReview = orders(mine, "99");
        pick(toReview, toReview.getHeaderViewsCount());
        return next(mine, ReviewDetails.class);
    }

    @Test
    public void reviewAProductWithAPhoto() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ReviewDetails r = reviewScreen();
        assertEquals("不粘炒锅", text(r, R.id.reviewDetails_tv_name));
        addPhoto(r, (GridView) r.findViewById(R.id.reviewDetails_gridView));
        type(r, R.id.reviewDetails_et_content, "锅很好用，不粘");
        click(r, R.id.layout_back_title_right_tv);
        SucceedReview done = next(r, SucceedReview.class);
        assertEquals("感谢您的用心评价，送您5味值~", text(done, R.id.succeedReview_tv));
        Map<String, Object> review = stored("reviews", "content", "锅很好用，不粘");
        assertEquals("80", review.get("productId"));
        assertFalse(String.valueOf(review.get("imgs")).isEmpty());
        // The review pays a 5-point reward: 500 + 5 = 505.
        assertEquals("505", balance("1"));
    }

    @Test
    public void aReviewNeedsFiveCharactersAtMostThreePhotosAndOnlyOnce() throws Exception {
        startLoggedIn("13800000001", "secret1");
        ReviewDetails r = reviewScreen();
        type(r, R.id.reviewDetails_et_content, "好用");
        click(r, R.id.layout_back_title_right_tv);
        assertEquals("请至少写5个字的文字评价哦~", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) r.findViewById(R.id.reviewDetails_gridView);
        // Three photos fill the grid, so tapping its last cell once more is refused with a toast.
        for (int i = 0; i < 3; i++) addPhoto(r, grid);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        assertEquals("最多上传3张哦~", ShadowToast.getTextOfLatestToast());
        // A second review screen for the same product submits first, so the first screen's later
        // submit is refused as already reviewed.
        ReviewDetails again = reviewScreen();
        type(again, R.id.reviewDetails_et_content, "第二次评价这口锅");
        click(again, R.id.layout_back_title_right_tv);
        next(again, SucceedReview.class);
        type(r, R.id.reviewDetails_et_content, "锅很好用，不粘");
        click(r, R.id.layout_back_title_right_tv);
        waitFor(() -> "已评价过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, StubServer.rows("reviews").size());
    }

    static OrderOpinion exchangeScreen() throws Exception {
        OrderDetails d = details("110");
        ListView l = (ListView) d.findViewById(R.id.orderDetails_listView);
        item(l, 0).findViewById(R.id.orderDetails_item_tv_exchange).performClick();
        // The exchange screen is started for a result with the product line id 111 of order 110,
        // and the test opens it from that Intent.
        Intent ask = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals("111", ask.getStringExtra("productListId"));
        return open(OrderOpinion.class, ask);
    }

    @Test
    public void askForAnExchange() throws Exception {
        startLoggedIn("13800000001", "secret1");
        OrderOpinion o = exchangeScreen();
        click(o, R.id.orderOpinion_tv_reason);
        popup().findViewById(R.id.reasonList_pop_tv_2).performClick();
        assertEquals("大小不合适", text(o, R.id.orderOpinion_tv_reason));
        type(o, R.id.orderOpinion_et, "想换成32cm的");
        addPhoto(o, (GridView) o.findViewById(R.id.orderOpinion_gridView));
        click(o, R.id.layout_back_title_right_tv);
        waitFor(o::isFinishing);
        assertEquals("提交成功，请耐心等待审核~", ShadowToast.getTextOfLatestToast());
        Map<String, Object> asked = stored("feedbacks", "productListId", "111");
        assertEquals("大小不合适", asked.get("cause"));
        assertEquals("想换成32cm的", asked.get("content"));
        assertFalse(String.valueOf(asked.get("imgs")).isEmpty());
        // Reopening order 110 shows the line's exchange button marked as requested.
        assertEquals("已申请换货", text(item((ListView) details("110").findViewById(R.id.orderDetails_listView), 0), R.id.orderDetails_item_tv_exchange));
    }

    @Test
    public void anExchangeNeedsAReasonAnExplanationAndAPhoto() throws Exception {
        startLoggedIn("13800000001", "secret1");
        OrderOpinion o = exchangeScreen();
        // Validation checks the reason, then an explanation of at least 5 characters, then at
        // least one photo, each failing with its own toast. No feedback row is stored until all
        // three pass.
        type(o, R.id.orderOpinion_et, "想换成32cm的");
        click(o, R.id.layout_back_title_right_tv);
        assertEquals("请选择换货原因~", ShadowToast.getTextOfLatestToast());
        click(o, R.id.orderOpinion_tv_reason);
        popup().findViewById(R.id.reasonList_pop_tv_1).performClick();
        type(o, R.id.orderOpinion_et, "坏了");
        click(o, R.id.layout_back_title_right_tv);
        assertEquals("换货说明不能小于5个字~", ShadowToast.getTextOfLatestToast());
        type(o, R.id.orderOpinion_et, "锅底有划痕了");
        click(o, R.id.layout_back_title_right_tv);
        assertEquals("凭证图片不能小于1张~", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("feedbacks", "productListId", "111") == null);
    }
}
