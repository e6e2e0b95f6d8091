/*
 * Reacts to a tap on a recipe's collect count. A logged-in user, meaning one with a non-null user
 * id, toggles the collect state of the recipe at the captured position through the adapter. Anyone
 * else is shown a login dialog instead.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.dialog.LoginDialog;

final class MenuCollectClickListener implements View.OnClickListener {

    final MenuListAdapter adapter;
    final int position;

    MenuCollectClickListener(MenuListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (MyApplication.getLoginBean().getUserID() != null){//已登录则收藏
            adapter.collectMenu(adapter.menus.get(position).getMenuId(),position);
        }else {
            LoginDialog dialog = new LoginDialog(adapter.context,new LoginDialogCallback(this));
            dialog.show();
        }
    }
}
