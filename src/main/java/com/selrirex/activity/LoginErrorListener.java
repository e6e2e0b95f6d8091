/*
 * When the auto-login request fails at the network level, still opens MainActivity and finishes
 * the start screen, so the app carries on without a refreshed login.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import android.content.Intent;

import com.android.volley.Response;

final class LoginErrorListener implements Response.ErrorListener {
    final StartActivity startActivity;

    LoginErrorListener(StartActivity startactivity) {
        startActivity = startactivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing
        // MainActivity in the task.
        Intent intent = (new Intent(startActivity.context, MainActivity.class)).addFlags(0x4000000);
        startActivity.startActivity(intent);
        startActivity.finish();
        startActivity.openActivityAnim();
    }
}
