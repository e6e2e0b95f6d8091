/*
 * On an exchange label click, it opens OrderOpinion with the product line's productListId, for a
 * result under the same request code 10086 that the review listener uses, then applies the slide
 * transition. Rows whose isFeedback is anything other than "-1" ignore the click.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selrirex.activity.OrderOpinion;

final class OrderOpinionListener implements View.OnClickListener {
	final OrderDetailsAdapter adapter;
	final int position;

	OrderOpinionListener(OrderDetailsAdapter orderdetailsadapter, int i) {
		super();
		adapter = orderdetailsadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		if (!adapter.productList.get(position).getIsFeedback().equals("-1")) {
			return;
		}
		((Activity) adapter.context)
				.startActivityForResult(
						new Intent(adapter.context, OrderOpinion.class)
								.putExtra(
										"productListId",
										adapter.productList.get(position)
												.getProductListId()), 10086);
		adapter.slideOutAnimation();

	}
}
