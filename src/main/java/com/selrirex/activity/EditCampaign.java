/*
 * Edits an existing activity: it loads the activity's current data, lets the user change title,
 * intro, cover, dates, time slots and online or offline mode, and sends the result back. The cover
 * comes from the camera or gallery through onActivityResult, and its file path is kept in the
 * static picPath. Pressing done validates the form; submit then either uploads the new cover
 * through UploadService or, when no new picture was chosen, republishes with the cover value
 * already stored in campaign. Upload messages arrive on uploadHandler, and any still pending are
 * dropped in onPause.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.bean.EditCampaignBean;
import com.selrirex.dialog.DateDialog;
import com.selrirex.dialog.DateRangeDialog;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.TimeSelectDialog;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.UploadService;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：修改活动
 *
 */
public class EditCampaign extends BaseAactivity implements View.OnClickListener{

	/**
	 * This title bar toggle shows the current mode, and tapping it flips offLine between online
	 * and offline.
	 */
	TextView rightTitleText;

	// 活动标题
	EditText titleEdit;
	// 活动内容
	EditText contentEdit;
	// 活动封面
	ImageView picView;
	// 参与人数
	EditText peopleNumEdit;
	// 添加封面图标
	Button addPicButton;
	// 开始活动日期
	TextView startDateText;
	// 结束活动日期
	TextView endDateText;
	// 开始活动时段
	TextView startTimeText;
	// 结束活动时段
	TextView endTimeText;
	/**
	 * Held as a string and read with Long.parseLong when the end date is picked, so it must hold
	 * digits whenever startDateText is not empty, or a NumberFormatException is thrown.
	 */
	String startDate;
	String endDate;
	/**
	 * This is set before the camera starts, because the capture result returns only a result code
	 * and the file path has to be kept here. Being static, it keeps its value when this screen is
	 * recreated; a fresh start of this screen clears it.
	 */
	private static String picPath;
	// 拍照前的封面路径，取消拍照时恢复
	private static String lastPicPath;
	/**
	 * Created in onCreate with uploadHandler and a listener bound to this screen; submit starts
	 * uploads through it.
	 */
	private UploadService uploader;
	// 地点
	EditText addressEdit;
	String campaignId;
	String campaignType;

	// 活动信息
	EditCampaignBean campaign;
	// 线上或线下
	String offLine="0";
	SimpleDateFormat dateFormat;
	/**
	 * Receives upload messages; onPause clears whatever is still queued on it.
	 */
	Handler uploadHandler=new UploadHandler(this);
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a fresh start clears the static paths; when the screen is rebuilt from saved state
		// they survive, so onActivityResult can still find a photo taken while this screen was
		// recreated.
		if (savedInstanceState == null) {
			picPath = null;
			lastPicPath = null;
		}
		setContentView(R.layout.activity_addcampaign);
		getWindow().setBackgroundDrawable(null);
		this.context=this;
		campaignId=getIntent().getStringExtra("campaignId");
		campaignType=getIntent().getStringExtra("campaignType");
			picView=(ImageView) findViewById(R.id.addCampaign_Pic);
			addPicButton=(Button) findViewById(R.id.addCampaign_btn_addPic);
			rightTitleText=(TextView) findViewById(R.id.layout_back_title_right_tv);

			startDateText=(TextView) findViewById(R.id.addCampaign_btn_startDate);
			endDateText=(TextView) findViewById(R.id.addCampaign_btn_endDate);
			startTimeText=(TextView) findViewById(R.id.addCampaign_btn_startTime);
			endTimeText=(TextView) findViewById(R.id.addCampaign_btn_endTime);

			titleEdit=(EditText) findViewById(R.id.addCampaign_et_title);
			contentEdit=(EditText) findViewById(R.id.addCampaign_et_content);
			peopleNumEdit=(EditText) findViewById(R.id.addCampaign_et_peopleNum);
			addressEdit=(EditText) findViewById(R.id.addCampaign_et_address);
			
