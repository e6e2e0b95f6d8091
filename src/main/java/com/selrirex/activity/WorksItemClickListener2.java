/*
 * Opens WorksDetails for the tapped row of WorksList, passing that row's worksId. The position
 * indexes worksList directly, with no offset. FLAG_ACTIVITY_CLEAR_TOP closes any activities above
 * an existing WorksDetails in the task.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.WorksListBean;

final class WorksItemClickListener2 implements AdapterView.OnItemClickListener {

    final WorksList list;

    WorksItemClickListener2(WorksList list) {
        this.list = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 跳转到作品详情界面
        list.startActivity(new Intent(list.context, WorksDetails.class)
                .putExtra("worksId", ((WorksListBean) list.worksList.get(i)).getWorksId())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        list.openActivityAnim();
    }

}
