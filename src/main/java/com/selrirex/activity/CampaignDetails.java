/*
 * Shows one campaign's details and lets the user join or leave it, like it, share it, add a photo
 * and open its picture and topic lists. loadDetails posts a request under tag 2, and HttpSucceed
 * case 2 stores the reply in details and fills every view from it. Until that reply arrives,
 * details is null, and the join, more-pictures, more-topics and share branches of onClick stop
 * early. The join and like replies come back through the same HttpSucceed under tags 0 and 1, and
 * change details and the views in place without a reload. A camera photo or gallery pick arrives
 * in onActivityResult, which opens AddCampaignPic with the image path.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.TopicAdapter;
import com.selrirex.bean.CampaignDetailsBean;
import com.selrirex.bean.CampaignPicListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.CampaignJoinDialog;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.launcher.FriendHomeLauncher;
import com.selrirex.net.ActivityApi;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.ListViewUnfold;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CampaignDetails extends BaseAactivity implements View.OnClickListener,
		HttpCallback {

	private Button joinButton;
	private ImageView shareButton;
	private TextView likeNumText;
	private ImageView coverPic, picOne, picTwo, picThree;
	private ListViewUnfold topicListView;

	private int screenWidth;

	private String campaignId;// 活动id
	private String campaignType;// 活动类型。0表示普通类型 1表示名额类型
	/**
	 * HttpSucceed also sets 2 when the days-to-end value is negative. Only the value 1 blocks
	 * joining, greys the join button and shows the ended time text.
	 */
	private int activityState = 0;// 0表示正常 1表示已经结束
	/**
	 * Holds the image path from takePhoto until the camera result arrives in onActivityResult.
	 * Being static, it is shared by every instance of this activity.
	 */
	private static String imagePath;

	/**
	 * Null until the details reply is handled. After that, the join and like replies edit its
	 * counters and flags directly.
	 */
	CampaignDetailsBean details;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaigndetails);
		getWindow().setBackgroundDrawable(null);
		context = this;

		likeNumText = (TextView) findViewById(R.id.campaignDetails_tv_likeNum);
		joinButton = (Button) findViewById(R.id.campaignDetails_tv_Join);
		shareButton = (ImageView) findViewById(R.id.layout_back_title_right);
		coverPic = (ImageView) findViewById(R.id.campaignDetails_pic);
		picOne = (ImageView) findViewById(R.id.campaignDetails_pic_one);
		picTwo = (ImageView) findViewById(R.id.campaignDetails_pic_two);
		picThree = (ImageView) findViewById(R.id.campaignDetails_pic_three);
		topicListView = (ListViewUnfold) findViewById(R.id.campaignDetails_listView);

		campaignId = getIntent().getStringExtra("campaignId");
		campaignType = getIntent().getStringExtra("campaignType");

		loading = new LoadingDialog(context);
		shareButton.setImageResource(R.drawable.icon_share);
		screenWidth = ScreenUtils.getScreenWidth((Activity) context);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverPic
				.getLayoutParams();
		// Integer division: a 1080 px wide screen gives a cover 270 px wide and 1080/5*2 = 432 px
		// tall.
		layoutParams.width = screenWidth / 4;
		layoutParams.height = screenWidth / 5 * 2;
		coverPic.setLayoutParams(layoutParams);

		coverPic.setFocusable(true);
		coverPic.setFocusableInTouchMode(true);

		android.widget.LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) picOne
				.getLayoutParams();
		// Each of the three thumbnails is a third of the width left after 20 dp, less 4 dp. With
		// 1080 px and dpToPx giving 60 and 12, that is 1020/3 - 12 = 328 px.
		layoutParams2.height = ((screenWidth - ScreenUtils.dpToPx(context, 20)) / 3)
				- ScreenUtils.dpToPx(context, 4);
		picOne.setLayoutParams(layoutParams2);
		layoutParams2 = (android.widget.LinearLayout.LayoutParams) picTwo
				.getLayoutParams();
		layoutParams2.height = ((screenWidth - ScreenUtils.dpToPx(context, 20)) / 3)
				- ScreenUtils.dpToPx(context, 4);
		picTwo.setLayoutParams(layoutParams2);
		layoutParams2 = (android.widget.LinearLayout.LayoutParams) picThree
				.getLayoutParams();
		layoutParams2.height = ((screenWidth - ScreenUtils.dpToPx(context, 20)) / 3)
				- ScreenUtils.dpToPx(context, 4);
		picThree.setLayoutParams(layoutParams2);

		// picTwo, picThree and the organizer name get their click listeners only after the details
		// arrive, so tapping them earlier does nothing.
		picOne.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		likeNumText.setOnClickListener(this);
		findViewById(R.id.campaignDetails_btn_morePic)
				.setOnClickListener(this);
		findViewById(R.id.campaignDetails_btn_moreTopic).setOnClickListener(
				this);
		findViewById(R.id.campaignDetails_btn_addTopic).setOnClickListener(
				this);
		loadDetails();

	}

	/**
	 * Shows the loading dialog and posts the campaign id with tag 2. Success lands in HttpSucceed
	 * case 2, which dismisses the dialog. Failure lands in HttpFail, which offers a retry.
	 */
	public final void loadDetails() {
		loading.show();
		MyApplication.getCampaignApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityId", campaignId);
		HttpHelper.sendPostForObject("getActivityDetails.asp", 2, CampaignDetails.this,
				params, CampaignDetailsBean.class);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		Bundle bundle;
		switch (v.getId()) {
		default:
			break;

		case R.id.campaignDetails_tv_userName:
			// Reachable only after the details load, because this listener is set in HttpSucceed
			// case 2.
			FriendHomeLauncher.openFriendHome(context,
					details.getActivityOrganizerId());
			break;
		// picOne is the upload tile. A user who is not logged in gets the login dialog first.
		// Otherwise the pick dialog leads to the camera (request 1000) or the gallery (request
		// 2000).
		case R.id.campaignDetails_pic_one:// 上传图片
			if (MyApplication.getLoginBean().getUserID() == null) {// 未登录
				new LoginDialog(context,
						new CampaignDetailsPicLoginCallback(
								CampaignDetails.this)).show();
			} else {
				new ImagePickDialog(context,
						new CampaignDetailsPhotoPickListener(
								CampaignDetails.this)).show();
			}
			break;
		// Both thumbnails open the same gallery with the full picture list. Only the starting
		// position differs: 0 for picTwo and 1 for picThree.
		case R.id.campaignDetails_pic_two:// 看详情
			intent = new Intent(context, CampaignPicDetailsGroups.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("campaignId", campaignId);
			intent.putExtra("campaignName", details.getActivityTitle());
			intent.putExtra("pageIndex", 1);
			intent.putExtra("position", 0);
			bundle = new Bundle();

			bundle.putSerializable("list",
					(Serializable) details.getActivityPic());
			intent.putExtras(bundle);
			startActivity(intent);
			openActivityAnim();
			break;
		case R.id.campaignDetails_pic_three:// 看详情
			intent = new Intent(context, CampaignPicDetailsGroups.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("campaignId", campaignId);
			intent.putExtra("campaignName", details.getActivityTitle());
			intent.putExtra("pageIndex", 1);
			intent.putExtra("position", 1);
			bundle = new Bundle();
			bundle.putSerializable("list",
					(Serializable) details.getActivityPic());
			intent.putExtras(bundle);
			startActivity(intent);
			openActivityAnim();
			break;
		// The checks run in order: ended campaign, already joined (confirm leaving), quota
		// campaign with "0" places left, quota campaign (fill in details), plain join. For
		// example, a quota campaign with joinNum "0" that the user has not joined stops at the
		// toast.
		case R.id.campaignDetails_tv_Join:// 参加
			if (MyApplication.getLoginBean().getUserID() == null) {// 未登录
				new LoginDialog(context,
						new CampaignDetailsRetryCallback(CampaignDetails.this))
						.show();
			} else {
				if (details == null) {
					break;
				}
				if (activityState == 1) {
					Toast_Show(context, "该活动已经结束了~");
				} else {
					if (details.getIsJoin() != null
							&& details.getIsJoin().equals("1")) {// 已经参与，放弃参与
						new HttpRetryDialog2(
								context,
								"操作提示",
								"陛下确定不参加了吗？",
								"要参加",
								"不参加",
								new CampaignDetailsOptionListener(
										CampaignDetails.this)).show();
					} else if (details.getIsJoin() != null
							&& campaignType.equals("1")
							&& details.getJoinNum().equals("0")) {// 没有名额了
						Toast_Show(context, "已经没有剩余名额了~");
					} else if (campaignType.equals("1")) {// 名额类型跳到信息填充页
						CampaignJoinDialog campaignJoinDialog = new CampaignJoinDialog(
								context, details.getActivityStartDate(),
								details.getActivityEndDate(),
								new CampaignDetailsShareListener(
										CampaignDetails.this));
						campaignJoinDialog.show();
					} else {
						joinCampaign();
					}
				}
			}
			break;
		case R.id.campaignDetails_btn_morePic:
			if (details == null) {
				break;
			}
			intent = new Intent(context, CampaignPicList.class);
			intent.putExtra("campaignId", campaignId);
			intent.putExtra("campaignName", details.getActivityTitle());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			openActivityAnim();
			break;
		case R.id.campaignDetails_btn_moreTopic:// 更多话题
			if (details == null) {
				break;
			}
			intent = new Intent(context, CampaignDetailsTopicList.class);
			intent.putExtra("campaignId", campaignId);
			intent.putExtra("campaignName", details.getActivityTitle());
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			openActivityAnim();
			break;
		case R.id.campaignDetails_btn_addTopic:
			if (MyApplication.getLoginBean().getUserID() == null) {// 未登录
				new LoginDialog(context,
						new CampaignDetailsNoopCallback(CampaignDetails.this))
						.show();
			} else {
				intent = new Intent(context, PushLab.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("campaignId", campaignId);
				startActivity(intent);
				openActivityAnim();
			}
			break;
		case R.id.campaignDetails_tv_likeNum:
			// Toggles the like. HttpSucceed case 1 reads the reply's likestate to decide whether
			// the count goes up or down.
			if (MyApplication.getLoginBean().getUserID() == null) {// 未登录
				new LoginDialog(context,
						new CampaignDetailsReloadCallback(CampaignDetails.this))
						.show();
			} else {
				loading.show();
				MyApplication.getCampaignApi();
				ActivityApi.praiseActivity(campaignId, CampaignDetails.this);
			}
			break;
		case R.id.layout_back_title_right:
			// Sharing waits for the details, since the title, introduction and cover come from
			// them.
			if (details != null) {
				String shareUrl = "http://www.share.example/active/show/"
						+ campaignId + ".html";
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				oks.disableSSOWhenAuthorize();
				// 关闭sso授权
				oks.setNotification(R.drawable.icon_logo, "味他");
				// title标题
				oks.setTitle(details.getActivityTitle());
				// 标题的超链接
				oks.setTitleUrl(shareUrl);
				// 分享内容
				if (details.getActivityIntroduction().length() >= 100) {
					oks.setText(details.getActivityIntroduction()
							.subSequence(0, 100)
							+ "...");
				} else {
					oks.setText(details.getActivityIntroduction());
				}
				// 图片分享url
				oks.setImageUrl(details.getActivityCoverPicUrl());

				// 分享链接
				oks.setUrl(shareUrl);
				// 分享此内容的网站名称
				oks.setSite(details.getActivityTitle());

				// 分享此内容的网站地址
				oks.setSiteUrl(shareUrl);
				oks.setDialogMode();
				oks.setShareContentCustomizeCallback(new CampaignDetailsShareCustomizer(
						this, oks, shareUrl));

				// 启动分享GUI
				oks.show(this);
			}
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Checked before the switch, so a result code of -3 from any started activity, including
		// AddCampaignPic (request 0), reloads the details.
		if (resultCode == -3) {
			loadDetails();
		}

		switch (requestCode) {
		case 1000:
			// The camera writes to the file given in EXTRA_OUTPUT, so the path comes from the
			// static imagePath set in takePhoto rather than from data.
			if (resultCode == RESULT_OK) {
				openAddPic(imagePath);
			}
			break;
		case 2000:
			if (resultCode == RESULT_OK) {
				// A gallery pick returns a content Uri, which FileUtils2 turns into a file path
				// before AddCampaignPic opens.
				Uri selectedImageUri = data.getData();
				// 找到了图片
				if (selectedImageUri != null) {
					// 获取路径
					imagePath = FileUtils2.getPathFromUri(context,
							selectedImageUri);
					openAddPic(imagePath);
				}
			}
			break;
		}
	}

	/**
	 * Needs mounted external storage and toasts otherwise. It names the file after the current
	 * time in milliseconds inside the public Pictures folder, creating that folder if absent.
	 */
	public final void takePhoto() {
		// 检查SD Card

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			// 创建多媒体存储目录
			File mediaStorageDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

			// 如果文件不存在，就创建它
			if (!mediaStorageDir.exists()) {
				mediaStorageDir.mkdirs();
			}
			// 创建媒体文件
			File mediaFile = new File(mediaStorageDir,
					System.currentTimeMillis() + ".jpg");

			// 把文件路径转换成Uri对象
			imagePath = mediaFile.getAbsolutePath();
			Uri fileUri = Uri.fromFile(mediaFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

			// 设置图片质量为高质量
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

			startActivityForResult(intent, 1000);
		} else {
			Toast_Show(context, "请确认已经插入SD卡");
		}
	}

	/**
	 * 打开添加图片的页面
	 */
	private void openAddPic(String imagePath) {
		Intent intent = new Intent(context, AddCampaignPic.class);
		intent.putExtra("url", imagePath);
		intent.putExtra("campaignId", campaignId);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, 0);
		openActivityAnim();
	}

	/**
	 * 参加或取消参加活动
	 **/
	public final void joinCampaign() {
		loading.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityId", campaignId);
		MyApplication.getCampaignApi();
		ActivityApi.joinActivity(params, CampaignDetails.this);
	}

	/**
	 * 名额参加 活动
	 * 携带用户填写的资料
	 **/
	public final void joinWithInfo(String realName, String phone, String joinTime) {
		loading.show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityId", campaignId);
		params.put("userRealName", realName);
		params.put("userPhone", phone);
		params.put("userJoinTime", joinTime);
		MyApplication.getCampaignApi();
		ActivityApi.joinActivity(params, CampaignDetails.this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void HttpSucceed(int methodTag, String JsonString, T response) {
		switch (methodTag) {
		case 0:// 参加活动
			try {
				JSONObject jsonObject = new JSONObject(JsonString);
				String String = jsonObject.getString("joinState");
				// Only "cancel" counts as leaving; any other joinState is treated as a join.
				if (String.equals("cancel")) {// 取消参与后
					details.setIsJoin("0");
					joinButton.setText("我要参加");
					// Counts change locally by one instead of reloading the details; a quota
					// campaign counts places left, which go the other way.
					details.setJoinNum(""
							+ (Integer.parseInt(details.getJoinNum()) - (campaignType.equals("1") ? -1 : 1)));
					joinButton.setTextColor(getResources()
							.getColor(R.color.white));
					joinButton
							.setBackgroundResource(R.drawable.newhome_people_red);
				} else {// 参加后
					// Joining raises a plain campaign's count and lowers a quota campaign's places
					// left. For example, 5 becomes 6 for a plain campaign and 3 becomes 2 for a
					// quota one; leaving reverses this.
					details.setJoinNum(""
							+ (Integer.parseInt(details.getJoinNum()) + (campaignType.equals("1") ? -1 : 1)));
					details.setIsJoin("1");
					joinButton.setText("已参加");
					joinButton.setTextColor(getResources()
							.getColor(R.color.gray_666));
					joinButton
							.setBackgroundResource(R.drawable.newhome_people_gray);
				}
				// 区分活动类型，显示文字不同
				// 普通活动
				if (campaignType.equals("0")) {
					((TextView) findViewById(R.id.campaignDetails_tv_peopleNum))
							.setText("参加人数：" + details.getJoinNum() + "人");
				} else {
					// 剩余名额
					((TextView) findViewById(R.id.campaignDetails_tv_peopleNum))
							.setText("剩余名额：" + details.getJoinNum() + "位");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:// 喜欢活动
			try {
				JSONObject jsonObject = new JSONObject(JsonString);
				// A "cancel" likestate lowers the count by one and shows the empty icon. Any other
				// value raises it by one and shows the filled icon.
				if (jsonObject.getString("likestate").equals("cancel")) {
					details.setActivityPraiseNum(""
							+ (Integer.parseInt(details.getActivityPraiseNum()) - 1));
					likeNumText
							.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.icon_praise_no), null,
									null, null);
				} else {
					details.setActivityPraiseNum(""
							+ (Integer.parseInt(details.getActivityPraiseNum()) + 1));
					likeNumText
							.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.icon_praise_yes), null,
									null, null);
				}
				likeNumText.setText(details.getActivityPraiseNum() + "喜欢");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 2:// 获取详情
			// From here on details is non-null, so the branches of onClick that depend on it start
			// working.
			details = (CampaignDetailsBean) response;
			// 显示图片
			ImageLoader.getInstance().displayImage(
					details.getActivityCoverPicUrl(), coverPic);
			likeNumText.setText(details.getActivityPraiseNum() + "喜欢");
			((TextView) findViewById(R.id.campaignDetails_tv_content))
					.setText(details.getActivityIntroduction());
			((TextView) findViewById(R.id.campaignDetails_tv_title)).setText(details.getActivityTitle());
			initBackTitle(details.getActivityTitle());
			((TextView) findViewById(R.id.campaignDetails_tv_userName))
					.setText(details.getActivityOrganizerName());
			// The days-to-end text sets the state: "0" gives 1 (ended), "-2" gives 2 and "5" gives
			// 0. A value that is not a number throws here, and nothing in this case catches it.
			if (Integer.parseInt((details.getActivityDayToEnd())) == 0) {
				activityState = 1;// 已经结束
			} else if (Integer.parseInt((details.getActivityDayToEnd())) < 0) {
				activityState = 2;
			} else {
				activityState = 0;// 正常
			}
			// 普通活动
			if (campaignType.equals("0")) {
				((TextView) findViewById(R.id.campaignDetails_tv_peopleNum))
						.setText("参加人数：" + details.getJoinNum() + "人");
				findViewById(R.id.campaignDetails_tv_address).setVisibility(
						View.GONE);
			} else {
				// 名额活动
				if (activityState == 1) {
					((TextView) findViewById(R.id.campaignDetails_tv_peopleNum))
							.setText("参加人数：" + details.getJoinNum() + "人");
				} else {
					((TextView) findViewById(R.id.campaignDetails_tv_peopleNum))
							.setText("剩余名额：" + details.getJoinNum() + "位");
				}
				((TextView) findViewById(R.id.campaignDetails_tv_address))
						.setText("地址：" + details.getActivityAddress());
			}
			// 活动时间或结束状态
			if (activityState == 1) {
				((TextView) findViewById(R.id.campaignDetails_tv_time))
						.setText("已经结束");
			} else {
				((TextView) findViewById(R.id.campaignDetails_tv_time))
						.setText("时间：" + details.getActivityDuration());
			}
			// 设置相关话题和点击事件
			if (details.getActivityTopic().size() == 0) {
				findViewById(R.id.campaignDetails_listView_nodata)
						.setVisibility(View.VISIBLE);
			} else {
				topicListView.setAdapter(new TopicAdapter(context, details
						.getActivityTopic()));
				findViewById(R.id.campaignDetails_btn_moreTopic)
						.setVisibility(View.VISIBLE);
				topicListView
						.setOnItemClickListener(new CampaignDetailsTopicClickListener(
								CampaignDetails.this));
			}
			// 设置列表图
			if (details.getActivityPic().size() == 1) {
				ImageLoader.getInstance().displayImage(
						((CampaignPicListBean) details.getActivityPic().get(0)).getActivityPicUrl(),
						picTwo);
				picTwo.setOnClickListener(this);
			} else if (details.getActivityPic().size() != 0) {
				ImageLoader.getInstance().displayImage(
						((CampaignPicListBean) details.getActivityPic().get(0)).getActivityPicUrl(),
						picTwo);
				ImageLoader.getInstance().displayImage(
						((CampaignPicListBean) details.getActivityPic().get(1)).getActivityPicUrl(),
						picThree);
				picTwo.setOnClickListener(this);
				picThree.setOnClickListener(this);
			}
			findViewById(R.id.campaignDetails_tv_userName).setOnClickListener(
					this);
			// 设置 喜欢 或者 不喜欢
			if (details.getIsLike() != null && details.getIsLike().equals("1")) {
				likeNumText
						.setCompoundDrawablesWithIntrinsicBounds(context
								.getResources().getDrawable(
										R.drawable.icon_praise_yes), null,
								null, null);
			} else {
				likeNumText
						.setCompoundDrawablesWithIntrinsicBounds(context
								.getResources().getDrawable(
										R.drawable.icon_praise_no), null, null,
								null);
			}
			// 设置 参加 或者 不参加
			if (details.getIsJoin() != null && details.getIsJoin().equals("1")) {
				joinButton.setText("已参加");
				joinButton.setTextColor(context.getResources().getColor(
						R.color.gray_666));
				joinButton.setBackgroundResource(R.drawable.newhome_people_gray);
			} else {
				joinButton.setText("我要参加");
				// 已经结束
				if (activityState == 1) {
					joinButton.setTextColor(context.getResources().getColor(
							R.color.gray_666));
					joinButton
							.setBackgroundResource(R.drawable.newhome_people_gray);
				} else
					// 没有名额
					if (campaignType.equals("1")
							&& details.getJoinNum().equals("0")) {
						joinButton.setTextColor(context.getResources()
								.getColor(R.color.gray_666));
						joinButton
								.setBackgroundResource(R.drawable.newhome_people_gray);
					} else {
						joinButton.setTextColor(context.getResources()
								.getColor(R.color.white));
						joinButton
								.setBackgroundResource(R.drawable.newhome_people_red);
					}
			}
			break;
		}
		loading.dismiss();
	}

	@Override
	public void HttpFail(int methodTag) {
		loading.dismiss();
		// Only a failed details load offers a retry. Join and like failures just close the loading
		// dialog.
		if (methodTag == 2) {
			HttpRetryDialog httpRetryDialog = new HttpRetryDialog(context,
					new CampaignDetailsRefreshCallback(CampaignDetails.this));
			httpRetryDialog.show();
		}
	}

}