			// Starts in online mode, matching offLine = "0".
			rightTitleText.setText("线上▼");
			loading=new LoadingDialog(context);
			dateFormat = new SimpleDateFormat("MM-dd");
			picView.setOnClickListener(this);
			rightTitleText.setOnClickListener(this);
			addPicButton.setOnClickListener(this);
			startDateText.setOnClickListener(this);
			endDateText.setOnClickListener(this);
			startTimeText.setOnClickListener(this);
			endTimeText.setOnClickListener(this);
			findViewById(R.id.addCampaign_btn_push).setOnClickListener(this);
			findViewById(R.id.addCampaign_btn_removeTips).setOnClickListener(this);
			uploader = new UploadService(uploadHandler,new EditCampaignUploadListener(EditCampaign.this));
			
			initBackTitle("修改活动");
			// 加载数据
			loadCampaign();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.addCampaign_btn_removeTips:// 取消提示
				findViewById(R.id.addCampaign_layout_tips).setVisibility(View.GONE);
				break;
			case R.id.addCampaign_btn_addPic://添加封面
				new ImagePickDialog(context, new PicCameraCallback(this)).show();
				break;
				case R.id.addCampaign_Pic://封面展示
					new ImagePickDialog(context, new PicGalleryCallback(this)).show();
				break;
				case R.id.addCampaign_btn_startDate://开始日期
					new DateDialog(context, new StartDateCallback(this)).show();
				break;
				case R.id.addCampaign_btn_endDate://结束时间
					// Without a start date, a plain date dialog with its own callback follows the
					// toast; otherwise the range dialog receives the start date as a long.
					if (startDateText.getText().toString().equals("")) {
						Toast_Show(context, "请先设置开始时间~");
						new DateDialog(context, new EndDateFallbackCallback(this)).show();
					}else{
						new DateRangeDialog(context, Long.parseLong(startDate),new EndDateCallback(this)).show();
					}
				break;
				case R.id.addCampaign_btn_startTime://开始时段
					new TimeSelectDialog(context, new StartTimeCallback(this)).show();
				break;
				case R.id.addCampaign_btn_endTime://结束时段
					// Time slots follow the same pattern, but both branches open the same
					// TimeSelectDialog and differ only in their callback.
					if (startTimeText.getText().toString().equals("")) {
						Toast_Show(context, "请先设置开始时段~");
						new TimeSelectDialog(context, new EndTimeFallbackCallback(this)).show();
					}else{
						new TimeSelectDialog(context, new EndTimeCallback(this)).show();
					}
				break;
				case R.id.addCampaign_btn_push:// 完成
					// The checks stop at the first failure: title, intro, cover (a visible
					// addPicButton means no picture is shown yet), both dates; offline mode also
					// needs a people count and both time slots.
					if (titleEdit.getText().toString().length()==0) {
						Toast_Show(context, "不可以不填标题(>_<)");
					}else if (contentEdit.getText().toString().length()==0) {
						Toast_Show(context, "简介要填哟~");
					}else if(addPicButton.getVisibility()==View.VISIBLE){
						Toast_Show(context, "活动封面来一个~");
					}else if(endDate==null||startDate==null){
						Toast_Show(context, "定个开始时间吧~");
					}
					else{
						if (offLine.equals("0")) {//线上
							submit();
						}else{
							if (peopleNumEdit.getText().toString().length()==0) {
								Toast_Show(context, "参加人数不能为空~");
							}else if(startTimeText.getText().toString().length()==0||endTimeText.getText().toString().length()==0){
								Toast_Show(context, "定个活动时段吧~");
							}else{
								submit();
							}
						}
					}
					break;
			/** 右上角按钮 */
			case R.id.layout_back_title_right_tv:
				// offLine "0" is online and "1" is offline; switching to offline reveals the tips
				// and the offline-only fields, and switching back hides them.
				if (offLine.equals("0")) {//修改成线下
					offLine="1";
					rightTitleText.setText("线下▼");
					findViewById(R.id.addCampaign_layout_tips).setVisibility(View.VISIBLE);
					findViewById(R.id.addCampaign_layout_offLine).setVisibility(View.VISIBLE);
				}else{//修改成线上
					offLine="0";
					rightTitleText.setText("线上▼");
					findViewById(R.id.addCampaign_layout_tips).setVisibility(View.GONE);
					findViewById(R.id.addCampaign_layout_offLine).setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// A cancelled or failed capture restores the path saved in takePhoto, so the earlier cover
		// remains the one that gets submitted.
		case 1000:// 拍照
			if (resultCode == RESULT_OK) {
				showPic(picPath);
			} else {
				picPath = lastPicPath;
			}
			break;
		case 2000:// 相册
			if (resultCode == RESULT_OK) {
				// A gallery result without a URI leaves picPath unchanged.
				Uri uri = data.getData();
				if (uri!=null) {
					picPath = FileUtils2.getPathFromUri(context, uri);
					showPic(picPath);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 拍照
	 */
	public final void takePhoto() {
			// 判断SD卡是否插入
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The photo goes to the public Pictures directory, which is created if missing,
				// and is named after the current time in milliseconds.
				File iconPathFile=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				if(!iconPathFile.exists()){
					iconPathFile.mkdirs();
				}
				File file=new File(iconPathFile, System.currentTimeMillis()+".jpg");
				// The old path is saved before it is replaced, so onActivityResult can restore it
				// on cancel; request code 1000 routes the result to the camera branch there.
				lastPicPath = picPath;
				picPath = file.getAbsolutePath();
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				startActivityForResult(intent, 1000);
			} else {
				Toast_Show(context, "请确认已经插入SD卡");
			}
	}

	/**
	 * 调用相册
	 */
	public final void pickPhoto() {
			// Request code 2000 routes the chosen image to the gallery branch of onActivityResult.
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, 2000);
	}

	/**
	 * 显示图片
	 */
	private void showPic(String path) {
		// The first picture swaps the add button for the image view; later pictures only replace
		// the bitmap, decoded with the same 120.0F value that submit passes to the upload.
		if (addPicButton.getVisibility()==View.VISIBLE) {
			addPicButton.setVisibility(View.GONE);
			picView.setVisibility(View.VISIBLE);
		}
		picView.setImageBitmap(BitmapUtils.decodeSampledBitmap(path, 120.0F));
	}


	// 提交数据
	private void submit() {
		//显示加载
		loading.show();
		// A non-null picPath means a new cover was picked, so it is uploaded first under
		// "/active/" plus a 14-digit timestamp and "a". Otherwise the cover value from campaign is
		// reused and the request for the current mode is sent directly.
		if (picPath!=null) {
			uploader.uploadBitmapToServer(picPath,120.0F, "1", "/active/"+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()))+"a");
		}else{
			if (offLine.equals("0")) {//线上
				publishOnline(campaign.getToppic());
			}else{
				publishOffline(campaign.getToppic(),addressEdit.getText().toString());
			}
		}
		

	}

	/**
	 * 描述：线上活动提交数据
	 */
	final void publishOnline(final String toppic) {
		// The error listener also receives toppic. Both publish methods post to the same endpoint,
		// and the offline one also carries the address.
		PublishOnlineRequest request = new PublishOnlineRequest(EditCampaign.this,UrlsConfig.URL_PUBLIC("publisheditActive.asp"), new PublishOnlineSuccessListener(EditCampaign.this), new PublishOnlineErrorListener(EditCampaign.this, toppic), toppic);
		MyApplication.getInstance().getRequestQueue().add(request);
	}

	/**
	 * 描述：线下活动提交数据
	 */
	final void publishOffline(String toppic,final String address) {
		PublishOfflineRequest request = new PublishOfflineRequest(EditCampaign.this,UrlsConfig.URL_PUBLIC("publisheditActive.asp"), new PublishOfflineSuccessListener(EditCampaign.this), new PublishOfflineErrorListener(EditCampaign.this, toppic), toppic,address);
		MyApplication.getInstance().getRequestQueue().add(request);
	}

	/**
	 * 描述：加载活动信息
	 */
	final void loadCampaign() {
		loading.show();
		// The loading dialog shown above is left for this request's listeners to close.
		LoadCampaignRequest request = new LoadCampaignRequest(this,UrlsConfig.URL_PUBLIC("geteditactive.asp"), new LoadCampaignSuccessListener(EditCampaign.this),new LoadCampaignErrorListener(EditCampaign.this));
		MyApplication.getInstance().getRequestQueue().add(request);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// After the analytics session is paused, removeCallbacksAndMessages(null) drops every
		// pending upload message and callback, so none is delivered while the screen is paused.
		MobclickAgent.onPause(this);
		// 移除尚未处理的上传消息
		uploadHandler.removeCallbacksAndMessages(null);
	}
 
	
}
