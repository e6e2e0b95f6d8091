/*
 * Lets the user edit profile fields (avatar, name, sex, home, current home, profession, birthday)
 * and save them to the server. initView fills the views and the matching value fields from the
 * global login bean. The picker dialogs' callbacks update those fields, and pushData sends them.
 * Saving with a new avatar first uploads the bitmap through UploadService, which reports through
 * uiHandler; without one, saving posts straight away. On success the returned bean replaces the
 * stored login bean and the app returns to MainActivity.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.LoginBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.CampaignDateDialog;
import com.selrirex.dialog.CityPickerDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.PhotoSourceDialog;
import com.selrirex.dialog.ProfessionDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.StringUtil;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UploadService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MySettingActivity extends BaseAactivity implements View.OnClickListener, HttpCallback {
	private CircleImageView avatarView;
	private Button saveButton;
	private ImageView sexView;
	private EditText nameEdit;
	TextView homeView;
	TextView nowHomeView;
	TextView professionView;
	TextView birthdayView;
	private UploadService uploadService;
	private PhotoSourceDialog avatarDialog;
	/**
	 * Target file for a camera shot, named in initView; a gallery pick replaces it with the picked
	 * image's file path.
	 */
	File photoFile;
	/**
	 * Always "0" or "1" after initView; onClick toggles between the two.
	 */
	private String sexValue;
	/**
	 * Like the other value fields, null means pushData leaves its key out of the request.
	 */
	String homeValue;
	String nowHomeValue;
	String professionValue;
	String birthdayValue;
	/**
	 * pushData sends an empty string while this is null.
	 */
	String headUrl;
	/**
	 * Set from the crop result; when it is non-null, saving uploads it instead of calling pushData
	 * directly.
	 */
	private Bitmap avatarBitmap;
	public static final int UPLOAD_SUCCESS = 0x123;
	public static final int UPLOAD_FAIL = 0x124;
	Handler uiHandler = new AvatarUploadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysetting);
		getWindow().setBackgroundDrawable(null);
		initView();
		initBackTitle("个人设置");
	}

	public void initView() {
		context = this;
		avatarView = (CircleImageView) findViewById(R.id.mysetting_icon);
		saveButton = (Button) findViewById(R.id.mysetting_btn_save);
		sexView = (ImageView) findViewById(R.id.mysetting_sex);
		nameEdit = (EditText) findViewById(R.id.mysetting_username);
		homeView = (TextView) findViewById(R.id.mysetting_home);
		nowHomeView = (TextView) findViewById(R.id.mysetting_nowhome);
		professionView = (TextView) findViewById(R.id.mysetting_professional);
		birthdayView = (TextView) findViewById(R.id.mysetting_birthday);

		sexView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		homeView.setOnClickListener(this);
		nowHomeView.setOnClickListener(this);
		professionView.setOnClickListener(this);
		birthdayView.setOnClickListener(this);
		loading = new LoadingDialog(context);
		// The avatar becomes a centered square one third of the screen width, for example 360 by
		// 360 pixels on a 1080-pixel-wide screen.
		int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
		int width = screenWidth / 3;
		int height = screenWidth / 3;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		avatarView.setLayoutParams(params);
		avatarView.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(MyApplication.getLoginBean().getUserImage(), avatarView);
		nameEdit.setText(MyApplication.getLoginBean().getUserName());
		if (MyApplication.getLoginBean().getHome() != null) {
			homeView.setText(MyApplication.getLoginBean().getHome());
		}
		if (MyApplication.getLoginBean().getNowHome() != null) {
			nowHomeView.setText(MyApplication.getLoginBean().getNowHome());
		}
		if (MyApplication.getLoginBean().getProfessional() != null) {
			professionView.setText(MyApplication.getLoginBean().getProfessional());
		}
		if (MyApplication.getLoginBean().getBirthday() != null && !MyApplication.getLoginBean().getBirthday().equals("")) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// The bean holds the birthday in seconds, so it is multiplied by 1000 for Date, for
			// example 86400 becomes 86400000; a value that is not a whole number throws.
			birthdayView.setText(formatter.format(new Date(Long.parseLong(MyApplication.getLoginBean().getBirthday()) * 1000L)));
		}
		// Any sex type other than "0" is treated as "1"; a null sex type throws here.
		if (MyApplication.getLoginBean().getSexType().equals("0")) {
			sexView.setBackgroundResource(R.drawable.icon_woman);
			sexValue = "0";
		} else {
			sexView.setBackgroundResource(R.drawable.icon_man);
			sexValue = "1";
		}
		// Built as getHome0, then "<>", then getHome; it stays null when the bean has no home, so
		// pushData can leave it out.
		homeValue = MyApplication.getLoginBean().getHome() == null ? null : MyApplication.getLoginBean().getHome0() + "<>" + MyApplication.getLoginBean().getHome();
		nowHomeValue = MyApplication.getLoginBean().getNowHome() == null ? null : MyApplication.getLoginBean().getNowHome0() + "<>" + MyApplication.getLoginBean().getNowHome();
		professionValue = MyApplication.getLoginBean().getProfessional();
		// Held in milliseconds, as BirthdayPickCallback sets it; pushData sends seconds.
		birthdayValue = MyApplication.getLoginBean().getBirthday();
		if (birthdayValue != null && !birthdayValue.equals("")) birthdayValue = String.valueOf(Long.parseLong(birthdayValue) * 1000L);

		// 头像上传用的
		uploadService = new UploadService(uiHandler, new AvatarUploadCallback(this));
		avatarDialog = new PhotoSourceDialog(context, new AvatarPickCallback(this));
		File path = Environment.getExternalStorageDirectory();
		Date date = new Date(System.currentTimeMillis());
		// Gives names such as IMG_ followed by the date and time and ".jpg", placed in the
		// external storage root.
		SimpleDateFormat df = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		String name = df.format(date) + ".jpg";
		photoFile = new File(path, name);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mysetting_icon:// 头像
				avatarDialog.show();
				break;
			case R.id.mysetting_sex:
				if (sexValue.equals("1")) {
					sexValue = "0";
					sexView.setBackgroundResource(R.drawable.icon_woman);
				} else {
					sexValue = "1";
					sexView.setBackgroundResource(R.drawable.icon_man);
				}
				break;
			case R.id.mysetting_birthday:
				new CampaignDateDialog(context, new BirthdayPickCallback(this)).show();
				break;
			case R.id.mysetting_professional:
				new ProfessionDialog(context, new SettingTextCallbackThree(this)).show();
				break;
			case R.id.mysetting_home:
				new CityPickerDialog(context, new SettingTextCallbackTwo(this)).show();
				break;
			case R.id.mysetting_nowhome:
				new CityPickerDialog(context, new SettingTextCallbackOne(this)).show();
				break;
			case R.id.mysetting_btn_save:
				// The empty check uses the trimmed name, but pushData reads the field again and
				// sends the text as typed.
				String userName = StringUtil.trimWhitespace(nameEdit.getText().toString());
				if (userName.equals("")) {
					ToastUtil.showToast("您这么萌，怎么可以不填用户名。");
				} else {
					// The loading dialog is shown before either branch, so each path has to
					// dismiss it; HttpSucceed and HttpFail do so after pushData.
					loading.show();
					if (avatarBitmap != null) {
						uploadService.uploadBitmapToServer2(avatarBitmap, "1", "/head");
					} else {
						pushData();
					}
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 = camera result in photoFile, 2 = gallery pick, 3 = crop result.
		// resultCode is checked only for the camera result.
		switch (requestCode) {
			case 1:
				if (resultCode == Activity.RESULT_OK) {
					cropImage(Uri.fromFile(photoFile));
				}
				break;
			case 2:
				if (data != null) {
					// The crop starts before photoFile is updated below, and the save uses the
					// cropped bitmap, not photoFile.
					cropImage(data.getData());
				}
				// 获取图片路径
				if (data != null) {
					String[] proj = {MediaStore.Images.Media.DATA};
					Uri uri = data.getData();
					// Looks up the DATA column to turn the picked content URI into a file path; a
					// null cursor leaves photoFile as it was.
					Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
					if (cursor != null) {
						cursor.moveToFirst();
						String filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
						cursor.close();
						photoFile = new File(filePath);
					}
				}
				break;
			case 3:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The crop activity returns the 160 by 160 bitmap under the "data" extra
						// because cropImage asked for return-data.
						avatarBitmap = extras.getParcelable("data");
						avatarView.setImageBitmap(avatarBitmap);
					}
				}
				break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void cropImage(Uri uri) {
		// Asks the system crop activity for a square crop scaled to 160 by 160 and returned
		// inline; the result arrives with request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	public void pushData() {
		// Shown again even though onClick has already shown it.
		loading.show();
		Map<String, String> map = new HashMap<String, String>();
		if (homeValue != null) {
			map.put("home", homeValue);
		}
		if (nowHomeValue != null) {
			map.put("nowHome", nowHomeValue);
		}
		map.put("sexType", sexValue);
		map.put("userName", nameEdit.getText().toString());
		if (professionValue != null) {
			map.put("professional", professionValue);
		}
		if (birthdayValue != null && !birthdayValue.equals("")) {
			// birthdayValue is in milliseconds, so dividing by 1000 sends seconds, for example
			// 86400000 becomes 86400.
			map.put("birthday", String.valueOf(Long.parseLong(birthdayValue) / 1000));
		}
		if (headUrl == null) {
			map.put("headUrl", "");
		} else {
			map.put("headUrl", headUrl);
		}
		// Called only for its effect before the post; its return value is discarded.
		MyApplication.getPeopleApi();
		HttpHelper.sendPostForObject("modificationMyInfo.asp", 0, this, map, LoginBean.class);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Removes every pending message and callback on uiHandler, including upload results posted
		// while the activity is paused.
		uiHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public <T> void HttpSucceed(int method, String message, T result) {
		loading.dismiss();
		// Evicts the old avatar URL from the memory and disk caches, so the next display of that
		// URL fetches it again.
		ImageLoader.getInstance().getMemoryCache().remove(MyApplication.getLoginBean().getUserImage());
		ImageLoader.getInstance().getDiscCache().remove(MyApplication.getLoginBean().getUserImage());
		ImageLoader.getInstance().getDiskCache().remove(MyApplication.getLoginBean().getUserImage());
		// Replaces the global login bean with the server's copy before persisting it (after the
		// evictions: getLoginBean reloads the bean from the saved preferences).
		MyApplication.loginBean = (LoginBean) result;
		new LoginPreferences(context).saveLoginBean();
		ToastUtil.showToast("修改成功咯~");
		Intent intent = new Intent(context, MainActivity.class);
		// CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
		// stacking a new MainActivity on top of them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		openActivityAnim();
	}

	@Override
	public void HttpFail(int method) {
		loading.dismiss();
	}
}
