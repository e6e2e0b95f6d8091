/*
 * Success callback for the statistics request. It parses the response string as JSON, and when
 * "result" equals "succ" it stores the package name under its own key in "recommendAppList".
 * RecommendAppClickListener checks that key before reporting again. Any other result, or a parse
 * failure, writes nothing.
 */
package com.selrirex.adapter;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

final class RecommendRecordListener implements Response.Listener {
    final RecommendAppAdapter adapter;
    final String packageName;

    RecommendRecordListener(RecommendAppAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast relies on the request being a StringRequest, whose responses are strings.
        String str = (String) response;
        try {
            if (new JSONObject(str).getString("result").equals("succ")) {
                SharedPreferences.Editor editor = this.adapter.context.getSharedPreferences("recommendAppList", 0)
                        .edit();
                editor.putString(this.packageName, this.packageName);
                editor.commit();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
