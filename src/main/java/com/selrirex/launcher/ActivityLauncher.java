/*
 * Static helpers that open the product detail, order detail and logistics screens. Each puts its
 * arguments into the intent as string extras, adds FLAG_ACTIVITY_CLEAR_TOP, starts the screen and
 * then sets a slide transition, so the context must be an Activity.
 */
package com.selrirex.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selrirex.activity.OrderDetails;
import com.selrirex.activity.ProductDetails;
import com.selrirex.activity.SeeLogistics;
import com.yufan.selrirex.R;

public final class ActivityLauncher {
    public static void openProductDetails(Context context, String productID) {
        Intent productDetailsIntent = new Intent(context, ProductDetails.class);
        productDetailsIntent.putExtra("productId", productID);
        // With CLEAR_TOP, if the target is already in the task, the screens above it are finished
        // rather than another copy being stacked on top.
        productDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(productDetailsIntent);
        ((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
    }
    public static void openOrderDetails(Context context, String orderId) {
        Intent orderDetailsIntent = new Intent(context, OrderDetails.class);
        orderDetailsIntent.putExtra("orderId", orderId);
        orderDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(orderDetailsIntent);
        ((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
    }
    /**
     * Takes the code and the postage name as two separate extras.
     */
    public static void openLogistics(Context context, String code, String postageName) {
        Intent logisticsIntent = new Intent(context, SeeLogistics.class);
        logisticsIntent.putExtra("code", code);
        logisticsIntent.putExtra("postageName", postageName);
        logisticsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(logisticsIntent);
        ((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
    }
}
