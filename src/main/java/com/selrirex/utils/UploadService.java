/*
 * Uploads an image or file to the server as a multipart POST on a new background thread. Each
 * public entry point builds a task holding this service and starts a thread for it. The upload
 * methods are reached through the two static access methods and the package-private
 * uploadBitmapFromPath. Each sends the payload with file name, IP, user id, version, app type,
 * timestamp and keyCode fields, stores the returned fileUrl in uploadedFileUrl and reports success
 * as HTTP 200. The handler and listener from the constructor are kept in package-visible fields.
 */
package com.selrirex.utils;

import android.graphics.Bitmap;
import android.os.Handler;

import com.selrirex.activity.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadService {
	public static final int UPLOAD_SUCCESS = 291;
	public static final int UPLOAD_FAIL = 292;

	Handler handler;
	UploadListener listener;
	/**
	 * Holds the URL from the most recent response that parsed. A failed parse leaves the previous
	 * value in place, even when the status is 200.
	 */
	String uploadedFileUrl;

	public interface UploadListener {
		void onUploadResult(String url, String tag);
	}

	// Entry points used by the upload tasks
	static boolean access$4800(UploadService service, String url, Bitmap bitmap, String fileType)
			throws ClientProtocolException, IOException {
		// Forwards to the private upload method unchanged, exceptions included.
		return service.uploadBitmap(url, bitmap, fileType);
	}

	static boolean access$5600(UploadService service, String url, File filePath, String fileType)
			throws ClientProtocolException, IOException {
		return service.uploadFile(url, filePath, fileType);
	}

	public UploadService(Handler handler, UploadListener listener) {
		this.handler = handler;
		this.listener = listener;
	}

	public void uploadFileToServer(File f, String type, String imageName) {
		// The task takes the name before the type, the reverse of this method's parameters.
		FileUploadTask uploadTask = new FileUploadTask(this, f, imageName, type);
		Thread uploadThread = new Thread(uploadTask);
		uploadThread.start();
	}

	public void uploadBitmapToServer(String img, float targetW, String type,
			String imageName) {
		// img is a file path here, and targetW is the width the image is scaled to before upload.
		PathUploadTask uploadTask = new PathUploadTask(this, img, targetW, imageName, type);
		Thread uploadThread = new Thread(uploadTask);
		uploadThread.start();
	}

	/**
	 * Sends the file's bytes unchanged as the Filedata part, while the two bitmap methods
	 * re-encode as JPEG.
	 */
	private boolean uploadFile(String url, File filePath, String fileType)
			throws ClientProtocolException, IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
		entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		entityBuilder.addBinaryBody("Filedata", filePath);
		entityBuilder.addTextBody("fileName", fileType);
		// A null login bean throws here, before any request is made.
		entityBuilder.addTextBody("ipAddress", MyApplication.getIpNumber());
		entityBuilder.addTextBody("userId", MyApplication.getLoginBean()
				.getUserID());
		entityBuilder.addTextBody("version", UrlsConfig.URL_VERSION);
		entityBuilder.addTextBody("appType", UrlsConfig.URL_APPTYPE);
		// One timestamp feeds both timeStamp and keyCode, so the two fields always come from the
		// same value.
		Long NewInstance = new Date().getTime();
		entityBuilder
				.addTextBody("timeStamp", String.valueOf(NewInstance) + "");
		entityBuilder.addTextBody("keyCode",
				MyConfig.getNewKeyCode(NewInstance));

		httpPost.setEntity(entityBuilder.build());
		org.apache.http.HttpResponse response = httpclient.execute(httpPost);
		HttpEntity resEntity = response.getEntity();
		// The body is read before the status is checked, so non-200 responses are still parsed.
		String msg = EntityUtils.toString(resEntity);
		try {
			JSONObject object = new JSONObject(msg);
			// The "data" value is read as text and parsed again as an object before fileUrl is
			// taken from it.
			JSONObject object2 = new JSONObject(object.getString("data"));
			uploadedFileUrl = object2.getString("fileUrl");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int statusCode = response.getStatusLine().getStatusCode();
		// Only HTTP 200 counts as success; other 2xx codes return false.
		return statusCode == HttpStatus.SC_OK;
	}

	/**
	 * Decodes the image at filePath scaled to targetW wide and EXIF-rotated, then posts it as
	 * JPEG. If decoding returns null, Bitmap2Bytes throws before any request is sent.
	 */
	final boolean uploadBitmapFromPath(String url, String filePath,
			float targetW, String fileType) throws ClientProtocolException,
			IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);

		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		Bitmap bitmap = BitmapUtils
				.decodeSampledBitmap(filePath, targetW);
		byte[] bitmapdata = Bitmap2Bytes(bitmap);
		// 内容
		builder.addBinaryBody("Filedata", bitmapdata,
				ContentType.create("image/jpeg"), ".jpg");
		// 参数
		builder.addTextBody("fileName", fileType);
		builder.addTextBody("ipAddress", MyApplication.getIpNumber());
		builder.addTextBody("userId", MyApplication.getLoginBean()
				.getUserID());
		builder.addTextBody("version", UrlsConfig.URL_VERSION);
		builder.addTextBody("appType", UrlsConfig.URL_APPTYPE);
		Long NewInstance = new Date().getTime();
		builder.addTextBody("timeStamp", String.valueOf(NewInstance) + "");
		builder.addTextBody("keyCode",
				MyConfig.getNewKeyCode(NewInstance));
		httpPost.setEntity(builder.build());
		org.apache.http.HttpResponse response = httpclient.execute(httpPost);
		HttpEntity resEntity = response.getEntity();
		String msg = EntityUtils.toString(resEntity);
		try {
			JSONObject object = new JSONObject(msg);
			JSONObject object2 = new JSONObject(object.getString("data"));
			uploadedFileUrl = object2.getString("fileUrl");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int statusCode = response.getStatusLine().getStatusCode();
		return statusCode == HttpStatus.SC_OK;
	}

	/**
	 * 上传图片到服务器
	 */
	public void uploadBitmapToServer2(Bitmap img, String type, String imageName) {
		// Unlike the path variant, no resizing or rotation happens before upload.
		BitmapUploadTask uploadTask = new BitmapUploadTask(this, img, imageName, type);
		Thread uploadThread = new Thread(uploadTask);
		uploadThread.start();
	}

	/**
	 * Posts an in-memory bitmap as JPEG with the same text fields as the other methods.
	 */
	private boolean uploadBitmap(String url, Bitmap bitmap, String fileType)
			throws ClientProtocolException, IOException {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);

		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		byte[] bitmapdata = Bitmap2Bytes(bitmap);
		// 内容
		builder.addBinaryBody("Filedata", bitmapdata,
				ContentType.create("image/jpeg"), ".jpg");
		// 参数
		builder.addTextBody("fileName", fileType);
		builder.addTextBody("version", UrlsConfig.URL_VERSION);
		builder.addTextBody("appType", UrlsConfig.URL_APPTYPE);
		builder.addTextBody("userId", MyApplication.getLoginBean()
				.getUserID());
		builder.addTextBody("ipAddress", MyApplication.getIpNumber());

		Long NewInstance = new Date().getTime();
		builder.addTextBody("timeStamp", String.valueOf(NewInstance) + "");
		builder.addTextBody("keyCode",
				MyConfig.getNewKeyCode(NewInstance));
		httpPost.setEntity(builder.build());
		org.apache.http.HttpResponse response = httpclient.execute(httpPost);
		HttpEntity resEntity = response.getEntity();
		String msg = EntityUtils.toString(resEntity);
		try {
			JSONObject object = new JSONObject(msg);
			JSONObject object2 = new JSONObject(object.getString("data"));
			uploadedFileUrl = object2.getString("fileUrl");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int statusCode = response.getStatusLine().getStatusCode();
		return statusCode == HttpStatus.SC_OK;
	}

	/**
	 * Re-encodes at JPEG quality 70 into memory, giving the bytes used as the Filedata part.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		return baos.toByteArray();
	}
}
