package com.selrirex.adapter;

import com.selrirex.volley.Response;

final class CollectErrorListener implements Response.a {

    final MenuListAdapter adapter;

    CollectErrorListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(){
        // On error only the loading dialog closes; the menu data stays unchanged.
        adapter.loadingDialog.dismiss();
    }
}
