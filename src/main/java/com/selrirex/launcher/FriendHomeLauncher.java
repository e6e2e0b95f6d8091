/*
 * Opens the friend home screen with targetId as an extra and a slide transition; the context must
 * be an Activity, and no CLEAR_TOP flag is added.
 */
package com.selrirex.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selrirex.activity.FriendNewHome;
import com.yufan.selrirex.R;

public final class FriendHomeLauncher {
    public static void openFriendHome(Context context, String targetId) {
        Intent friendIntent = new Intent(context, FriendNewHome.class);
        friendIntent.putExtra("targetId", targetId);
        context.startActivity(friendIntent);
        ((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
    }
}
