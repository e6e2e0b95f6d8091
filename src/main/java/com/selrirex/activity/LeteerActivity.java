/*
 * Runs a one-to-one message thread with the user whose id, name and icon arrive as intent extras.
 * Messages appear in a pull-to-refresh list. Sending adds the message to the list at once and then
 * posts it. A timer repeatedly runs a task, and pollNewMessages asks the server whether anything
 * is new. Every HTTP reply comes back through HttpSucceed or HttpFail, which tell the calls apart
 * by task id: 0 blocks the user, 1 deletes the conversation, 2 sends a message and 3 checks for
 * new messages. letterList is the shared model: its first entry's talkId pages back through
 * history, and its last entry's talkId marks where new talks start.
 */
package com.selrirex.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrirex.adapter.LetterAdapter;
import com.selrirex.bean.LetterBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.dialog.MenuCommentDialog;
import com.selrirex.mycontrols.EmojiLayout;
import com.selrirex.net.HttpHelper;
import com.selrirex.net.MessageApi;
import com.selrirex.utils.UrlsConfig;
import com.selrirex.xlistview.XListView;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LeteerActivity extends BaseAactivity implements OnClickListener,
		HttpCallback, XListView.Listener {

	ImageView sendButton;
	EditText chatInput;
	XListView listView;
	LetterAdapter adapter;

	/**
	 * Messages in display order, with older records at the front and newer ones appended at the
	 * end. The adapter is built over this same list, so changing the list and calling
	 * notifyDataSetChanged updates the screen.
	 */
	ArrayList<LetterBean> letterList;
	LetterBean letters[];
	ImageView emojiButton;
	private ImageView titleRightButton;
	private Animation openAnimation;
	private Animation closeAnimation;
	private LinearLayout bottomLayout;
	EmojiLayout emojiLayout;

	String targetId;
	private String targetName;
	String targetIcon;
	private boolean blacklisted = false;// 用户是否已被屏蔽
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leteer);
		getWindow().setBackgroundDrawable(null);
		context = this;
		emojiLayout = (EmojiLayout) findViewById(R.id.letter_emojiLayout);
		titleRightButton = (ImageView) findViewById(R.id.layout_back_title_right);
		chatInput = (EditText) findViewById(R.id.letter_et_chat);
		sendButton = (ImageView) findViewById(R.id.letter_btn_send);
		listView = (XListView) findViewById(R.id.letter_listview);
		emojiButton = (ImageView) findViewById(R.id.letter_btn_emoj);
		bottomLayout = (LinearLayout) findViewById(R.id.leteer_layout2);

		titleRightButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		emojiButton.setOnClickListener(this);
		titleRightButton.setImageResource(R.drawable.icon_letter_more);

		targetId = getIntent().getStringExtra("targetId");
		targetName = getIntent().getStringExtra("targetName");
		targetIcon = getIntent().getStringExtra("targetIcon");

		openAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_layout_open);
		closeAnimation = AnimationUtils.loadAnimation(context,
				R.anim.anim_layout_cloes);
		closeAnimation.setAnimationListener(new CloseAnimationListener(this));
		openAnimation.setAnimationListener(new EmojiAnimationListener(this));

		letterList = new ArrayList<LetterBean>();
		chatInput.addTextChangedListener(new SendButtonTextWatcher(this));

		listView.enablePullRefresh();
		listView.disableLoadMore();
		listView.setListener(this);
		chatInput.setOnClickListener(this);
		// The task first runs 5 seconds after creation and then every 2 seconds on the timer's own
		// background thread, until onDestroy cancels the timer.
		timer = new Timer();
		timer.schedule(new RefreshTimerTask(this), 5000, 2000);

		initBackTitle("与\t" + targetName + "\t对话中");
		emojiLayout.setOnEmojiSelectedListener(new LeteerEmojiListener(this));
		// The whole conversation is loaded once when the screen opens.
		loadTalks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further runs of the repeating task once the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * 加载对话记录
	 */
	public void loadTalks() {
		// Uses the shared request queue, so the result goes to these listeners and not to
		// HttpSucceed.
		TargetIdRequest request = new TargetIdRequest(this,
				UrlsConfig.URL_PUBLIC("getTalk.asp"),
				new LetterListResponseListener(this),
				new RetryDialogErrorListener(this));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 加载更早的历史记录
	 */
	public void loadHistory(String id) {
		// Asks for the records before id; the error listener is given the same id.
		LeteerSendRequest historyRequest = new LeteerSendRequest(this,
				UrlsConfig.URL_PUBLIC("getTalk.asp"),
				new OlderLetterResponseListener(this),
				new LetterErrorListener(this, id), id);
		MyApplication.getRequestQueue().add(historyRequest);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.letter_btn_send:
			// Empty input only shows a tip; nothing is sent or added to the list.
			if (chatInput.getText().toString().equals("")) {
				Toast_ShowByStringId(context, R.string.tips_Input_null);
			} else {
				String content = chatInput.getText().toString();
				MyApplication.getMessageApi();
				String target = targetId;
				Map<String, String> params = new HashMap<String, String>();
				params.put("targetId", target);
				params.put("talkContent", content);
				// Task id 2 ties the reply to the send branches of HttpSucceed and HttpFail.
				HttpHelper.sendPostWithParams("publishTalk.asp", 2, this, params);
				// The message is added locally before the server answers. It gets isTarget "0" and
				// a time in whole seconds, e.g. 12,345,678 ms becomes "12345".
				LetterBean bean = new LetterBean();
				bean.setIsTarget("0");
				bean.setTalkdate((new Date(System.currentTimeMillis())
						.getTime()) / 1000 + "");
				bean.setTalkContent(chatInput.getText().toString());
				letterList.add(bean);
				// The adapter is created here only if none exists yet; otherwise the change to the
				// shared list is announced.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				} else {
					adapter = new LetterAdapter(context, letterList, targetIcon,
							targetId);
					listView.setAdapter(adapter);
				}
				// The input is cleared only after its text has been copied into both the request
				// and the bean.
				chatInput.setText(null);
				listView.post(new LeteerScrollDownTask(this));
			}
			break;
		case R.id.letter_btn_emoj:
			// The soft keyboard is hidden first so that it and the emoji panel are not shown
			// together. The decor view can be null before the window is set up.
			View v = getWindow().peekDecorView();
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}

			// Opening makes the panel visible before it animates. Closing only starts the close
			// animation; this method does not change the panel's visibility in that case.
			if (emojiLayout.getVisibility() == View.GONE) {
				emojiLayout.setVisibility(View.VISIBLE);
				bottomLayout.startAnimation(openAnimation);
			} else {
				bottomLayout.startAnimation(closeAnimation);
			}
			listView.post(new LeteerScrollUpdateTask(this));
			break;
		case R.id.layout_back_title_right:
			// The dialog gets the current blocked flag, which task 0 replies keep up to date.
			new MenuCommentDialog(context, blacklisted, new LeteerMenuListener(
					this)).show();
			break;
		case R.id.letter_et_chat:
			// Tapping the input while the emoji panel is open hides the panel and switches the
			// emoji button back to its closed icon.
			if (emojiLayout.getVisibility() == View.VISIBLE) {
				emojiLayout.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.icon_emoj_close);
			}
			listView.post(new LeteerScrollRefreshTask(this));
			break;
		}
	}

	@Override
	public void onRefresh() {
		// The first entry's talkId is the cursor for older records. With no records yet, the
		// whole conversation is loaded instead.
		if (letterList.isEmpty()) {
			listView.finishLoading();
			loadTalks();
			return;
		}
		String talkId = letterList.get(0).getTalkId();
		loadHistory(talkId);
	}

	/**
	 * 查询是否有新消息
	 */
	public void pollNewMessages() {
		MyApplication.getMessageApi();
		String target = targetId;
		Map<String, String> params = new HashMap<String, String>();
		params.put("targetId", target);
		// A task id 3 reply with a non-zero messageNum triggers the fetch in HttpSucceed.
		HttpHelper.sendPostWithParams("getNewMessage.asp", 3, this, params);
	}

	public void addToBlacklist() {
		MyApplication.getMessageApi();
		// Task id 0; the shieldState in the reply sets the blocked flag.
		MessageApi.shieldUser(0, targetId, this);
	}

	public void deleteConversation() {
		MyApplication.getMessageApi();
		// Task id 1; a successful reply closes this screen.
		MessageApi.deleteTalk(1, targetId, this);
	}

	@Override
	public <T> void HttpSucceed(int taskId, String response, T object) {
		switch (taskId) {
		case 0:
			try {
				JSONObject res = new JSONObject(response);
				// A shieldState of "ok" marks the user as blocked, and any other value clears the
				// flag. A malformed reply is only logged, and the flag stays as it was.
				if (res.getString("shieldState").equals("ok")) {
					blacklisted = true;
					Toast_ShowByStringId(context, R.string.tips_BlackList_addSucc);
				} else {
					blacklisted = false;
					Toast_Show(context, "取消屏蔽该用户成功！");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			Toast_Show(context, "删除该对话成功！");
			// The caller receives the deleted targetId with result code 0.
			Intent intent = new Intent().putExtra("targetId", targetId);
			setResult(0, intent);
			finish();
			closeActivityAnim();
			break;
		case 2:
			try {
				JSONObject res = new JSONObject(response);
				// The talkId from the reply is stored on the last list entry, which the task 3
				// branch later reads as its cursor.
				letterList.get(letterList.size() - 1).setTalkId(
						res.getString("talkId"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				JSONObject res = new JSONObject(response);
				// "0" means nothing is new. Otherwise new talks are fetched after the last entry's
				// talkId, or the whole conversation is loaded while the list is empty.
				if (!res.getString("messageNum").equals("0")) {
					if (letterList.isEmpty()) {
						loadTalks();
						break;
					}
					String talkId = letterList.get(letterList.size() - 1)
							.getTalkId();
					// Talks newer than that cursor go to their own listeners, not back through
					// this callback.
					TalkNewRequest request = new TalkNewRequest(
							this,
							UrlsConfig.URL_PUBLIC("getNewTalk.asp"),
							new LeteerHistoryResponseListener(this),
							new LeteerErrorListener(this), talkId);
					MyApplication.getRequestQueue().add(request);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void HttpFail(int taskId) {
		switch (taskId) {
		case 2:
			// A failed send removes the last entry, taking back the message that onClick added
			// before posting.
			letterList.remove(letterList.size() - 1);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}
}
