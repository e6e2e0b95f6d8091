/*
 * Shows the paged notification list in a pull-to-refresh list view. MessageRefreshListener resets
 * page to 1 and MessageLoadListener increments it; both then call loadMessages, and the response
 * comes back to HttpSucceed or HttpFail, which branch on page. Page 1 replaces the contents of
 * messages and builds a new adapter, while later pages append and notify it.
 * MessageItemClickListener reads messages, adapter and intent from this fragment to open the
 * tapped item.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrirex.adapter.MessageNotificationAdapter;
import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MessageNotificationBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息列表
 */
public final class MessageFragment extends BaseFragment implements HttpCallback {

	private PullableListView listView;
	
	private PullToRefreshLayout refreshLayout;

	MessageNotificationAdapter adapter;
	
	/**
	 * Created once in onCreateView with FLAG_ACTIVITY_CLEAR_TOP and reused by
	 * MessageItemClickListener for every tap, so extras put on it stay for later taps.
	 */
	Intent intent;
	
	/*int 	–––––––––––––––––––––––––– ^_^ –––––––––––––––––– */
	/**当前页码，1 为刷新*/
	int page = 1;
	
	/*Object 	–––––––––––––––––––––––– ^_^ –––––––––––––––––– */
	List<MessageNotificationBean> messages;
	
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pulltorefreshlayout, null, true);
		context = this.getActivity();
		
		messages = new ArrayList<MessageNotificationBean>();
		
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		
		listView.setDivider(context.getResources().getDrawable(R.color.line));
		listView.setDividerHeight(1);
		
		intent =new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
		listView.setOnLoadListener(new MessageLoadListener(this));
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		
		return view;
	}

	/**
	 * Requests whatever page currently holds, with this fragment as the callback, so callers must
	 * set page first.
	 */
	public final void loadMessages(){
		MyApplication.getMessageApi().getMessageNotification(page, MessageNotificationBean[].class, this);
	}
	
	@Override public final <T> void HttpSucceed(int requestId, String resultJson, T result) {
		MessageNotificationBean[] message =  (MessageNotificationBean[]) result;
		if(page == 1){
			if(message.length ==0){
				listView.setAdapter(null);
			}else{
				// Cleared in place so messages stays the one list object that the adapter and
				// MessageItemClickListener read.
				messages.removeAll(messages);
				
				for (MessageNotificationBean item : message) messages.add(item);
				
				adapter = new MessageNotificationAdapter( context, messages);
				listView.setAdapter(adapter);
			}
			
			// Each first-page response sends a "android.internet.mainMessageTips" broadcast with
			// type "Message", whether or not the page had items.
			Intent intent = new Intent("android.internet.mainMessageTips");
			intent.putExtra("type", "Message");
			context.sendBroadcast(intent);

			refreshLayout.refreshFinish(0);
		}else{
			for (MessageNotificationBean item : message) messages.add(item);
			adapter.notifyDataSetChanged();
			listView.finishLoading();
		}
		// Ten items marks a full page: a page of 10 keeps auto-load on, while a page of 7 is taken
		// as the last and turns it off.
		if(message.length >= 10) listView.setAutoLoad(true);
		else listView.setAutoLoad(false);
	}
	
	/**
	 * Decrementing page undoes the increment made by MessageLoadListener, so the next load asks
	 * for the same page again.
	 */
	@Override public final void HttpFail(int requestId) {
		// A failed refresh closes the refresh indicator; a failed later page ends loading.
		if(page == 1)  refreshLayout.refreshFinish(0);
		else { page--; listView.finishLoading(); }
	}
}
