/*
 * Handles the Volley reply to a like toggle in LabAdapter. The reply is a JSON object whose "data"
 * field is itself a JSON string. Its praiseState decides whether the lab's like count goes up or
 * down by one.
 */
package com.selrirex.adapter;

import com.selrirex.bean.LabBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class PraiseResponseListener
  implements Response.Listener
{
  final LabAdapter adapter;
  final int position;

  PraiseResponseListener(LabAdapter paramLabAdapter, int paramInt)
  {
    this.adapter = paramLabAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onResponse(Object paramObject)
  {
    String response = (String)paramObject;
    try
    {
      JSONObject localJSONObject = new JSONObject(response);
      if (localJSONObject.getString("result").equals("succ"))
      {
        // For example, a count of "3" becomes "4" with flag "1" when praiseState is "ok", and "2"
        // with flag "0" otherwise.
        if (new JSONObject(localJSONObject.getString("data")).getString("praiseState").equals("ok"))
        {
          ((LabBean)this.adapter.labs.get(this.position)).setPraiseNum(""+(1 + Integer.parseInt(((LabBean)this.adapter.labs.get(this.position)).getPraiseNum())));
          ((LabBean)this.adapter.labs.get(this.position)).setIsPraies("1");
        }
        else
        {
          ((LabBean)this.adapter.labs.get(this.position)).setPraiseNum(""+(-1 + Integer.parseInt(((LabBean)this.adapter.labs.get(this.position)).getPraiseNum())));
          ((LabBean)this.adapter.labs.get(this.position)).setIsPraies("0");
        }
      }
      else
      {
        // When result is not "succ", the server's resultDesc text is shown and the lab is left
        // unchanged.
        ToastUtil.showToast(localJSONObject.getString("resultDesc"));
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // These calls sit outside the try, so the list is redrawn and the dialog closed even when
    // parsing fails or the server reports an error.
    this.adapter.notifyDataSetChanged();
    this.adapter.dialog.dismiss();
  }
}
