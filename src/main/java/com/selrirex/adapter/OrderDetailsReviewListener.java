/*
 * On a review button click, it passes the product line at the stored position to ReviewDetails as
 * a serialized "bean" extra, starts that screen for a result with request code 10086 and applies
 * the adapter's slide transition.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrirex.activity.ReviewDetails;

import java.io.Serializable;

final class OrderDetailsReviewListener implements View.OnClickListener {
	final OrderDetailsAdapter adapter;
	final int position;

	OrderDetailsReviewListener(OrderDetailsAdapter orderdetailsadapter, int i) {
		super();
		adapter = orderdetailsadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context, ReviewDetails.class);
		Bundle b = new Bundle();
		b.putSerializable("bean", (Serializable) adapter.productList.get(position));
		intent.putExtras(b);
		((Activity) adapter.context).startActivityForResult(intent, 10086);
		adapter.slideOutAnimation();
	}
}
