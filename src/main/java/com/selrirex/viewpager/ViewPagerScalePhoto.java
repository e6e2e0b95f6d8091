/*
 * A RelativeLayout that shows a list of image URLs as pages of a ViewPager, with a circle page
 * indicator and a shadow image along the bottom. setImageUrls must be called before showPhotoAt,
 * which throws if the list is null. Each call to showPhotoAt rebuilds all child views and then
 * jumps to the given page. Each page is a ScaleImageView loaded asynchronously through
 * ImageLoader, and a click on it is forwarded to itemClickListener with that page's index.
 */
package com.selrirex.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrirex.utils.CirclePageIndicator;
import com.selrirex.utils.DensityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public class ViewPagerScalePhoto extends RelativeLayout {

	private ViewPager pager;
	private List<String> imageUrls;
	private int currentIndex = 0;
	private int scrollState = 0;
	private AdapterView.OnItemClickListener itemClickListener;

	public ViewPagerScalePhoto(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerScalePhoto(Context context) {
		super(context);
	}

	/**
	 * The list is kept by reference, and the adapter reads its size and entries directly from this
	 * field.
	 */
	public final void setImageUrls(List<String> list) {
		this.imageUrls = list;
	}

	private final class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view, which is why instantiateItem returns the
			// view it added.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Called when the pager drops an off-screen page, so only the pages the pager keeps
			// stay attached.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			ScaleImageView scaleImageView = new ScaleImageView(getContext());
			scaleImageView.setup();
	
			scaleImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			ImageLoader.getInstance().displayImage(imageUrls.get(position),
					scaleImageView);

			container.addView(scaleImageView);
			scaleImageView.setOnClickListener(new PhotoClickListener(position, scaleImageView));
			
			return scaleImageView;

		}
	}

	public final void showPhotoAt(int position) {

		// Clearing first keeps repeated calls from stacking extra pagers, indicators and shadows.
		removeAllViews();		//清除所有view

		if (imageUrls == null) {
			throw new RuntimeException("list 不能为NULL!");
		}

		pager = new ViewPager(getContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				-1, -1);
		pager.setLayoutParams(layoutParams);
		addView(pager);

		pager.setAdapter(new PhotoPagerAdapter());

		// 指示器
		CirclePageIndicator indicator = new CirclePageIndicator(getContext());
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Here -1 is RelativeLayout.TRUE, which pins the indicator to the bottom edge.
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		// This converts 5 dp to pixels for the current screen density.
		layoutParams2.bottomMargin = DensityUtils.dip2px(getContext(), 5);
		indicator.setLayoutParams(layoutParams2);
		// The adapter is set before this line, so the indicator can read the page count from the
		// pager.
		indicator.setViewPager(pager);
		indicator.refresh();
		indicator.setNormalColor(getResources().getColor(R.color.colorGraySuitable));
		indicator.setSelectedColor(getResources().getColor(R.color.colorYellowBtn));
		addView(indicator);

		// 阴影
		RelativeLayout.LayoutParams layoutparams3 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The shadow is added last, so it draws over the pager and the indicator.
		layoutparams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		ImageView shadowImage = new ImageView(getContext());
		shadowImage.setBackgroundResource(R.drawable.icon_pic_shadow);
		shadowImage.setLayoutParams(layoutparams3);
		addView(shadowImage);

		// The page is chosen only after the adapter is attached, so the position can be applied to
		// existing pages.
		pager.setCurrentItem(position);
	}

	private final class PhotoClickListener implements OnClickListener {

		private int position;
		private ImageView imageView;

		public PhotoClickListener(int position,ImageView imageView) {
			this.position = position;
			this.imageView = imageView;
		}

		@Override
		public final void onClick(View v) {
			// This does nothing unless a listener is set, and the parent and id arguments are
			// always null and 0.
			if (itemClickListener != null)
				itemClickListener.onItemClick(null, imageView, position, 0);
		}
	}

}
