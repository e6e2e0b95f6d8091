/*
 * Lists recipe steps from a fixed array. Each row shows an optional step picture and the step
 * text, prefixed with its one-based number and an ideographic comma in red. Rows are recycled
 * through a StepHolder kept in the view tag. The picture size is set only when a row is first
 * inflated, and recycled rows keep that size. The context must be an Activity because the screen
 * width is read through it. unregisterDataSetObserver ignores null observers instead of passing
 * them to the base.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.menuStep;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

public final class RecipeStepAdapter extends BaseAdapter {
    
    private Context context;
    private menuStep[] steps;
    
    public RecipeStepAdapter(Context context, menuStep[] steps) {
        this.context = context;
        this.steps = steps;
    }
    
    @Override
    public int getCount() {
        return steps.length;
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        StepHolder holder;
        if(view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.recipestep_item, null);
            holder = new StepHolder(view);
            //设置大小
            int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
            // The cast assumes the picture's parent in recipestep_item is a RelativeLayout.
            // Integer division runs first: a 1080 px screen gives a height of 360 and a width of
            // 120 * 4 = 480, while 1000 px gives 333 and 111 * 4 = 444.
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) holder.picView.getLayoutParams();
            mParams.height = screenWidth / 3 * 1;
            mParams.width = screenWidth / 9 * 4;
            holder.picView.setLayoutParams(mParams);
            
            view.setTag(holder);
        }else {
            holder = (StepHolder) view.getTag();
        }
        // A null or empty URL hides the picture with GONE so it takes no space. The other branch
        // must set VISIBLE again because a recycled row may have been hidden.
        if(steps[pos].getStepPic() != null && !steps[pos].getStepPic().equals("")) {
            //设置步骤图片
            holder.picView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(steps[pos].getStepPic(), holder.picView);
        }else {
            holder.picView.setVisibility(View.GONE);
        }
        //设置步骤
        SpannableStringBuilder builder = new SpannableStringBuilder((pos+1) + "、" + steps[pos].getStepState()); 
        //序号和顿号显示为红色
        if((pos+1) < 10) {
            // The span end covers the digits plus the comma. Step 7 gives "7、" and end 2, step 12
            // gives end 3, and step 120 gives end 4; from 1000 on the end is 5.
            // EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the red color too.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_red));    
            builder.setSpan(redSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); 
        }else if((pos+1) < 100) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_red));    
            builder.setSpan(redSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); 
        }else if((pos+1) < 1000) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_red));    
            builder.setSpan(redSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); 
        }else {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_red));    
            builder.setSpan(redSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); 
        }   
        holder.contentText.setText(builder);
        return view;
    }
    
    @Override  
    public void unregisterDataSetObserver(DataSetObserver observer) {  
        // A null observer skips the base call entirely; a non-null one is unregistered as usual.
        if (observer != null) {  
            super.unregisterDataSetObserver(observer);  
        }  
    } 
    
    /**
     * Holds the text and picture views found once for each inflated row.
     */
    private final class StepHolder {
        private TextView contentText;
        private ImageView picView;
        
        public StepHolder(View parent) {
            contentText = (TextView) parent.findViewById(R.id.RecipeStep_item_Content);
            picView = (ImageView) parent.findViewById(R.id.RecipeStep_item_Pic);
        }
    }

}
