/*
 * Holds one inflated list-item view together with a cache of its child views, and is stored as the
 * root view's tag so that a recycled row yields the same holder again. ViewHolder.get either
 * inflates a fresh root or recovers the holder from a convertView tag and updates its position.
 * The chainable setters resolve children through findView, so each id is searched with
 * findViewById only until it has been cached.
 */
package com.selrirex.mycontrols;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yufan.selrirex.R;

/**
 *  通用ViewHolder，触发转换需要继承的方法为 convert 
 */
public final class ViewHolder {

	private Context context;
	
	private View rootView;
	
	private int layoutId;
	
	private int position;
	
	private SparseArray<View> views;
	
	/**
	 * Inflating against the parent but with attachToRoot false gives the root the parent's layout
	 * params without adding it to the parent. The adapter adds the returned view itself.
	 */
	private ViewHolder(Context context,ViewGroup parent,int layoutId,int position){
		this.context=context;
		this.layoutId=layoutId;
		this.position=position;
		this.views=new SparseArray<View>();
		this.rootView=LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.rootView.setTag(this);
	}
	
	/**
	 * A non-null convertView must have been created here, because its tag is cast to ViewHolder.
	 * The layoutId argument is ignored on reuse, so a list should use a single layout per adapter.
	 */
	public static ViewHolder get(Context context,View convertView,ViewGroup parent,int layoutId,int position){
		if(convertView==null){
			return new ViewHolder(context, parent, layoutId, position);
		}else{
			ViewHolder viewHolder=(ViewHolder)convertView.getTag();
			viewHolder.position=position;
			return viewHolder;
		}
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId){
		View view=views.get(viewId);
		if(view==null){
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T)view;
	}
	
	public View getRootView(){
		return rootView;
	}
	
	/**
	 *  为view 设置文本
	 */
	public ViewHolder setText2(int viewId,String text){
		TextView textView=findView(viewId);
		textView.setText(text);
		return this;
	}
	
	/**
	 * Works only for layouts that contain mainHome_item_tv_seeNum. GONE, unlike INVISIBLE, also
	 * frees the view's space in the row.
	 */
	public ViewHolder setSeeNumVisible(boolean visible){
		View seeNumView=findView(R.id.mainHome_item_tv_seeNum);
		seeNumView.setVisibility(visible?View.VISIBLE:View.GONE);
		return this;
	}
	
	/**
	 *  为view 设置OnClickListener
	 */
	public ViewHolder setOnClickListener2(int viewId,View.OnClickListener listener){
		View view=findView(viewId);
		view.setOnClickListener(listener);
		return this;
	}
	
}
