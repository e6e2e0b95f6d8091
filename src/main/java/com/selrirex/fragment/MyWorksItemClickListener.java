/*
 * Opens WorksDetails for the tapped work, passing its worksId and its status as the int extra
 * "MyWorks".
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.WorksDetails;

final class MyWorksItemClickListener implements AdapterView.OnItemClickListener {

	final MyWorksFragment fragment;
	MyWorksItemClickListener(MyWorksFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent =new Intent(fragment.context,WorksDetails.class);
		intent.putExtra("worksId",fragment.works.get(position).getWorksId()  );
		// worksStatus must be a numeric string; otherwise parseInt throws NumberFormatException
		// and nothing opens.
		intent.putExtra("MyWorks",Integer.parseInt(fragment.works.get(position).getWorksStatus())   );
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		fragment.startActivity(intent);
		fragment.openActivityAnim();
	}
	
}
