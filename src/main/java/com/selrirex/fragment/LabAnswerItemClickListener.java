/*
 * Opens the topic detail screen for a tapped answer. It reads the topic id from the fragment's
 * answers list at the tapped position, with no header offset.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.LabDetialsNews;

final class LabAnswerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LabAnswerFragment fragment;

    LabAnswerItemClickListener(LabAnswerFragment labanswerfragment) {
        super();
        fragment = labanswerfragment;
    }

    /**
     * The intent carries only the labId extra and sets no flags.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view,
            int i, long l) 
    {
    	//跳转详情页;
    	fragment.startActivity((new Intent(
    			fragment.context, LabDetialsNews.class)).putExtra("labId",
    			fragment.answers.get(i).getLabId()));
    	fragment.openActivityAnim();
    }
}
