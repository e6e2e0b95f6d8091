/*
 * POST request that submits a review; its form fields come from the review screen when Volley
 * builds the body.
 */
package com.selrirex.activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ReviewSubmitRequest extends StringRequest
{
	final ReviewDetails activity;
	ReviewSubmitRequest(ReviewDetails arg0, String arg1, Response.Listener arg2,
			Response.ErrorListener arg3) 
	{
		// Method 1 is Volley's POST, so getParams supplies the form body.
		super(1, arg1, arg2, arg3);
		activity = arg0;
	}

	@Override
	protected final Map<String, String> getParams() throws AuthFailureError 
	{
		// Values are read at send time, so the request sends the typed text and uploaded image
		// URLs as they are at that moment.
		Map<String, String> map = new HashMap<String, String>();
		map.put("productListId", activity.product.getProductListId());
		map.put("productId", activity.product.getProductId());
		map.put("reviewImgs", activity.uploadedUrls);
		map.put("reviewContent",activity.contentEdit.getText().toString());
		return map;
	}
}
