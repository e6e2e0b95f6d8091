/*
 * Turns a tap on a feed row into a detail screen. The row's movement target, parsed as an int,
 * picks the activity class, and the row's target id goes in under a key chosen per screen. Every
 * branch writes into the fragment's shared intent, which is then started with the fragment's
 * opening animation.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.CampaignDetails;
import com.selrirex.activity.EatListDetails;
import com.selrirex.activity.FriendNewHome;
import com.selrirex.activity.LabDetialsNews;
import com.selrirex.activity.LuckyDrawDetails;
import com.selrirex.activity.RecipeActivity;
import com.selrirex.activity.WorksDetails;

final class FriendDynamicItemClickListener implements AdapterView.OnItemClickListener {
    FriendDynamicItemClickListener(FriendDynamicFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // 按动态类型打开对应的详情页
        switch (Integer.parseInt(fragment.dynamicList.get(i).getMovementTarget())) {
        // Values outside the listed cases skip the setup; the intent is started below as it
        // stands.
        default:
            break;

        case 0: 
        case 1: 
        case 2: 
            fragment.intent.setClass(fragment.context, RecipeActivity.class);
            fragment.intent.putExtra("menuId", fragment.dynamicList.get(i).getMovementTargetId());
            break;

        // Values 3 and 11 share the works screen and pass the id as worksId.
        case 3:
        case 11:
            fragment.intent.setClass(fragment.context, WorksDetails.class);
            fragment.intent.putExtra("worksId", fragment.dynamicList.get(i).getMovementTargetId());
            break;

        case 4:
        case 5:
        case 6:
            fragment.intent.setClass(fragment.context, LabDetialsNews.class);
            fragment.intent.putExtra("labId", fragment.dynamicList.get(i).getMovementTargetId());
            break;

        // Value 7 sends the target id as targetId to FriendNewHome.
        case 7:
            fragment.intent.setClass(fragment.context, FriendNewHome.class);
            fragment.intent.putExtra("targetId", fragment.dynamicList.get(i).getMovementTargetId());
            break;

        // Values 8 to 10 also pass the row's collect flag as campaignType, beside campaignId.
        case 8:
        case 9:
        case 10:
            fragment.intent.setClass(fragment.context, CampaignDetails.class);
            fragment.intent.putExtra("campaignId", fragment.dynamicList.get(i).getMovementTargetId());
            fragment.intent.putExtra("campaignType", fragment.dynamicList.get(i).getMovementIsCollect());
            break;

        case 12:
            fragment.intent.setClass(fragment.context, LuckyDrawDetails.class);
            fragment.intent.putExtra("lotteryId", fragment.dynamicList.get(i).getMovementTargetId());
            break;

        // Values 13 to 16 all open EatListDetails with the target id under the plain key id.
        case 13:
        case 14:
        case 15:
        case 16:
            fragment.intent.setClass(fragment.context, EatListDetails.class);
            fragment.intent.putExtra("id", fragment.dynamicList.get(i).getMovementTargetId());
            break;
        }
        // Runs for every tap, whichever branch was taken, and is followed by the fragment's
        // opening animation.
        fragment.startActivity(fragment.intent);
        fragment.openActivityAnim();
    }

    final FriendDynamicFragment fragment;
}
