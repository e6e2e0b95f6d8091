package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.volley.Response;

final class LoginErrorListener implements Response.a {
    final StartActivity startActivity;

    LoginErrorListener(StartActivity startactivity) {
        startActivity = startactivity;
    }

    @Override
    public final void a() {
        Intent intent = (new Intent(startActivity.context, MainActivity.class)).addFlags(0x4000000);
        startActivity.startActivity(intent);
        startActivity.finish();
        startActivity.openActivityAnim();
    }
}
