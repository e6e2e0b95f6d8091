/*
 * Shows a full-size image from the "url_image" extra in a zoomable GestureImageView, with a
 * right-hand title button labelled "保存" for saving it. onCreate picks a cache folder, shows a
 * loading dialog and starts ImageLoadThread with the URL, while SaveImageClickListener gets the
 * same URL. downloadBitmap and saveBitmap are static helpers: the first fetches a URL into a
 * Bitmap, and the second writes a Bitmap to a JPEG file.
 */
package com.selrirex.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.GestureImageView;
import com.selrirex.utils.ACache;
import com.selrirex.utils.FileUtils;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 查看原图
 */
public class SeeImage extends BaseAactivity {

	private TextView saveButton;
	Bitmap bitmap;
	GestureImageView imageView;
	ACache cache;
	/**
	 * Pending messages on this handler are removed in onPause, so anything queued after the screen
	 * pauses is dropped.
	 */
	Handler handler = new ImageLoadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seeimage);
		getWindow().setBackgroundDrawable(null);
		context = this;
		loading = new LoadingDialog(context);
		saveButton = (TextView) findViewById(R.id.layout_back_title_right_tv);
		imageView = (GestureImageView) findViewById(R.id.seeimage_image);
		saveButton.setText("保存");
        // The cache lives in a "uil-images" folder on external storage when present; if there is
        // none, or the check throws, it falls back to the app's own "uil-images" cache.
        try {
        if (FileUtils.isHaveSd()){
        	cache = ACache.get(FileUtils.getYufanFile("uil-images"));
        }else{
        	cache = ACache.get(context, "uil-images");
        }
        } catch (Exception e) {
        	cache = ACache.get(context, "uil-images");
		}
        String imageUrl = getIntent().getStringExtra("url_image");
        loading.show();
		new ImageLoadThread(this, imageUrl).start();
		saveButton.setOnClickListener(new SaveImageClickListener(this, imageUrl));
		initBackTitle("查看原图");
	}
	
	/**
	 * Performs a blocking network request, so it must run off the main thread; it reads the whole
	 * body into memory before decoding.
	 */
	public static Bitmap downloadBitmap(String url) throws Exception{
        final HttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);
        final HttpResponse response = client.execute(getRequest);
        final int statusCode = response.getStatusLine().getStatusCode();
        final HttpEntity entity = response.getEntity();
        InputStream inputStream = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
			inputStream = entity.getContent();
			// Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
			byte[] buf = new byte[1024];
			while(true){
				int len = inputStream.read(buf);
				if(len == -1){
					break;
				}
				out.write(buf, 0, len);
			}
		} finally{
			out.close();
			if(null != inputStream){
				inputStream.close();
			}
		}
        byte[] data = out.toByteArray();
        // decodeByteArray returns null when the bytes are not a decodable image, so callers may
        // receive null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        return bitmap;
	}

	/**
	 * Returns true only when the file was created, opened, written, flushed and closed without an
	 * exception.
	 */
	public static boolean saveBitmap(Bitmap bitmap){
		boolean success = false;
		// The file is named by the current time in milliseconds, so each save gets a new name such
		// as "1500000000000.jpg".
		File file = FileUtils.createFile("image", (new Date()).getTime() + ".jpg");
		if(file != null){
			FileOutputStream output = null;
			try {
				output = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return success;
			}
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
			try {
				output.flush();
				output.close();
				success = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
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
		// Passing null removes every callback and message queued on this handler.
		handler.removeCallbacksAndMessages(null);
	}

}
