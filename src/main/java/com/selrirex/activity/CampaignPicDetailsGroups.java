/*
 * Pages sideways through a campaign's photos, starting from the list, page number and position
 * passed in by the grid screen. Photos come in pages of 15. Reaching the last photo of a full page
 * asks the campaign API for the next page, and the reply comes back through HttpSucceed or
 * HttpFail. On leaving, by the back key or the title back button, it returns the grown list, the
 * last page number and a more-available flag with result code 666, which
 * CampaignPicList.onActivityResult reads.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.selrirex.adapter.CampaignPicPagerAdapter;
import com.selrirex.bean.CampaignPicDetailsBean;
import com.selrirex.bean.CampaignPicListBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.yufan.selrirex.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CampaignPicDetailsGroups extends BaseAactivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener ,HttpCallback{
	private ImageView shareButton;
	private ViewPager viewPager;
	private CampaignPicPagerAdapter adapter;

	private String campaignId;
	private String campaignName;
	/**
	 * This empty list is replaced in onCreate by the list from the intent, which the adapter then
	 * shares.
	 */
	private List<CampaignPicListBean> pics = new ArrayList<CampaignPicListBean>();
	/**
	 * pageIndex is the last page loaded (1 if the intent lacks it); it is raised before a request
	 * and lowered again on failure.
	 */
	private int pageIndex;
	private int position;
	private boolean hasMore = true;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_campaignpicdetailsgroups);
		getWindow().setBackgroundDrawable(null);
		context = this;
		position = getIntent().getIntExtra("position", 0);
		pageIndex = getIntent().getIntExtra("pageIndex", 1);
		campaignId = getIntent().getStringExtra("campaignId");
		campaignName = getIntent().getStringExtra("campaignName");
		pics = (List<CampaignPicListBean>) getIntent().getSerializableExtra(
				"list");
		// A size that is a multiple of 15 means the last page may have been full: 30 photos allow
		// more, 31 do not, and an empty list also counts as a multiple.
		if (pics.size() % 15 == 0) {
			hasMore = true;
		}else{
			hasMore = false;
		}
		
		loadingDialog = new LoadingDialog(context);

		shareButton = (ImageView) findViewById(R.id.layout_back_title_right);
		viewPager = (ViewPager) findViewById(R.id.campaignPicDetailsGroups_viewPager);

		shareButton.setImageResource(R.drawable.icon_share);

		adapter = new CampaignPicPagerAdapter(context, campaignId, pics);
		viewPager.addOnPageChangeListener(this);
		viewPager.setAdapter(adapter);
		// The start position is applied after the adapter is set, so the index refers to the
		// loaded list.
		viewPager.setCurrentItem(position);
		// Up to four pages on each side of the current one are kept alive.
		viewPager.setOffscreenPageLimit(4);
		shareButton.setOnClickListener(this);
		findViewById(R.id.layout_back_title_left).setOnClickListener(this);

		((TextView) findViewById(R.id.layout_back_title_center))
				.setText(campaignName);

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		if (hasMore) {
			// The next page is requested only when the selected page is the last one and the count
			// is a multiple of 15: with 30 photos, selecting index 29 raises pageIndex, for
			// example from 2 to 3, and sends the request.
			if (arg0 + 1 == pics.size()) {
				if ((arg0 + 1) % 15 == 0) {
					pageIndex++;
					loadingDialog.show();
					MyApplication.getCampaignApi().getActivityPicList(campaignId,
							pageIndex, CampaignPicListBean[].class,
							CampaignPicDetailsGroups.this);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// Builds the same result as the title back button: the list, pageIndex, and "1" or "0"
			// for hasMore, under code 666.
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", (Serializable) pics);
			Intent returnIntent = new Intent();
			returnIntent.putExtra("pageIndex", pageIndex);
			returnIntent.putExtras(bundle);
			if (hasMore) {
				returnIntent.putExtra("isAddMore", "1");
			} else {
				returnIntent.putExtra("isAddMore", "0");
			}
			setResult(666, returnIntent);
			finish();
			closeActivityAnim();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.layout_back_title_left:
			Bundle bundle = new Bundle();
			bundle.putSerializable("list", (Serializable) pics);
			Intent returnIntent = new Intent();
			returnIntent.putExtra("pageIndex", pageIndex);
			returnIntent.putExtras(bundle);
			if (hasMore) {
				returnIntent.putExtra("isAddMore", "1");
			} else {
				returnIntent.putExtra("isAddMore", "0");
			}
			setResult(666, returnIntent);
			finish();
			closeActivityAnim();
			break;
		case R.id.layout_back_title_right:
			// The adapter supplies the detail data for the current page; until it has some, the
			// share button does nothing. The link uses that page's photo id.
			CampaignPicDetailsBean detailBean = adapter
					.getDetailsBean(viewPager.getCurrentItem());
			if (detailBean != null) {
				String shareUrl = "http://www.foodsite.example/active/show/"
						+ campaignId
						+ ".html?boxid="
						+ pics.get(viewPager.getCurrentItem())
								.getActivityPicId();
				// 初始化分享
				ShareSDK.initSDK(this);
				OnekeyShare oks = new OnekeyShare();
				// 关闭sso授权
				oks.disableSSOWhenAuthorize();
				oks.setNotification(R.drawable.icon_logo, "味他");
				// 分享的标题
				oks.setTitle(campaignName);
				// 标题的超链接
				oks.setTitleUrl(shareUrl);
				// 以对话框形式显示分享框
				oks.setDialogMode();

				// 分享的内容
				if (detailBean.getActivityPicIntroduction().length() >= 130) {
					oks.setText(detailBean.getActivityPicIntroduction()
							.subSequence(0, 130)
							+ "...");
				} else {
					oks.setText(detailBean.getActivityPicIntroduction());
				}

				// 分享的图片
				oks.setImageUrl(detailBean.getActivityPicUrl());
				// 自定义URL
				oks.setUrl(shareUrl);

				oks.setSite(campaignName);
				oks.setSiteUrl(shareUrl);
				oks.setShareContentCustomizeCallback(new CampaignPicDetailsGroupsShareCallback(CampaignPicDetailsGroups.this, oks, shareUrl));
				oks.show(CampaignPicDetailsGroups.this);

			}
			break;
		}
	}

	@Override
	public <T> void HttpSucceed(int returnCode, String msg, T result) {
		CampaignPicListBean[] beans = (CampaignPicListBean[]) result;
		// Page 1 empties the shared list in place and builds a new adapter. Later pages append and
		// notify, then keep loading only if a full 15 came back, so 15 leaves hasMore true and 7
		// turns it off.
		if (pageIndex == 1) {
			pics.removeAll(pics);
			for (CampaignPicListBean b : beans) {
				pics.add(b);
			}
			adapter = new CampaignPicPagerAdapter(context, campaignId, pics);
			viewPager.setAdapter(adapter);
		} else {
			for (CampaignPicListBean b : beans) {
				pics.add(b);
			}
			adapter.notifyDataSetChanged();
			if (beans.length >= 15) {
				hasMore = true;
			}else{
				hasMore = false;
			}
		}
		loadingDialog.dismiss();
	}

	@Override
	public void HttpFail(int returnCode) {
		// Undoes the increment from onPageSelected, so reaching the last photo again asks for the
		// same page.
		pageIndex--;
		loadingDialog.dismiss();
	}

}
