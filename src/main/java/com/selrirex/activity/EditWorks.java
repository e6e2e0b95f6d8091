/*
 * Edits one published work, identified by the "worksId" intent extra. On creation it fetches the
 * work's picture URL and text and shows them; the user may then replace the picture from the
 * camera or gallery, publish the changes, or delete the work. Requests are tagged 0 (load), 1
 * (publish) and 2 (delete), and HttpSucceed and HttpFail branch on that tag. remotePicUrl decides
 * the submit path: while it is non-null, pushWork is called at once; otherwise the local file at
 * picturePath first goes to UploadService, which reports back through the handler and
 * WorksUploadCallback.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selrirex.net.HttpHelper;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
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

import org.json.JSONObject;

public class EditWorks extends BaseAactivity implements View.OnClickListener, HttpCallback {

	private ImageView picView;
	private EditText contentEdit;
	/**
	 * Static, so the path belongs to the class rather than to this instance and survives
	 * recreation of this activity within the same process while the camera runs.
	 */
	private static String picturePath;
	/** Path in use before the camera was launched; restored if the capture is cancelled. */
	private static String previousPicturePath;
	private UploadService uploadService;

	private String worksId;
	private String worksState;
	/**
	 * Non-null means the picture on screen came from the server. Picking a new picture sets it to
	 * null, so the next submit uploads the local file.
	 */
	private String remotePicUrl;
	String picUrl;

	public static final int UPLOAD_SUCCESS = 291;
	public static final int UPLOAD_FAIL = 292;

	/**
	 * Given to UploadService in initView; onPause removes its pending messages.
	 */
	Handler handler = new WorksUploadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushworks);
		getWindow().setBackgroundDrawable(null);

		initView();
		initBackTitle("编辑作品");
		getData();
	}

	public void initView() {
		context = this;
		worksId = getIntent().getStringExtra("worksId");
		picView = (ImageView) findViewById(R.id.pushworks_img);
		contentEdit = (EditText) findViewById(R.id.pushworks_et_content);

		picView.setOnClickListener(this);
		findViewById(R.id.pushworks_btn_push).setOnClickListener(this);
		findViewById(R.id.pushworks_btn_delete).setOnClickListener(this);

		loading = new LoadingDialog(context);
		uploadService = new UploadService(handler, new WorksUploadCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pushworks_img:
			new ImagePickDialog(context, new WorksPhotoSourceListener(this)).show();
			break;
		case R.id.pushworks_btn_delete:
			pushDeleteWorks();
			break;
		case R.id.pushworks_btn_push:
			if (MyApplication.getLoginBean().getUserID() == null) {// 未登录
				new LoginDialog(context, new WorksDialogListener(this)).show();
			} else {
				if (StringUtil.trimWhitespace(contentEdit.getText().toString()).equals("")) {
					Toast_Show(context, "分享的故事不能为空！");
				} else if (picView.getDrawable() == null) {
					Toast_Show(context, "完成图不能为空！");
				} else {// 提交事物
					loading.show();
					if (remotePicUrl == null) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Decoding with inJustDecodeBounds reads only the image size and allocates
						// no pixels. A 1080-pixel-wide photo therefore goes through the bitmap
						// upload capped at 750, while a 640-pixel-wide one is sent as the original
						// file.
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(picturePath, options);
						if (options.outWidth > 750) {
							uploadService.uploadBitmapToServer(picturePath, 750.0F, "1", getCpFileName());
						} else {
							File files = new File(picturePath);
							uploadService.uploadFileToServer(files, "1", getCpFileName());
						}
					} else {
						pushWork();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	public void getData() {
		loading.show();
		MyApplication.getMenuApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("worksId", worksId);
		HttpHelper.sendPostWithParams("getEditWorks.asp", 0, this, params);
	}

	public void pushWork() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("worksState", StringUtil.trimWhitespace(contentEdit.getText().toString()));
		params.put("worksPic", picUrl);
		params.put("worksId", worksId);
		MyApplication.getMenuApi();
		HttpHelper.sendPostWithParams("publishEditWorks.asp", 1, this, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Camera result: the output file was chosen in takePicture, so the returned intent is not
		// read. On cancel the path reverts to the one saved before launch, so picturePath keeps
		// matching the picture still shown.
		case 1000:
			if (resultCode == RESULT_OK) {
				remotePicUrl = null;
				showPicture(picturePath);
			} else {
				picturePath = previousPicturePath;
			}
			break;
		case 2000:
			if (resultCode == RESULT_OK) {
				// A result without a URI leaves the current picture and path unchanged.
				Uri uri = data.getData();
				if (uri != null) {
					picturePath = FileUtils2.getPath(context, uri);
					remotePicUrl = null;
					showPicture(picturePath);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 呼叫照相功能
	 */
	public void takePicture() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, System.currentTimeMillis() + ".jpg");
			previousPicturePath = picturePath;
			picturePath = file.getAbsolutePath();
			// EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
			// it in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 1000);
		} else {
			Toast_Show(context, "请确认已经插入SD卡");
		}
	}

	/**
	 * 打开相册
	 */
	public void openAlbum() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 2000);
	}

	/**
	 * 显示图片
	 */
	private void showPicture(String path) {
		picView.setImageBitmap(BitmapUtils.decodeSampledBitmap(path, 750.0F));
	}

	public void pushDeleteWorks() {
		loading.show();
		MyApplication.getMenuApi();
		Map<String, String> params = new HashMap<String, String>();
		params.put("worksId", worksId);
		HttpHelper.sendPostWithParams("delWorks.asp", 2, this, params);
	}

	/**
	 * Builds the name from "/zp/", the current time as 14 digits from year down to second, and
	 * "zp". Two calls within the same second produce the same name.
	 */
	public String getCpFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		StringBuffer buff = new StringBuffer();
		buff.append("/zp/").append(format.format(date)).append("zp");
		return buff.toString();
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
		// Removes queued upload messages that have not been handled yet, so they are not processed
		// after the pause.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public <T> void HttpSucceed(int id, String response, T data) {
		switch (id) {
		case 0:
			try {
				JSONObject json = new JSONObject(response);
				// The loaded URL is also copied to picUrl, so submitting without a new picture
				// republishes the same URL. A parse failure is only logged and the fields stay
				// empty.
				remotePicUrl = json.getString("workPic");
				worksState = json.getString("workState");
				picUrl = remotePicUrl;
				ImageLoader.getInstance().displayImage(remotePicUrl, picView);
				contentEdit.setText(worksState);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			ToastUtil.showToast("编辑作品成功！");
			// This screen closes and the detail screen for the same work opens in its place.
			finish();
			startActivity(new Intent(context, WorksDetails.class).putExtra("worksId", worksId));
			openActivityAnim();
			break;
		case 2:
			ToastUtil.showToast("删除作品成功！");
			// RESULT_OK lets the screen that started this one learn that the work was deleted.
			setResult(RESULT_OK);
			finish();
			closeActivityAnim();
			break;
		default:
			break;
		}
		loading.dismiss();
	}

	@Override
	public void HttpFail(int id) {
		switch (id) {
		case 0:
			// Load and publish failures offer a retry dialog; a failed delete only hides the
			// loading dialog.
			new HttpRetryDialog(context, new WorksRetryCallback(this)).show();
			break;
		case 1:
			new HttpRetryDialog(context, new WorkSubmitListener(this)).show();
			break;
		default:
			break;
		}
		loading.dismiss();
	}

}
