/*
 * Handles a response holding older letters. On "succ" each parsed LetterBean is inserted at the
 * top of letterList, then the adapter is either created or notified. Otherwise the adapter is
 * cleared only if none exists, and resultDesc is toasted. The list's loading state ends whether or
 * not parsing fails.
 */
package com.selrirex.activity;

import com.selrirex.adapter.LetterAdapter;
import com.selrirex.bean.LetterBean;
import com.android.volley.Response;

import org.json.JSONObject;

final class OlderLetterResponseListener implements Response.Listener {

    final LeteerActivity activity;

    OlderLetterResponseListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("succ")) {
                activity.letters = MyApplication.getMapper().readValue(jsonObject.getString("talk"), LetterBean[].class);
                for (int i = 0; i < activity.letters.length; i++) {
                    // Inserting each at index 0 reverses the batch: for [a, b] the list starts b,
                    // a, followed by the letters already shown.
                    activity.letterList.add(0, activity.letters[i]);
                }
                // An existing adapter is kept so the letters already loaded stay bound;
                // notifyDataSetChanged redraws it with the new ones.
                if (activity.adapter == null) {
                    activity.adapter = new LetterAdapter(activity.context, activity.letterList, activity.targetIcon, activity.targetId);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                if (activity.adapter == null) {
                    activity.listView.setAdapter(null);
                }
                activity.Toast_Show(activity.context, jsonObject.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.listView.finishLoading();
    }

}
