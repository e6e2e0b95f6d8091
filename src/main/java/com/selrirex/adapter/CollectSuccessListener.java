/*
 * Handles the collect response for the row at the captured position by updating that recipe's
 * collect flag and count, or by toasting the server's description. It always finishes by
 * refreshing the list and dismissing the loading dialog.
 */
package com.selrirex.adapter;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CollectSuccessListener implements Response.Listener {

    final MenuListAdapter adapter;
    final int position;

    CollectSuccessListener(MenuListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String returnex = (String) response;
        try {
            JSONObject object = new JSONObject(returnex);
            if (object.getString("result").equals("succ")) {
                // The data field holds JSON as a string, so it is parsed a second time.
                JSONObject jo = new JSONObject(object.getString("data"));
                if (jo.getString("collectState").equals("ok")) {//收藏
                    // The count is stored as text, so it is parsed, changed by one and turned back
                    // into text: "12" becomes "13". A non-numeric count throws before the flag is
                    // set and is caught below.
                    adapter.menus.get(position).setCollectNum(
                            (Integer.parseInt(adapter.menus.get(position).getCollectNum()) + 1) + "");
                    //收藏成功设置
                    adapter.menus.get(position).setIsCollect("1");
                } else if (jo.getString("collectState").equals("cancel")) {//取消收藏
                    adapter.menus.get(position).setCollectNum(
                            (Integer.parseInt(adapter.menus.get(position).getCollectNum()) - 1) + "");
                    //收藏取消设置
                    adapter.menus.get(position).setIsCollect("0");
                }
            } else {
                ToastUtil.showToast(object.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These run after the try block, so the dialog closes even when the response cannot be
        // parsed.
        adapter.notifyDataSetChanged();
        adapter.loadingDialog.dismiss();
    }
}
