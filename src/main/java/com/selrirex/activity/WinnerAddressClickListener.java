/*
 * Handles taps in the grouped winners list. When a logged-in user taps their own winner row whose
 * mobile is "0", it opens TakeProductAddress with the open animation. Every other tap does
 * nothing.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.bean.LuckyDrawNoticeListBean;
import com.selrirex.bean.LuckyDrawNoticeListChildBean;
import com.selrirex.utils.SectionClickHelper;

final class WinnerAddressClickListener extends SectionClickHelper.OnSectionItemClickListener {

    final LuckyDrawNoticeList list;

    WinnerAddressClickListener(LuckyDrawNoticeList list) {
        this.list = list;
    }

    @Override
    public void onSectionItemClick(int groupPosition, int childPosition) {
        // Child 0 is skipped, and child n maps to winner n-1 of that group.
        if (childPosition == 0) {
            return;
        }
        if (MyApplication.getLoginBean().getUserID() == null) {
            return;
        }
        // Both checks read the same winner entry; for group 1, child 3 it reads entry 2 of
        // winners[1]'s getLotteryWinerList().
        if (((LuckyDrawNoticeListChildBean) ((LuckyDrawNoticeListBean) list.winners
                .get(groupPosition)).getLotteryWinerList().get(
                childPosition - 1)).getMobile().equals("0")
                && ((LuckyDrawNoticeListChildBean) ((LuckyDrawNoticeListBean) list.winners
                .get(groupPosition)).getLotteryWinerList().get(
                childPosition - 1)).getUserId().equals(
                MyApplication.getLoginBean().getUserID())) {
            list.startActivity(new Intent(list.context,
                    TakeProductAddress.class));
            list.openActivityAnim();
        }
    }

}
