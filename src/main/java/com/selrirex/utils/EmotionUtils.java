/*
 * Turns emoticon codes in text into inline images. getEmotionText wraps the text and compiles the
 * caller's regex, then applyEmotionSpans looks each match up as a field of R.drawable, scales that
 * drawable and attaches it as an ImageSpan. The characters themselves are never changed; only
 * spans are added.
 */
package com.selrirex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.yufan.selrirex.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmotionUtils {

	/**
	 * Puts an image span on the first match at or after beginPosition, then rescans the string
	 * from the start and skips earlier matches. A match with no drawable field is skipped and
	 * later matches still get spans.
	 */
	private static void applyEmotionSpans(final Context context,
			final SpannableString spannableString, final Pattern emotionRegex,
			int beginPosition) throws SecurityException, NoSuchFieldException,
			NumberFormatException, IllegalArgumentException, IllegalAccessException {
		boolean run = true;
		while (run) {
			Matcher mMatcher = emotionRegex.matcher(spannableString);
			run = false;
			while (mMatcher.find()) {
				final String emotionText = mMatcher.group();
				if (mMatcher.start() < beginPosition) {
					continue;
				}
				Class<R.drawable> myResClass = R.drawable.class;
				// Every bracket is stripped, so the match "[smile]" looks up a field named smile.
				String trimmedEmotionText = emotionText.replace("[", "").replace("]", "");
				final Field myFieldNick;
				try {
					myFieldNick = myResClass.getDeclaredField(trimmedEmotionText);
				} catch (NoSuchFieldException e) {
					continue;
				}
				final String imageName = "[" + trimmedEmotionText + "]";
				// The static field is read with a null target, and its value is parsed back into
				// an int resource id.
				final String idStr = myFieldNick.get(null).toString();
				final int resId = Integer.parseInt(idStr);
				if (resId == 0) {
					continue;
				}
				Bitmap inBitmap = BitmapFactory.decodeResource(
						context.getResources(), resId);
				Matrix matrix = new Matrix();
				// The decoded image is enlarged 1.5 times each way, so 40 by 40 becomes 60 by 60.
				matrix.postScale(1.5f, 1.5f); // 长和宽放大缩小的比例
				Bitmap resizedBitmap = Bitmap.createBitmap(inBitmap, 0, 0,
						inBitmap.getWidth(), inBitmap.getHeight(), matrix, true);

				final ImageSpan imageSpan = new ImageSpan(resizedBitmap);
				// The end comes from the rebuilt bracketed name, so it equals the match's own end
				// only when the match has one bracket on each side.
				int end = mMatcher.start() + imageName.length();
				beginPosition = end;
				spannableString
						.setSpan(imageSpan, mMatcher.start(), end,
								Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				if (end < spannableString.length()) {
					// 如果整个字符串还未验证完，则继续。。
					run = true;
				}
				// Leaving after one span makes the outer loop start a fresh matcher, and that loop
				// ends after a pass that sets no span.
				break;
			}
		}
	}

	public static SpannableString getEmotionText(Context context,
			CharSequence text, String emotionRegex) {
		SpannableString spannableString = new SpannableString(text);
		// The compile sits outside the try, so an invalid pattern throws to the caller. Any later
		// exception only stops span placement and keeps the spans already set.
		Pattern EMOTION_URL = Pattern.compile(emotionRegex);
		try {
			applyEmotionSpans(context, spannableString, EMOTION_URL, 0);
		} catch (Exception e) {
		}
		return spannableString;
	}
}
