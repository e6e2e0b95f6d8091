/*
 * Handles the reply to a menu submission. On success it reads the menu id from the nested data,
 * opens RecipeActivity for that id and closes EditMenu. Otherwise it shows resultDesc.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Handles server response after pushing new menu data
 */
final class PublishMenuResponse implements Response.Listener {

    final EditMenu activity;

    PublishMenuResponse(EditMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String jsonResponse = (String) response;
        JSONObject json;
        try {
            json = new JSONObject(jsonResponse);
            if (json.getString("result").equals("succ")) {
                // data is a JSON string, so it is parsed a second time to reach menuId.
                JSONObject dataObj = new JSONObject(json.getString("data"));
                // saveMode "0" and every other value differ only in the toast text. Both branches
                // open RecipeActivity with the server's menuId.
                if (activity.saveMode.equals("0")) {
                    Intent intent;
                    activity.Toast_Show(activity.context, "修改菜谱成功！");
                    intent = new Intent(activity.context, RecipeActivity.class);
                    intent.putExtra("menuId", dataObj.getString("menuId"));
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a RecipeActivity is already in the task,
                    // the activities above it are finished and that instance is brought to the
                    // front.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.openActivityAnim();
                } else {
                    Intent intent;
                    activity.Toast_Show(activity.context, "保存草稿成功！");
                    intent = new Intent(activity.context, RecipeActivity.class);
                    intent.putExtra("menuId", dataObj.getString("menuId"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.openActivityAnim();
                }
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The indicator is dismissed after the try block, so this runs on success, on a server
        // error and on a parse failure.
        activity.loading.dismiss();
    }
}
