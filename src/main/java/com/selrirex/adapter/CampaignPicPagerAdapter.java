/*
 * Pages through a campaign's pictures, giving each page a pull-to-refresh comment list whose
 * header shows the picture, its poster, a date, the response and praise counts and the avatars of
 * users who praised it. Each page's view, comment adapter and loaded details bean sit in three
 * maps keyed by pager position. instantiateItem fills only the view map, other listeners fill the
 * other two once data arrives, and destroyItem clears all three for that position. Taps go through
 * PageClickListener, which starts praise, delete or comment requests on the shared Volley queue.
 * Each of those requests shows loadingDialog, and its listeners dismiss it.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrirex.activity.CampaignPicPraiseList;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.SeeImage;
import com.selrirex.bean.CampaignPicDetailLikeBean;
import com.selrirex.bean.CampaignPicDetailsBean;
import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.bean.CampaignPicListBean;
import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CampaignPicPagerAdapter extends PagerAdapter{
	
	/**
	 * View ids of the nine header avatar slots; showPraisePeople puts the i-th praising user into
	 * likeIconIds[i].
	 */
	private int[] likeIconIds={
			R.id.campaignpicdetails_headview_likeIcon0,
			R.id.campaignpicdetails_headview_likeIcon1,
			R.id.campaignpicdetails_headview_likeIcon2,
			R.id.campaignpicdetails_headview_likeIcon3,
			R.id.campaignpicdetails_headview_likeIcon4,
			R.id.campaignpicdetails_headview_likeIcon5,
			R.id.campaignpicdetails_headview_likeIcon6,
			R.id.campaignpicdetails_headview_likeIcon7,
			R.id.campaignpicdetails_headview_likeIcon8,
	};
	Context context;
	List<CampaignPicListBean> picList;
	/**
	 * Page views by position, kept so destroyItem can find the view to detach.
	 */
	private Map<Integer,View> pageViews=new HashMap<Integer, View>();
	/**
	 * Comment adapter per page position; the comment response listener registers one when a page
	 * gets its first comment, so later comments only need notifyDataSetChanged.
	 */
	Map<Integer,CampaignCommentAdapter> commentAdapters=new HashMap<Integer, CampaignCommentAdapter>();
	/**
	 * Loaded details per page position; most click branches check this for null, so taps before
	 * details load do nothing.
	 */
	Map<Integer,CampaignPicDetailsBean> pageBeans=new HashMap<Integer, CampaignPicDetailsBean>();
	/**
	 * Width in pixels, the base for header sizes: avatar 1/9, picture full width, praise avatars
	 * 1/10.
	 */
	int screenWidth;
	private String campaignId;
	/**
	 * One dialog for all pages, replaced each time a page is built; request listeners dismiss
	 * whatever this field holds at that moment.
	 */
	LoadingDialog loadingDialog;
	public CampaignPicPagerAdapter(Context context,String campaignId,List<CampaignPicListBean> list) {
		this.picList=list;
		this.context=context;
		this.campaignId=campaignId;
		// The context must be an Activity or this cast throws ClassCastException; animateEnter and
		// finishWithAnimation rely on the same cast.
		screenWidth=ScreenUtils.getScreenWidth((Activity)context);
	}
	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return picList==null?0:picList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key object, so identity comparison
		// matches a view to its page.
		return arg0==arg1;
	}
	@Override
	public int getItemPosition(Object object) {
		// Only an empty, non-null list makes ViewPager drop pages on notifyDataSetChanged;
		// otherwise the default POSITION_UNCHANGED keeps existing pages as they are.
		if (picList!=null&&picList.size()==0) {
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// All per-position state is dropped, so a page rebuilt at this position starts with no
		// adapter or bean.
		commentAdapters.remove(position);
		pageBeans.remove(position);
		container.removeView(pageViews.get(position));
		pageViews.remove(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent; the container attaches it just before returning.
		View view = LayoutInflater.from(context).inflate(R.layout.item_campaignpicdetailsgroups,null);
		final PullableListView listView=(PullableListView) view.findViewById(R.id.refresh_listview);
		final PullToRefreshLayout refreshLayout=(PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		//设置空布局显示
		final TextView tv_nodatatips=(TextView) view.findViewById(R.id.refreshtv_nodatatips);
		// One comment list per page, shared by the refresh, load-more, item-click and comment
		// listeners, so they all read and grow the same data.
		final List<CampaignPicDetailsCommentBean> comments=new ArrayList<CampaignPicDetailsCommentBean>();
		View headView = LayoutInflater.from(context).inflate(R.layout.headview_campaignpicdetails,null);
		CircleImageView iv_headIcon=(CircleImageView) headView.findViewById(R.id.campaignpicdetails_headview_icon);
		final ImageView iv_pic=(ImageView) headView.findViewById(R.id.campaignpicdetails_headview_pic);
		// Integer division happens before multiplying: with screenWidth 1080 the avatar is 120x120
		// and the picture 1080 by 1080/5*3 = 648.
		iv_headIcon.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/9,screenWidth/9));
		iv_pic.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,screenWidth/5*3));
		// isSelectable false keeps the header out of item clicks.
		listView.addHeaderView(headView, null, false);
		//点击监听
		iv_pic.setOnClickListener(new PageClickListener(position));
		iv_headIcon.setOnClickListener(new PageClickListener(position));
		headView.findViewById(R.id.campaignpicdetails_headview_btn_delete).setOnClickListener(new PageClickListener(position));
		headView.findViewById(R.id.campaignpicdetails_headview_tv_userName).setOnClickListener(new PageClickListener(position));
		listView.setAutoLoad(false);
		listView.setDivider(null);
		listView.setDividerHeight(ScreenUtils.dpToPx(context, 5));
		headView.findViewById(R.id.campaignpicdetails_headview_tv_likeNum).setOnClickListener(new PageClickListener(position));
		// The like button's listener gets the header so the praise response can update its icon
		// and count.
		headView.findViewById(R.id.campaignpicdetails_headview_btn_like).setOnClickListener(new PageClickListener(position,headView));
		// Tapping the page body opens the comment dialog; this listener carries the list and
		// comments so a posted comment can be inserted into them.
		view.findViewById(R.id.campaignpicdetails_layout).setOnClickListener(new PageClickListener(position,headView,listView,comments));
		loadingDialog=new LoadingDialog(context);
		
		//设置空布局显示内容
		tv_nodatatips.setText("这是一位安静的知食分子,\n"+"相信总有一天他能让你感受到美食的奇迹~");
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_nodatatips.getLayoutParams();
		// The empty-state tip sits a quarter screen down, e.g. 270 px on a 1080 px screen.
		params.topMargin=screenWidth/4;
		tv_nodatatips.setLayoutParams(params);
		//下拉刷新
		refreshLayout.setOnRefreshListener(new RefreshListener(this, position, refreshLayout, tv_nodatatips, listView, comments,headView, iv_pic, iv_headIcon));
		//上拉加载
		listView.setOnLoadListener(new CommentLoadMoreListener(this, position, listView, comments));
		 //评论item点击事件
		listView.setOnItemClickListener(new CommentItemClickListener(this,comments,position,listView,headView));  	
		// Registered so destroyItem can remove this exact view later.
		pageViews.put(position, view);
		container.addView(view);
		return view;
	}

	//把图片详情填充到头部布局
	static void showPicDetails(CampaignPicPagerAdapter adapter,CampaignPicDetailsBean bean,View headView,ImageView iv_pic,CircleImageView iv_headIcon) {
		// Static, so it takes the adapter explicitly for its context and showPraisePeople.
		ImageLoader.getInstance().displayImage(bean.getActivityPicOrganizerPicUrl(), iv_headIcon);
		//只有发布者本人可以删除
		if (MyApplication.getLoginBean().getUserID()!=null&&bean.getActivityPicOrganizerID().equals(MyApplication.getLoginBean().getUserID())) {
			headView.findViewById(R.id.campaignpicdetails_headview_btn_delete).setVisibility(View.VISIBLE);
		}else {
			headView.findViewById(R.id.campaignpicdetails_headview_btn_delete).setVisibility(View.INVISIBLE);
		}
		// The picture is loaded asynchronously and handed to ImageLoadedScaler with iv_pic instead
		// of being displayed into the view directly.
		ImageLoader.getInstance().loadImage(bean.getActivityPicUrl(), new ImageLoadedScaler(adapter, iv_pic));
		((TextView)headView.findViewById(R.id.campaignpicdetails_headview_tv_userName)).setText(bean.getActivityPicOrganizerName());
		// The time string holds seconds since the epoch; parseInt then multiplying by 1000L gives
		// milliseconds in a long, e.g. "1400000000" becomes 1400000000000.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		((TextView)headView.findViewById(R.id.campaignpicdetails_headview_tv_content)).setText(format.format(new Date(Integer.parseInt(bean.getActivityPicTime())*1000L)));
		((TextView)headView.findViewById(R.id.campaignpicdetails_headview_tv_time)).setText(bean.getActivityPicIntroduction());
		((TextView)headView.findViewById(R.id.campaignpicdetails_headview_tv_commentNum)).setText(bean.getActivityPicRespondNum()+"回应");
		// Only "1" shows the filled praise icon; any other value shows the empty one.
		if (bean.getIsLike().equals("1")) {
			((TextView)headView.findViewById(R.id.campaignpicdetails_headview_btn_like)).setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.icon_praise_yes), null, null, null);
		}else {
			((TextView)headView.findViewById(R.id.campaignpicdetails_headview_btn_like)).setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.icon_praise_no), null, null, null);
		}
		((TextView)headView.findViewById(R.id.campaignpicdetails_headview_tv_likeNum)).setText(bean.getActivityPicPraisePeopleNum());
		adapter.showPraisePeople(bean, headView);
	}

	//显示点赞的人的头像
	private void showPraisePeople(CampaignPicDetailsBean bean,View headView) {
		// With no praising users the whole avatar row is hidden.
		int size=bean.getPraisePeoples().size();
		if (size==0) {
			headView.findViewById(R.id.campaignpicdetails_headview_layout_like).setVisibility(View.GONE);
		}else {
			headView.findViewById(R.id.campaignpicdetails_headview_layout_like).setVisibility(View.VISIBLE);
		}
		// One params object is shared by every avatar: 108 px square on a 1080 px screen, with a 5
		// dp left gap.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(screenWidth/10, screenWidth/10);
		params.leftMargin=ScreenUtils.dpToPx(context, 5);
		for (int i = 0; i < size; i++) {
			CircleImageView iv_likeIcon=(CircleImageView) headView.findViewById(likeIconIds[i]);
			iv_likeIcon.setLayoutParams(params);
			ImageLoader.getInstance().displayImage(((CampaignPicDetailLikeBean)bean.getPraisePeoples().get(i)).getPeoplePicUrl(), iv_likeIcon);
		}
	}
    
	/**
	 * One listener type serves every tappable part of a page, dispatching on the view id. The
	 * constructor chosen decides which of headView, listView and comments are set, and each branch
	 * uses only what its constructor supplied.
	 */
	final class PageClickListener implements View.OnClickListener{
		final CampaignPicPagerAdapter adapter = CampaignPicPagerAdapter.this;
		int position;
		PullableListView listView;
		View headView;
		List<CampaignPicDetailsCommentBean> comments;
		public PageClickListener(int position) {
			this.position=position;
		}
		public PageClickListener(int position,View headView) {
			this.position=position;
			this.headView=headView;
		}
		public PageClickListener(int position,View headView,PullableListView listView,  List<CampaignPicDetailsCommentBean> comments) {
			this.comments=comments;
			this.position=position;
			this.headView=headView;
			this.listView=listView;
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.campaignpicdetails_headview_btn_delete:
					// Asks for confirmation first; SelectOptionListener gets this listener rather
					// than deleting straight away.
					new HttpRetryDialog2(context, "删除提示","确定要删除吗~", "不删啦", "删除", new SelectOptionListener(this)).show();
					break;
				case R.id.campaignpicdetails_headview_btn_like:
					// When nobody is logged in, a login dialog opens instead and the tap ends
					// there.
					if (MyApplication.getLoginBean().getUserID()==null) {
						new LoginDialog(context, new PageLoginCallback(this)).show();
						return;
					}
					// Without loaded details the owner can't be checked, so the tap is ignored.
					if (pageBeans.get(position)==null) {
						break;
					}
					// A poster can't praise their own picture and gets a tip toast instead.
					if (MyApplication.getLoginBean().getUserID().equals(pageBeans.get(position).getActivityPicOrganizerID())) {
						showToast(context, context.getResources().getString(R.string.tips_Praies));
					}else {
						praisePic(position,headView);
					}
					break;
				case R.id.campaignpicdetails_headview_tv_userName:
				case R.id.campaignpicdetails_headview_icon:
					if (pageBeans.get(position)!=null) {
						FriendHomeLauncher.openFriendHome(context, pageBeans.get(position).getActivityPicOrganizerID());
					}
					break;
				case R.id.campaignpicdetails_headview_pic:
					// Needs both loaded details and a picture URL before opening the full-size
					// viewer.
					if (pageBeans.get(position)!=null&&pageBeans.get(position).getActivityPicUrl()!=null) {
						context.startActivity(new Intent(context,SeeImage.class).putExtra("url_image", pageBeans.get(Integer.valueOf(position)).getActivityPicUrl()));
						animateEnter();
					}
					break;
				case R.id.campaignpicdetails_headview_tv_likeNum:
					Intent intent=new Intent(context,CampaignPicPraiseList.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Reads the id from picList, not pageBeans, so this works before details load.
					intent.putExtra("campaignPicId",picList.get(position).getActivityPicId());
					context.startActivity(intent);
					animateEnter();
					break;
				case R.id.campaignpicdetails_layout:
					if (MyApplication.getLoginBean().getUserID()==null) {
						new LoginDialog(context, new PageItemLoginCallback(this)).show();
						return;
					}else {
						// Null arguments here are passed when opening the dialog for a top-level
						// comment.
						new CommentDialog(context, null, null, new ReplySubmitListener(this)).show();
					}
					break;
			}
		}
	}

    /**
     * Queues a POST with this page's picture id; PraiseResponseListener4 flips the like state in
     * pageBeans and the header, and both listeners dismiss the dialog.
     */
    public void praisePic(int position,View headView) {
		loadingDialog.show();
    	PraiseRequest2 request = new PraiseRequest2(this, UrlsConfig.URL_PUBLIC("praiseActivitypic.asp") ,new PraiseResponseListener4(this, position, headView), new PraiseErrorListener2(this), position);
        MyApplication.getRequestQueue().add(request);
	}
    
    /**
     * On a succ reply DeletePicResponseListener closes the hosting activity; on a network error
     * the dialog is only dismissed.
     */
    public void deletePic(int position) {
    	loadingDialog.show();
		DeletePicRequest request = new DeletePicRequest(this, UrlsConfig.URL_PUBLIC("delactivityPic.asp"), new DeletePicResponseListener(this), new DeletePicErrorListener(this), position);
		MyApplication.getRequestQueue().add(request);
	}

    /**
     * toId is null for a top-level comment; on success the new comment goes to the top of
     * listBeans and the header's response count rises by one.
     */
    public void publishComment(int position,PullableListView listView,View headView,List<CampaignPicDetailsCommentBean> listBeans,String toId,String content) {
		loadingDialog.show();
		CampaignCommentRequest request = new CampaignCommentRequest(this, UrlsConfig.URL_PUBLIC("publishactivityPicComment.asp"), new CommentResponseListener(this, toId, content, listBeans, position, listView, headView), new CommentErrorListener(this), position, content, toId);
		MyApplication.getRequestQueue().add(request);
	}

	public static void showToast(Context context,String content) {
		Toast.makeText(context, content	, Toast.LENGTH_SHORT).show();
	}
	
	public void animateEnter() {
		((Activity)context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
	}
	
	/**
	 * Finishes the hosting activity and plays the reverse of the slide used by animateEnter.
	 */
	public void finishWithAnimation() {
		((Activity)context).finish();
		((Activity)context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_left, R.anim.umeng_fb_slide_out_from_right);
	}
	
	/**
	 * Returns null until details load for this position, and again after destroyItem.
	 */
	public CampaignPicDetailsBean getDetailsBean(int position) {
		return pageBeans.get(position);
	}
}
