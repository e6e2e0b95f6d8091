/*
 * ListView adapter for invited friends; each row shows the friend's name plus a fixed pair of
 * state and content texts chosen by the invite state. getView inflates a row only when no recycled
 * view is passed in. It caches the row's three TextViews in a holder stored as the view tag, so
 * recycled rows skip findViewById.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.InviteFriendBean;
import com.yufan.selrirex.R;

import java.util.List;

public final class InviteFriendAdapter extends BaseAdapter
{
	private final class InviteViewHolder
	{

		public InviteViewHolder(View view)
		{
			nameView = (TextView)view.findViewById(R.id.inviteFriend_item_tv_name);
			stateView = (TextView)view.findViewById(R.id.inviteFriend_item_tv_state);
			contentView = (TextView)view.findViewById(R.id.inviteFriend_item_tv_content);
		}

		private TextView stateView;
		private TextView contentView;
		private TextView nameView;
	}


	public InviteFriendAdapter(Context context1, List<InviteFriendBean> list)
	{
		invites = list;
		context = context1;
	}

	@Override
	public final int getCount()
	{
		return invites.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		InviteViewHolder viewholder;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.item_listview_invitefriend, null);
			viewholder = new InviteViewHolder(view);
			view.setTag(viewholder);
		} else
		{
			// A recycled view always carries the holder tag set when it was inflated above.
			viewholder = (InviteViewHolder)view.getTag();
		}
		viewholder.nameView.setText(((InviteFriendBean)invites.get(i)).getUserName());
		// Only the exact string 1 picks the first text pair; any other value picks the second, and
		// a null state throws.
		if (((InviteFriendBean)invites.get(i)).getInviteState().equals("1"))
		{
			viewholder.stateView.setText("\u5DF2\u6CE8\u518C\u767B\u5F55");
			viewholder.contentView.setText("100\u5473\u503C");
		} else
		{
			viewholder.stateView.setText("\u7B49\u5F85\u6CE8\u518C\u767B\u5F55");
			viewholder.contentView.setText("\u7B49\u5F85\u4E2D");
		}
		return view;
	}

	private List<InviteFriendBean> invites;
	private Context context;
}
