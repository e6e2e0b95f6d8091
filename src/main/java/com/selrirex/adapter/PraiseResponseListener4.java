/*
 * Applies the server's answer to a praise toggle. A data.likestate of "cancel" lowers the stored
 * praise count by one and shows the empty icon; any other state raises it and shows the filled
 * icon. The header count is then redrawn from the bean. Counts are strings, so each change parses,
 * adjusts and stores them back, e.g. "5" becomes "4" on cancel. A non-succ result toasts the
 * description, errors are only logged, and the loading dialog is dismissed on every path.
 */
package com.selrirex.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class PraiseResponseListener4 implements Response.Listener{
    
	final CampaignPicPagerAdapter adapter;
    final int position;
    /**
     * The page's header view, which holds the like button and the count text.
     */
    final View view;

    PraiseResponseListener4(CampaignPicPagerAdapter adapter,int position,View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject object;
		try {
			object = new JSONObject((String)obj);
			if (object.getString("result").equals("succ")) {
				JSONObject likeObject = new JSONObject(object.getString("data"));
				if (likeObject.getString("likestate").equals("cancel")) {
					adapter.pageBeans.get(Integer.valueOf(position)).setActivityPicPraisePeopleNum(""+(Integer.parseInt(adapter.pageBeans.get(position).getActivityPicPraisePeopleNum())-1));
				((TextView)view.findViewById(R.id.campaignpicdetails_headview_btn_like)).setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.icon_praise_no), null, null, null);
				}else {
					adapter.pageBeans.get(position).setActivityPicPraisePeopleNum(""+(Integer.parseInt(adapter.pageBeans.get(position).getActivityPicPraisePeopleNum())+1));
					((TextView)view.findViewById(R.id.campaignpicdetails_headview_btn_like)).setCompoundDrawablesWithIntrinsicBounds(adapter.context.getResources().getDrawable(R.drawable.icon_praise_yes), null, null, null);
				}
				((TextView)view.findViewById(R.id.campaignpicdetails_headview_tv_likeNum)).setText(adapter.pageBeans.get(position).getActivityPicPraisePeopleNum());
			}else {
				Toast.makeText(adapter.context, object.getString("resultDesc"), 500).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter.loadingDialog.dismiss();
    }
}
