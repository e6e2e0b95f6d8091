/*
 * Drives ShopCarDbUtils through one basket's life in a single test, since each step depends on the
 * rows the previous step left. Lines are keyed by product id plus specify id and start out
 * selected. The buy JSON lists only the selected lines, and delectBuyProduct then removes exactly
 * those lines.
 */
package com.selrirex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shopping basket kept in the local database: lines added, selected, counted, changed, bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class ShopCarDbUtilsTest {

    @Test
    public void basketLinesAreStoredSelectedCountedAndDeleted() {
        assertTrue(ShopCarDbUtils.addProduct("p1", "s1", "2"));
        // A second add with the same product and specify pair returns false and leaves the stored
        // count alone: the JSON below still shows 2 although 5 was passed. A different specify id
        // counts as a new line.
        assertFalse(ShopCarDbUtils.addProduct("p1", "s1", "5"));
        assertTrue(ShopCarDbUtils.addProduct("p1", "s2", "1"));
        assertTrue(ShopCarDbUtils.addProduct("p2", "s1", "1"));
        assertEquals(3, ShopCarDbUtils.getProductSize());
        assertTrue(ShopCarDbUtils.isAllSelect());

        ShopCarDbUtils.ChangeSelect(false, "p1", "s2");
        ShopCarDbUtils.setProductNum("p2", "s1", "4");
        // Deselecting p1/s2 breaks isAllSelect and drops the selected count from 3 to 2.
        // setProductNum changed p2's count without touching its selection.
        assertFalse(ShopCarDbUtils.isAllSelect());
        assertEquals(2, ShopCarDbUtils.getProductSelectSize());
        // Field order and string-typed values are part of the expected text, so any change in how
        // the JSON is built breaks this exact match.
        assertEquals("{\"addressId\":\"a1\",\"message\":\"m\",\"productList\":["
                + "{\"productId\":\"p1\",\"specifyId\":\"s1\",\"productNum\":\"2\",\"isSelect\":\"1\"},"
                + "{\"productId\":\"p2\",\"specifyId\":\"s1\",\"productNum\":\"4\",\"isSelect\":\"1\"}]}",
                ShopCarDbUtils.getBuyProductShopCarJson("a1", "m"));

        // Only the two selected lines are removed, which leaves the deselected p1/s2; setAllSelect
        // then selects it again.
        ShopCarDbUtils.delectBuyProduct();
        assertEquals(1, ShopCarDbUtils.getProductSize());
        assertTrue(ShopCarDbUtils.getIsProduct("p1", "s2"));
        ShopCarDbUtils.setAllSelect(true);
        assertTrue(ShopCarDbUtils.isAllSelect());
        ShopCarDbUtils.delectProduct("p1", "s2");
        assertEquals(0, ShopCarDbUtils.getProductSize());
    }
}
