/*
 * Checks MenuDbUtils against the LitePal database that Robolectric provides, with
 * LitePalApplication as the app so that DataSupport can also be queried directly. One test writes
 * draft header fields through saveData, reads them back through getData and clears them with
 * delectData. The other saves step and material lists, changes one step by its number, and reads
 * the stored rows with DataSupport.findAll.
 */
package com.selrirex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selrirex.bean.AddMaterialBean;
import com.selrirex.bean.AddMenuBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recipe draft kept in the local database: one header row, its materials and its steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class MenuDbUtilsTest {

    @Test
    public void draftHeaderStaysOneRowAndClears() {
        MenuDbUtils.saveData("menuName", "Soup");
        MenuDbUtils.saveData("menuTips", "hot");
        // Writing menuName a second time must update the single header row rather than add one:
        // the count of 1 below proves it, and menuTips, written in between, must survive.
        MenuDbUtils.saveData("menuName", "Stew");
        assertEquals(1, DataSupport.count(MenuDb.class));
        assertEquals("Stew", MenuDbUtils.getData("menuName"));
        assertEquals("hot", MenuDbUtils.getData("menuTips"));

        // After delectData, getData gives null for a field, not an empty string, so callers have
        // to handle null.
        MenuDbUtils.delectData();
        assertNull(MenuDbUtils.getData("menuName"));
    }

    @Test
    public void stepsAndMaterialsAreReplacedAndStepsUpdatedByNum() {
        ArrayList<AddMenuBean> steps = new ArrayList<AddMenuBean>();
        for (String state : new String[]{"cut", "boil"}) {
            AddMenuBean step = new AddMenuBean();
            step.setState(state);
            steps.add(step);
        }
        MenuDbUtils.saveStep(steps);
        // Saving the same two-step list twice still leaves two rows, so saveStep replaces the
        // stored steps rather than appending to them; appending would leave four.
        MenuDbUtils.saveStep(steps);
        // Number 1 addresses the second step: 'cut' at index 0 stays and 'boil' at index 1 becomes
        // 'simmer', as the asserts below show.
        MenuDbUtils.saveStepData(1, "stepState", "simmer");
        ArrayList<AddMaterialBean> materials = new ArrayList<AddMaterialBean>();
        AddMaterialBean material = new AddMaterialBean();
        material.setName("salt");
        material.setNum("5g");
        materials.add(material);
        MenuDbUtils.saveMaterial(materials);

        List<MenuStepDb> stored = DataSupport.findAll(MenuStepDb.class);
        assertEquals(2, stored.size());
        assertEquals("cut", stored.get(0).getStepState());
        assertEquals("simmer", stored.get(1).getStepState());
        List<MenuMaterialDb> storedMaterials = DataSupport.findAll(MenuMaterialDb.class);
        assertEquals(1, storedMaterials.size());
        // The bean's num value is read back from the row's material weight column.
        assertEquals("5g", storedMaterials.get(0).getMaterialWeight());
    }
}
