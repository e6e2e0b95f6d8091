/*
 * Click handler bound to one PraiseFriendAdapter row; on click it reads that row's praising user
 * id from the adapter's items and passes it, with the position, to attentUser.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.CampaignPicPraiseListBean;

final class AttentionClickListener implements View.OnClickListener {
    final PraiseFriendAdapter adapter;
    final int position;

    AttentionClickListener(PraiseFriendAdapter praiseFriendAdapter, int i) {
        this.adapter = praiseFriendAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.attentUser(((CampaignPicPraiseListBean) this.adapter.items.get(this.position)).getActivityPicPraisePeopleId(), this.position);
    }
}
