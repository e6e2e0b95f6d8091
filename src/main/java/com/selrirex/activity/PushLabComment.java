/*
 * Lets the user write an answer for a lab, named by the "labId" extra, that mixes text, emoji and
 * attached photos. Each photo from the camera or gallery is shown inline as an image span over a
 * numbered placeholder such as "{[1]}", and its path is kept in addedPaths. On confirm the text is
 * escaped and turned into HTML. Photos whose placeholder is still in the text are uploaded through
 * UploadService, which reports to the handler and PushLabCommentUploadCallback. Without photos the
 * comment is posted at once through pushData.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Context;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class PushLabComment extends BaseAactivity implements
        View.OnClickListener {
    EditText contentEdit;
    private ImageView rightButton, imageButton;
    ImageView emojiButton;
    /**
     * content, uploadName and labId are static, so every instance of this screen shares them and
     * they outlive it; onClick rewrites content and uploadName on each confirm.
     */
    static String content,uploadName,labId;
    private ImagePickDialog photoDialog;
    UploadService uploadService;
    ArrayList<String> imagePaths,uploadedUrls;
    /**
     * Holds every path ever attached, in placeholder order: index i is the photo for placeholder
     * "{[i+1]}". imagePaths is rebuilt from this list on each confirm.
     */
    private final ArrayList<String> addedPaths = new ArrayList<String>();
    private static String photoPath;
    EmojiLayout emojiLayout;
    /**
     * imageCount numbers the placeholders and only grows, even when a placeholder is deleted from
     * the text; uploadIndex is reset to 1 before each upload run.
     */
    int imageCount=0,uploadIndex=1;
    private LinearLayout layout;
    public static final int UPLOAD_SUCCESS = 291;
    public static final int UPLOAD_FAIL = 292;
    private Animation openAnim, closeAnim;
    /**
     * Any upload results still queued on this handler are thrown away in onPause, which removes
     * all its callbacks and messages.
     */
    Handler handler = new PushLabCommentHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushlabcomment);
        initView();
        initBackTitle("编辑您的回答");
        // initPageTab uses emojiLayout, so it has to run after initView has found the views.
        initPageTab();
    }

    public void initView() {
        context = this;
        emojiLayout=(EmojiLayout) findViewById(R.id.pushlabcomment_emojiLayout);
        contentEdit = (EditText) findViewById(R.id.pushlabcomment_et_content);
        rightButton = (ImageView) findViewById(R.id.layout_back_title_right);
        imageButton = (ImageView) findViewById(R.id.pushlabcomment_btn_image);
        emojiButton = (ImageView) findViewById(R.id.pushlabcomment_btn_emoj);
        layout=(LinearLayout) findViewById(R.id.pushlabcomment_layout);
        rightButton.setImageResource(R.drawable.icon_ok);
        labId = getIntent().getStringExtra("labId");
        openAnim=AnimationUtils.loadAnimation(context, R.anim.anim_layout_open); 
        closeAnim=AnimationUtils.loadAnimation(context, R.anim.anim_layout_cloes);
        closeAnim.setAnimationListener(new CloseAnimListener(PushLabComment.this));
        openAnim.setAnimationListener(new OpenAnimListener(PushLabComment.this));
        loading = new LoadingDialog(context);
        photoDialog = new ImagePickDialog(context,new PhotoPickCallback(PushLabComment.this));
        contentEdit.setOnClickListener(PushLabComment.this);
        imageButton.setOnClickListener(PushLabComment.this);
        emojiButton.setOnClickListener(PushLabComment.this);
        rightButton.setOnClickListener(PushLabComment.this);
        imagePaths=new ArrayList<String>();
        uploadedUrls=new ArrayList<String>();
        // The upload service reports through the handler created in the field initializer, so the
        // handler already exists when this line runs.
        uploadService = new UploadService(handler,new PushLabCommentUploadCallback(PushLabComment.this));
    }
    
    /**
     * Builds the upload name from the current time to the second, as "/lab/" plus fourteen digits
     * plus "hd", so two confirms within one second get the same name. onClick appends "0" for the
     * first image.
     */
    public String getFileName() {
    	Date date = new Date(System.currentTimeMillis());
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    	String fileName = dateFormat.format(date);
    	return "/lab/" + fileName + "hd";
    }
    
    /**
     * Posts the comment to publishComment.asp through the shared request queue; the result goes to
     * the publish success and error listeners.
     */
    public void pushData(){
        PushLabCommentRequest request = new PushLabCommentRequest(PushLabComment.this, UrlsConfig.URL_PUBLIC("publishComment.asp"),new PublishSuccessListener(PushLabComment.this), new PublishErrorListener(PushLabComment.this));
        MyApplication.getRequestQueue().add(request);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_back_title_right:
			// Text made only of whitespace counts as empty and stops the submit with a toast.
			if(StringUtil.trimWhitespace(contentEdit.getText().toString()).equals("")){
				Toast_Show(context, "您这么萌，怎么可以不填评论内容。");
			}else{
				loading.show();
				content = contentEdit.getText().toString();
				// Angle brackets are escaped first so the user's own text cannot form tags; the
				// <img> tags are inserted after this step, so they stay intact.
				content = content.replaceAll("<", "&lt;");
				content = content.replaceAll(">", "&gt;");
				// Spaces become &nbsp; before the emoji step, so the spaces inside the inserted
				// <img> tags are kept.
				content = content.replaceAll(" ", "&nbsp;");
				// drop images whose placeholder was deleted from the text
				imagePaths.clear();
				imagePaths.addAll(addedPaths);
				// Walks backwards so removing an index doesn't shift entries not yet checked.
				// Example: with three photos and "{[2]}" deleted, b=2 finds "{[3]}", b=1 misses
				// "{[2]}" and removes index 1, and b=0 finds "{[1]}", which leaves the first and
				// third paths.
				for(int b=imageCount-1;b>=0;b--){
					if(!content.contains("{["+(b+1)+"]}")){
						imagePaths.remove(b);
					}
				}
				if(imagePaths.size()!=0){
					// The counter and collected URLs from an earlier attempt are reset, so a
					// retried submit starts again from the first image.
					uploadIndex=1;
					uploadedUrls.clear();
					uploadName=getFileName();
					// Only the first remaining image is started here, under uploadName+"0".
					uploadService.uploadBitmapToServer(imagePaths.get(0), 750f, "1", uploadName+"0");
				}else{
					// Each emoji name found in the text is replaced by an <img> tag for its PNG
					// with height 20; this runs only on the path with no images.
					for(int i=0;i<emojiNames.length;i++){
						if(content.contains(emojiNames[i])){
							content=content.replaceAll(emojiNames[i], "<img src=\"/ueditor/dialogs/emotion/images/emoji/"+emojiNames[i]+".png\" height=\"20\" />");
						}
					}
					pushData();
				}
			}
			break;
		case R.id.pushlabcomment_btn_image:
			photoDialog.show();
			break;
		case R.id.pushlabcomment_btn_emoj:
			// The soft keyboard is hidden first, so it and the emoji panel are never open
			// together.
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			if(emojiLayout.getVisibility()==View.GONE){
				emojiLayout.setVisibility(View.VISIBLE);
				layout.startAnimation(openAnim);
			}else{
				// Only the animation starts here; this method does not set the panel to GONE, so
				// what happens when closeAnim ends is up to CloseAnimListener.
				layout.startAnimation(closeAnim);
			}
			break;
		case R.id.pushlabcomment_et_content:
			// Tapping the text field closes an open emoji panel, so the keyboard can take its
			// place.
			if(emojiLayout.getVisibility()==View.VISIBLE){
				layout.startAnimation(closeAnim);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Starts the camera with an output file in the public Pictures folder, named by the current
	 * milliseconds. The camera writes to that file and does not return it, so the path is kept in
	 * photoPath for onActivityResult. Request code 1000 selects the camera branch there.
	 */
	public void takePicture() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
    		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    		if (!dcimDir.exists()) {
    			dcimDir.mkdirs();
    		}
    		File photoImage = new File(dcimDir, System.currentTimeMillis() + ".jpg");
    		photoPath = photoImage.getAbsolutePath();
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoImage));
    		intent.putExtra("android.intent.extra.videoQuality", 1);
    		startActivityForResult(intent, 1000);
    	} else {
    		Toast_Show(context, "请确认已经插入SD卡");
    	}
	}
	
	/**
	 * Opens the system picker for any image type; request code 2000 selects the gallery branch in
	 * onActivityResult.
	 */
	public void openAlbum() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 2000);
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
		switch (requestCode) {
		case 1000:
			if (resultCode == Activity.RESULT_OK) {
				int screenWidth = ScreenUtils.getScreenWidth(PushLabComment.this);
				// The preview is decoded at half the screen width, which keeps the inline span
				// small in memory.
				Bitmap bitmap=BitmapUtils.decodeSampledBitmap(photoPath, screenWidth/2);
				// 使用ImageSpan
				ImageSpan imgSpan = new ImageSpan(context, bitmap);
				imagePaths.add(photoPath);
				addedPaths.add(photoPath);
				imageCount++;
                // The span must cover the whole placeholder: "{[9]}" has five characters and
                // "{[10]}" has six, so imageCount picks the length.
                String s = "{["+imageCount+"]}";
                SpannableString ss = new SpannableString(s);
                if(imageCount>=10){
                	ss.setSpan(imgSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
               	 	ss.setSpan(imgSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
				// Each placeholder is put on its own line, so every image shows as a separate
				// block in the editor.
				contentEdit.append("\n");
                contentEdit.append(ss);
                contentEdit.append("\n");
			}
			break;
		case 2000:
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					int screenWidth = ScreenUtils.getScreenWidth(PushLabComment.this);
					// The content URI is turned into a file path, because both the preview and the
					// later upload read from a path.
					String path=FileUtils2.getPathFromUri(PushLabComment.this,uri);
					Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, screenWidth/2);
					ImageSpan imgSpan = new ImageSpan(context, bitmap);
					imagePaths.add(path);
					addedPaths.add(path);
					imageCount++;
	                String s = "{["+imageCount+"]}";
	                SpannableString ss = new SpannableString(s);
	                if(imageCount>=10){
	                	ss.setSpan(imgSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                }else{
	               	 	ss.setSpan(imgSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	                }
					contentEdit.append("\n");
	                contentEdit.append(ss);
	                contentEdit.append("\n");
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * On submit, onClick checks these names against the text in array order.
     */
    String[] emojiNames={
    		"emoji_1f60a","emoji_1f60b","emoji_1f60c",
    		"emoji_1f60d","emoji_1f60e","emoji_1f61d",
    		"emoji_1f62d","emoji_1f601","emoji_1f602",
    		"emoji_1f608","emoji_1f609","emoji_1f612",
    		"emoji_1f616","emoji_1f618","emoji_1f621",
    		"emoji_1f630","emoji_1f631","emoji_1f632",
    		"emoji_1f633","emoji_1f637","icon_chat_delete",
        	"emoji_1f4a9","emoji_1f4aa","emoji_1f47b",
        	"emoji_1f60f","emoji_1f61c","emoji_1f436",
        	"emoji_1f437","emoji_1f494","emoji_1f497",
        	"emoji_1f604","emoji_1f605","emoji_1f607",
        	"emoji_1f613","emoji_1f622","emoji_1f624",
        	"emoji_1f629","emoji_1f634","emoji_1f638",
        	"emoji_1f639","emoji_1f640","icon_chat_delete",
        	"emoji_1f35a","emoji_1f35c","emoji_1f37b",
        	"emoji_1f41f","emoji_1f42e","emoji_1f43b",
        	"emoji_1f44a","emoji_1f44c","emoji_1f44d",
        	"emoji_1f44e","emoji_1f44f","emoji_1f64f",
        	"emoji_1f349","emoji_1f374","emoji_1f375",
        	"emoji_1f381","emoji_1f382","emoji_1f388",
        	"emoji_1f414","emoji_1f431","icon_chat_delete"};
    
    public void initPageTab() {
		// Switches the emoji panel to plain text mode and sends each selection to
		// EmojiSelectListener, which acts on this activity.
		emojiLayout.enablePlainText();
		emojiLayout.setOnEmojiSelectedListener(new EmojiSelectListener(PushLabComment.this));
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
		handler.removeCallbacksAndMessages(null);
	}
}
