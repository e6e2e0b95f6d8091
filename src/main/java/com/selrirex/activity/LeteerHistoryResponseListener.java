/*
 * Parses the chat history JSON for LeteerActivity and adds the messages to its list. On result
 * "succ" the talk array is read with the app's mapper, appended in reverse order and shown through
 * a LetterAdapter created on first use; any other result shows resultDesc as a toast.
 */
package com.selrirex.activity;

import com.selrirex.adapter.LetterAdapter;
import com.selrirex.bean.LetterBean;
import com.android.volley.Response;

import org.json.JSONObject;

final class LeteerHistoryResponseListener implements Response.Listener {
    private final LeteerActivity activity;

    LeteerHistoryResponseListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to String, so the request must deliver a string body.
        String list = (String) response;
        try {
            JSONObject jb = new JSONObject(list);
            if (jb.getString("result").equals("succ")) {
                activity.letters = MyApplication.getMapper().readValue(
                        jb.getString("talk"), LetterBean[].class);
                // Counting down from the last element reverses the server order; letters A, B, C
                // are appended as C, B, A after any existing entries.
                for (int i = activity.letters.length; i > 0; i--) {
                    activity.letterList.add(activity.letters[i - 1]);
                }
                // The adapter is made once and kept on the activity; later responses only notify
                // it, since letterList is the same list.
                if (activity.adapter == null) {
                    activity.adapter = new LetterAdapter(activity.context,
                            activity.letterList, activity.targetIcon, activity.targetId);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                activity.listView.setSelection(activity.listView.getBottom());
            } else {
                activity.Toast_Show(activity.context,
                        jb.getString("resultDesc"));
            }
        } catch (Exception e) {
            // Parse and mapping errors are only printed, and no toast is shown.
            e.printStackTrace();
        }
    }
}
