/*
 * Shows one lottery prize whose id arrives as an intent extra. A single request loads its details,
 * and the reply fills an image pager, the text fields and the look of the join button. Until that
 * reply arrives details is null, so the share and join buttons do nothing, and a failed load
 * leaves it null. Joining needs an open lottery that the user has not yet joined; a user who is
 * not logged in sees a login dialog instead of the draw dialog.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.LuckyDrawAdapter;
import com.selrirex.bean.LuckyDrawDetailsBean;
import com.selrirex.bean.LuckyDrawDetailsImgsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.dialog.LuckyDrawDialog;
import com.selrirex.mycontrols.ViewPagerImage;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.RevealLayout;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LuckyDrawDetails extends BaseAactivity implements OnClickListener,
		HttpCallback {

	private ViewPagerImage viewPager;
	private ImageView titleRightButton;
	/**
	 * The loaded lottery, null until the details reply arrives; both click branches check it.
	 */
	LuckyDrawDetailsBean details;

	TextView addButtonText;
	RevealLayout addLayout;
	String lotteryId;
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_luckydrawdetails);
		getWindow().setBackgroundDrawable(null);
		context = this;
		lotteryId = getIntent().getStringExtra("lotteryId");

		addButtonText = (TextView) findViewById(R.id.luckyDrawDetails_tv_add);
		addLayout = (RevealLayout) findViewById(R.id.luckyDrawDetails_btn_add);
		titleRightButton = (ImageView) findViewById(R.id.layout_back_title_right);
		viewPager = (ViewPagerImage) findViewById(R.id.luckyDrawDetails_viewPagerImage);

		titleRightButton.setImageResource(R.drawable.icon_share);

		addLayout.setOnClickListener(this);
		titleRightButton.setOnClickListener(this);
		loading = new LoadingDialog(context);
		// Read once here and used to size the pager images.
		screenWidth = ScreenUtils.getScreenWidth(this);
		viewPager.setOnItemClickListener(new LotteryImageClickListener(this));
		initBackTitle("味值抽奖");
		loadDetails(lotteryId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_right:
			// Sharing is offered only once details exist, because the title, image and site name
			// come from them.
			if (details != null) {
				String contentUrl = "http://wap.recipes.example/draw/?lotteryid="
						+ lotteryId;
				// The share SDK is set up on each tap, before the one-key share builder is filled.
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				// 关闭sso授权
				oks.disableSSOWhenAuthorize();
				// 分享时Notification的图标和文字
				oks.setNotification(R.drawable.icon_logo, "味他");
				// title标题
				oks.setTitle(details.getLotteryName());
				// titleUrl是标题的网络链接
				oks.setTitleUrl(contentUrl);
				// text是分享文本
				oks.setText("夜观天象，今日大吉~来味他抽奖吧~");
				oks.setImageUrl(details.getLotterySmallPic());
				// url是分享内容的链接
				oks.setUrl(contentUrl);
				// site是分享此内容的网站名称
				oks.setSite(details.getLotteryName());
				// siteUrl是分享此内容的网站地址
				oks.setSiteUrl(contentUrl);
				// Dialog mode is used, and a content callback receives the builder and the same
				// link before show opens the share UI.
				oks.setDialogMode();
				oks.setShareContentCustomizeCallback(new SinaWeiboShareCallback(this,oks,contentUrl));
				oks.show(this);
			}
			break;
		case R.id.luckyDrawDetails_btn_add:
			// Joining needs a loaded lottery that the user has not joined (islottery null or "0")
			// and that is open (state "1"); any other tap is ignored.
			if (details != null && (details.getIslottery() == null
					|| details.getIslottery().equals("0"))) {
				if (details.getLotteryState().equals("1")) {
					// A null user id means no one is logged in, so the login dialog comes first
					// with a callback. Otherwise the draw dialog gets the current taste value and
					// the lottery id.
					if (MyApplication.getLoginBean().getUserID() == null) {
						new LoginDialog(context, new LotteryDrawCallback(this))
								.show();
					} else {
						new LuckyDrawDialog(context,
								details.getNowTasteValue(), lotteryId,
								new LotteryStatusListener(this)).show();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/***
	 * 获取详情
	 */
	public void loadDetails(String id) {
		// The loading dialog stays open until HttpSucceed or HttpFail dismisses it.
		loading.show();
		MyApplication.getProductApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("lotteryId", id);
		// Task id 0; the reply is requested as a LuckyDrawDetailsBean, which HttpSucceed then
		// casts from object.
		HttpHelper.sendPostForObject("getlotteryDetails.asp", 0, this, params,
				LuckyDrawDetailsBean.class);
	}

	@Override
	public <T> void HttpSucceed(int taskId, String response, T object) {
		// taskId is not checked, since this screen makes only this one request.
		details = (LuckyDrawDetailsBean) object;
		List<String> strings = new ArrayList<String>();
		// Only the picture URLs go to the pager, in the order of the reply.
		for (LuckyDrawDetailsImgsBean imgs : details.getLotteryImgs()) {
			strings.add(imgs.getLotterypic());
		}

		// The height keeps a 64:35 ratio to the screen width, rounded up. For example, a 1080 px
		// width gives ceil(1080 / 64 × 35) = ceil(590.625) = 591.
		viewPager.setImageSize(screenWidth,
				(int) Math.ceil(((screenWidth / 64.0) * 35)));
		viewPager.setImageUrls(strings);
		viewPager.buildViews();
		TextView productName = (TextView) findViewById(R.id.luckyDrawDetails_tv_productName);
		productName.setText(details.getLotteryName());
		TextView tasteValue = (TextView) findViewById(R.id.luckyDrawDetails_tv_tasteValue);
		tasteValue.setText(details.getNowTasteValue());
		TextView productPrice = (TextView) findViewById(R.id.luckyDrawDetails_tv_productPrice);
		productPrice.setText("市场参考价:￥" + details.getOldPrice());
		TextView productContent = (TextView) findViewById(R.id.luckyDrawDetails_tv_productContent);
		productContent.setText(details.getLotterycontent());

		// Values outside 0–3, non-numeric text or a null state leave the button as it was.
		switch (LuckyDrawAdapter.parseState(details.getLotteryState())) {
		case 0:
			addButtonText.setText("抽奖未开始");
			addLayout.setBackgroundColor(getResources().getColor(
					R.color.divider));
			addButtonText.setTextColor(getResources().getColor(R.color.gray_666));
			break;
		// State 1 is open: the button is red with the join label only if the user has not joined
		// yet, and grey with the joined label otherwise. States 0, 2 and 3 all use the grey look
		// with their own label.
		case 1:
			if (details.getIslottery() == null
					|| details.getIslottery().equals("0")) {
				addLayout.setBackgroundColor(getResources().getColor(
						R.color.tv_color_red));
				addButtonText.setTextColor(getResources().getColor(R.color.white));
				addButtonText.setText("参与抽奖");
			} else {
				addButtonText.setText("已参与");
				addLayout.setBackgroundColor(getResources().getColor(
						R.color.divider));
				addButtonText.setTextColor(getResources().getColor(R.color.gray_666));
			}
			break;
		case 2:
			addButtonText.setText("抽奖已结束");
			addLayout.setBackgroundColor(getResources().getColor(
					R.color.divider));
			addButtonText.setTextColor(getResources().getColor(R.color.gray_666));
			break;
		case 3:
			addButtonText.setText("抽奖已开奖");
			addLayout.setBackgroundColor(getResources().getColor(
					R.color.divider));
			addButtonText.setTextColor(getResources().getColor(R.color.gray_666));
			break;

		default:
			break;
		}
		loading.dismiss();
	}

	@Override
	public void HttpFail(int taskId) {
		// Only the loading dialog is closed; details stays as it was, so the buttons keep their
		// current behaviour.
		loading.dismiss();
	}

}
