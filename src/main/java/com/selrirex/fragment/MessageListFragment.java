/*
 * Shows the private-letter conversation list as a single page with no load-more, inside a
 * pull-to-refresh list view. Each successful response replaces messages, rebuilds the adapter,
 * toggles the empty tip and broadcasts "android.internet.mainMessageTips" with type "Message".
 * MessageListItemClickListener opens a conversation for a result, and onActivityResult removes
 * that conversation when the screen comes back cancelled with its targetId. ActionCallback applies
 * the answer to a per-row action by removing that row.
 */
package com.selrirex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.MessageListAdapter;
import com.selrirex.bean.MessagelistBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私信列表页
 */
public final class MessageListFragment extends BaseFragment implements HttpCallback {
	
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private TextView emptyTips;
	
	MessageListAdapter adapter;
	
	List<MessagelistBean> messages;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout, null, true);
		context = this.getActivity();

		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		emptyTips = (TextView) view.findViewById(R.id.refreshtv_nodatatips);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);

		messages = new ArrayList<MessagelistBean>();
		
		listView.setOnItemClickListener(new MessageListItemClickListener(this));
		listView.setOnItemLongClickListener(new MessageItemLongClickListener(this));
		
		refreshLayout.setOnRefreshListener(new MessageRefreshListener2(this));
		// Auto-load is off because this list keeps no page counter, so only a refresh loads it.
		listView.setAutoLoad(false);
		
		
		emptyTips.setText("还没有知食分子发私信给你啦~");
		int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
		
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)emptyTips.getLayoutParams();
		// The tip sits a quarter of the screen width down, e.g. 270 px on a 1080 px wide screen.
		layoutParams.topMargin = screenWidth/4;		
		emptyTips.setLayoutParams(layoutParams);
		
		return view;
	}
	
	@Override
	public final	void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, not requestCode. RESULT_CANCELED with a targetId extra
		// removes the first conversation whose user id equals it, so at most one row goes.
		switch (resultCode) {
		case Activity.RESULT_CANCELED:
			if(data!=null){
				String _id = data.getStringExtra("targetId");
				for (int i = 0; i < messages.size(); i++) {
					if( messages.get(i).getMessageUserId().equals(_id) ){
						messages.remove(i);
						adapter.notifyDataSetChanged();
						break;
					}
				}
			}
			break;
		}
	}

	@Override public final <T> void HttpSucceed(int requestId, String resultJson, T result) {
		MessagelistBean[] back = (MessagelistBean[])result;
		messages.removeAll(messages);
		// The list is cleared before this check, so an empty response empties the list and shows
		// the tip.
		if(back.length == 0){
			emptyTips.setVisibility(View.VISIBLE);
		}else{
			emptyTips.setVisibility(View.GONE);
			for (MessagelistBean item : back) {
				messages.add(item);
			}
		}
		adapter = new MessageListAdapter(context, messages);
		listView.setAdapter(adapter);
		
		Intent intent = new Intent("android.internet.mainMessageTips");
		intent.putExtra("type", "Message");
		context.sendBroadcast(intent);
		
		listView.setAutoLoad(false);
		refreshLayout.refreshFinish(0);
	}
	@Override public final void HttpFail(int requestId) { refreshLayout.refreshFinish(0); }
	
	final class ActionCallback implements  HttpCallback{
		/**
		 * Index into messages fixed when the callback is made; the list must not shift before the
		 * response arrives, or a different row is removed.
		 */
		private int position;
		public ActionCallback(int position) {
			super();
			this.position = position;
		}
		@Override
		public final  <T> void HttpSucceed(int requestId, String resultJson, T result) {
			switch (requestId) {
			/**1 黑名单*/
			case 1:
				try {
					JSONObject	jsonObject = new JSONObject(resultJson);
					String shieldState = jsonObject.getString("shieldState");
					if(shieldState.equals("ok")){
						messages.remove(position);
						adapter.notifyDataSetChanged();
						Toast_ShowByStringId(R.string.tips_BlackList_addSucc);
						break;
					}
					Toast_Show("取消屏蔽该用户成功！");
				} catch (JSONException e) { e.printStackTrace();}
				break;
			/**2 删除*/
			case 2:{ Toast_Show("删除该对话成功！");
				messages.remove(position);
				adapter.notifyDataSetChanged();
				break;
			}
			}
		}

		/**
		 * Failed actions leave the list unchanged and show nothing.
		 */
		@Override public final void HttpFail(int requestId) {}
	}
}
