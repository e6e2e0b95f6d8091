/*
 * Handles the letter-history response. On result "succ" it parses the "talk" array into LetterBean
 * objects, rebuilds letterList in reverse order, binds a new LetterAdapter and scrolls to the
 * bottom. Any other result clears the adapter and toasts resultDesc, while JSON or mapping errors
 * are only printed.
 */
package com.selrirex.activity;

import com.selrirex.adapter.LetterAdapter;
import com.selrirex.bean.LetterBean;
import com.android.volley.Response;

import org.json.JSONObject;

final class LetterListResponseListener implements Response.Listener {

    final LeteerActivity activity;

    LetterListResponseListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("succ")) {
                activity.letters = MyApplication.getMapper().readValue(
                        jsonObject.getString("talk"), LetterBean[].class);
                if (activity.letters.length == 0) {
                    activity.listView.setAdapter(null);
                } else {
                    // Clears the old list so the loaded history replaces it rather than being
                    // appended.
                    activity.letterList.removeAll(activity.letterList);
                    // Copies from the end of the array backwards: letters [a, b, c] become the
                    // list c, b, a.
                    for (int i = activity.letters.length; i > 0; i--) {
                        activity.letterList.add(activity.letters[i - 1]);
                    }
                    activity.adapter = new LetterAdapter(activity.context,
                            activity.letterList, activity.targetIcon,
                            activity.targetId);
                    activity.listView.setAdapter(activity.adapter);
                    // Posted so the scroll runs after the list view has taken the new adapter.
                    activity.listView.post(new ScrollToBottomRunnable(this));
                }
            } else {
                activity.listView.setAdapter(null);
                activity.Toast_Show(activity.context,
                        jsonObject.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
