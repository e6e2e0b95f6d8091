/*
 * Handles a tap on a lab row's collect count. A logged-out user gets a login dialog and a user
 * tapping their own post gets a tips toast. Anyone else triggers LabAdapter.collect for the row's
 * lab ID.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LabBean;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class LabCollectClickListener
	implements android.view.View.OnClickListener
{
	final int position;

	LabCollectClickListener(LabAdapter labadapter, int i)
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
            new LoginDialog(adapter.context, new LabCollectLoginCallback(this)).show();
            return;
        }
        MyApplication.getInstance();
        // Comparing the login ID with the post's user ID blocks collecting one's own post: IDs 7
        // and 7 show the toast, while 7 and 9 send the request. This check runs only after the
        // null-ID case has returned.
        if (!MyApplication.getLoginBean().getUserID().equals(((LabBean)adapter.labs.get(position)).getUserid()))
        {
            adapter.collect(((LabBean)adapter.labs.get(position)).getLabId(), position);
            return;
        } else
        {
            ToastUtil.showToast(R.string.tips_Collect);
            return;
        }
	}

	final LabAdapter adapter;
}
