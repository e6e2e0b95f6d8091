/*
 * Builds a fixed emoji picker: a vertical layout holding a 160dp pager of three seven-column
 * grids, with a circle page indicator below it. Each grid shows one row of emojiCodes, and a tap
 * is routed through EmojiClickListener to createEmojiSpan, which looks up the drawable by name and
 * wraps it in an ImageSpan. The resulting SpannableString goes to the registered
 * OnEmojiSelectedListener. The last cell of every page is a delete icon, reported with a null
 * span. enablePlainText changes only the text the span covers, so it takes effect on the next tap.
 */
package com.selrirex.mycontrols;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.selrirex.adapter.DrawableGridAdapter;
import com.selrirex.adapter.PagerViewsAdapter;
import com.selrirex.utils.CirclePageIndicator;
import com.selrirex.utils.ScreenUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiLayout extends LinearLayout{
	
	private OnEmojiSelectedListener listener;
	
	private boolean plainTextMode=false;
	
	/** 表情的资源名 **/
	private String[][] emojiCodes={
			{"emoji_1f60a","emoji_1f60b","emoji_1f60c","emoji_1f60d","emoji_1f60e","emoji_1f61d","emoji_1f62d","emoji_1f601","emoji_1f602","emoji_1f608","emoji_1f609","emoji_1f612","emoji_1f616","emoji_1f618","emoji_1f621","emoji_1f630","emoji_1f631","emoji_1f632","emoji_1f633","emoji_1f637","icon_chat_delete"},
			{"emoji_1f4a9","emoji_1f4aa","emoji_1f47b","emoji_1f60f","emoji_1f61c","emoji_1f436","emoji_1f437","emoji_1f494","emoji_1f497","emoji_1f604","emoji_1f605","emoji_1f607","emoji_1f613","emoji_1f622","emoji_1f624","emoji_1f629","emoji_1f634","emoji_1f638","emoji_1f639","emoji_1f640","icon_chat_delete"},
			{"emoji_1f35a","emoji_1f35c","emoji_1f37b","emoji_1f41f","emoji_1f42e","emoji_1f43b","emoji_1f44a","emoji_1f44c","emoji_1f44d","emoji_1f44e","emoji_1f44f","emoji_1f64f","emoji_1f349","emoji_1f374","emoji_1f375","emoji_1f381","emoji_1f382","emoji_1f388","emoji_1f414","emoji_1f431","icon_chat_delete"}
	};
	
	public EmojiLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EmojiLayout(Context context) {
		super(context);
		init();
	}
	
	@SuppressWarnings("deprecation")
	private void init(){
		setOrientation(VERTICAL);
		// pager
		ViewPager viewPager=new ViewPager(getContext());
		// viewpager 的 view 列表
		List<View> views=new ArrayList<View>();
		
		int padding=ScreenUtils.dpToPx(getContext(), 15);
		GridView gv1=new GridView(getContext());
		gv1.setHorizontalSpacing(ScreenUtils.dpToPx(getContext(), 10));
		gv1.setVerticalSpacing(ScreenUtils.dpToPx(getContext(), 15));
		gv1.setPadding(padding, padding, padding, padding);
		gv1.setNumColumns(7);
		gv1.setSelector(getContext().getResources().getDrawable(R.color.transparent));
		
		GridView gv2=new GridView(getContext());
		gv2.setHorizontalSpacing(ScreenUtils.dpToPx(getContext(), 10));
		gv2.setVerticalSpacing(ScreenUtils.dpToPx(getContext(), 15));
		gv2.setPadding(padding, padding, padding, padding);
		gv2.setNumColumns(7);
		gv2.setSelector(getContext().getResources().getDrawable(R.color.transparent));
		
		GridView gv3=new GridView(getContext());
		gv3.setHorizontalSpacing(ScreenUtils.dpToPx(getContext(), 10));
		gv3.setVerticalSpacing(ScreenUtils.dpToPx(getContext(), 15));
		gv3.setPadding(padding, padding, padding, padding);
		gv3.setNumColumns(7);
		gv3.setSelector(getContext().getResources().getDrawable(R.color.transparent));
		
		// viewpager 的 view 列表
		views.add(gv1);
		views.add(gv2);
		views.add(gv3);
		
		gv1.setOnItemClickListener(new EmojiClickListener(0));
		gv2.setOnItemClickListener(new EmojiClickListener(1));
		gv3.setOnItemClickListener(new EmojiClickListener(2));
		
		// Each adapter gets its own mutable copy of the row as a list, so the emojiCodes array
		// itself is not handed to it.
		gv1.setAdapter(new DrawableGridAdapter(getContext(), new ArrayList<String>(Arrays.asList(emojiCodes[0]))));
		gv2.setAdapter(new DrawableGridAdapter(getContext(),new ArrayList<String>(Arrays.asList(emojiCodes[1]))));
		gv3.setAdapter(new DrawableGridAdapter(getContext(),new ArrayList<String>(Arrays.asList(emojiCodes[2]))));
		
		viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(getContext(), 160)));
		viewPager.setAdapter(new PagerViewsAdapter(views));
		// 指示器
		CirclePageIndicator indicator=new CirclePageIndicator(getContext());
		LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin=ScreenUtils.dpToPx(getContext(), 10);
		indicator.setLayoutParams(layoutParams);
		// The indicator must be bound to the pager after the pager's adapter is set, because it
		// reads its page count from that adapter.
		indicator.setViewPager(viewPager);
		indicator.initStyle();
		indicator.setPageColor(getResources().getColor(R.color.gray_666));
		indicator.setFillColor(getResources().getColor(R.color.tv_color_red));
		// add
		addView(viewPager);
		addView(indicator);
	}
	
	/**
	 * Without a listener, taps on every cell, including delete, are ignored.
	 */
	public final void setOnEmojiSelectedListener(OnEmojiSelectedListener listener){
		this.listener=listener;
	}
	
	/**
	 * 不使用 [emoji_1f604] 这样的方式，直接使用表情
	 */
	public final void enablePlainText(){
		this.plainTextMode=true;
	}
	
	/**
	 * Resolves the drawable id by reading the static field of R.drawable with the emoji's name
	 * through reflection. Any failure there is printed and falls back to id 0. In plain mode the
	 * span text is the bare name and the span covers 0 to 11. Otherwise the name is wrapped in
	 * brackets, as in "[emoji_1f60a]", so the span covers 0 to 13. Both end values equal the full
	 * text length only because every emoji name has 11 characters.
	 */
	private SpannableString createEmojiSpan(int pageIdx,int gridIdx){
		// 通过反射从 R.drawable 中取得资源 id
		int resId;
		try{
			resId=Integer.parseInt(R.drawable.class.getDeclaredField(emojiCodes[pageIdx][gridIdx]).get(null).toString());
		}catch(Exception e){
			e.printStackTrace();
			resId=0;
		}
		@SuppressWarnings("deprecation")
		ImageSpan imageSpan=new ImageSpan(getContext(),BitmapFactory.decodeResource(getResources(),resId));
		SpannableString spannableString=null;
		if(plainTextMode){
			spannableString=new SpannableString(emojiCodes[pageIdx][gridIdx]);
			spannableString.setSpan(imageSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			spannableString=new SpannableString("["+emojiCodes[pageIdx][gridIdx]+"]");
			spannableString.setSpan(imageSpan, 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}
	
	/**
	 * gridIndex is the cell position within its page, 0 to 20, not a global emoji index;
	 * spanString is null when position 20, the delete cell, is tapped.
	 */
	public interface OnEmojiSelectedListener{
		public void onEmojiSelected(SpannableString spanString,int gridIndex);
	}
	
	/**
	 * Holds the page index because the grid only reports a position within its own page. The pair
	 * (page, position) selects emojiCodes[page][position].
	 */
	private final class EmojiClickListener implements AdapterView.OnItemClickListener{

		private int page;
		public EmojiClickListener(int page){
			this.page=page;
		}
		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(listener!=null){
				// Index 20 is the delete icon in every row. Reporting it before createEmojiSpan
				// runs keeps the icon's name out of span building.
				if(position==20){
					listener.onEmojiSelected(null, position);
				}else{
					listener.onEmojiSelected(createEmojiSpan(page,position), position);
				}
			}
		}
	}

}
