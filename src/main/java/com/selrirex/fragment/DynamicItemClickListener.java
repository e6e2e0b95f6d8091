/*
 * Opens the detail screen for a tapped dynamic. It picks the activity from the item's numeric
 * movement target and passes the target id under the key that screen reads. It fills the
 * fragment's shared intent rather than a new one, then starts it with the fragment's opening
 * animation.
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
import com.selrirex.bean.DynamicBean;

final class DynamicItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DynamicFragment fragment;

    DynamicItemClickListener(DynamicFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view,
            int i, long l) {
    	// The position indexes dynamics directly because no header view is added to this list.
    	// Integer.parseInt throws on a non-numeric target. A target outside 0 to 16 matches no
    	// case, and the intent is started as the previous click left it.
    	switch (Integer.parseInt(((DynamicBean) fragment.dynamics.get(i)).getMovementTarget())) 
		{
		case 0:
		case 1:
		case 2://菜谱
			fragment.intent.setClass(fragment.context, RecipeActivity.class);
			fragment.intent.putExtra("menuId", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			break;
		case 3://原创
		case 11:
			fragment.intent.setClass(fragment.context, WorksDetails.class);
			fragment.intent.putExtra("worksId", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			break;
		case 4://话题
		case 5:
		case 6:
			fragment.intent.setClass(fragment.context, LabDetialsNews.class);
			fragment.intent.putExtra("labId", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			break;
		case 7://用户
			fragment.intent.setClass(fragment.context, FriendNewHome.class);
			fragment.intent.putExtra("targetId", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			break;
		case 8://活动
		case 9:
		case 10:
			fragment.intent.setClass(fragment.context, CampaignDetails.class);
			fragment.intent.putExtra("campaignId", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			// Activity targets also pass the collect field under campaignType.
			fragment.intent.putExtra("campaignType", ((DynamicBean) fragment.dynamics.get(i)).getMovementIsCollect());
			break;
		case 12://抽奖;
			fragment.intent.setClass(fragment.context, LuckyDrawDetails.class);
			fragment.intent.putExtra("lotteryId", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			break;
		case 13:
		case 14:
		case 15:
		case 16:
			fragment.intent.setClass(fragment.context, EatListDetails.class);
			fragment.intent.putExtra("id", ((DynamicBean) fragment.dynamics.get(i)).getMovementTargetId());
			break;
		}
		// Extras set by earlier clicks stay on the reused intent alongside the new ones.
		fragment.startActivity(fragment.intent);
		fragment.openActivityAnim();
    }
}
