/*
 * When a letter-history request fails, stops the list's loading state and shows a retry dialog;
 * retrying goes through LetterRetryCallback and reloads the same talkId.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class LetterErrorListener implements Response.ErrorListener {

    final LeteerActivity activity;

    /**
     * Conversation id that is handed on to the retry, so the same history is requested again.
     */
    final String talkId;

    LetterErrorListener(LeteerActivity activity, String talkId) {
        this.activity = activity;
        this.talkId = talkId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.listView.finishLoading();
        new HttpRetryDialog(activity.context, new LetterRetryCallback(this))
                .show();
    }

}
