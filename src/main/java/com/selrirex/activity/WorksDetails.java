/*
 * Shows one published work. onCreate builds a pull-to-zoom list whose header holds the picture,
 * the title, the author and the praise row, then loadDetails posts getWorksDetails.asp with tag 0.
 * On success, HttpSucceed stores the bean in worksDetails, caches the raw JSON under worksId and
 * calls showDetails. If that request fails, HttpFail rebuilds the bean from the cached JSON, or
 * closes the screen if it cannot. Clicks open sharing, the recipe, the author's home page, the
 * praise list or the editor, and a praise reply changes praiseCount locally.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.bean.WorksDetailsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.ACache;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.FileUtils;
import com.selrirex.utils.PullToZoomListView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 作品信息
 */
public class WorksDetails extends BaseAactivity implements View.OnClickListener, HttpCallback {
	/**
	 * Only the list header is used; setAdapter(null) in onCreate leaves the list with no data
	 * rows.
	 */
	private PullToZoomListView listView;
	private Button editButton;// 编辑作品
	private int worksSource;// 为2时允许分享和查看点赞列表
	/**
	 * Read from the "worksId" extra; it keys the details request, the cache entry, the share link
	 * and the screens opened from here.
	 */
	private String worksId;
	/**
	 * Stays null until tag 0 succeeds in HttpSucceed or the cache fallback in HttpFail assigns it;
	 * the click branches read it.
	 */
	WorksDetailsBean worksDetails;
	private View headerView;
	private CircleImageView authorIcon;// 头像
	private TextView menuNameText;// 菜名
	private TextView commentText;// 点赞人数
	/**
	 * True when the launching intent carries any "pushtype" extra; goBack then reopens
	 * MainActivity.
	 */
	private Boolean fromPush = false;
	private ImageView praiseButton;// 点赞
	/**
	 * Starts from the server's count in showDetails, then moves by one on each praise reply
	 * without reloading the details.
	 */
	private int praiseCount;
	/**
	 * Holds the raw details JSON for each worksId, so that HttpFail can rebuild the screen without
	 * the network.
	 */
	private ACache cache;
	private ImageView shareButton;// 分享

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_worksdetails);
		getWindow().setBackgroundDrawable(null);
		context = this;
		worksId = getIntent().getStringExtra("worksId");
		headerView = LayoutInflater.from(context).inflate(R.layout.headview_worksdetails, null);
		// If the "MyWorks" extra is missing, the default is 2, the value that allows sharing and
		// the praise list.
		worksSource = getIntent().getIntExtra("MyWorks", 2);

		// Prefers a "works" cache in the folder FileUtils provides; if that throws, it falls back
		// to an ACache named "WorksJson" on this context.
		try {
			cache = ACache.get(FileUtils.getYufanFile("works"));
		} catch (Exception e) {
			cache = ACache.get(context, "WorksJson");
		}
		listView = (PullToZoomListView) findViewById(R.id.worksdetails_listview);
		shareButton = (ImageView) findViewById(R.id.layout_back_title_right);
		// The header is added before any adapter is set, as older ListView versions require.
		listView.addHeaderView(headerView);
		editButton = (Button) headerView.findViewById(R.id.worksdetails_btn_edit);
		menuNameText = (TextView) headerView.findViewById(R.id.worksdetails_menuName);
		authorIcon = (CircleImageView) headerView.findViewById(R.id.worksdetails_icon);
		praiseButton = (ImageView) headerView.findViewById(R.id.worksdetails_checkBox_Praies);
		commentText = (TextView) headerView.findViewById(R.id.worksdetails_tv_comment);

		if (getIntent().getStringExtra("pushtype") == null) {
			fromPush = false;
		} else {
			fromPush = true;
		}
		shareButton.setImageResource(R.drawable.icon_share);
		// The avatar is a square one tenth of the screen width, for example 108 by 108 pixels on a
		// 1080-pixel-wide screen.
		int width = ScreenUtils.getScreenWidth((Activity) context);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width / 10, width / 10);
		authorIcon.setLayoutParams(param);
		loading = new LoadingDialog(context);
		menuNameText.setOnClickListener(this);
		authorIcon.setOnClickListener(this);
		editButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		praiseButton.setOnClickListener(this);
		commentText.setOnClickListener(this);
		findViewById(R.id.layout_back_title_left).setOnClickListener(this);
		headerView.findViewById(R.id.worksdetails_auhtor_name).setOnClickListener(this);
		// The header image view is set up here, before a click listener is attached to it on the
		// next line.
		listView.initHeaderImage();
		listView.getHeaderImageView().setOnClickListener(new WorksPicClickListener(this));
		listView.setAdapter(null);
		// Starts loading the details at once; the loading dialog stays up until one of the HTTP
		// callbacks dismisses it.
		loadDetails();
	}

	/**
	 * When the screen was opened from a push, it first starts MainActivity with
	 * FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance forward and clears the activities
	 * above it. In every case it then finishes this screen and plays the close animation.
	 */
	private void goBack() {
		if (fromPush) {
			Intent intent = new Intent(context, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		finish();
		closeActivityAnim();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key's down event is taken over and consumed; every other key goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_left:
			goBack();
			break;
		case R.id.layout_back_title_right: // 作品分享
			if (worksSource == 2) {
				// Public page of the work, used as the title link, the link and the site link of
				// the share.
				final String worksUrl = "http://www.recipes.example/work/show/" + worksId + ".html";

				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				// 关闭sso授权
				oks.disableSSOWhenAuthorize();
				oks.setNotification(R.drawable.icon_logo, "味他");
				oks.setTitle(worksDetails.getMenuTitle().toString());
				oks.setTitleUrl(worksUrl);
				// Long descriptions are cut to 100 minus the title length characters, followed by
				// "...". For example, a 10-character title with a 150-character description keeps
				// the first 90 characters. Shorter descriptions are sent as the title, a newline
				// and the description.
				if (worksDetails.getWorksState().length() >= 100) {
					oks.setText(worksDetails.getWorksState().subSequence(0, 100 - worksDetails.getMenuTitle().length()) + "...");
				} else {
					oks.setText(worksDetails.getMenuTitle() + "\n" + worksDetails.getWorksState());
				}
				oks.setImageUrl(worksDetails.getWorksPic());
				oks.setUrl(worksUrl);
				oks.setSite(worksDetails.getMenuTitle());
				oks.setSiteUrl(worksUrl);
				oks.setDialogMode();
				// Passes the share sheet and the link to ShareTextCustomizer2, which ShareSDK
				// calls to adjust the content for each target platform.
				oks.setShareContentCustomizeCallback(new ShareTextCustomizer2(this, oks, worksUrl));
				oks.show(this);
			} else {
				ToastUtil.showToast("莫慌，等通过审核再分享。");
			}
			break;
		case R.id.worksdetails_menuName: // 转到菜谱详情界面
			// A menuId of null, "0" or a single space all mean there is no linked recipe; the null
			// test comes first, so equals is never called on null.
			if (worksDetails.getMenuId() == null || worksDetails.getMenuId().equals("0") || worksDetails.getMenuId().equals(" ")) {
				ToastUtil.showToast("未找到该菜谱~");
			} else {
				Intent intent = new Intent(context, RecipeActivity.class);
				intent.putExtra("menuId", worksDetails.getMenuId());
				startActivity(intent);
				openActivityAnim();
			}
			break;
		case R.id.worksdetails_checkBox_Praies: // 给作品点赞
			// A null user id means nobody is logged in; the login dialog gets a
			// WorksDetailsCallback tied to this screen.
			if (MyApplication.getLoginBean().getUserID() == null) {
				new LoginDialog(context, new WorksDetailsCallback(this)).show();
			} else {
				// Authors cannot praise their own work; they get the tips_Praies toast instead.
				if (worksDetails.getWorksAuthorId().equals(MyApplication.getLoginBean().getUserID())) {
					ToastUtil.showToast(R.string.tips_Praies);
				} else {
					loading.show();
					// The reply comes back to HttpSucceed, which handles tag 1 as the praise
					// result.
					MyApplication.getMenuApi().praiseWorks(worksId, this);
				}
			}
			break;
		// A click on the author's name or on the avatar takes the same branch.
		case R.id.worksdetails_auhtor_name:
		case R.id.worksdetails_icon: // 进入到该作品作者的主页
			FriendHomeLauncher.openFriendHome(context, worksDetails.getWorksAuthorId());
			break;
		case R.id.worksdetails_tv_comment:
			// The praise list opens only when worksSource is 2; otherwise a toast is shown.
			if (worksSource == 2) {
				startActivity(new Intent(context, WorksPraiesList.class).putExtra("worksId", worksId));
				openActivityAnim();
			} else {
				ToastUtil.showToast("还没人点赞么么哒~");
			}
			break;
		case R.id.worksdetails_btn_edit: // 编辑作品
			Intent intent = new Intent(context, EditWorks.class);
			intent.putExtra("worksId", worksId);
			// Request code 0; onActivityResult closes this screen on any RESULT_OK.
			startActivityForResult(intent, 0);
			openActivityAnim();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked; EditWorks is the only screen this class starts for a result.
		if (resultCode == RESULT_OK) {
			finish();
			closeActivityAnim();
		}
	}

	/**
	 * 作品信息
	 * */
	public final void loadDetails() {
		// Shown here and dismissed by HttpSucceed or HttpFail.
		loading.show();
		MyApplication.getMenuApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("worksId", worksId);
		// Tag 0 sends the reply to the details case in HttpSucceed and to the cache fallback in
		// HttpFail; the body is mapped to WorksDetailsBean.
		HttpHelper.sendPostForObject("getWorksDetails.asp", 0, this, params, WorksDetailsBean.class);
	}

	// 设置各个控件的数据
	private void showDetails() {
		// Universal Image Loader loads the work picture into the header image and the author icon
		// into the avatar view asynchronously.
		ImageLoader.getInstance().displayImage(worksDetails.getWorksPic(), listView.getHeaderImageView());
		listView.getHeaderImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(worksDetails.getWorksAuthorIcon(), authorIcon);
		((TextView) findViewById(R.id.layout_back_title_center)).setText(worksDetails.getMenuTitle());
		menuNameText.setText(worksDetails.getMenuTitle());
		((TextView) findViewById(R.id.worksdetails_auhtor_name)).setText(worksDetails.getWorksAuthorName());
		((TextView) findViewById(R.id.worksdetails_content)).setText(worksDetails.getWorksState());
		// The praise number must be an integer string; parseInt throws NumberFormatException
		// otherwise.
		praiseCount = Integer.parseInt(worksDetails.getWorksPraiseNum());
		commentText.setText("共有" + praiseCount + "位知食分子喜欢这个作品");
		((TextView) findViewById(R.id.worksdetails_time)).setText(DateUtils.getRuleTime(worksDetails.getWorksDate(), "yyyy-MM-dd"));
		// "1" means the current user has already praised the work, shown by the filled icon.
		if (worksDetails.getWorksIsPraise().equals("1")) {
			praiseButton.setImageResource(R.drawable.zambia);
		} else {
			praiseButton.setImageResource(R.drawable.zambia_empty);
		}
		// The edit button is visible only to a logged-in user whose id equals the author id.
		if (!(MyApplication.getLoginBean().getUserID() == null) && MyApplication.getLoginBean().getUserID().equals(worksDetails.getWorksAuthorId())) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng page statistics rely on onResume and onPause being called as a pair.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public <T> void HttpSucceed(int tag, String resultString, T object) {
		switch (tag) {
		case 0: // 作品详情
			// The old entry is removed and the fresh JSON stored, so the offline copy always
			// matches the latest successful load.
			cache.remove(worksId);
			cache.put(worksId, resultString);
			worksDetails = (WorksDetailsBean) object;
			showDetails();
			break;
		case 1: // 给作品点赞
			try {
				JSONObject json = new JSONObject(resultString);
				// Any praiseState other than "ok" is treated as the praise being withdrawn; for
				// example, a count of 5 becomes 6 on "ok" and 4 otherwise.
				if (json.getString("praiseState").equals("ok")) {
					praiseButton.setImageResource(R.drawable.zambia);
					praiseCount = praiseCount + 1;
				} else {
					praiseCount = praiseCount - 1;
					praiseButton.setImageResource(R.drawable.zambia_empty);
				}
				commentText.setText("共有" + praiseCount + "位知食分子喜欢这个作品");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// Dismissed for every tag, including tags no case handles.
		loading.dismiss();
	}

	@Override
	public void HttpFail(int tag) {
		// Only the details request has a fallback; other failures just dismiss the loading dialog.
		if (tag == 0) {
			try {
				// Rebuilds the bean from the cached JSON with the app's mapper; a missing or
				// unreadable entry throws, and the catch closes the screen.
				this.worksDetails = MyApplication.getMapper().readValue(cache.getAsString(worksId), WorksDetailsBean.class);
				showDetails();
			} catch (Exception e) {
				finish();
				closeActivityAnim();
			}
		}
		loading.dismiss();
	}
}
