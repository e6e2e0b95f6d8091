/*
 * Validates the name field of an AddEatList screen on click. When the name is not empty, it posts
 * the title and content to addEatList.asp through HttpHelper.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.net.HttpHelper;
import com.selrirex.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

final class AddEatListClickListener implements View.OnClickListener {

    final AddEatList list;

    AddEatListClickListener(AddEatList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // An empty name stops here with a toast and no request is sent. The content field may be
        // empty.
        if (list.nameInput.getText().length() == 0) {
            ToastUtil.showToast("名称不能为空~");
        } else {
            MyApplication.getMenuApi();
            String title = list.nameInput.getText().toString();
            String content = list.contentInput.getText().toString();
            Map<String, String> params = new HashMap<>();
            params.put("title", title);
            params.put("content", content);
            HttpHelper.sendPostWithParams("addEatList.asp", 0, list, params);
        }
    }

}
