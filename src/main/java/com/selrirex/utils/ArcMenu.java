/*
 * Lays out a corner menu: child 0 is the center button pinned to one corner, and the other
 * children sit on a quarter-circle arc of radius pixels around it. Position and radius come from
 * the ArcMenu styleable attributes, and onLayout places all children and hides the items. A click
 * on the center button, or toggleMenu, rotates the button and runs animateItems, which slides the
 * items in or out and then flips status. The first and last arc items stay hidden and are never
 * animated.
 */
package com.selrirex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.yufan.selrirex.R;

public class ArcMenu extends ViewGroup implements View.OnClickListener
{
	/**
	 * 菜单的状态
	 */
	Status status = Status.CLOSE;
	/**
	 * 菜单按钮
	 */
	View centerButton;
	/**
	 * 菜单选项的点击事件
	 */
	OnItemClickListener listener;
	/**
	 * 菜单所在的位置
	 */
	private Position position = Position.LEFT_TOP;
	/**
	 * 子菜单的半径
	 */
	private int radius = 100;

	public enum Status
	{
		OPEN, CLOSE
	}

	public enum Position
	{
		LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM;
	}

	/**
	 * 点击子菜单后的动画：被点击的放大并淡出，其余的缩小
	 */
	static void animateItemClick(ArcMenu menu, int pos)
	{
		// Loop index i maps to child i + 1 and is compared with pos as is; the first and last arc
		// items are skipped as in animateItems.
		for (int i = 0; i < menu.getChildCount() - 1; i++)
		{
			if (i != 0 && i != menu.getChildCount() - 2)
			{
				View child = menu.getChildAt(i + 1);
				// The clicked item grows fourfold while fading out over 300 ms, and fill-after
				// holds that end state.
				if (i == pos)
				{
					AnimationSet animset = new AnimationSet(true);
					ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f,
							Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
							0.5f);
					AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
					animset.addAnimation(scaleAnim);
					animset.addAnimation(alphaAnim);
					animset.setDuration(300);
					animset.setFillAfter(true);
					child.startAnimation(animset);
				} else
				{
					Animation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
							0.5f);
					scaleAnim.setDuration(300);
					scaleAnim.setFillAfter(true);
					child.startAnimation(scaleAnim);
				}
				// Items stay unclickable until animateItems opens the menu again.
				child.setClickable(false);
				child.setFocusable(false);
			}
		}
	}

	public ArcMenu(Context context)
	{
		this(context, null);
	}

	public ArcMenu(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	public ArcMenu(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// The default of 100 is converted from dp to pixels first, so radius is in pixels whether
		// or not the attribute overrides it.
		radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources()
				.getDisplayMetrics());

		// 获得我们刚才定义的attrs.xml的style样式
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.ArcMenu, defStyle, 0);

		int count = a.getIndexCount();
		for (int i = 0; i < count; i++)
		{
			// attr is an index within R.styleable.ArcMenu: index 0 holds the position as an int,
			// index 1 the radius as a pixel dimension; values outside 0 to 3 keep LEFT_TOP.
			int attr = a.getIndex(i);
			switch (attr)
			{
			case 0:  //菜单位置
				int val = a.getInt(attr, 0);
				switch (val)
				{
				case 0:  //左上
					position = Position.LEFT_TOP;
					break;
				case 1:  //右上
					position = Position.RIGHT_TOP;
					break;
				case 2:  //右下
					position = Position.RIGHT_BOTTOM;
					break;
				case 3:  //左下
					position = Position.LEFT_BOTTOM;
					break;
				}
				break;
			case 1:
				//子菜单半径
				radius = a.getDimensionPixelSize(attr, 
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, 
								getResources().getDisplayMetrics()));
				break;
			}
		}
		
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{

		int count = getChildCount();
		for (int i = 0; i < count; i++)
		{
			// A spec of 0 is UNSPECIFIED with size 0, so each child takes its own preferred size,
			// which onLayout uses for placement.
			getChildAt(i).measure(0, 0);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Children are placed only when this view's bounds changed.
		if (changed)
		{
			//布局中心按钮
			View cButton = getChildAt(0);
			cButton.setOnClickListener(this);
			int cl = 0;
			int ct = 0;
			int cWidth = cButton.getMeasuredWidth();
			int cHeight = cButton.getMeasuredHeight();
			//根据menu的位置计算按钮的左上角坐标
			switch (position)
			{
			case LEFT_TOP:   //左上就是（0,0）
				cl = 0;
				ct = 0;
				break;
			case LEFT_BOTTOM:  //左下是左边为0，高度在下方
				cl = 0;
				ct = getMeasuredHeight() - cHeight;
				break;
			case RIGHT_TOP:  //右上是宽度在右方，高度在上方
				cl = getMeasuredWidth() - cWidth;
				ct = 0;
				break;
			case RIGHT_BOTTOM:  //右下，宽度和高度都在右下方
				cl = getMeasuredWidth() - cWidth;
				ct = getMeasuredHeight() - cHeight;
				break;
			}
			cButton.layout(cl, ct, cl + cWidth, ct + cHeight);

			//布局其他子菜单
			int count = getChildCount();
			for (int i = 0; i < count - 1; i++)
			{
				View child = getChildAt(i + 1);
				//默认不显示子菜单
				child.setVisibility(View.GONE);
				//根据总的子菜单的个数和每一个子菜单的编号，计算的相应的左上角坐标
				int l1 = (int) (radius * Math.sin(Math.PI / 2 / (count - 2) * i));
				int t1 = (int) (radius * Math.cos(Math.PI / 2 / (count - 2) * i));
				int cWidth1 = child.getMeasuredWidth();
				int cHeight1 = child.getMeasuredHeight();

				// 在下方时，纵坐标从底部算起；在右方时，横坐标从右边算起
				if (position == Position.LEFT_BOTTOM
						|| position == Position.RIGHT_BOTTOM)
				{
					// Mirroring from the bottom and right edges keeps each offset measured from
					// the corner that holds the center button.
					t1 = getMeasuredHeight() - cHeight1 - t1;
				}
				if (position == Position.RIGHT_TOP
						|| position == Position.RIGHT_BOTTOM)
				{
					l1 = getMeasuredWidth() - cWidth1 - l1;
				}
				child.layout(l1, t1, l1 + cWidth1, t1 + cHeight1);

			}
		}
	}

	/**
	 * 设置菜单条目的点击事件
	 * 
	 * @param listener
	 */
	public final void setItemClickListener(OnItemClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		// 旋转菜单按钮，同时展开或收起子菜单
		centerButton=this.findViewById(R.id.arc_button);
		if(centerButton==null){
			centerButton = getChildAt(0);
		}
		// Opening turns the button to 135 degrees and closing back to 0; fill-after keeps the
		// angle between clicks.
		if(Status.OPEN==status){
			rotateView(centerButton, 135, 0);
		}else{
			rotateView(centerButton, 0, 135);
		}
		animateItems();
	}
	
	/**
	 * Same effect as a click on the center button, for callers that open or close the menu from
	 * code.
	 */
	public final void toggleMenu(){
		// 旋转菜单按钮，同时展开或收起子菜单
		centerButton=this.findViewById(R.id.arc_button);
		if(centerButton==null){
			centerButton = getChildAt(0);
		}
		if(Status.OPEN==status){
			rotateView(centerButton, 135, 0);
		}else{
			rotateView(centerButton, 0, 135);
		}
		animateItems();
	}
	
	public static void rotateView(final View view, float fromValue, float toValue){
		RotateAnimation anim = new RotateAnimation(fromValue, toValue,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim.setDuration(300);
		// 动画停留在结束位置
		anim.setFillAfter(true);
		view.startAnimation(anim);
	}

	/**
	 * menu item 的动画
	 */
	private void animateItems()
	{

		int count = getChildCount();
		for (int i = 0; i < count - 1; i++)
		{
			final View child = getChildAt(i + 1);
			child.setVisibility(View.VISIBLE);
			
			// The first and last items go back to GONE right after being made visible and skip the
			// animation below.
			if(i==0||i==count - 2){
				child.setVisibility(View.GONE);
			}

			int cl = (int) (radius * Math.sin(Math.PI / 2 / (count - 2) * i));
			int ct = (int) (radius * Math.cos(Math.PI / 2 / (count - 2) * i));

			// 在左边时 x 取负值，在上边时 y 取负值
			int xFlag = 1;
			int yFlag = 1;

			// The signs point the offset back toward the corner: for LEFT_TOP an item laid out at
			// (cl, ct) starts opening shifted by (-cl, -ct), the center button's corner.
			if (position == Position.LEFT_TOP
					|| position == Position.LEFT_BOTTOM)
			{
				xFlag = -1;
			}

			if (position == Position.LEFT_TOP || position == Position.RIGHT_TOP)
			{
				yFlag = -1;
			}

			AnimationSet animset = new AnimationSet(true);
			Animation tranAnim = null;

			// to open
			if (status == Status.CLOSE)
			{
				//插值器
				animset.setInterpolator(new OvershootInterpolator(2F));
				tranAnim = new TranslateAnimation(xFlag * cl, 0, yFlag * ct, 0);
				child.setClickable(true);
				child.setFocusable(true);
			} else
			// to close
			{
				tranAnim = new TranslateAnimation(0, xFlag * cl, 0, yFlag * ct);
				child.setClickable(false);
				child.setFocusable(false);
			}
			tranAnim.setFillAfter(true);
			tranAnim.setDuration(300);
			// Later items start later: with 5 children, item i = 2 waits 200 / 4 = 50 ms.
			tranAnim.setStartOffset((i * 100) / (count - 1));
			
			tranAnim.setAnimationListener(new MenuAnimationListener(this,child));

			// 旋转动画效果
			RotateAnimation rotateAnim = new RotateAnimation(0, 720,
					Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
					0.5f);
			rotateAnim.setDuration(300);
			rotateAnim.setFillAfter(true);

			animset.addAnimation(rotateAnim);
			animset.addAnimation(tranAnim);
			
			if(i>0&&i<count - 2){
				child.startAnimation(animset);
			}
			
			final int pos = i + 1;
			child.setOnClickListener(new MenuItemClickListener(this,child,pos));
		}

		// 切换菜单状态
		changeStatus();

	}

	/**
	 * 切换菜单
	 */
	final void changeStatus()
	{
		// Flips between CLOSE and OPEN; animateItems calls it after starting the animations, so
		// status matches what they show.
		status = (status == Status.CLOSE ? Status.OPEN : Status.CLOSE);
	}

	public interface OnItemClickListener
	{
		public void onItemClick2(View view);
	}
	
	public final Status getStatus() {
    	return status;
    }
}
