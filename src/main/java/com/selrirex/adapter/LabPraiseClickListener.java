/*
 * Handles a tap on a lab row's praise count. Without a user ID a login dialog opens, and tapping
 * one's own post shows a tips toast. Otherwise LabAdapter.praise sends a praise request for the
 * row's lab ID.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LabBean;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class LabPraiseClickListener
	implements android.view.View.OnClickListener
{
	final int position;

	LabPraiseClickListener(LabAdapter labadapter, int i)
	{
		adapter = labadapter;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
        MyApplication.getInstance();
        if (MyApplication.getLoginBean().getUserID() == null)
        {
            new LoginDialog(adapter.context, new LabPraiseLoginCallback(this)).show();
            return;
        }
        MyApplication.getInstance();
        // Own-post check by user ID: login ID 7 on a post by 7 shows the toast, while on a post by
        // 9 it sends the request. The null-ID case has already returned, so equals is safe to call
        // here.
        if (!MyApplication.getLoginBean().getUserID().equals(((LabBean)adapter.labs.get(position)).getUserid()))
        {
            adapter.praise(((LabBean)adapter.labs.get(position)).getLabId(), position);
            return;
        } else
        {
            ToastUtil.showToast(R.string.tips_Praies);
            return;
        }
	}

	final LabAdapter adapter;
}
