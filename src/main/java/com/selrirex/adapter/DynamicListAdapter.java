/*
 * Feeds a ListView with activity-feed rows built from a list of DynamicBean items, each row
 * holding five alternative sections of which at most one is made visible. getView fills the common
 * header (avatar, date, view count, two-colour title) and then, based on the numeric target type,
 * calls one bind method that shows its section through showSection and attaches click handlers.
 * Those handlers lead to the public toggle methods, which show a loading dialog and start a
 * request whose RequestCallback updates the item's counts and flags, refreshes the list and closes
 * the dialog. praiseState, collectState and the title buffers are shared fields that getView
 * refills for each row before the bind methods read them.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.DynamicBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

import org.json.JSONObject;

public final class DynamicListAdapter extends BaseAdapter {
	
	/**
	 * Also read by the click listener classes in this package to open dialogs and screens; getView
	 * casts it to Activity to measure the screen, so it must be an Activity.
	 */
	Context context;
	/**
	 * Kept by reference, not copied, so the caller's list, the listeners that index it by captured
	 * position and RequestCallback's in-place edits all see the same items.
	 */
	List<DynamicBean> dynamics;
	/**
	 * One dialog per adapter, shown by every toggle method and dismissed by RequestCallback on
	 * both success and failure.
	 */
	private LoadingDialog progressDialog;
	/**
	 * Per-row scratch values: getView overwrites them for each row before any bind method reads
	 * them, so they carry nothing from one row to the next.
	 */
	private String seeNum;
	/**
	 * Server flags where "1" means set; any other value, or null, makes the bind methods show the
	 * unset icon.
	 */
	private String praiseState;
	private String collectState;
	/**
	 * Decimal string parsed in getView to pick the row kind; targetName becomes the bracketed tail
	 * of the title.
	 */
	private String targetType;
	private String targetName;
	/**
	 * Both buffers are reused for every row and emptied at the start of each title build rather
	 * than allocated per call.
	 */
	private SpannableStringBuilder titleText = new SpannableStringBuilder();
	private StringBuffer actionText = new StringBuffer();

	public DynamicListAdapter(Context context, List<DynamicBean> dynamics) {
		super();
		this.context = context;
		this.dynamics = dynamics;
		// The dialog is built once here with the same context, so toggles never create dialogs of
		// their own.
		progressDialog = new LoadingDialog(context);
	}

	@Override
	public int getCount() {
		// Row count follows the list size directly, so list changes show up on the next
		// notifyDataSetChanged.
		return dynamics.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Reuses convertView when given, fills the shared header and then dispatches on target type.
	 * The order matters: praiseState and collectState must be stored before any bind method runs,
	 * because the bind methods read those fields, not the item.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder	holder;
		
		// Sizing runs only when a row is first inflated; recycled rows keep the layout params set
		// here.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_listview, null);
			holder = new ViewHolder(convertView);
			// Storing the holder as the tag lets the else branch get all child views back without
			// new lookups.
			convertView.setTag(holder);
			
			//设置UI
			int width = ScreenUtils.getScreenWidth((Activity)context);
			// Sizes scale with screen width: at 1080 px the avatar is 1080 / 9 = 120 px square,
			// and the activity picture is 1080 / 4 = 270 px wide by 1080 / 5 * 2 = 432 px tall,
			// with the integer division done before the multiply.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / 9, width / 9);
			holder.menuIcon.setLayoutParams(params);
			
			LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(width / 4, width / 5 * 2);
			holder.activityPic.setLayoutParams(pa);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		seeNum = dynamics.get(position).getMovementSeeNum();
		// A null or empty count hides the label, so a recycled row never shows the previous item's
		// count; otherwise the number is shown with the viewer suffix.
		if (!(seeNum == null || seeNum.equals(""))) {

			holder.menuSee.setVisibility(View.VISIBLE);
			holder.menuSee.setText(seeNum + "人浏览");
		} else {
			holder.menuSee.setVisibility(View.GONE);
		}

		holder.menuTime.setText(DateUtils.formatTime(dynamics.get(position).getMovementTime(), "yyyy-MM-dd"));

		// The image loader fills the circular avatar view asynchronously from the item's icon URL.
		ImageLoader.getInstance().displayImage(dynamics.get(position).getMovementUserIcon(), holder.menuIcon);
		// A new listener on every bind captures this row's current position, since a recycled
		// avatar view may now belong to a different item.
		holder.menuIcon.setOnClickListener(new UserClickListener(this, position));

		// 设置收藏状态、点赞状态
		praiseState = dynamics.get(position).getMovementIsPraise();
		collectState = dynamics.get(position).getMovementIsCollect();
		
		// 动态标题
		targetType = dynamics.get(position).getMovementTarget();
		targetName = dynamics.get(position).getMovementTargetname();
		// The buffer is shared across rows, so it is emptied first to keep the previous row's text
		// out of this title.
		actionText.setLength(0);

		// Target type picks both the verb appended after the user name and the section to bind:
		// 0–2 menu, 3 and 11 works, 4–6 topic, 8–10 activity, 14–16 eat list, while 7, 12 and 13
		// only hide every section; any other number adds no verb and binds nothing.
		switch (Integer.parseInt(targetType)) {
		case 0:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("发布了菜谱");
			bindMenuItem(holder, position);
			break;
		case 1:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("收藏了菜谱");
			bindMenuItem(holder, position);
			break;
		case 2:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("喜欢菜谱");
			bindMenuItem(holder, position);
			break;
		case 3:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("做过");
			bindWorksItem(holder, position);
			break;
		case 4:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("发布了话题");
			bindLabItem(holder, position);
			break;
		case 5:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("收藏了话题");
			bindLabItem(holder, position);
			break;
		case 6:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("赞了话题");
			bindLabItem(holder, position);
			break;
		case 7:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("关注了");
			showSection(holder, 3);
			break;
		case 8:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("创建了活动");
			bindActivityItem(holder, position);
			break;
		case 9:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("参加了活动");
			bindActivityItem(holder, position);
			break;
		case 10:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("喜欢了活动");
			bindActivityItem(holder, position);
			break;
		case 11:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("喜欢了");
			bindWorksItem(holder, position);
			break;
		case 12:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("参与了抽奖");
			showSection(holder, 3);
			break;
		case 13:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("创建了食单");
			showSection(holder, 3);
			break;
		case 14:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("收藏了食单");
			bindEatListItem(holder, position);
			break;
		case 15:
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).append("喜欢了食单");
			bindEatListItem(holder, position);
			break;
		case 16:
			// This case also inserts the item's make-count value in corner brackets between the
			// user name and the rest of the phrase.
			actionText = actionText.append(dynamics.get(position).getMovementUserName()).
			append("把「").append(dynamics.get(position).getMovementMakeNum()).append("」加入了食单");
			bindEatListItem(holder, position);
			break;
		default:
			break;
		}

		// The spannable is shared across rows, so it is emptied before the new title is appended.
		titleText.clear();
		// append changes actionText itself, so after this line actionText holds the whole title
		// including the bracketed target name, and its length is what the span end below is
		// computed from.
		titleText.append(actionText.append("「").append(targetName).append("」"));
		// Greys only the prefix before the brackets. With a 3-character user name, the 2-character
		// verb 做过 and a 4-character target name, the text is 3 + 2 + 1 + 4 + 1 = 11 long, and 11 -
		// 4 - 2 = 5 greys exactly the name and verb, leaving the bracketed target in the default
		// colour.
		titleText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_color_gray)),
				0, actionText.length() - targetName.length() - 2,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.menuTitle.setText(titleText);


		return convertView;
	}
	
	/**
	 * Shows the menu section and fills its like and collect icons from the shared flags, plus its
	 * counters, description and picture.
	 */
	private void bindMenuItem(ViewHolder holder, int position) {

		showSection(holder, 0);

		if (praiseState != null && praiseState.equals("1")) {
			holder.menuPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
					.getDrawable(R.drawable.icon_praise_yes), null, null, null);
		} else {
			holder.menuPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
					.getDrawable(R.drawable.icon_praise_no), null, null, null);
		}

		if (collectState != null && collectState.equals("1")) {
			holder.menuCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
					.getDrawable(R.drawable.icon_collect_yes), null, null, null);
		} else {
			holder.menuCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
					.getDrawable(R.drawable.icon_collect_no), null, null, null);
		}

		// Counts come from the item as strings and are shown unchanged; RequestCallback rewrites
		// them after a toggle succeeds.
		holder.menuCollect.setText(dynamics.get(position).getMovementCollectNum());
		holder.menuComment.setText(dynamics.get(position).getMovementCommentNum());
		holder.menuPraise.setText(dynamics.get(position).getMovementPraiseNum());
		// The make count gets a suffix here; the other counters are shown as bare numbers.
		holder.menuMake.setText(dynamics.get(position).getMovementMakeNum() + "人已做过");
		holder.menuContent.setText(dynamics.get(position).getMovementTargetContent());
		ImageLoader.getInstance().displayImage(dynamics.get(position).getMovementTargetPic(), holder.menuPic);

		// Recreated on every bind so they hold this row's position. Both run login and self checks
		// before calling toggleMenuCollect or toggleMenuPraise.
		holder.menuCollect.setOnClickListener(new CollectClickListener(this, position));
		holder.menuPraise.setOnClickListener(new PraiseClickListener(this, position));

	}
	
	/**
	 * Works section has only a like control; its click listener runs the same login and self
	 * checks, then calls toggleWorkPraise.
	 */
	private void bindWorksItem(ViewHolder holder,final int position) {

		showSection(holder, 1);

		if (praiseState != null && praiseState.equals("1")) {
			holder.worksPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_yes),
					null, null, null);
		} else {
			holder.worksPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_no),
					null, null, null);
		}

		ImageLoader.getInstance().displayImage(dynamics.get(position).getMovementTargetPic(), holder.worksPic);
		holder.worksContent.setText(dynamics.get(position).getMovementTargetContent());
		holder.worksPraise.setText(dynamics.get(position).getMovementPraiseNum());

		holder.worksPraise.setOnClickListener(new WorksPraiseClickListener(this,position));
	}

	/**
	 * Topic section uses its own like icons but the same collect icons as menus, and shows like,
	 * collect and comment counts.
	 */
	private void bindLabItem(ViewHolder holder,final int position) {

		showSection(holder, 2);

		if (praiseState != null && praiseState.equals("1")) {
			holder.labPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_lab_yes),
					null, null, null);
		} else {
			holder.labPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_lab_no),
					null, null, null);
		}

		if (collectState != null && collectState.equals("1")) {
			holder.labCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_collect_yes),
					null, null, null);
		} else {
			holder.labCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_collect_no),
					null, null, null);
		}

		holder.labContent.setText(dynamics.get(position).getMovementTargetContent());
		holder.labPraise.setText(dynamics.get(position).getMovementPraiseNum());
		holder.labCollect.setText(dynamics.get(position).getMovementCollectNum());
		holder.labComment.setText(dynamics.get(position).getMovementCommentNum());

		holder.labCollect.setOnClickListener(new DynamicCollectListener(this, position));
		holder.labPraise.setOnClickListener(new DynamicPraiseListener(this, position));
	}
	
	/**
	 * Activity section shows the make-count field as the number of participants, plus a like
	 * control; it has no collect icon.
	 */
	private void bindActivityItem(ViewHolder holder,final int position) {

		showSection(holder, 4);

		if (praiseState != null && praiseState.equals("1")) {
			holder.activityPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_yes),
					null, null, null);
		} else {
			holder.activityPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_no),
					null, null, null);
		}

		holder.activityMake.setText(dynamics.get(position).getMovementMakeNum() + "人参加");
		holder.activityPraise.setText(dynamics.get(position).getMovementPraiseNum());
		holder.activityContent.setText(dynamics.get(position).getMovementTargetContent());
		ImageLoader.getInstance().displayImage(dynamics.get(position).getMovementTargetPic(), holder.activityPic);

		holder.activityPraise.setOnClickListener(new DynamicPraiseOnceListener(this, position));
	}
	

	/**
	 * Eat-list section shows like and collect controls with the same icons as menus, and falls
	 * back to a default picture when none is given.
	 */
	private void bindEatListItem(ViewHolder holder, final int position) {

		showSection(holder, 5);

		if (praiseState != null && praiseState.equals("1")) {
			holder.eatListPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_yes),
					null, null, null);
		} else {
			holder.eatListPraise.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_no),
					null, null, null);
		}

		if (collectState != null && collectState.equals("1")) {
			holder.eatListCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_collect_yes),
					null, null, null);
		} else {
			holder.eatListCollect.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_collect_no),
					null, null, null);
		}

		if (dynamics.get(position).getMovementTargetPic().equals("")) {
			ImageLoader.getInstance().displayImage("assets://icon_eatlist_default.jpg",
					holder.eatListPic);
		} else {
			ImageLoader.getInstance().displayImage(dynamics.get(position).getMovementTargetPic(), holder.eatListPic);
		}
		holder.eatListContent.setText(dynamics.get(position).getMovementTargetContent());
		holder.eatListPraise.setText(dynamics.get(position).getMovementPraiseNum());
		holder.eatListCollect.setText(dynamics.get(position).getMovementCollectNum());

		holder.eatListCollect.setOnClickListener(new DynamicFavouriteListener(this, position));
		holder.eatListPraise.setOnClickListener(new DynamicLikeListener(this, position));
	}
	
	/**
	 * 把不用的加载项标记为Gone
	 */
	private static void showSection(ViewHolder holder, int type) {

		// Every handled case sets all five sections explicitly, so a recycled row never keeps a
		// section from its previous item. Case 3 hides all of them; other values change nothing.
		switch (type) {
		case 0:
			holder.menuLayout.setVisibility(View.VISIBLE);
			holder.worksLayout.setVisibility(View.GONE);
			holder.labLayout.setVisibility(View.GONE);
			holder.activityLayout.setVisibility(View.GONE);
			holder.eatListLayout.setVisibility(View.GONE);
			break;
		case 1:
			holder.menuLayout.setVisibility(View.GONE);
			holder.worksLayout.setVisibility(View.VISIBLE);
			holder.labLayout.setVisibility(View.GONE);
			holder.activityLayout.setVisibility(View.GONE);
			holder.eatListLayout.setVisibility(View.GONE);
			break;
		case 2:
			holder.menuLayout.setVisibility(View.GONE);
			holder.worksLayout.setVisibility(View.GONE);
			holder.labLayout.setVisibility(View.VISIBLE);
			holder.activityLayout.setVisibility(View.GONE);
			holder.eatListLayout.setVisibility(View.GONE);
			break;
		case 3:
			holder.menuLayout.setVisibility(View.GONE);
			holder.worksLayout.setVisibility(View.GONE);
			holder.labLayout.setVisibility(View.GONE);
			holder.activityLayout.setVisibility(View.GONE);
			holder.eatListLayout.setVisibility(View.GONE);
			break;
		case 4:
			holder.menuLayout.setVisibility(View.GONE);
			holder.worksLayout.setVisibility(View.GONE);
			holder.labLayout.setVisibility(View.GONE);
			holder.activityLayout.setVisibility(View.VISIBLE);
			holder.eatListLayout.setVisibility(View.GONE);
			break;
		case 5:
			holder.menuLayout.setVisibility(View.GONE);
			holder.worksLayout.setVisibility(View.GONE);
			holder.labLayout.setVisibility(View.GONE);
			holder.activityLayout.setVisibility(View.GONE);
			holder.eatListLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}
	
	/**
	 * Performs no login check itself; CollectClickListener does that before calling. The dialog
	 * stays up until RequestCallback reports success or failure.
	 */
	public void toggleMenuCollect(int position){

		progressDialog.show();
		// Passes 0, the id RequestCallback handles as a collect result. The menu is identified by
		// the item's target id, not by the feed entry.
		MyApplication.getMenuApi().collectMenu(0, dynamics.get(position).getMovementTargetId(),
				new RequestCallback(position));

	}

	/**
	 * Same flow for liking a menu; the leading 1 is the id RequestCallback handles as a praise
	 * result.
	 */
	public void toggleMenuPraise(int position){

		progressDialog.show();

		MyApplication.getMenuApi().praiseMenu(1,dynamics.get(position).getMovementTargetId(),
				new RequestCallback(position));
	}

	/**
	 * Likes a works entry by target id; unlike the menu calls, no leading number is passed here.
	 */
	public void toggleWorkPraise(int position){

		progressDialog.show();

		MyApplication.getMenuApi().praiseWorks(dynamics.get(position).getMovementTargetId(),
				new RequestCallback(position));
	}
	
	/**
	 * Likes a topic, passing 1 and the kind string "lab" along with the target id.
	 */
	public void toggleLabPraise(int position){
		
		progressDialog.show();
		
		MyApplication.getLabApi().praiseLab(1,dynamics.get(position).getMovementTargetId(), "lab",
				new RequestCallback(position));
		
	}
	
	/**
	 * Sends praiseActivity for the item's target id, using the same dialog and callback flow as
	 * the other toggles.
	 */
	public void toggleCampaignCollect(int position){

		progressDialog.show();
		
		MyApplication.getCampaignApi().praiseActivity(dynamics.get(position).getMovementTargetId(),
				new RequestCallback(position));

	}
	
	/**
	 * Collects a topic, passing 0 and the kind string "lab" with the target id.
	 */
	public void toggleLabCollect(int position){
		
		progressDialog.show();

		MyApplication.getLabApi().collectLab(0,dynamics.get(position).getMovementTargetId(), "lab",
				new RequestCallback(position));
		
	}
	
	/**
	 * Collects an eat list by target id, passing 0 like the other collect calls.
	 */
	public void toggleMenuFavourite(int position){

		progressDialog.show();

		MyApplication.getMenuApi().collectEatList(0,dynamics.get(position).getMovementTargetId(),
				new RequestCallback(position));

	}
	
	/**
	 * Likes an eat list by target id, passing 1 like the other praise calls.
	 */
	public void toggleMenuLike(int position){

		progressDialog.show();

		MyApplication.getMenuApi().praiseEatList(1,dynamics.get(position).getMovementTargetId(),
				new RequestCallback(position));
	}

	/**
	 * Caches every child view of one row after a single round of lookups, so recycled rows skip
	 * findViewById. All five sections exist in each row, and showSection picks the visible one.
	 */
	private final class ViewHolder {
		
		//菜谱
		private LinearLayout menuLayout;
		private ImageView menuPic;
		
		private CircleImageView menuIcon;
		private TextView menuTitle;
		private TextView menuContent;
		private TextView menuTime;
		private TextView menuMake;
		private TextView menuCollect;
		private TextView menuPraise;
		private TextView menuComment;
		private TextView menuSee;
		
		//动态成果
		private LinearLayout worksLayout;
		private ImageView worksPic;
		private TextView worksContent;
		private TextView worksPraise;
		
		//话题
		private LinearLayout labLayout;
		private TextView labContent;
		private TextView labCollect;
		private TextView labPraise;
		private TextView labComment;
		
		//活动
		private LinearLayout activityLayout;
		private ImageView activityPic;
		private TextView activityContent;
		private TextView activityMake;
		private TextView activityPraise;
		
		//食单
		private LinearLayout eatListLayout;
		private ImageView eatListPic;
		private TextView eatListContent;
		private TextView eatListCollect;
		private TextView eatListPraise;
		
		public ViewHolder(View v) {
			// Each cast assumes the id names a view of that type in item_dynamic_listview.
			menuLayout = (LinearLayout) v.findViewById(R.id.dynamic_item_menu_layout);
			menuPic = (ImageView) v.findViewById(R.id.dynamic_item_menu_pic);

			menuIcon = (CircleImageView) v.findViewById(R.id.dynamic_item_menu_icon);
			menuTitle = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_title);
			menuContent = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_content);
			menuTime = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_time);
			menuMake = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_make);
			menuCollect = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_collect);
			menuPraise = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_praise);
			menuComment = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_msg);
			menuSee = (TextView) v.findViewById(R.id.dynamic_item_menu_tv_see);

			worksLayout = (LinearLayout) v.findViewById(R.id.dynamic_item_works_layout);
			worksPic = (ImageView) v.findViewById(R.id.dynamic_item_works_pic);
			worksContent = (TextView) v.findViewById(R.id.dynamic_item_works_tv_content);
			worksPraise = (TextView) v.findViewById(R.id.dynamic_item_works_tv_praise);
					   
			labLayout = (LinearLayout) v.findViewById(R.id.dynamic_item_lab_layout);
			labContent = (TextView) v.findViewById(R.id.dynamic_item_lab_tv_content);
			labCollect = (TextView) v.findViewById(R.id.dynamic_item_lab_tv_collect);
			labPraise = (TextView) v.findViewById(R.id.dynamic_item_lab_tv_praise);
			labComment = (TextView) v.findViewById(R.id.dynamic_item_lab_tv_msg);

			activityLayout = (LinearLayout) v.findViewById(R.id.dynamic_item_huodong_layout);
			activityPic = (ImageView) v.findViewById(R.id.dynamic_item_huodong_pic);
			activityContent = (TextView) v.findViewById(R.id.dynamic_item_huodong_tv_content);
			activityMake = (TextView) v.findViewById(R.id.dynamic_item_huodong_tv_make);
			activityPraise = (TextView) v.findViewById(R.id.dynamic_item_huodong_tv_praise);
			
			eatListLayout = (LinearLayout) v.findViewById(R.id.dynamic_item_eatList_layout);
			eatListPic = (ImageView) v.findViewById(R.id.dynamic_item_eatList_pic);
			eatListContent = (TextView) v.findViewById(R.id.dynamic_item_eatList_tv_content);
			eatListCollect = (TextView) v.findViewById(R.id.dynamic_item_eatList_tv_collect);
			eatListPraise = (TextView) v.findViewById(R.id.dynamic_item_eatList_tv_praise);
		}
	}
	
	/**
	 * 请求结束回调
	 */
	private final class RequestCallback implements HttpCallback {

		/**
		 * Row index captured when the request started; the result is written to whatever item sits
		 * at this index when the response arrives.
		 */
		private int position;
		
		public RequestCallback(int position){
			this.position = position;
		}
		
		@Override
		public <T> void HttpSucceed(int id, String results, T parameter) {
			
			// Id 0 updates collect data and 1 updates praise data; any other id changes no item
			// but still refreshes the list and closes the dialog.
			switch (id) {
			case 0:
				try {
					JSONObject json = new JSONObject(results);
					// An "ok" collectState adds one and sets the flag; any other value subtracts
					// one and clears it. For example, a count of "5" becomes "6" with flag "1", or
					// "4" with flag "0".
					if (json.getString("collectState").equals("ok")) {
						dynamics.get(position).setMovementCollectNum(
								String.valueOf(Integer.parseInt(dynamics.get(position).getMovementCollectNum()) + 1));
						dynamics.get(position).setMovementIsCollect("1");
					} else {
						dynamics.get(position).setMovementCollectNum(
								String.valueOf(Integer.parseInt(dynamics.get(position).getMovementCollectNum()) - 1));
						dynamics.get(position).setMovementIsCollect("0");
					}
				} catch (Exception e) {
					// Bad JSON, a missing key or a non-numeric count lands here before any setter
					// runs, so count and flag stay as they were; the refresh and dismiss below
					// still run.
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					JSONObject json = new JSONObject(results);
					// Mirrors the collect branch for likes: "ok" adds one and sets the flag to
					// "1", anything else subtracts one and sets "0".
					if (json.getString("praiseState").equals("ok")) {
						dynamics.get(position).setMovementPraiseNum(
								String.valueOf(Integer.parseInt(dynamics.get(position).getMovementPraiseNum()) + 1));
						dynamics.get(position).setMovementIsPraise("1");
					} else {
						dynamics.get(position).setMovementPraiseNum(
								String.valueOf(Integer.parseInt(dynamics.get(position).getMovementPraiseNum()) - 1));
						dynamics.get(position).setMovementIsPraise("0");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}

			// Rebinding the visible rows makes the new count and icon appear, because getView
			// rereads both from the item.
			notifyDataSetChanged();
			progressDialog.dismiss();
		}

		@Override
		public void HttpFail(int id) {
			
			// A failure changes no item, so the row keeps its earlier count and icon.
			progressDialog.dismiss();
		}
	}
}
