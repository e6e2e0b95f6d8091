/*
 * Lets the user write a topic with a title, a text body, inline photos and emoji, then publish it.
 * Each photo from the camera or album is saved by path and appears in the body as a numbered
 * placeholder such as "{[1]}", drawn as a thumbnail. On confirm, the body is escaped and paths
 * whose placeholders were deleted are dropped. If photos remain, the first upload starts a chain
 * that runs through handler and the upload callback. Otherwise emoji names become img tags and
 * pushData posts the topic. Several fields are static, so they are shared by every instance of
 * this screen.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.mycontrols.EmojiLayout;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.StringUtil;
import com.selrirex.utils.UploadService;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PushLab extends BaseAactivity implements View.OnClickListener{
	
	private static String imagePath ;//系统照相后照片的存储路径
	
	private ImagePickDialog imageChooseDialog;//选择图片资源

	EditText titleEdit,contentEdit ;
	private ImageView confirmButton;//发布button（确定图标）
	
	private ImageView imageButton;//添加照片button
	ImageView emojiButton;//表情button
	EmojiLayout emojiLayout;
	
	/**
	 * Paths that are actually submitted: rebuilt from allImagePaths on each confirm and trimmed to
	 * the placeholders still in the body.
	 */
	ArrayList<String> imagePaths ;
	/**
	 * Every inserted path in insertion order, so index i belongs to placeholder {[i+1]}; nothing
	 * is removed from it when the user deletes text.
	 */
	private ArrayList<String> allImagePaths = new ArrayList<String>();//全部已插入的图片路径
	
	UploadService uploadService;//图片上传
	/**
	 * Filled during the upload chain; cleared before each new submit.
	 */
	ArrayList<String> imageUrls ;//图片路径组
	/**
	 * Number of photos inserted so far; it also numbers the placeholders and never goes down.
	 */
	int imageCount = 0;//图片计数
	/**
	 * Reset to 1 whenever a new upload chain starts, since image 0 is sent directly from onClick.
	 */
	int uploadIndex = 1;
	String campaignId = null ;
	/**
	 * Static so the upload handler and callbacks can read the same folder name and escaped body
	 * while the upload chain runs.
	 */
	static String remoteFolder ;
	static String content ;
	
	/**
	 * Message codes for the upload handler; onPause removes all of its pending messages.
	 */
	public static final int UPLOAD_SUCCESS = 291;
	public static final int UPLOAD_FAIL = 292;
	
	Handler handler = new PushLabUploadHandler(this);
	
	/**
	 * Emoji names as the emoji panel inserts them in plain-text mode; on publish each one found in
	 * the body becomes an img tag using the same name for the .png file.
	 */
	String[] emojiNames = new String[]{
			"emoji_1f60a",
			"emoji_1f60b",
			"emoji_1f60c",
			"emoji_1f60d",
			"emoji_1f60e",
			"emoji_1f61d",
			"emoji_1f62d",
			"emoji_1f601",
			"emoji_1f602",
			"emoji_1f608",
			"emoji_1f609",
			"emoji_1f612",
			"emoji_1f616",
			"emoji_1f618",
			"emoji_1f621",
			"emoji_1f630",
			"emoji_1f631",
			"emoji_1f632",
			"emoji_1f633",
			"emoji_1f637",
			"icon_chat_delete",
			"emoji_1f4a9",
			"emoji_1f4aa",
			"emoji_1f47b",
			"emoji_1f60f",
			"emoji_1f61c",
			"emoji_1f436",
			"emoji_1f437",
			"emoji_1f494",
			"emoji_1f497",
			"emoji_1f604",
			"emoji_1f605",
			"emoji_1f607",
			"emoji_1f613",
			"emoji_1f622",
			"emoji_1f624",
			"emoji_1f629",
			"emoji_1f634",
			"emoji_1f638",
			"emoji_1f639",
			"emoji_1f640",
			"icon_chat_delete",
			"emoji_1f35a",
			"emoji_1f35c",
			"emoji_1f37b",
			"emoji_1f41f",
			"emoji_1f42e",
			"emoji_1f43b",
			"emoji_1f44a",
			"emoji_1f44c",
			"emoji_1f44d",
			"emoji_1f44e",
			"emoji_1f44f",
			"emoji_1f64f",
			"emoji_1f349",
			"emoji_1f374",
			"emoji_1f375",
			"emoji_1f381",
			"emoji_1f382",
			"emoji_1f388",
			"emoji_1f414",
			"emoji_1f431",
			"icon_chat_delete",
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pushlab);
		getWindow().setBackgroundDrawable(null);
		initView();
		initBackTitle("编辑您的话题");
		initPageTab();
	}

	public void initView() 
	{	
		context = this;
		campaignId = getIntent().getStringExtra("campaignId");
		
		emojiLayout = (EmojiLayout) findViewById(R.id.pushlab_emojiLayout);
		titleEdit = (EditText) findViewById(R.id.pushlab_et_title);
		contentEdit = (EditText) findViewById(R.id.pushlab_et_content);
		confirmButton = (ImageView) findViewById(R.id.layout_back_title_right);
		
		imageButton = (ImageView) findViewById(R.id.pushlab_btn_image);
		emojiButton = (ImageView) findViewById(R.id.pushlab_btn_emoj);
		
		confirmButton.setImageResource(R.drawable.icon_ok);
		
		loading = new LoadingDialog(context);
		imageChooseDialog = new ImagePickDialog(context,new PushLabPhotoSourceCallback(this));
		
		titleEdit.setOnClickListener(this);
		contentEdit.setOnClickListener(this);
		imageButton.setOnClickListener(this);
		emojiButton.setOnClickListener(this);
		
		confirmButton.setOnClickListener(this);
		
		imagePaths = new ArrayList<String>();
		imageUrls = new ArrayList<String>();
		uploadService = new UploadService(handler,new PushLabUploadCallback(this));
		
		titleEdit.setOnFocusChangeListener(new PushLabTitleFocusListener(this));
		contentEdit.setOnFocusChangeListener(new PushLabContentFocusListener(this));
	}
	
	/**
	 * Builds a remote name of the form "/lab/" + yyyyMMddHHmmss + "lab"; each upload adds an
	 * index, starting with "0" for the first image.
	 */
	public String getFileName() {
		Date today = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String fileName = "/lab/" + dateFormat.format(today)+"lab";
		return fileName;
	}
	/**
	 * Posts the topic through the app-wide request queue; the request gets this activity so it can
	 * read the title, content and image data when sent.
	 */
	public void pushData()  
	{
		PushLabRequest request = new PushLabRequest(
				this,
				UrlsConfig.URL_PUBLIC("publishLab.asp"),
				new PushLabResponseListener(this),
				new PushLabErrorListener(this));
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_right:
			// Both title and body must have text left after trimming whitespace; otherwise a toast
			// is shown and nothing is sent.
			if(StringUtil.trimWhitespace(titleEdit.getText().toString()).equals("")){
				Toast_Show(context, "话题标题不能为空！");
				break;
			} 
			if(StringUtil.trimWhitespace(contentEdit.getText().toString()).equals("")){
				Toast_Show(context, "话题详情不能为空！");
				break;
			}
			
			loading.show();
			// The body is read as plain text, so each photo appears as its placeholder text such
			// as "{[2]}", not as the image span.
			content = contentEdit.getText().toString();
			//转义
			content = content.replaceAll("<", "&lt;");
			content = content.replaceAll(">", "&gt;");
			content = content.replaceAll(" ", "&nbsp;");
			
			imagePaths.clear();
			imagePaths.addAll(allImagePaths);
			//去除没选到的图片路径（倒序删除，避免下标错位）
			for (int i = imageCount - 1; i >= 0; i--) {
				// Example: three photos with "{[2]}" deleted. At i=2 path 3 stays, at i=1 path 2
				// is removed, at i=0 path 1 stays, which leaves [path1, path3].
				String imagePlaceHolder = "{[" + (i + 1) + "]}";
				if (!content.contains(imagePlaceHolder)) {
					imagePaths.remove(i);
				}
			}
			
			if (imagePaths.size() != 0) {
				// 上传数据
				uploadIndex = 1;
				imageUrls.clear();
				remoteFolder = getFileName();
				// Starts the chain with the first remaining path, a 750 size argument and the name
				// remoteFolder + 0; the rest of the chain continues through handler and the upload
				// callback.
				uploadService.uploadBitmapToServer(imagePaths.get(0), 750.0F,"1",remoteFolder + 0);
			} else {
				
					// Without photos, each emoji name found in the body is swapped for an img tag
					// before the topic is posted directly.
					for (int i = 0; i < emojiNames.length; i++) {
						if(content.contains(emojiNames[i])){
							content = content.replaceAll(emojiNames[i], "<img src=\"/ueditor/dialogs/emotion/images/emoji/"+emojiNames[i]+".png\" height=\"20\" />");
						}
					}
					
					
					pushData();
			}
			break;
		
		case R.id.pushlab_btn_image:
			//选择图片插入内容
			
			imageChooseDialog.show();
			break;
		case R.id.pushlab_btn_emoj:
			//插入表情
			View v2 = getWindow().peekDecorView();
		    if (v2 != null) {
		    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
		    }
			if(emojiLayout.getVisibility()== View.GONE){
				emojiLayout.setVisibility(View.VISIBLE);
			}else{
				emojiLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.pushlab_et_title:
			if(emojiLayout.getVisibility()== View.VISIBLE){
				emojiLayout.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.icon_emoj_close);
			}
			break;
		case R.id.pushlab_et_content:
			if(emojiLayout.getVisibility()== View.VISIBLE){
				emojiLayout.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.icon_emoj_close);
			}
			break;
		default:
			break;
		}
	}


	/**
	 * The camera writes to a file in the public Pictures folder named by the current time in
	 * milliseconds; the path is kept in the static imagePath so onActivityResult can decode it
	 * under request code 1000.
	 */
	public void takePicture() 
	{
		// 照相
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, System.currentTimeMillis() + ".jpg");
			imagePath = file.getAbsolutePath();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 1000);
		} else {
			Toast_Show(context, "请确认已经插入SD卡");
		}
	}
	
	public void openAlbum() {
		// 打开相册
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 2000);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		switch (requestCode) {
		// Camera result: the saved file is decoded to about half the screen width and inserted as
		// the next numbered placeholder with the image drawn over it.
		case 1000:
			//拍照结果
			if (resultCode == RESULT_OK) {
				int screenWidth = ScreenUtils.getScreenWidth((Activity)context);
				Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath,screenWidth/2);
				ImageSpan imageSpan = new ImageSpan(context, bitmap);
				imagePaths.add(imagePath);
				allImagePaths.add(imagePath);
				imageCount++;
				String tempText = "{[" + imageCount + "]}";
				SpannableString spannableString = new SpannableString(tempText);
				// The span must cover the whole placeholder: "{[9]}" is 5 characters, while
				// "{[10]}" is 6.
				if (imageCount >= 10) {
					spannableString.setSpan(imageSpan, 0, 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					spannableString.setSpan(imageSpan, 0, 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Each placeholder goes on its own line, between newlines.
				contentEdit.append("\n");
				contentEdit.append(spannableString);
				contentEdit.append("\n");

			}
			break;
		case 2000:
			//从相册选择
			if (resultCode == RESULT_OK) {
				// Album result: a null Uri is ignored. Otherwise the content Uri is turned into a
				// file path and decoded to about a quarter of the screen width, then inserted like
				// a camera photo.
				Uri uri = data.getData();
				if (uri != null) {
					int screenWidth = ScreenUtils.getScreenWidth((Activity)context);
					String path = FileUtils2.getPathFromUri(context, uri);
					Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path,screenWidth/4);
					ImageSpan imageSpan = new ImageSpan(context, bitmap);
					imagePaths.add(path);
					allImagePaths.add(path);
					imageCount++;
					String tempText = "{[" + imageCount + "]}";
					SpannableString spannableString = new SpannableString(tempText);
					if (imageCount >= 10) {
						spannableString.setSpan(imageSpan, 0, 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						spannableString.setSpan(imageSpan, 0, 5,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					contentEdit.append("\n");
					contentEdit.append(spannableString);
					contentEdit.append("\n");
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	public void initPageTab() {
		//表情
		emojiLayout.enablePlainText();
		// Plain-text mode makes the panel insert emoji as name text, which onClick later matches
		// against emojiNames.
		emojiLayout.setOnEmojiSelectedListener(new PushLabEmojiListener(this));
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
        // Pending upload messages are dropped when the screen pauses, so no handler message runs
        // against a paused activity.
        handler.removeCallbacksAndMessages(null);
	}
}
