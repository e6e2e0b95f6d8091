/*
 * Screen for posting a captioned picture to an existing campaign, named by the "url" and
 * "campaignId" extras. onCreate sizes the preview, shows loading and starts a background thread.
 * It also registers the send action and an upload service that reports through the shared handler
 * and UploadCallback. publishPic posts the caption and the uploaded picture URL to
 * publishactivityPic.asp, and a successful reply returns result code -3 to the caller.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UploadService;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddCampaignPic extends BaseAactivity implements HttpCallback{
	EditText contentInput;
	ImageView picView;
	private TextView rightTitleText;
	UploadService uploader;
	String imageUrl;
	Bitmap bitmap;
	String campaignId;
	/**
	 * Shared with the uploader; its queued messages are cleared in onPause.
	 */
	Handler handler = new CampaignPicHandler(this);
	
	/**
	 * 发布活动图片
	 */
	static void publishPic(AddCampaignPic pic, String picUrl){
		// Loading is shown only if it is not already up, since onCreate may still have it showing.
		if(!pic.loading.isShowing()){
			pic.loading.show();
		}
		MyApplication.getCampaignApi();
		String activityId = pic.campaignId;
		String content = pic.contentInput.getText().toString();
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityId", activityId);
		params.put("content", content);
		params.put("activityPic", picUrl);
		HttpHelper.sendPostWithParams("publishactivityPic.asp", 0, pic, params);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcampaignpic);
		this.getWindow().setBackgroundDrawable(null);
		context = this;
		imageUrl = getIntent().getStringExtra("url");
		campaignId = getIntent().getStringExtra("campaignId");
		contentInput = (EditText) findViewById(R.id.AddCampaignPic_et);
		picView = (ImageView) findViewById(R.id.AddCampaignPic_pic);
		rightTitleText = (TextView) findViewById(R.id.layout_back_title_right_tv);
		
		int width = ScreenUtils.getScreenWidth((Activity) context);
		// The preview is a square one fifth of the screen width, so a 1080 px wide screen gives
		// 216 x 216.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width/5, width/5);
		picView.setLayoutParams(params);
		
		loading = new LoadingDialog(context);
		loading.show();
		new AddCampaignPicThread(this).start();
		
		rightTitleText.setText("发送");
		rightTitleText.setOnClickListener(new AddCampaignPicClickListener(this));
		
		uploader = new UploadService(handler,new UploadCallback(this));
		
		initBackTitle("发图片");
	}
	
	public static String buildPicPath(){
		Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Uses the same "/active/" + yyyyMMddHHmmss scheme as campaign covers, with the suffix "c"
        // instead of "a".
        String rulb = "/active/" + simpleDateFormat.format(d)+"c";
        return rulb;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public <T> void HttpSucceed(int RequesType, String RequetUrl, T res) {
		loading.dismiss();
		Toast_Show(context, "发送图片成功~");
		// Result code -3 is set on any successful reply, whatever the request type.
		setResult(-3);
		finish();
		closeActivityAnim();
	}

	@Override
	public void HttpFail(int RequesType) {
		loading.dismiss();
	}
	
}
