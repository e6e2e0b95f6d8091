/*
 * Binds AddMenuBean steps to addmenu_item rows for an editable step list. For images it prefers a
 * bean's in-memory bitmap and otherwise loads the bean's image address through the Universal Image
 * Loader singleton. Each bind attaches new listeners for delete, move up, move down, step text and
 * image. The delete and move listeners change menuItems directly through the package-private
 * fields and then call notifyDataSetChanged, so this list is shared mutable state. takePhoto and
 * pickImage start activities whose results the host activity must match by request code.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrirex.bean.AddMenuBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CachedAddMenuAdapter extends BaseAdapter {
	/**
	 * stateText is package-visible because AddStepInputListener reads the row's current text;
	 * AddMenuDeleteListener animates menuLayout.
	 */
	final class ViewHolder {
		LinearLayout menuLayout;
		private ImageView imageView;
		private TextView addImageText;
		private ImageView deleteButton;
		private ImageView upButton;
		private ImageView downButton;
		TextView stateText;

		public ViewHolder(View view) {

			menuLayout = (LinearLayout) view
					.findViewById(R.id.addmenu_menu_layout);
			imageView = (ImageView) view.findViewById(R.id.addmenu_item_img);
			addImageText = (TextView) view
					.findViewById(R.id.addmenu_item_addimg);
			deleteButton = (ImageView) view
					.findViewById(R.id.addmenu_item_delete);
			upButton = (ImageView) view.findViewById(R.id.addmenu_item_up);
			downButton = (ImageView) view.findViewById(R.id.addmenu_item_down);
			stateText = (TextView) view.findViewById(R.id.addmenu_item_state);
		}
	}

	/**
	 * Keyed by Integer and never filled here. DeleteAnimationListener clears it after each
	 * removal, when every index after the removed row shifts down by one.
	 */
	Map<Integer, Bitmap> bitmapCache;
	Context context;
	ArrayList<AddMenuBean> menuItems;
	int position;
	/**
	 * Static, so all instances share it and each takePhoto overwrites it; it is null before the
	 * first capture.
	 */
	private static String pendingImagePath;

	/**
	 * Keeps the caller's list itself; the listeners in this package edit that same list.
	 */
	public CachedAddMenuAdapter(Context context1, ArrayList<AddMenuBean> list) {
		bitmapCache = new HashMap();
		context = context1;
		menuItems = list;
	}

	@Override
	public final int getCount() {
		return menuItems.size();
	}

	@Override
	public final Object getItem(int i) {
		return menuItems.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The id equals the index, so ids change after a move or delete.
		return (long) i;
	}

	public final int getPosition() {
		return position;
	}

	public static String getPendingImagePath() {
		return pendingImagePath;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder viewholder;
		// A row is inflated and tagged only when no recycled view is given.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.addmenu_item,
					null);
			viewholder = new ViewHolder(view);
			view.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) view.getTag();
		}
		// A null flag counts as false. Visibility is set in every branch so a recycled row does
		// not keep the previous item's controls.
		if (menuItems.get(i).getIsadjust() != null) {
			if (((AddMenuBean) menuItems.get(i)).getIsadjust()) {
				viewholder.upButton.setVisibility(View.VISIBLE);
				viewholder.downButton.setVisibility(View.VISIBLE);
			} else {
				viewholder.upButton.setVisibility(View.GONE);
				viewholder.downButton.setVisibility(View.GONE);
			}
		} else {
			viewholder.upButton.setVisibility(View.GONE);
			viewholder.downButton.setVisibility(View.GONE);
		}
		// Only an explicit true shows delete; null or false hides it.
		if (menuItems.get(i).getIsdelete() != null) {
			if (menuItems.get(i).getIsdelete()) {
				viewholder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				viewholder.deleteButton.setVisibility(View.GONE);
			}
		} else {
			viewholder.deleteButton.setVisibility(View.GONE);
		}
		viewholder.stateText.setText(((AddMenuBean) menuItems.get(i)).getState());
		// Image source order: the bean's bitmap, then its address through ImageLoader, and a
		// cleared image when both are null so a recycled row shows no stale picture.
		if (menuItems.get(i).getBitmap() != null) {
			viewholder.imageView.setImageBitmap(menuItems.get(i).getBitmap());
		} else {
			if (menuItems.get(i).getImage_address() == null) {

				viewholder.imageView.setImageBitmap(null);
			} else {
				ImageLoader.getInstance().displayImage(menuItems.get(i).getImage_address(), viewholder.imageView);
			}
		}
		// This is a one-shot animation: the flag is cleared once started. Orientation 0 slides top
		// to down and other values slide bottom to up.
		if (menuItems.get(i).getIsanim() != null) {
			if (menuItems.get(i).getIsanim()) {
				if (menuItems.get(i).getOrientation() == 0) {
					view.startAnimation(AnimationUtils.loadAnimation(context,
							R.anim.slide_top_to_down));
					menuItems.get(i).setIsanim(Boolean.valueOf(false));
				} else {
					view.startAnimation(AnimationUtils.loadAnimation(context,
							R.anim.slide_bottom_to_up));
					menuItems.get(i).setIsanim(Boolean.valueOf(false));
				}
			}
		}
		// New listeners are made on each bind so they hold this item's index and this row's
		// holder.
		viewholder.deleteButton.setOnClickListener(new AddMenuDeleteListener(this, viewholder, i));
		viewholder.upButton.setOnClickListener(new AddMenuUpListener(this, i));
		viewholder.downButton.setOnClickListener(new AddMenuDownListener(this, i));
		viewholder.stateText.setOnClickListener(new AddStepInputListener(this, i, viewholder));
		viewholder.imageView.setOnClickListener(new AddMenuImageListener(this, i));
		return view;
	}

	/**
	 * Replaces the animation of the activity transition just started; AddStepInputListener calls
	 * this directly after launching the input screen.
	 */
	public final void playSlideAnimation() {
		((Activity) context).overridePendingTransition(
				R.anim.umeng_fb_slide_in_from_right,
				R.anim.umeng_fb_slide_out_from_left);
	}

	/**
	 * Only runs when external storage reports "mounted"; otherwise it shows a short toast asking
	 * the user to check the SD card.
	 */
	public final void takePhoto() {
		if (Environment.getExternalStorageState().equals("mounted")) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File file = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!file.exists())
				file.mkdirs();
			// The name is the current millisecond time plus ".jpg", so a time of 123456 gives
			// 123456.jpg in the Pictures directory, which is created if missing.
			file = new File(file, (new StringBuilder())
					.append(System.currentTimeMillis()).append(".jpg")
					.toString());
			pendingImagePath = file.getAbsolutePath();
			// The camera writes to this file. The activity must handle request code 400 and read
			// the file through getPendingImagePath.
			intent.putExtra("output", Uri.fromFile(file));
			intent.putExtra("android.intent.extra.videoQuality", 1);
			((Activity) context).startActivityForResult(intent, 400);
		} else {
			Toast.makeText(context, "请确认已经插入SD卡", 0).show();
		}
	}

	/**
	 * Asks for any image content; the result returns with request code 300 and the selection is in
	 * the returned intent.
	 */
	public final void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction("android.intent.action.GET_CONTENT");
		((Activity) context).startActivityForResult(intent, 300);
	}
}
