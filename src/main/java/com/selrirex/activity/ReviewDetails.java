/*
 * Lets the user review one ordered product: it shows the product passed in the intent, then
 * collects text and photos before submitting. Photos are uploaded one after another.
 * PhotoUploadCallback counts finished uploads, joins the returned URLs with commas into
 * uploadedUrls, and calls submitReview once the count reaches photoPaths.size(). New photos are
 * inserted at index 0 of photoPaths, so both the grid and the upload order run newest first.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.adapter.AddPicAdapter;
import com.selrirex.bean.OrderDetailsProductListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UploadService;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReviewDetails extends BaseAactivity implements View.OnClickListener {
	OrderDetailsProductListBean product;
	private TextView submitButton;
	private ImageView productPic;
	private GridView photoGrid;
	/**
	 * Static, so the path of the photo being taken outlives this instance if the activity is
	 * recreated while the camera is open, as long as the process stays alive.
	 */
	private static String currentPhotoPath;
	private List<String> photoPaths = new ArrayList<String>();
	private UploadService uploader;
	AddPicAdapter photoAdapter;
	EditText contentEdit;
	String uploadedUrls = "";
	Handler handler = new ReviewDetailsHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reviewdetails);  
		getWindow().setBackgroundDrawable(null);  
		context = this;
		product = ((OrderDetailsProductListBean) getIntent().getSerializableExtra("bean"));
		
		productPic = (ImageView) findViewById(R.id.reviewDetails_pic);
		photoGrid = (GridView) findViewById(R.id.reviewDetails_gridView);
		contentEdit = (EditText) findViewById(R.id.reviewDetails_et_content);
		submitButton = (TextView) findViewById(R.id.layout_back_title_right_tv);
		submitButton.setText("提交");
		loading = new LoadingDialog(context);
		submitButton.setOnClickListener(this);
		
		photoAdapter = new AddPicAdapter(context, photoPaths);
		photoGrid.setAdapter(photoAdapter);
		
		// 控制商品图片大小
		int width = ScreenUtils.getScreenWidth(this);
		// The product image is a square one third of the screen width, e.g. 360 pixels on a screen
		// 1080 pixels wide.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 3, width / 3);
		productPic.setLayoutParams(params);
		ImageLoader.getInstance().displayImage(product.getProductPic(),
				productPic);
		((TextView) findViewById(R.id.reviewDetails_tv_name)).setText(product
				.getProductTitle());
		((TextView) findViewById(R.id.reviewDetails_tv_specification))
				.setText(product.getProductSpecify());
		((TextView) findViewById(R.id.reviewDetails_tv_tasteValue))
				.setText(product.getProductTasteValue());
		((TextView) findViewById(R.id.reviewDetails_tv_num)).setText(new StringBuffer("x")
				.append(product.getProductNum()));
		photoGrid.setOnItemClickListener(new ReviewImageAddListener(this));
		initBackTitle("评价");
	}
	
	/**
	 * 提交评论
	 */
	public final void submitReview(){
		// When photos were uploaded first, onClick has already shown the dialog, so it is not
		// shown twice.
		if(!loading.isShowing()){
			loading.show();
		}
		ReviewSubmitRequest request = new ReviewSubmitRequest(this,
				UrlsConfig.URL_PUBLIC("productReview.asp"), 
				new ReviewSubmitSuccessListener(this), new ReviewSubmitErrorListener(this));
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.layout_back_title_right_tv:
			// A review with fewer than five characters is refused. With photos, the upload chain
			// runs first and its callback calls submitReview; otherwise submitReview is called
			// directly.
			if(contentEdit.getText().length() < 5){
				Toast_Show(context, "请至少写5个字的文字评价哦~");
			}else{
				if(photoPaths.size() != 0){
					loading.show();
					uploadPhoto(0,photoPaths.get(0));
				}else{
					submitReview();
				}
			}
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 1000:
			if (resultCode == Activity.RESULT_OK) {
				// The camera wrote to the file chosen in openCamera, so the stored path is added
				// and data is not read.
				photoPaths.add(0, currentPhotoPath);
				photoAdapter.notifyDataSetChanged();
			}
			break;
		case 2000:
			if (resultCode == Activity.RESULT_OK) {
				// Request 2000 returns a URI in data, which is resolved to a file path before it
				// is added; a null URI adds nothing.
				Uri uri = data.getData();
				if (uri != null) {
					String path = FileUtils2.getPathFromUri(context, uri);
					currentPhotoPath = path;
					photoPaths.add(0, currentPhotoPath);
					photoAdapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}
	/**
	 * 调用系统摄像头拍照
	 */
	public final void openCamera() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			File dir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File photo = new File(dir, System.currentTimeMillis() + ".jpg");
			currentPhotoPath = photo.getAbsolutePath();
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photo));
			takePictureIntent.putExtra(
					MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(takePictureIntent, 1000);

		} else {
			Toast_Show(context, "请确认已经插入SD卡");
		}
	}
	// 上传图片到服务器
		private void uploadPhoto(int index, String path) {
			// The uploader and its callback are created at the start of each chain. Later calls
			// reuse that callback, whose own counter drives the sequence.
			if (uploader == null || index == 0) {
				uploader = new UploadService(handler,
						new PhotoUploadCallback(index));
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inJustDecodeBounds reads only the image size without loading the pixels, which is
			// enough to choose the upload method.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			// Images wider than 850 pixels go through uploadBitmapToServer with 850 as the size
			// argument; all others are sent as the original file.
			if (options.outWidth > 850) {
				uploader.uploadBitmapToServer(path, 850.0F, "1",
						buildUploadPath(index));
			} else {
				uploader.uploadFileToServer(new File(path), "1",
						buildUploadPath(index));
			}
		}

		/**
		 * The remote name is /review/, then a 14-digit yyyyMMddHHmmss timestamp, then r and the
		 * photo index, so photos in one chain differ by index even within the same second.
		 */
		private static String buildUploadPath(int index) {
			Date date = new Date(System.currentTimeMillis());
			return "/review/"
					+ new SimpleDateFormat("yyyyMMddHHmmss").format(date) + "r"
					+ index;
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
			// Drops pending messages for the upload handler while the activity is paused.
			handler.removeCallbacksAndMessages(null);
		}
		
		private final class PhotoUploadCallback implements UploadService.UploadListener {

			private int index;

			public PhotoUploadCallback(int index) {
				this.index = index;
			}

			@Override
			public final void onUploadResult(String url, String tag) {
				// Example with three photos: index 0 stores url A, becomes 1 and uploads photo 1.
				// Then uploadedUrls is A,B with index 2. Then it is A,B,C with index 3, which
				// equals the size and triggers submitReview.
				if (index == 0) {
					uploadedUrls = url;
				} else {
					uploadedUrls = uploadedUrls + "," + url;
				}
				index++;
				if (index == photoPaths.size()) {
					submitReview();
				} else {
					uploadPhoto(index, photoPaths.get(index));
				}
			}

		}
}
