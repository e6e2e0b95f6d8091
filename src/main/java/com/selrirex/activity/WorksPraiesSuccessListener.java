/*
 * Applies one WorksPraiesList page reply to the screen. On result succ, the data array is parsed.
 * For page 1, either the no-data text is shown or the list is replaced under a new
 * AttentionListAdapter; later pages append to the list and notify the adapter. On a server error,
 * the message is shown, and page 1 ends the refresh while a later page steps the counter back by
 * one.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.AttentionListAdapter;
import com.selrirex.bean.WorksPraiesListBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class WorksPraiesSuccessListener implements Response.Listener {

    final WorksPraiesList list;

    WorksPraiesSuccessListener(WorksPraiesList list) {
        this.list = list;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.getString("result").equals("succ")) {
                WorksPraiesListBean[] worksPraiesListBean = MyApplication.getMapper()
                        .readValue(jsonObj.getString("data"), WorksPraiesListBean[].class);
                if (list.page == 1) {
                    // 判断数据请求状态
                    if (jsonObj.getString("allPage").equals("0")) {
                        list.listView.setAdapter(null);
                        list.noDataText.setVisibility(View.VISIBLE);
                    } else {
                        list.noDataText.setVisibility(View.GONE);
                        list.praiseList.removeAll(list.praiseList);
                        for (WorksPraiesListBean listBean : worksPraiesListBean) {
                            list.praiseList.add(listBean);
                        }
                        // 设置listView
                        list.adapter = new AttentionListAdapter(list.context, list.praiseList);
                        list.listView.setAdapter(list.adapter);
                    }
                    // The refresh ends on page 1 in both the empty and the filled branch.
                    list.refreshLayout.refreshFinish(0);
                } else {
                    for (WorksPraiesListBean listBean : worksPraiesListBean) {
                        list.praiseList.add(listBean);
                    }
                    list.adapter.notifyDataSetChanged();
                    list.listView.finishLoading();
                }
                // For example, 10 items keep auto-load on and 4 items turn it off.
                if (worksPraiesListBean.length >= 10) {
                    list.listView.setAutoLoad(true);
                } else {
                    list.listView.setAutoLoad(false);
                }
            } else {
                ToastUtil.showToast(jsonObj.getString("resultDesc"));
                if (list.page == 1) {
                    list.refreshLayout.refreshFinish(0);
                } else {
                    list.page--;
                    list.listView.finishLoading();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
