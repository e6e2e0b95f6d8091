/*
 * Builds the home screen: a pull-to-refresh list with a header of category shortcuts and meal
 * buttons, a footer holding a list of topics, and an arc menu for publishing. Content arrives
 * through onRefresh, which requests the home page; HttpSucceed then stores it in homeBean and
 * binds the header slots, main list and footer list. Click handlers read homeBean at click time to
 * build their intents, so they depend on a load having succeeded first. The arc menu opens
 * publishing screens when a user id is present and shows a login dialog otherwise.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.adapter.MainHomeAdapter;
import com.selrirex.adapter.MainHomeLabAdapter;
import com.selrirex.activity.AddMenu;
import com.selrirex.activity.ClassifyActivity;
import com.selrirex.activity.EatListDetails;
import com.selrirex.activity.LabDetialsNews;
import com.selrirex.activity.MyApplication;
import com.selrirex.activity.ProductDetails;
import com.selrirex.activity.PushWorks;
import com.selrirex.activity.RecipeActivity;
import com.selrirex.activity.SearchActivity2;
import com.selrirex.activity.SelectData;
import com.selrirex.activity.SellList;
import com.selrirex.activity.TasteValueLuckyDraw;
import com.selrirex.activity.WorksDetails;
import com.selrirex.bean.MainHomeBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.net.HomePageApi;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.selrirex.utils.ArcMenu;
import com.selrirex.utils.DrawableResolver;
import com.selrirex.utils.ListViewUnfold;
import com.selrirex.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public final class HomeFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback,
		PullToRefreshLayout.OnRefreshListener, ArcMenu.OnItemClickListener 
{
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	/**
	 * Null until the first successful load; every click handler dereferences it.
	 */
	private MainHomeBean homeBean;
	private ListViewUnfold labListView;
	private ArcMenu arcMenu;
	private View headView;
	private View footView;
	/**
	 * Set once in onCreateView and used to size the category icons as squares one sixth of this
	 * width.
	 */
	private int screenWidth;
	/**
	 * The id arrays and the view arrays share one index. Only four slots exist, so special entries
	 * past the fourth are not shown.
	 */
	private int[] classifyImageIds = { R.id.mainNewHome_hotClassify_img_1,
			R.id.mainNewHome_hotClassify_img_2,
			R.id.mainNewHome_hotClassify_img_3,
			R.id.mainNewHome_hotClassify_img_4 };
	private int[] classifyTextIds = { R.id.mainNewHome_hotClassify_tv_1,
			R.id.mainNewHome_hotClassify_tv_2, R.id.mainNewHome_hotClassify_tv_3,
			R.id.mainNewHome_hotClassify_tv_4 };
	/**
	 * HttpSucceed fills these by looking up classifyImageIds and classifyTextIds at the same
	 * index.
	 */
	private ImageView[] classifyImages = new ImageView[4];
	private TextView[] classifyTexts = new TextView[4];

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_main_home, null, false);
		context = getActivity();
		screenWidth = ScreenUtils.getScreenWidth(getActivity());
		arcMenu = (ArcMenu) view.findViewById(R.id.mainHome_arcMenu);

		// 加载列表内容;
		listView = (PullableListView) view.findViewById(R.id.refresh_listview);
		refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.headview_main_home, null, false);
		footView = LayoutInflater.from(getActivity()).inflate(
				R.layout.footview_main_home, null, false);
		labListView = (ListViewUnfold) footView
				.findViewById(R.id.mainHome_footView_listView);

		// Passing false makes the header and footer unselectable, so their rows never reach
		// onItemClick; the header still shifts every list position by one.
		listView.addHeaderView(headView, null, false);
		listView.addFooterView(footView, null, false);

		// 绑定事件;
		arcMenu.setItemClickListener(this);
		// Paging is turned off: the list shows a single response with no load-more.
		listView.setLoadmoreVisible(false);
		listView.setAutoLoad(false);
		listView.setOnItemClickListener(this);
		labListView.setOnItemClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		view.findViewById(R.id.mainHome_btn_search).setOnClickListener(this);
		view.findViewById(R.id.mainHome_btn_sellList).setOnClickListener(this);

		// 更多分类;
		headView.findViewById(R.id.mainNewHome_hotClassify_img_more).setOnClickListener(this);

		// 按钮绑定;
		headView.findViewById(R.id.mainHome_headView_btn_morning).setOnClickListener(this);
		headView.findViewById(R.id.mainHome_headView_btn_nooning).setOnClickListener(this);
		headView.findViewById(R.id.mainHome_headView_btn_night).setOnClickListener(this);
		headView.findViewById(R.id.mainHome_headView_btn_luckydraw).setOnClickListener(this);
		return view;
	}

	@Override
	public <T> void HttpSucceed(int mStatusCode, String bodyString, T body) {
		refreshLayout.refreshFinish(0);
		homeBean = (MainHomeBean) body;
		// The more button and every category icon share this one LayoutParams instance; on a 1080
		// px screen each is 180 by 180 px, centered horizontally.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		headView.findViewById(R.id.mainNewHome_hotClassify_img_more)
				.setLayoutParams(param);
		headView.findViewById(R.id.mainNewHome_hotClassify_img_more)
				.setBackgroundResource(R.drawable.classify_more);
		// 分类信息;
		for (int i = 0; i < Math.min(homeBean.getSpecial().size(), classifyImageIds.length); i++) {
			classifyTexts[i] = (TextView) headView
					.findViewById(classifyTextIds[i]);
			classifyImages[i] = (ImageView) headView
					.findViewById(classifyImageIds[i]);
			classifyTexts[i].setText(homeBean.getSpecial().get(i)
					.getSpecialName());
			classifyImages[i].setLayoutParams(param);
			try {
				// Picture ids 37 to 65 and 88 to 93 choose the drawable named after the picture
				// id, and any other id falls back to the special id. For example, picId "40" gives
				// classify_40, while picId "70" with specialId "12" gives classify_12.
				if ((37 <= Integer.parseInt(homeBean.getSpecial().get(i)
						.getSpecialPicId()) && Integer.parseInt(homeBean
						.getSpecial().get(i).getSpecialPicId()) <= 65)
						|| (88 <= Integer.parseInt(homeBean.getSpecial().get(i)
								.getSpecialPicId()) && Integer.parseInt(homeBean
								.getSpecial().get(i).getSpecialPicId()) <= 93)) {
					classifyImages[i].setBackgroundResource(DrawableResolver
							.getDrawableId(context, "classify_"
									+ homeBean.getSpecial().get(i)
											.getSpecialPicId()));
				} else {
					classifyImages[i].setBackgroundResource(DrawableResolver
							.getDrawableId(context, "classify_"
									+ homeBean.getSpecial().get(i)
											.getSpecialId()));
				}
			} catch (Exception e) {
			}
			// The listener keeps only the index and reads homeBean when tapped, so after a refresh
			// it opens whatever entry now sits in that slot.
			classifyImages[i].setOnClickListener(new HotClassifyClickListener(i));
		}

		// New adapters are built on every success, replacing the previous content rather than
		// merging with it.
		listView.setAdapter(new MainHomeAdapter(getActivity(), homeBean
				.getList()));
		labListView.setAdapter(new MainHomeLabAdapter(getActivity(), homeBean
				.getLab()));
	}

	@Override
	public void HttpFail(int mStatusCode) {
		// On failure only the refresh indicator stops; homeBean and the lists keep the last loaded
		// content.
		refreshLayout.refreshFinish(0);
	}

	@Override
	public void onRefresh() {
		MyApplication.getMainApi();
		HomePageApi.getHomePage(MainHomeBean.class, this);
	}

	// 列表点击事件;
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long arg3) {
		if (parent.getId() == R.id.refresh_listview) 
		{
			// Position 0 is the header view, so position 1 maps to getList().get(0). Types other
			// than "0" to "3" reach default and do nothing.
			switch (homeBean.getList().get(position-1).getType()) {
			case "0":
				// 跳转菜谱详情;
				Intent intent=new Intent(getActivity(), RecipeActivity.class);
				intent.putExtra("menuId", homeBean.getList().get(position-1).getId());
				startActivity(intent);
				openActivityAnim();
				break;
			case "1":// 部分原创
				Intent intent1=new Intent(getActivity(), WorksDetails.class);
				intent1.putExtra("worksId", homeBean.getList().get(position-1).getId());
				startActivity(intent1);
				openActivityAnim();
				break;
			case "2":
				Intent intent2=new Intent(getActivity(), EatListDetails.class);
				intent2.putExtra("id", homeBean.getList().get(position-1).getId());
				startActivity(intent2);
				openActivityAnim();
				break;
			case "3":
				// 跳转商品详情页;
				Intent productIntent = new Intent(getActivity(), ProductDetails.class);
				productIntent.putExtra("productId", homeBean.getList().get(position-1).getId());
				startActivity(productIntent);
				openActivityAnim();
				break;
			default:
				break;
			}
		} else if (parent.getId() == R.id.mainHome_footView_listView) // 话题信息点击;
		{
			// The footer list has no header, so its position indexes getLab() directly.
			Intent intent = new Intent(context, LabDetialsNews.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("labId", homeBean.getLab().get(position).getId());
			startActivity(intent);
			openActivityAnim();
		}
	}

	@Override
	public void onClick(View v) {
		// 按钮点击;
		switch (v.getId()) {
		case R.id.mainHome_btn_sellList: // 跳转销售清单;
			startActivity(new Intent(context, SellList.class));
			openActivityAnim();
			break;
		case R.id.mainHome_btn_search: // 搜索;
			Start_Activity(SearchActivity2.class);
			break;
		case R.id.mainNewHome_hotClassify_img_more:
			MobclickAgent.onEvent(context, "moreCategory");
			Intent intent = new Intent(context, ClassifyActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			openActivityAnim();
			break;
		case R.id.mainHome_headView_btn_morning:// 早间餐推荐
			// The three meal buttons differ only in title and the value passed to SelectData; type
			// "1" is the same one the category shortcuts send.
			startActivity(new Intent(context, SelectData.class).putExtra("type",
					"1").putExtra("title", "早餐").putExtra("value", "1223"));
			openActivityAnim();
			break;
		case R.id.mainHome_headView_btn_nooning:// 午间餐推荐
			startActivity(new Intent(context, SelectData.class).putExtra("type",
					"1").putExtra("title", "午餐").putExtra("value", "1224"));
			openActivityAnim();
			break;
		case R.id.mainHome_headView_btn_night:// 晚间餐推荐
			startActivity(new Intent(context, SelectData.class).putExtra("type",
					"1").putExtra("title", "晚餐").putExtra("value", "1225"));
			openActivityAnim();
			break;
		case R.id.mainHome_headView_btn_luckydraw:
			// 幸运抽奖
			startActivity(new Intent(context, TasteValueLuckyDraw.class));
			openActivityAnim();
			break;
		default:
			break;
		}
	}

	// 一级分类选中事件;
	private final class HotClassifyClickListener implements
			View.OnClickListener {
		/**
		 * Slot index into homeBean.getSpecial(), matching the classifyImages entry this listener
		 * was attached to.
		 */
		int i;

		public HotClassifyClickListener(final int i) {
			super();
			this.i = i;
		}

		@Override
		public final void onClick(View v) {
			MobclickAgent.onEvent(context, "popularCategory");
			Intent intent = new Intent(context, SelectData.class);
			intent.putExtra("type", "1");
			intent.putExtra("title",
					homeBean.getSpecial().get(i).getSpecialName());
			intent.putExtra("value", homeBean.getSpecial().get(i).getSpecialId());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			openActivityAnim();
		}
	}

	// 弧形菜单点击;
	@Override
	public void onItemClick2(View view) {
		// Tags are compared as the strings "0" and "1"; a null tag throws here, and any other tag
		// does nothing.
		if (view.getTag().equals("0")) // 发布作品，未登录时弹出登录;
		{
			// A null user id counts as logged out, which shows the login dialog instead of the
			// publishing screen.
			if (MyApplication.getLoginBean().getUserID() != null) {
				startActivity(new Intent(context, PushWorks.class));
				openActivityAnim();
			} else {
				new LoginDialog(context, new HomeWorksLoginCallback(this)).show();
			}
		} else if (view.getTag().equals("1")) // 跳转添加菜谱;
		{
			if (MyApplication.getLoginBean().getUserID() != null) {
				startActivity(new Intent(context, AddMenu.class));
				openActivityAnim();
			} else {
				new LoginDialog(context, new HomeMenuLoginCallback(this)).show();
			}
		}
	}
}
