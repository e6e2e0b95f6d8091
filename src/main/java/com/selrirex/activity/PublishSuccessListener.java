/*
 * Handles the reply to publishing a lab comment from PushLabComment. On "succ" it copies the new
 * comment's fields from data into a result Intent and turns the commentImg JSON text into an
 * ArrayList of labImgUrl under "urls". It returns that Intent with result code 100 and closes the
 * screen with the close animation. Other results show resultDesc, and the loading dialog is
 * dismissed on every path.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selrirex.bean.labImgUrl;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

final class PublishSuccessListener implements Response.Listener {
	final PushLabComment pushLabComment;

	PublishSuccessListener(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@SuppressWarnings("unused")
	@Override
	public final void onResponse(Object o) {
		String response = (String) o;
		try {
			JSONObject objResult = new JSONObject(response);
			// On "succ" the new comment's id, content, date and image list go back to the caller
			// with result code 100, and this screen closes.
			if (objResult.getString("result").equals("succ")) {
				JSONObject jsonObject = new JSONObject(
						objResult.getString("data"));
				Intent intent = new Intent();
				intent.putExtra("commentId",
						jsonObject.getString("commentId"));
				intent.putExtra("commentContent",
						jsonObject.getString("commentContent"));
				intent.putExtra("commentDate",
						jsonObject.getString("commentDate"));

				// commentImg is JSON text inside data. It is parsed into an array and copied into
				// an ArrayList, so it can go in the Bundle as Serializable.
				labImgUrl[] commentImgJson = null;
				commentImgJson = MyApplication
						.getMapper().readValue(
								jsonObject.getString("commentImg"),
								labImgUrl[].class);
				ArrayList<labImgUrl> commentImg = null;
				commentImg = new ArrayList<labImgUrl>();
				// An empty commentImg array gives an empty list, which is still put under "urls".
				for (int i = 0; i < commentImgJson.length; i++) {
					commentImg.add(commentImgJson[i]);
				}
				Bundle bundle = new Bundle();
				// The caller handling result 100 must read the list from the same "urls" key.
				bundle.putSerializable("urls", commentImg);
				intent.putExtras(bundle);

				// setResult must run before finish for the caller to receive this intent.
				pushLabComment.setResult(100, intent);
				pushLabComment.finish();
				// The close animation is applied right after finish, for the exit transition.
				pushLabComment.closeActivityAnim();
			} else {
				ToastUtil.showToast(objResult.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		pushLabComment.loading.dismiss();
	}
}
