/*
 * Builds the form post that submits the edited menu, taking the text fields from the views and the
 * joined material and step strings, the image path, difficulty and save mode from EditMenu fields.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that submits the edited menu form.
 */
final class PublishMenuRequest extends StringRequest {

    final EditMenu activity;

    PublishMenuRequest(EditMenu activity, String url, Response.Listener success, Response.ErrorListener error) {
        // In Volley, method 1 is POST. Every field is read from EditMenu when Volley builds the
        // body, so those fields must be assembled before the request is queued.
        super(1, url, success, error);
        this.activity = activity;
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("accomplishPic", activity.draftImagePath);
        params.put("menuId", activity.menuId);
        params.put("menuName", activity.menuNameView.getText().toString());
        params.put("menuState", activity.menuStateView.getText().toString());
        params.put("menuPeopleNum", activity.difficulty);
        // When the tips view still holds that exact literal text, an empty tips value is sent
        // instead.
        if (activity.menuTipsView.getText().toString().equals("小贴士")) {
            params.put("menuTips", "");
        } else {
            params.put("menuTips", activity.menuTipsView.getText().toString());
        }
        // Material and step data travel as single strings. Step picture paths are joined with "<>"
        // by EditMenuUploadCallback.
        params.put("menuMaterialName", activity.materialNames);
        params.put("menuMaterialWeight", activity.materialNums);
        params.put("menuStepPic", activity.stepContents);
        params.put("menuStepState", activity.stepStates);
        // isDraft carries saveMode, and PublishMenuResponse treats "0" and any other value as
        // separate outcomes.
        params.put("isDraft", activity.saveMode);
        // Each brand and item pair is sent only when its brand is non-null. After a selection is
        // cleared, KitchenSelectListener.onEmpty has nulled it, so both keys are left out.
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
