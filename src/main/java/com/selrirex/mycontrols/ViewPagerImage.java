/*
 * Shows a swipeable image carousel: a full-size pager of remote images, a circle indicator pinned
 * to the bottom, and a shadow image over the bottom edge. The caller sets the URLs and, if needed,
 * the size and the click listener, then calls buildViews, which discards any earlier children and
 * rebuilds everything. Each page is an ImageView filled by the ImageLoader singleton. Taps are
 * forwarded to an AdapterView.OnItemClickListener with the page position.
 */
package com.selrirex.mycontrols;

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
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/**
 *  ViewPager 包裹一个 ImageView ,去除了 所有RelativeLayout的内容
 */
public class ViewPagerImage extends RelativeLayout{
	
	/**
	 * A width of 0 means no size was set, and buildViews keeps the layout params it already has.
	 */
	private int imageWidth=0;
	
	private int imageHeight=0;
	
	private List<String> imageUrls;
	
	private ViewPager viewPager;
	
	private AdapterView.OnItemClickListener itemClickListener;

	public ViewPagerImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerImage(Context context) {
		super(context);
	}
	
	/**
	 * Takes effect only on the next buildViews call.
	 */
	public final void setImageSize(int width,int height){
		this.imageWidth=width;
		this.imageHeight=height;
	}
	
	/**
	 * Held by reference. The pager adapter reads this list for its count and URLs, so it must be
	 * set before buildViews.
	 */
	public final void setImageUrls(List<String> imageUrls){
		this.imageUrls=imageUrls;
	}
	
	/**
	 * Can be called again, because removeAllViews discards the previous pager, indicator and
	 * shadow first. Children are added in order (pager, indicator, shadow), and later children are
	 * drawn over earlier ones.
	 */
	public final void buildViews(){
		// 先清空 view
		removeAllViews();
		
		if(imageUrls==null){
			throw new RuntimeException("list 不能为空 !");
		}
		// viewpager
		viewPager=new ViewPager(getContext());
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewPager.setLayoutParams(layoutParams);
		addView(viewPager);
		// adapter
		viewPager.setAdapter(new ImagePagerAdapter());
		// 设置图片宽高
		if(imageWidth!=0){
			ViewGroup.LayoutParams params=getLayoutParams();
			params.width=imageWidth;
			params.height=imageHeight;
			setLayoutParams(params);
		}
		
		// page指示器
		CirclePageIndicator indicator=new CirclePageIndicator(getContext());
		int padding=ScreenUtils.dpToPx(getContext(), 5);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		lp.bottomMargin=padding;
		indicator.setLayoutParams(lp);
		indicator.setViewPager(viewPager);
		indicator.initStyle();
		indicator.setPageColor(getResources().getColor(R.color.gray_666));
		indicator.setFillColor(getResources().getColor(R.color.tv_color_red));
		// add
		addView(indicator);
		
		// 阴影
		lp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
		ImageView shadowImg=new ImageView(getContext());
		shadowImg.setBackgroundResource(R.drawable.icon_pic_shadow);
		shadowImg.setLayoutParams(lp);
		addView(shadowImg);
	}
	
	
	/**
	 * Checked at tap time, so it can be set before or after buildViews.
	 */
	public final void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener){
		this.itemClickListener=itemClickListener;
	}
	
	private final class ImagePagerAdapter extends PagerAdapter{

		public final int getCount() {
			return imageUrls.size();
		}

		/**
		 * instantiateItem returns the ImageView itself as the page key, so a reference comparison
		 * is enough.
		 */
		public final boolean isViewFromObject(View view, Object object) {
			return view==(View)object;
		}
		
		public final void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * Creates a new ImageView for each page shown. The pager destroys pages outside its cached
		 * range, and a page is created again when it scrolls back into range.
		 */
		public final Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView=new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView);
			container.addView(imageView);
			imageView.setOnClickListener(new ImageClickListener(position, imageView));
			return imageView;
		}
		
	}
	
	/**
	 * Adapts a plain view click to the OnItemClickListener signature. There is no AdapterView, so
	 * parent is passed as null and id as 0. Listeners must identify the page through position.
	 */
	private final class ImageClickListener implements OnClickListener{

		private int position;
		
		private ImageView imageView;
		
		public ImageClickListener(int position,ImageView imageView){
			this.position=position;
			this.imageView=imageView;
		}
		
		public final void onClick(View v) {
			if(itemClickListener!=null){
				itemClickListener.onItemClick(null, imageView, position, 0);
			}
		}
		
	}

}
