/*
 * Opens LabDetialsNews for the tapped lab topic, passing the bean's lab id as "labId", then runs
 * the open animation.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.LabDetialsNews;
import com.selrirex.bean.LabBean;

// Referenced classes of package com.selrirex.fragment:
//            LabTopicFragment

final class LabItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final LabTopicFragment fragment;

	LabItemClickListener(LabTopicFragment labTopicFragment) {
		fragment = labTopicFragment;
	}

	public final void onItemClick(AdapterView<?> adapterview, View view,
			int i, long l) {
		// Position i indexes the fragment's labs list directly, and that same list backs the
		// LabListAdapter set on the view.
		fragment.startActivity((new Intent(fragment.context, LabDetialsNews.class))
				.putExtra("labId", ((LabBean) fragment.labs.get(i)).getLabId()));
		fragment.openActivityAnim();
	}
}
