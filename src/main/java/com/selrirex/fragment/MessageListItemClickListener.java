/*
 * Opens LeteerActivity for the tapped conversation, passing the other user's id, name and icon.
 * Before that it marks an unread row ("0") as read ("1") and refreshes the adapter.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.LeteerActivity;

final class MessageListItemClickListener implements  AdapterView.OnItemClickListener{

	final MessageListFragment fragment;
	MessageListItemClickListener(MessageListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(fragment.messages.get(position).getIsRead().equals("0")){	
			fragment.messages.get(position).setIsRead("1");
			if(fragment.adapter!=null)fragment.adapter.notifyDataSetChanged();
		}
	
		
		Intent intent = new Intent(fragment.getActivity(), LeteerActivity.class);
		intent.putExtra("targetId",  fragment.messages.get(position).getMessageUserId());
		intent.putExtra("targetName",  fragment.messages.get(position).getMessageUserName());
		intent.putExtra("targetIcon",  fragment.messages.get(position).getMessageUserIcon());
		// Started for a result with request code 0, so that MessageListFragment.onActivityResult
		// can drop this conversation when the screen returns cancelled with its targetId.
		fragment.startActivityForResult(intent, 0);
		fragment.openActivityAnim();
	}

}
