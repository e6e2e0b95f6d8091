/*
 * Handles the follow reply for one PraiseFriendAdapter row. On a "succ" result it rewrites that
 * row's relationship code and redraws the list; on any other result it toasts the server's
 * resultDesc. The loading dialog is dismissed after the try block, so it also closes when parsing
 * the reply fails.
 */
package com.selrirex.adapter;

import com.selrirex.bean.CampaignPicPraiseListBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class AttentionSuccessListener implements Response.Listener {
    final PraiseFriendAdapter adapter;
    final int position;

    AttentionSuccessListener(PraiseFriendAdapter praiseFriendAdapter, int i) {
        this.adapter = praiseFriendAdapter;
        this.position = i;
    }

    @Override
    public void onResponse(Object str) {
        String responseStr = (String) str;
        try {
            JSONObject json = new JSONObject(responseStr);
            if (json.getString("result").equals("succ")) {
                // The data field is a JSON string of its own; an attentionState of "cancel" sets
                // the row code to "0".
                if (new JSONObject(json.getString("data")).getString("attentionState").equals("cancel")) {
                    ToastUtil.showToast("取消关注成功！");
                    ((CampaignPicPraiseListBean) this.adapter.items.get(this.position)).setActivityPicPraiseRelationship("0");
                } else {
                    // Any other state means now following: a user relationship of "1" gives code
                    // "2", anything else gives "1"; getView maps "0", "1" and "2" to the no, ok
                    // and yes friend icons.
                    if (((CampaignPicPraiseListBean) this.adapter.items.get(this.position)).getActivityPicPraiseUserRelationship().equals("1")) {
                        ((CampaignPicPraiseListBean) this.adapter.items.get(this.position)).setActivityPicPraiseRelationship("2");
                    } else {
                        ((CampaignPicPraiseListBean) this.adapter.items.get(this.position)).setActivityPicPraiseRelationship("1");
                    }
                    ToastUtil.showToast("关注成功！");
                }
                // Redraws so the row's icon picks up the new code.
                this.adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(json.getString("resultDesc"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.adapter.loadingDialog.dismiss();
    }
}
