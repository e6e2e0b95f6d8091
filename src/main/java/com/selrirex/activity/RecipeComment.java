/*
 * Shows a recipe's comments in a pull-to-refresh list and lets the user post new comments or
 * replies. Refresh resets page to 1 and load-more increments it, and each then calls loadComments
 * to queue a list request. The comment editor reports back through onActivityResult with request
 * code 100, which calls publishComment with the text and an optional reply ID. msgNum survives
 * recreation through the saved-state bundle. It is handed back to the caller as a string extra
 * with result code 200 when the user leaves by the back key or the title's back button.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrirex.adapter.RecipeCommentAdapter;
import com.selrirex.bean.RecipeCommentBean;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.CommentMenuDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public class RecipeComment extends BaseAactivity implements View.OnClickListener {
	PullableListView listView;
	PullToRefreshLayout refreshLayout;
	TextView noDataTips;
	RecipeCommentAdapter adapter;
	ArrayList<RecipeCommentBean> comments;
	/**
	 * Text and reply target from the last editor result; replyId is null for a top-level comment.
	 */
	private String commentContent, replyId;
	String menuId;
	int msgNum;
	int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipecomment);  
		getWindow().setBackgroundDrawable(null);  
		context = this;
		listView = (PullableListView) findViewById(R.id.refresh_listview);
		noDataTips = (TextView) findViewById(R.id.refreshtv_nodatatips);
		loading = new LoadingDialog(context);
		comments = new ArrayList<RecipeCommentBean>();
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new CommentRefreshListener());
		listView.setOnLoadListener(new CommentLoadListener());
		menuId = getIntent().getStringExtra("menuId");
		// After recreation the count comes from onSaveInstanceState; on first launch it arrives as
		// a string extra and is parsed to an int.
		if(savedInstanceState != null){
			msgNum = savedInstanceState.getInt("msgNum");
		}else{
			msgNum = Integer.parseInt(getIntent().getStringExtra("msgNum"));
		}
		
		findViewById(R.id.layout_back_title_left).setOnClickListener(this);
		findViewById(R.id.campaignpicdetails_layout).setOnClickListener(this);
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		listView.setOnItemLongClickListener(new CommentLongClickListener());
		
		int width = ScreenUtils.getScreenWidth((Activity) context);
		FrameLayout.LayoutParams noParams = new FrameLayout.LayoutParams(width,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Integer division: a screen 1080 pixels wide gives 1080 / 5 = 216, times 2 = 432 pixels
		// of top margin.
		noParams.topMargin = width / 5 * 2;
		noDataTips.setLayoutParams(noParams);
		SpannableStringBuilder span = new SpannableStringBuilder("说点什么吧~");
		noDataTips.setText(span);
		// Tapping the empty-list tip starts a comment the same way as the bottom comment bar; see
		// onClick.
		noDataTips.setOnClickListener(this);
		
		((TextView) findViewById(R.id.layout_back_title_center)).setText("评论");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 100:
			if(data != null){
				commentContent = data.getStringExtra("data");
				String type = data.getStringExtra("type");
				// Only a result of type menu_comment_reply carries a target comment ID; any other
				// type clears replyId, so the comment is posted at top level.
				if(type.equals("menu_comment_reply")){
					replyId = data.getStringExtra("id");
				}else{
					replyId = null;
				}
				publishComment(commentContent, replyId);
			}
			break;
		}
	}
	
	/**
	 * 发表评论
	 */
	public final void publishComment(String content,String replyId){
		PublishCommentRequest request = new PublishCommentRequest(this,
				UrlsConfig.URL_PUBLIC("publishMenuComment.asp"),
				new PublishCommentResponse(this), new PublishCommentError(this),
				content,replyId);
		MyApplication.getRequestQueue().add(request);
	}

	final void resetPage() {
		page = 1;
	}

	/**
	 * 获取评论列表
	 */
	public final void loadComments(){
	    CommentListRequest request = new CommentListRequest(this, UrlsConfig.URL_PUBLIC("getMenuCommentList.asp"),
	                                                       new CommentListResponse(this), new CommentListError(this));
	    MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("msgNum", msgNum);
	}

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent e) {
    // The back key is intercepted so that the result carrying msgNum is set before finishing;
    // other keys keep the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_DOWN) {
      finishWithResult();
      return true;
    } else {
      return super.onKeyDown(keyCode, e);
    }
  }
  
  private void finishWithResult(){
	  Intent data = new Intent();
	  // msgNum goes back as a string, matching the string extra it was read from in onCreate.
	  data.putExtra("msgNum", msgNum+"");
	  setResult(200,data);
	  finish();
	  closeActivityAnim();
  }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back_title_left:
			finishWithResult();
			break;
		case R.id.campaignpicdetails_layout:
		case R.id.refreshtv_nodatatips:
			// Without a user ID a login dialog is shown first; otherwise the comment editor opens
			// with no reply target.
			if (MyApplication.getLoginBean().getUserID() == null) {
				new LoginDialog(context, new CommentRefreshCallback(this)).show();
			} else {
				// 发表评论
				new CommentDialog(context, null, null, new CommentSubmitCallback(this)).show();
			}
			break;
		}
	}
	private final class CommentRefreshListener implements
			PullToRefreshLayout.OnRefreshListener {

		@Override
		public final void onRefresh() {
			// Refresh always restarts from the first page.
			page = 1;
			loadComments();
		}

	}

	private final class CommentLoadListener implements PullableListView.OnLoadListener {

		@Override
		public final void loadMore() {
			// Load-more advances the page before it requests.
			page++;
			loadComments();
		}

	}
	
	final class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
		final RecipeComment comment = RecipeComment.this;

		@Override
		public final boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// 长按评论列表项弹出操作菜单
			new CommentMenuDialog(context, comments.get(position).getUserId(),
					new CommentOptionListener(this,position)).show();
			// Returning true consumes the long press, so the item click listener does not also
			// fire.
			return true;
		}
		
	}
}
