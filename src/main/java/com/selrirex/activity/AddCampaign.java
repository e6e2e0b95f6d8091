/*
 * Campaign-creation form with an online mode and an offline mode; offline adds time slots, an
 * address and a head count. Pickers for the cover image, dates, times and address report back
 * through small callback objects, and the cover path is kept in the static picturePath. onClick
 * validates the fields before publishing, and uploadCampaign starts the cover upload. The static
 * publish helpers build the createActivity parameters from the form and the uploaded picture URL,
 * and a request-type-0 reply in HttpSucceed closes the form.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.AddressPickerDialog;
import com.selrirex.dialog.DateDialog;
import com.selrirex.dialog.DateRangeDialog;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.TimeSelectDialog;
import com.selrirex.net.ActivityApi;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.UploadService;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddCampaign extends BaseAactivity implements View.OnClickListener, HttpCallback {
	EditText titleInput, contentInput, peopleNumInput, addressInput;
	private TextView rightTitleText;
	/**
	 * Static, so the chosen cover path is shared by every instance and outlives a recreated
	 * activity while the process lives. The camera result depends on this, since the capture
	 * returns no URI.
	 */
	private static String picturePath;
	/** Path in use before the camera was launched; restored if the capture is cancelled. */
	private static String previousPicturePath;
	private UploadService uploader;
	private Button addPicButton;
	private ImageView picView;
	TextView startDateText, endDateText, startTimeText, endTimeText;
	/**
	 * startDate and endDate hold millisecond counts as decimal strings; they stay null until
	 * picked, and the publish check tests for that.
	 */
	String startDate, endDate, address;
	/**
	 * "0" is online and "1" is offline; the value selects the validation branch on publish and the
	 * visibility of the offline layout.
	 */
	String publishMode = "0";

	/**
	 * 发布线上活动
	 */
	static void publishOnlineCampaign(AddCampaign campaign, String picUrl) {
		// Start and end are sent in seconds, so a startDate of "86400000" becomes "86400". Both
		// strings must be numeric, because Long.parseLong throws otherwise; activityType "0" marks
		// online.
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityType", "0");
		params.put("activityTitle", campaign.titleInput.getText().toString());
		params.put("activityIntroduction", campaign.contentInput.getText().toString());
		params.put("activityPicUrl", picUrl);
		params.put("startDate", "" + Long.parseLong(campaign.startDate) / 1000L);
		params.put("endDate", "" + Long.parseLong(campaign.endDate) / 1000L);
		MyApplication.getCampaignApi();
		ActivityApi.createActivity(params, campaign);
	}

	/**
	 * 发布线下活动
	 */
	static void publishOfflineCampaign(AddCampaign campaign, String picUrl, String activityAddress) {
		// Same request as the online one with activityType "1", plus the time-slot texts, the
		// address argument and the head count read straight from the form.
		Map<String, String> params = new HashMap<String, String>();
		params.put("activityType", "1");
		params.put("activityTitle", campaign.titleInput.getText().toString());
		params.put("activityIntroduction", campaign.contentInput.getText().toString());
		params.put("activityPicUrl", picUrl);
		params.put("startDate", "" + Long.parseLong(campaign.startDate) / 1000L);
		params.put("endDate", "" + Long.parseLong(campaign.endDate) / 1000L);
		params.put("startTime", campaign.startTimeText.getText().toString());
		params.put("endTime", campaign.endTimeText.getText().toString());
		params.put("activityAddress", activityAddress);
		params.put("activityPeopleNum", campaign.peopleNumInput.getText().toString());
		MyApplication.getCampaignApi();
		ActivityApi.createActivity(params, campaign);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcampaign);
		this.getWindow().setBackgroundDrawable(null);
		context = this;

		picView = (ImageView) findViewById(R.id.addCampaign_Pic);
		addPicButton = (Button) findViewById(R.id.addCampaign_btn_addPic);
		rightTitleText = (TextView) findViewById(R.id.layout_back_title_right_tv);
		startDateText = (TextView) findViewById(R.id.addCampaign_btn_startDate);
		endDateText = (TextView) findViewById(R.id.addCampaign_btn_endDate);
		startTimeText = (TextView) findViewById(R.id.addCampaign_btn_startTime);
		endTimeText = (TextView) findViewById(R.id.addCampaign_btn_endTime);
		titleInput = (EditText) findViewById(R.id.addCampaign_et_title);
		contentInput = (EditText) findViewById(R.id.addCampaign_et_content);
		peopleNumInput = (EditText) findViewById(R.id.addCampaign_et_peopleNum);
		addressInput = (EditText) findViewById(R.id.addCampaign_et_address);
		// Starts in online mode to match publishMode's initial "0"; the toggle in onClick keeps
		// the label and the offline layout in step.
		rightTitleText.setText("线上▼");

		loading = new LoadingDialog(context);

		picView.setOnClickListener(this);
		rightTitleText.setOnClickListener(this);
		addPicButton.setOnClickListener(this);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		startTimeText.setOnClickListener(this);
		endTimeText.setOnClickListener(this);

		findViewById(R.id.addCampaign_btn_push).setOnClickListener(this);
		findViewById(R.id.addCampaign_btn_address).setOnClickListener(this);
		findViewById(R.id.addCampaign_btn_removeTips).setOnClickListener(this);

		// The uploader gets no handler, so the upload outcome goes only to the listener.
		uploader = new UploadService(null, new AddCampaignUploadListener(this));

		initBackTitle("创建新活动");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_right_tv://切换线上线下模式
			// Switching to offline also shows the tips panel again, even if it was dismissed
			// earlier.
			if (publishMode.equals("0")) {
				publishMode = "1";
				rightTitleText.setText("线下▼");
				findViewById(R.id.addCampaign_layout_tips).setVisibility(
						View.VISIBLE);
				findViewById(R.id.addCampaign_layout_offLine).setVisibility(
						View.VISIBLE);
			} else {
				publishMode = "0";
				rightTitleText.setText("线上▼");
				findViewById(R.id.addCampaign_layout_tips).setVisibility(
						View.GONE);
				findViewById(R.id.addCampaign_layout_offLine).setVisibility(
						View.GONE);
			}

			break;
		case R.id.addCampaign_btn_removeTips:
			findViewById(R.id.addCampaign_layout_tips).setVisibility(
					View.GONE);
			break;
		case R.id.addCampaign_btn_addPic://上传图片
			new ImagePickDialog(context,
					new AddCampaignPhotoSourceListener(this)).show();
			break;
		// Tapping a cover that is already chosen opens the same picker, with a separate listener
		// for replacing it.
		case R.id.addCampaign_Pic:
			new ImagePickDialog(context,
					new ChangePicSourceListener(this)).show();
			break;
		case R.id.addCampaign_btn_startDate:
			new DateDialog(context, new StartDatePickCallback(this)).show();
			break;
		case R.id.addCampaign_btn_endDate:
			// Without a start date, the toast appears and a plain date dialog opens through a
			// different callback. With one, DateRangeDialog gets the start in milliseconds as its
			// lower bound.
			if (startDateText.getText().toString().equals("")) {
				Toast_Show(context, "请先设置开始时间~");
				new DateDialog(context, new CampaignDatePickCallback(this)).show();
			} else {
				new DateRangeDialog(context, Long.parseLong(startDate),
						new AddCampaignDateCallback(this)).show();
			}

			break;
		case R.id.addCampaign_btn_startTime:
			new TimeSelectDialog(context, new AddressTextCallback(this)).show();
			break;
		case R.id.addCampaign_btn_endTime:
			// Time slots follow the same pattern: an empty start slot gets a toast and a picker
			// for a different field.
			if (startTimeText.getText().toString().equals("")) {
				Toast_Show(context, "请先设置开始时段~");
				new TimeSelectDialog(context, new CampaignFieldSetter(this)).show();
			} else {
				new TimeSelectDialog(context, new CampaignTextListener(this)).show();
			}
			break;

		case R.id.addCampaign_btn_address://选择地址
			new AddressPickerDialog(context, new AddressSelectCallback(this)).show();
			break;

		case R.id.addCampaign_btn_push://发布
			// Checks run in order and stop at the first failure: title, introduction, cover (the
			// add button stays visible until a picture is shown), start date, end date. Offline
			// mode also needs a head count, both time slots, and both the picked address and the
			// address text.
			if (titleInput.getText().toString().length() == 0) {
				Toast_Show(context, "不可以不填标题(>_<)");
			} else if (contentInput.getText().toString().length() == 0) {
				Toast_Show(context, "简介要填哟~");
			} else if (addPicButton.getVisibility() == View.VISIBLE) {
				Toast_Show(context, "活动封面来一个~");
			} else if (startDate == null) {
				Toast_Show(context, "定个开始时间吧~");
			} else if (endDate == null) {
				Toast_Show(context, "定个结束时间吧~");
			} else if (publishMode.equals("0")) {
				uploadCampaign();
			} else {
				if (peopleNumInput.getText().toString().length() == 0) {
					Toast_Show(context, "参加人数不能为空~");
				} else if (startTimeText.getText().toString().length() == 0 || endTimeText.getText().toString().length() == 0) {
					Toast_Show(context, "定个活动时段吧~");
				} else if (address == null || addressInput.getText().toString().length() == 0) {
					Toast_Show(context, "地址不能为空~");
				} else {
					uploadCampaign();
				}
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
		case 1000:
			// The camera writes to picturePath and returns no URI.
			if (resultCode == RESULT_OK) {
				showPicture(picturePath);
			} else {
				picturePath = previousPicturePath;
			}
			break;
		case 2000:
			// For a gallery pick, the content URI is resolved to a file path; a null URI leaves
			// the previous picture in place.
			if (resultCode == RESULT_OK) {
				Uri mImageUri = data.getData();
				if (mImageUri != null) {
					picturePath = FileUtils2.getPathFromUri(context, mImageUri);
					showPicture(picturePath);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 拍照获取图片
	 */
	public final void takePhoto() {
		// Without mounted external storage, nothing is launched and a toast asks for an SD card.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			File file = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

			if (!file.exists()) {
				file.mkdirs();
			}

			// The file name is the current millisecond count plus ".jpg", for example 1234567.jpg,
			// in the public Pictures directory, which is created if absent.
			File picFile = new File(file, System.currentTimeMillis() + ".jpg");
			// The old path is saved before being overwritten, for the cancel branch in
			// onActivityResult.
			previousPicturePath = picturePath;
			picturePath = picFile.getAbsolutePath();
			Uri imageUri = Uri.fromFile(picFile);

			// "output" is the camera intent extra that names where the full-size image is written.
			getImageByCamera.putExtra("output", imageUri);
			getImageByCamera.putExtra("android.intent.extra.videoQuality", 1);

			startActivityForResult(getImageByCamera, 1000);
		} else {
			Toast_Show(context, "请确认已经插入SD卡");
		}
	}

	public final void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");// 设置类型为图片
		intent.setAction(Intent.ACTION_GET_CONTENT);// Pick an item from the data
		// The result comes back under request code 2000.
		startActivityForResult(intent, 2000);
	}

	/**
     * 显示图片
     * @param path
     */
	private void showPicture(String path) {
		// The first picture swaps the add button for the image view; the publish check treats a
		// visible add button as having no cover.
		if (addPicButton.getVisibility() == View.VISIBLE) {
			addPicButton.setVisibility(View.GONE);
			picView.setVisibility(View.VISIBLE);
		}
		picView.setImageBitmap(BitmapUtils.decodeSampledBitmap(path, 120.0F));
	}

	private void uploadCampaign() {
		loading.show();
		// The remote path is "/active/" plus a 14-digit yyyyMMddHHmmss timestamp plus "a", so two
		// uploads in the same second get the same path.
		String filePath = picturePath;
		Date d = new Date(System.currentTimeMillis());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String rula = "/active/" + simpleDateFormat.format(d) + "a";
		uploader.uploadBitmapToServer(filePath, 120.0F, "1", rula);
	}

	@Override
	public <T> void HttpSucceed(int RequesType, String RequetUrl, T res) {
		// Loading is dismissed for every request type; only type 0 finishes the screen.
		loading.dismiss();
		switch (RequesType) {
		case 0:
			finish();
			Toast_Show(context, "发布活动成功，请耐心等待审核~");
			break;

		default:
			break;
		}
	}

	@Override
	public void HttpFail(int RequesType) {
		loading.dismiss();
	}

}
