/*
 * Handles a choice dialog for AddMenu. Index 1 deletes the local menu data and then closes the
 * screen with its animation; any other index does nothing.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.db.MenuDbUtils;

final class DeleteConfirmListener2 implements IntCallback {

    final AddMenu menu;

    DeleteConfirmListener2(AddMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onIndex(int index) {
        if (index == 1) {
            // 清空本地数据并退出
            MenuDbUtils.delectData();
            menu.finish();
            menu.closeActivityAnim();
        }
    }

}
