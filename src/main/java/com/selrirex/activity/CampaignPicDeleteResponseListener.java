/*
 * Handles the delete reply. On success it toasts a confirmation, finishes the photo screen and
 * plays its closing animation; otherwise it toasts resultDesc. The loading indicator is dismissed
 * afterwards in all cases, including malformed JSON.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CampaignPicDeleteResponseListener implements Response.Listener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicDeleteResponseListener(CampaignPicDetails details) {
		campaignPicDetails=details;
	}
	
	@Override
	public void onResponse(Object o) {
		String response = (String) o;
		//删除反馈
		try {
			JSONObject jsonObject=new JSONObject(response);
			if (jsonObject.getString("result").equals("succ")) {
				campaignPicDetails.Toast_Show(campaignPicDetails.context, "删除成功~");
				campaignPicDetails.finish();
				campaignPicDetails.closeActivityAnim();
			}else {
				ToastUtil.showToast(jsonObject.getString("resultDesc"));
			}
		
			
			
		} catch (Exception e) {
				e.printStackTrace();
		}
					
		campaignPicDetails.loading.dismiss();
	}

}
