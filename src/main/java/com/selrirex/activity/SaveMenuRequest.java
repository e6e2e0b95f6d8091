/*
 * Builds the form post that saves the menu. It reads the EditMenu fields and replaces placeholder
 * text and null joined strings with empty values, so every core key is sent.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley form request that submits menu content for saving.
 */
final class SaveMenuRequest extends StringRequest {

    final EditMenu activity;

    SaveMenuRequest(EditMenu activity, String url, Response.Listener success, Response.ErrorListener error) {
        // In Volley, method 1 is POST. Fields are read when Volley builds the body.
        super(1, url, success, error);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("menuId", activity.menuId);
        params.put("accomplishPic", activity.draftImagePath);
        params.put("menuName", activity.menuNameView.getText().toString());
        // When the state view holds exactly this literal text, an empty state is sent.
        if (activity.menuStateView.getText().toString().equals("菜谱名称")) {
            params.put("menuState", "");
        } else {
            params.put("menuState", activity.menuStateView.getText().toString());
        }
        params.put("menuPeopleNum", activity.difficulty);
        // When the tips view holds exactly this literal text, empty tips are sent.
        if (activity.menuTipsView.getText().toString().equals("小贴士")) {
            params.put("menuTips", "");
        } else {
            params.put("menuTips", activity.menuTipsView.getText().toString());
        }
        // Each joined field that has not been built yet is sent as an empty string rather than
        // left out. For example, a draft with no steps uploaded sends menuStepPic as "".
        if (activity.materialNames == null) {
            params.put("menuMaterialName", "");
        } else {
            params.put("menuMaterialName", activity.materialNames);
        }
        if (activity.materialNums == null) {
            params.put("menuMaterialWeight", "");
        } else {
            params.put("menuMaterialWeight", activity.materialNums);
        }
        if (activity.stepContents == null) {
            params.put("menuStepPic", "");
        } else {
            params.put("menuStepPic", activity.stepContents);
        }
        if (activity.stepStates == null) {
            params.put("menuStepState", "");
        } else {
            params.put("menuStepState", activity.stepStates);
        }
        // isDraft is taken from saveMode, and SaveMenuResponse branches on whether it is "0".
        params.put("isDraft", activity.saveMode);
        // The cooker and appliance pairs are added only when their brand is non-null, so a cleared
        // or never-made selection leaves both keys out.
        if (activity.cookerBrand != null) {
            params.put("cookerbrand", activity.cookerBrand);
            params.put("cooker", activity.cooker);
        }
        if (activity.applianceBrand != null) {
            params.put("appliancebrand", activity.applianceBrand);
            params.put("appliance", activity.appliance);
        }
        return params;
    }
}
