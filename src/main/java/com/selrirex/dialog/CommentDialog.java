package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrirex.callback.StringPairCallback;
import com.selrirex.mycontrols.EmojiLayout;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

/**
 * The Class CommentDialog is used as a dialog to ask user to input the
 * information.
 */
public final class CommentDialog extends AlertDialog implements View.OnClickListener{

	private Window window = null;

	/** The user name. */
	private String userName;

	/** The context. */
	private Context context;

	/** The content. */
	EditText inputField;

	/** The send btn. */
	ImageView sendButton;

	/** The emoj btn. */
	ImageView emojiButton;

	/** The slide in anim. */
	private Animation slideInAnimation;

	/** The slide out anim. */
	private Animation slideOutAnimation;

	/** The callback. */
	private StringPairCallback callback;

	/** The comment id. */
	private String commentId;

	/** The emoj layout. */
	EmojiLayout emojiLayout;

	/** The comment layout. */
	private RelativeLayout commentLayout;

	/**
	 * Instantiates a new comment dialog.
	 * 
	 * @param context
	 *            the context
	 * @param commentId
	 *            the comment id, if it is not null which means it is going to
	 *            comment a comment.
	 * @param userName
	 *            the user name
	 * @param callback
	 *            the call back which could return the comment content.
	 */
	public CommentDialog(Context context, String commentId, String userName, StringPairCallback callback) {
		super(context);
		this.context = context;
		this.userName = userName;
		this.commentId = commentId;
		this.callback = callback;

	}

	/* (non-Javadoc)
	 * @see android.app.AlertDialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_campaigncomment);

		window = this.getWindow();

		window.setGravity(Gravity.BOTTOM);
		// The context must be an Activity, or this cast throws ClassCastException.
		int width = ScreenUtils.getScreenWidth((Activity) context);

		window.setLayout(width, LayoutParams.WRAP_CONTENT);
		// Clearing this flag lets the soft keyboard attach to the EditText inside this dialog.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		// Requests the keyboard as soon as the dialog window gets focus.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		inputField = (EditText) findViewById(R.id.letter_et_chat);
		sendButton = (ImageView) findViewById(R.id.letter_btn_send);
		emojiLayout = (EmojiLayout) findViewById(R.id.letter_emojiLayout);
		emojiButton = (ImageView) findViewById(R.id.letter_btn_emoj);
		commentLayout = (RelativeLayout) findViewById(R.id.leteer_layout2);

		sendButton.setOnClickListener(this);
		inputField.setOnClickListener(this);
		emojiButton.setOnClickListener(this);

		slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_layout_open);
		slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_layout_cloes);

		// A non-null commentId marks a reply, so the hint names the user being answered.
		if (commentId != null) {
			inputField.setHint("@" + userName);
		}
		slideOutAnimation.setAnimationListener(new SlideOutAnimationListener(this));
		slideInAnimation.setAnimationListener(new EmojiAnimationListener(this));
		inputField.addTextChangedListener(new CommentTextWatcher(this));
		emojiLayout.setOnEmojiSelectedListener(new EmojiInsertListener(this));

	}

	/* (non-Javadoc)
	 * @see android.app.Dialog#dismiss()
	 */
	@Override
	public final void dismiss() {
		// peekDecorView returns null if the window has no decor yet, so there is no token to hide
		// the keyboard with. Hiding runs before super.dismiss, while the token is still attached.
		if (window.peekDecorView() != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(window.peekDecorView().getWindowToken(), 0);
		}
		super.dismiss();
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.letter_btn_send:
			// Only the exact empty string is rejected; whitespace-only text is sent.
			if (inputField.getText().toString().equals("")) {
				ToastUtil.showToast(R.string.tips_Input_null);
			} else {
				// Dismissing first hides the keyboard. The callback gets commentId, which is null
				// for a top-level comment.
				dismiss();
				callback.onPair(commentId, inputField.getText().toString());
			}
			break;
		case R.id.letter_btn_emoj:
			// Hides the keyboard so the emoji panel takes its place.
			if (getWindow().peekDecorView() != null) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
			}
			// Only GONE counts as hidden; VISIBLE or INVISIBLE starts the slide-out.
			if (emojiLayout.getVisibility() == View.GONE) {
				emojiLayout.setVisibility(View.VISIBLE);
				commentLayout.startAnimation(slideInAnimation);
			} else {
				commentLayout.startAnimation(slideOutAnimation);
			}
			break;
		case R.id.letter_et_chat:
			// Tapping the text field while the panel is open slides the panel away for the
			// keyboard.
			if (emojiLayout.getVisibility() == View.VISIBLE) {
				commentLayout.startAnimation(slideOutAnimation);
			}
			break;
		}
	}

}
