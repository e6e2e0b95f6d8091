/*
 * Posts a photo of a finished dish with a story, either tied to a recipe through the "menuId"
 * extra or under a title the user types. The photo comes from the camera or gallery via
 * ImagePickDialog; its path is kept in photoPath and shown as a preview. On push the fields are
 * checked and the photo goes through UploadService, which reports through the handler and
 * PushWorksUploadCallback. pushWork then sends the story, picUrl and the title or menuId to
 * publishWorks.asp, and HttpSucceed or HttpFail handles the response.
 */
package com.selrirex.activity;

import android.app.Activity;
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

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.StringUtil;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UploadService;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PushWorks extends BaseAactivity implements View.OnClickListener,HttpCallback {
	private ImageView worksImage;
	private EditText titleEdit, contentEdit;
	private String menuId;
	private UploadService uploadService;
	/**
	 * Static, so the chosen path is kept across instances of this screen; onClick reads it when
	 * uploading.
	 */
	private static String photoPath;
	/** Path in use before the camera was launched; restored if the capture is cancelled. */
	private static String previousPhotoPath;
	public static final int UPLOAD_SUCCESS = 291;
	public static final int UPLOAD_FAIL = 292;
	/**
	 * Uploaded image URL that pushWork sends; it has to be set before pushWork runs.
	 */
	String picUrl;
	Handler handler = new WorksHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pushworks);
		initView();
		initBackTitle("上传作品");
	}

	public void initView() {
		context = this;
		menuId = getIntent().getStringExtra("menuId");
		worksImage = (ImageView)findViewById(R.id.pushworks_img);
		titleEdit = (EditText)findViewById(R.id.pushworks_et_title);
		contentEdit = (EditText)findViewById(R.id.pushworks_et_content);
		worksImage.setOnClickListener(PushWorks.this);
		findViewById(R.id.pushworks_btn_push).setOnClickListener(PushWorks.this);
		findViewById(R.id.pushworks_btn_delete).setOnClickListener(PushWorks.this);
		loading = new LoadingDialog(context);
		uploadService = new UploadService(handler, new PushWorksUploadCallback(PushWorks.this));
		
		// With a menuId the work belongs to an existing recipe, so no title is asked for.
		if(menuId != null) {
			titleEdit.setVisibility(View.GONE);
		}else {
			titleEdit.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pushworks_img:
			ImagePickDialog imageDialog = new ImagePickDialog(context,new WorksPhotoPickCallback(PushWorks.this));
			imageDialog.show();
			break;
		case R.id.pushworks_btn_push:
			// Checks run in this order: login, title (only without menuId), story, then that a
			// preview is shown. The first failure shows its message and stops.
			if(MyApplication.getLoginBean().getUserID() == null){
				LoginDialog loginDialog =new LoginDialog(context,new LoginPromptCallback(PushWorks.this));
				loginDialog.show();
			}else if (StringUtil.trimWhitespace(titleEdit.getText().toString()).equals("") && menuId == null) {
				Toast_Show(context, "菜谱名称不能为空！");
			}else if (StringUtil.trimWhitespace(contentEdit.getText().toString()).equals("")) {
				Toast_Show(context, "分享的故事不能为空！");
			}else if (worksImage.getDrawable() == null) {
				Toast_Show(context, "完成图不能为空！");
			}else {
				loading.show();
				// Decodes only the bounds, which gives the width without loading pixels. Example:
				// a 3000-pixel-wide photo goes through the bitmap upload with 750f, while a
				// 600-pixel-wide one is uploaded as the original file.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(photoPath, options);
				if(options.outWidth > 750) {
					uploadService.uploadBitmapToServer(photoPath, 750f, "1", getCpFileName());
				}else {
					try {
						uploadService.uploadFileToServer(new File(photoPath), "1", getCpFileName());
					} catch (Exception e) {
						Toast_Show(context, "失败了~");
						loading.dismiss();
						finish();
						closeActivityAnim();
					}
				}
			}
			break;
		case R.id.pushworks_btn_delete:
			finish();
			closeActivityAnim();
			break;
		default:
			break;
		}
	}
	
	public void pushWork() {
		Map<String, String> params = new HashMap<String, String>();
		// The story is trimmed before sending, while the title is sent as typed.
		params.put("worksState", StringUtil.trimWhitespace(contentEdit.getText().toString()));
		params.put("worksPic", picUrl);
		if(menuId == null){
			params.put("menuTitle", titleEdit.getText().toString());
		}else{
			params.put("menuId", menuId);
		}
		MyApplication.getMenuApi();
		HttpHelper.sendPostWithParams("publishWorks.asp", 0, this, params);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1000:
			if (resultCode == Activity.RESULT_OK) {
				showImage(photoPath);
			} else {
				// A cancelled capture restores the path that was in use before takePicture, so
				// photoPath keeps matching the picture shown and not a file that was never
				// written.
				photoPath = previousPhotoPath;
			}
			break;
		case 2000:
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					photoPath=FileUtils2.getPathFromUri(PushWorks.this,uri);
					showImage(photoPath);
				}
			}
		}
    }
	
	public void takePicture() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
    		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    		if (!dcimDir.exists()) {
    			dcimDir.mkdirs();
    		}
    		File photoImage = new File(dcimDir, System.currentTimeMillis() + ".jpg");
    		// The current path is saved before being replaced, so onActivityResult can restore it
    		// if the capture is cancelled.
    		previousPhotoPath = photoPath;
    		photoPath = photoImage.getAbsolutePath();
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoImage));
    		intent.putExtra("android.intent.extra.videoQuality", 1);
    		startActivityForResult(intent, 1000);
    	} else {
    		Toast_Show(context, "请确认已经插入SD卡");
    	}
	}
	
	public void openAlbum() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 2000);
	}
	
	// 显示完成结果图
	private void showImage(String url) {
		// The preview is decoded with 750f, the same value used for the upload.
		worksImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(url, 750f));
	}
	
    /**
     * Builds the upload name from the current time to the second: "/zp/" plus fourteen digits plus
     * "zp".
     */
    public String getCpFileName() {
    	Date date = new Date(System.currentTimeMillis());
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    	String fileName = dateFormat.format(date);
    	return "/zp/" + fileName + "zp";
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
		// Pending upload messages are thrown away when the screen pauses.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public <T> void HttpSucceed(int requestId, String result, T obj) {
		try {
			// The response must be JSON with a "worksId", which opens the new work's details with
			// "MyWorks" set to "2"; a parse error is only printed.
			JSONObject jsonObject = new JSONObject(result);
			ToastUtil.showToast("上传作品成功！");
			finish();
			Intent intent = new Intent(context, WorksDetails.class);
			intent.putExtra("worksId", jsonObject.getString("worksId"));
			intent.putExtra("MyWorks", "2");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void HttpFail(int requestId) {
		// A failure shows a retry dialog whose callback acts on this activity, and hides the
		// loading dialog.
		HttpRetryDialog retryDialog = new HttpRetryDialog(context, new HttpFailCallback(PushWorks.this));
		retryDialog.show();
		loading.dismiss(); 
	}
}
