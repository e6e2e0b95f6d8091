/*
 * Collects a complaint about one product entry: a reason picked from a popup, a text of at least
 * five characters and one or more photos from the camera or the gallery. Submitting uploads the
 * photos one at a time through UploadService. Each UploadCallback result appends the returned URL
 * to uploadedPaths and starts the next upload, and after the last one an OrderOpinionRequest posts
 * the feedback. HttpSucceed dismisses the loading dialog and closes the screen; HttpFail only
 * dismisses it. The handler is passed to every UploadService and cleared in onPause.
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
import android.widget.TextView;

import com.selrirex.adapter.AddPicAdapter;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.ReasonPopup;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UploadService;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderOpinion extends BaseAactivity implements View.OnClickListener, HttpCallback {
    String productListId;
    TextView reasonText;

    EditText opinionEdit;//换货说明
    private GridView imageGrid;
    AddPicAdapter imageAdapter;//图片适配器
    private List<String> imagePaths = new ArrayList<String>();//选择图片地址
    /**
     * URLs joined by commas, e.g. "a,b,c" for three photos; it is reset by the first upload result
     * of each submit, not when submit is pressed.
     */
    String uploadedPaths = "";//上传后的图片地址
    private UploadService uploadService;//上传照片
    /**
     * Passed to each UploadService created in uploadImage.
     */
    Handler handler = new OpinionMessageHandler(OrderOpinion.this);

    private TextView submitText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderopinion);
        getWindow().setBackgroundDrawable(null);
        context = this;

        productListId = getIntent().getStringExtra("productListId");
        opinionEdit = (EditText) findViewById(R.id.orderOpinion_et);
        imageGrid = (GridView) findViewById(R.id.orderOpinion_gridView);
        submitText = (TextView) findViewById(R.id.layout_back_title_right_tv);
        submitText.setText("提交");
        reasonText = (TextView) findViewById(R.id.orderOpinion_tv_reason);

        submitText.setOnClickListener(this);
        reasonText.setOnClickListener(this);

        loading = new LoadingDialog(context);
        imageAdapter = new AddPicAdapter(context, imagePaths);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new OpinionImageClickListener(OrderOpinion.this));

        initBackTitle("订单问题反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back_title_right_tv:
                // The checks run in the order reason, text length, photo count, so only the first
                // missing item is reported.
                if (reasonText.getText().toString().equals("")) {
                    Toast_Show(context, "请选择换货原因~");
                } else if (opinionEdit.getText().length() < 5) {
                    Toast_Show(context, "换货说明不能小于5个字~");
                } else if (imagePaths.size() <= 0) {
                    Toast_Show(context, "凭证图片不能小于1张~");
                } else {
                    if (imagePaths.size() != 0) {
                        loading.show();
                        // Starts the chain at index 0; UploadCallback drives the rest.
                        uploadImage(0, imagePaths.get(0));
                    }
                }
                break;
            case R.id.orderOpinion_tv_reason:
                //弹出换货原因弹窗
                new ReasonPopup(context, new OpinionStatusCallback(this)).showDropDown(reasonText);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000://获取图片
                if (resultCode == Activity.RESULT_OK) {
                    // New photos are inserted at index 0, so the grid shows the latest first and
                    // uploads run from newest to oldest.
                    imagePaths.add(0, currentImagePath);//添加图片关键步骤
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case 2000://读取相册
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        //获取图片路径
                        currentImagePath = FileUtils2.getPathFromUri(context, uri);
                        imagePaths.add(0, currentImagePath);//添加图片关键步骤
                        imageAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }


    /**
     * Set just before the camera is launched and read under request 1000; being static, it keeps
     * its value across a recreated instance of this activity in the same process.
     */
    private static String currentImagePath;//用于标记选择图片回传的标志

    //打开相机
    public final void openCamera() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//确认是否已经在SD卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!picturesDir.exists()) {
                picturesDir.mkdirs();
            }
            // The photo is written to the public Pictures directory under a millisecond-timestamp
            // name, and that same path is what gets added to the grid.
            File file = new File(picturesDir, System.currentTimeMillis() + ".jpg");//获取图片文件的file
            currentImagePath = file.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, 1000);
        } else {
            Toast_Show(context, "请确认已经插入SD卡");
        }
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImage(int index, String path) {
        // Created once per submit. Its UploadCallback keeps the running index for every upload of
        // that submit.
        if (uploadService == null || index == 0) {
            uploadService = new UploadService(handler, new UploadCallback(index));
        }
        // 压缩图片
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions, without allocating pixels. A photo 1200
        // pixels wide exceeds 850 and goes through uploadBitmapToServer with 850.0F; one 800
        // pixels wide is sent as the original file.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth > 850) {
            uploadService.uploadBitmapToServer(path, 850.0F, "1", buildUploadPath(index));
        } else {
            uploadService.uploadFileToServer(new File(path), "1", buildUploadPath(index));
        }
    }

    /**
     * Builds "/review/" plus a 14-digit timestamp, "f" and the index; the index keeps names
     * distinct when several uploads fall in the same second.
     */
    private static String buildUploadPath(int index) {
        Date date = new Date(System.currentTimeMillis());//先得到时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String nameTime = dateFormat.format(date);
        return "/review/" + nameTime + "f" + index;
    }

    private final class UploadCallback implements UploadService.UploadListener {
        private int uploadIndex;

        @Override
        public final void onUploadResult(String url, String reason) {
            // uploadIndex counts finished uploads. With three photos, results 0, 1 and 2 build
            // "u0,u1,u2", then the index reaches 3, which equals the size, and the feedback is
            // posted.
            if (uploadIndex == 0) {
                uploadedPaths = url;
            } else {
                uploadedPaths = uploadedPaths + "," + url;
            }
            uploadIndex++;
            if (uploadIndex == imagePaths.size()) {
                // The dialog may have been closed while the uploads ran, so it is shown again
                // before the feedback is posted.
                if (!loading.isShowing()) {
                    loading.show();
                }
                OrderOpinionRequest orderOpinionRequest = new OrderOpinionRequest(OrderOpinion.this, UrlsConfig.URL_PUBLIC("publishOrderFeedback.asp"),
                        new OpinionSubmitResponseListener(OrderOpinion.this), new OrderOpinionErrorListener(OrderOpinion.this));
                //加入请求队列
                MyApplication.getRequestQueue().add(orderOpinionRequest);
            } else {
                // The index is nonzero here, so uploadImage reuses the same UploadService, and
                // this callback goes on counting.
                uploadImage(uploadIndex, imagePaths.get(uploadIndex));
            }
        }

        public UploadCallback(int index) {
            this.uploadIndex = index;
        }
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
        // Removes every pending message, so upload messages queued before the pause are not
        // handled while the screen is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public <T> void HttpSucceed(int requestCode, String result, T t) {
        // Any success closes the screen, whatever the request code.
        loading.dismiss();
        ToastUtil.showToast("提交成功，请耐心等待审核~");
        finish();
        closeActivityAnim();
    }

    @Override
    public void HttpFail(int requestCode) {
        loading.dismiss();
    }
}
