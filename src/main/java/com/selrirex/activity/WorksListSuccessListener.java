/*
 * Applies one WorksList page reply to the screen. On result succ, the data object supplies the
 * heading count and a workList array. Page 1 replaces the list and installs a new adapter, while
 * later pages append to the list and notify the existing adapter. Auto-load stays on only while a
 * page returns at least 10 items, which matches the page size that WorksListRequest sends.
 */
package com.selrirex.activity;

import com.selrirex.adapter.WorksAdapter2;
import com.selrirex.bean.WorksListBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class WorksListSuccessListener implements Response.Listener {

    final WorksList list;

    WorksListSuccessListener(WorksList list) {
        this.list = list;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.getString("result").equals("succ")) {
                // data is itself a JSON string, so it is parsed a second time to reach baskNum and
                // workList.
                JSONObject jsonObj2 = new JSONObject(jsonObj.getString("data"));
                // 设置顶部文案显示
                list.initBackTitle("共有" + jsonObj2.getString("baskNum") + "名知食分子晒出作品");
                MyApplication.getInstance();
                WorksListBean[] worksListBean = MyApplication.getMapper()
                        .readValue(jsonObj2.getString("workList"), WorksListBean[].class);
                // Page 1 clears worksList and rebuilds the adapter around it, so a refresh drops
                // every earlier page. Later pages rely on the adapter that page 1 created.
                if (list.page == 1) {
                    list.worksList.removeAll(list.worksList);
                    for (WorksListBean listBean : worksListBean) {
                        list.worksList.add(listBean);
                    }
                    // 设置listView
                    list.adapter = new WorksAdapter2(list.context, list.worksList);
                    list.listView.setAdapter(list.adapter);
                    list.refreshLayout.refreshFinish(0);
                } else {
                    for (WorksListBean listBean : worksListBean) {
                        list.worksList.add(listBean);
                    }
                    list.adapter.notifyDataSetChanged();
                    list.listView.finishLoading();
                }
                // A full page keeps loading on. For example, 10 items leave auto-load on, and 7
                // items mark the last page and turn it off.
                if (worksListBean.length >= 10) {
                    list.listView.setAutoLoad(true);
                } else {
                    list.listView.setAutoLoad(false);
                }
            } else {
                ToastUtil.showToast(jsonObj.getString("resultDesc"));
                // On a server error page 1 ends the refresh and a later page steps back and ends loading.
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
