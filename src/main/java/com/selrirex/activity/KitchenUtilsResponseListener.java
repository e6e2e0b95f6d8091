/*
 * Volley success callback for the menu editor's kitchen-utensil list. It parses the reply into
 * kitchenUtils and kitchenUtilList, then opens CityPickerDialog2 on that list. The dialog gets a
 * KitchenSelectListener built from this listener.
 */
package com.selrirex.activity;

import com.selrirex.bean.KitchenUtilsBean;
import com.selrirex.dialog.CityPickerDialog2;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles the JSON response listing kitchen items
 */
final class KitchenUtilsResponseListener implements Response.Listener {

    final String apiName;
    final EditMenu activity;

    KitchenUtilsResponseListener(EditMenu activity, String apiName) {
        this.activity = activity;
        this.apiName = apiName;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        // The list is replaced before parsing, so a rejected or unparsable reply leaves
        // kitchenUtilList empty rather than holding the previous items.
        activity.kitchenUtilList = new ArrayList<>();
        JSONObject json;
        try {
            json = new JSONObject(jsonResponse);
            if (json.getString("result").equals("succ")) {
                activity.kitchenUtils = MyApplication.getMapper().readValue(json.getString("data"), KitchenUtilsBean[].class);
                for (int i = 0; i < activity.kitchenUtils.length; i++) {
                    activity.kitchenUtilList.add(activity.kitchenUtils[i]);
                }
                // The dialog opens only once the list is filled. KitchenSelectListener receives
                // this object, which carries both the activity and apiName.
                new CityPickerDialog2(activity.context, activity.kitchenUtilList, new KitchenSelectListener(this)).show();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the loading dialog closes on every outcome.
        activity.loading.dismiss();
    }
}
