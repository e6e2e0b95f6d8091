/*
 * Sends the text of a feedback box to the server and closes the screen on success. The push
 * button's listener calls submitOpinion, and a failure shows a retry dialog whose callback
 * receives this activity.
 */
package com.selrirex.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.utils.StringUtil;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.Map;

public class OpinionActivity extends BaseAactivity implements HttpCallback {
	EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		getWindow().setBackgroundDrawable(null);
		context = this;
		contentEdit = (EditText) findViewById(R.id.opinion_et_content);
		loading = new LoadingDialog(context);
		findViewById(R.id.opinion_btn_push).setOnClickListener(new OpinionSubmitClickListener(this));
		initBackTitle("意见反馈");
	}

	public final void submitOpinion() {
		loading.show();
		MyApplication.getMainApi();
		// The trimmed text is sent as it is, including when it is empty.
		String content = StringUtil.trimWhitespace(contentEdit.getText().toString());
		Map<String, String> map = new HashMap<String, String>();
		map.put("feedbackContent", content);
		HttpHelper.sendPostWithParams("publishFeedback.asp", 0, this, map);
	}

	@Override
	public <T> void HttpSucceed(int method, String message, T result) {
		loading.dismiss();
		ToastUtil.showToast("多谢赐教~");
		// Finishes only on success; after a failure the typed text stays in the box for a retry.
		finish();
		closeActivityAnim();
	}

	@Override
	public void HttpFail(int method) {
		new HttpRetryDialog(context, new OpinionDialogCallback(this)).show();
		loading.dismiss();
	}
}
