/*
 * Handles the raw JSON reply to MyAttentionFragment's Volley request and does the same list work
 * as the fragment's HttpSucceed. When the result field is succ, the data field is mapped into a
 * MainMyAttentionBean array. That array replaces the rows on page 1 and is appended on later
 * pages. Any other result toasts resultDesc. The listener writes the fragment's dataList, adapter,
 * emptyTips, refreshLayout and listView directly.
 */
package com.selrirex.fragment;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.adapter.MyAttentionAdapter2;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class MyAttentionResponseListener implements Response.Listener {
    MyAttentionResponseListener(MyAttentionFragment f) {
        fragment = f;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String)obj;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("result").equals("succ")) {
                MainMyAttentionBean attentionList[] = MyApplication.getMapper().readValue(jsonObject.getString("data"), MainMyAttentionBean[].class);
                if (fragment.page == 1) {
                    // Page 1 clears the list before filling it and builds a fresh adapter even for
                    // an empty reply, so stale rows disappear.
                    fragment.dataList.removeAll(fragment.dataList);
                    if (attentionList.length == 0) {
                        fragment.emptyTips.setVisibility(View.VISIBLE);
                    } else {
                        fragment.emptyTips.setVisibility(View.GONE);
                        int length = attentionList.length;
                        for (int j = 0; j < length; j++) {
                            MainMyAttentionBean bean = attentionList[j];
                            fragment.dataList.add(bean);
                        }

                    }
                    fragment.adapter = new MyAttentionAdapter2(fragment.context, fragment.dataList);
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.refreshLayout.refreshFinish(0);
                } else {
                    int length = attentionList.length;
                    for (int j = 0; j < length; j++) {
                        MainMyAttentionBean bean = attentionList[j];
                        fragment.dataList.add(bean);
                    }

                    fragment.adapter.notifyDataSetChanged();
                    fragment.listView.finishLoading();
                }
                // Ten or more rows keeps auto-load on; e.g. 4 rows turns it off.
                if (attentionList.length >= 10)
                    fragment.listView.setAutoLoad(true);
                else
                    fragment.listView.setAutoLoad(false);
            } else {
                ToastUtil.showToast(jsonObject.getString("resultDesc"));
                // On a refused reply, only page 1's refresh is ended here.
                if (fragment.page == 1)
                    fragment.refreshLayout.refreshFinish(0);
            }
        }
        catch (Exception exception) {
            // A JSON or mapping failure is caught and printed, and the list and indicators stay as
            // they were.
            exception.printStackTrace();
        }
    }

    final MyAttentionFragment fragment;
}
