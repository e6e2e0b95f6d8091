/*
 * Opens the screen that a tapped notification points to. The item's target type picks the activity
 * and the extra key for its target id: 1 opens RecipeActivity with menuId, 2 WorksDetails with
 * worksId, 3 FriendNewHome with targetId, 4 and 6 LabDetialsNews with labId, and 5 CampaignDetails
 * with campaignId plus campaignType. Before opening, an unread item is marked read and the adapter
 * is refreshed. Every case reuses the fragment's shared intent and plays its open animation.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.CampaignDetails;
import com.selrirex.activity.FriendNewHome;
import com.selrirex.activity.LabDetialsNews;
import com.selrirex.activity.RecipeActivity;
import com.selrirex.activity.WorksDetails;
import com.selrirex.bean.MessageNotificationBean;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageFragment fragment;
	MessageItemClickListener(MessageFragment fragment) { this.fragment = fragment; }

	@Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		MessageNotificationBean item = fragment.messages.get(position);
		// The target type must be a numeric string, or parseInt throws NumberFormatException;
		// numbers outside 1 to 6 match no case, and the tap does nothing.
		switch (Integer.parseInt(item.getTargetType())) {
		case 1: 
			// isRead "0" means unread; setting "1" and notifying redraws the row as read. The
			// adapter is null until a non-empty first page arrives, hence the check.
			if(fragment.messages.get(position).getIsRead().equals("0")){	
				fragment.messages.get(position).setIsRead("1");
				if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
			}
			// fragment.intent is shared across taps, so extras from earlier taps stay on it; for
			// example, campaignType set by a type 5 tap is still present when a later type 1 tap
			// opens RecipeActivity.
			fragment.intent.setClass(fragment.context, RecipeActivity.class);
			fragment.intent.putExtra("menuId", fragment.messages.get(position).getTargetid()  );
			fragment.startActivity(fragment.intent);		
			fragment.openActivityAnim();
			
			break;
		case 2: 
			
			if(fragment.messages.get(position).getIsRead().equals("0")){	
				fragment.messages.get(position).setIsRead("1");
				if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
			}
			fragment.intent.setClass(fragment.context, WorksDetails.class);
			fragment.intent.putExtra("worksId", fragment.messages.get(position).getTargetid()  );
			fragment.startActivity(fragment.intent);		
			fragment.openActivityAnim();
			
			break;
		
		case 3: 
			if(fragment.messages.get(position).getIsRead().equals("0")){	
				fragment.messages.get(position).setIsRead("1");
				if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
			}
			
			fragment.intent.setClass(fragment.context, FriendNewHome.class);
			fragment.intent.putExtra("targetId", fragment.messages.get(position).getTargetid()  );
			fragment.startActivity(fragment.intent);		
			fragment.openActivityAnim();
			break;
		case 4:
			if(fragment.messages.get(position).getIsRead().equals("0")){	
				fragment.messages.get(position).setIsRead("1");
				if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
			}
			
			fragment.intent.setClass(fragment.context, LabDetialsNews.class);
			fragment.intent.putExtra("labId", fragment.messages.get(position).getTargetid()  );
			fragment.startActivity(fragment.intent);		
			fragment.openActivityAnim();
			break;
			
		case 5:
			if(fragment.messages.get(position).getIsRead().equals("0")){	
				fragment.messages.get(position).setIsRead("1");
				if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
			}
			
			fragment.intent.setClass(fragment.context, CampaignDetails.class);
			fragment.intent.putExtra("campaignId", fragment.messages.get(position).getTargetid()  );
			// Only this case adds a second extra, campaignType, taken from getActivitysort.
			fragment.intent.putExtra("campaignType", fragment.messages.get(position).getActivitysort()  );
			fragment.startActivity(fragment.intent);		
			fragment.openActivityAnim();
			
			break;
		case 6:
			if(fragment.messages.get(position).getIsRead().equals("0")){	
				fragment.messages.get(position).setIsRead("1");
				if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
			}
			
			fragment.intent.setClass(fragment.context, LabDetialsNews.class);
			fragment.intent.putExtra("labId", fragment.messages.get(position).getTargetid()  );
			fragment.startActivity(fragment.intent);		
			fragment.openActivityAnim();
			
			break;
		
		}
	}
}
