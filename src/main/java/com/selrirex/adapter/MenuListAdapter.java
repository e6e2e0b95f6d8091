/*
 * Fills the recipe list with each recipe's picture, title, ingredients, collect count and made-by
 * count, and runs the collect toggle for a row. A tap on the collect count goes through
 * MenuCollectClickListener to collectMenu. collectMenu shows the shared loading dialog and queues
 * a CollectRequest2. CollectSuccessListener then updates the recipe in menus and refreshes the
 * list, while CollectErrorListener only dismisses the dialog. These helpers use the
 * package-private context, menus and loadingDialog fields directly.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.SelectDataBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 菜谱列表适配器
 */
public final class MenuListAdapter extends BaseAdapter {
    Context context;
    ArrayList<SelectDataBean> menus;//食谱数据
    /**
     * One dialog is created per adapter and reused for every collect request.
     */
    LoadingDialog loadingDialog;

    public MenuListAdapter(Context context, ArrayList<SelectDataBean> menus) {
        this.context = context;
        this.menus = menus;
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public int getCount() {

        return menus.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        // Views are looked up and sized only when no recycled row is given; a recycled row keeps
        // the sizes it got here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.selectdata_listview_item, null);
            holder = new MenuViewHolder(convertView);

            //设置图片的宽高
            int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
            // The context is cast to Activity here, so the adapter must be built with one. Width
            // is 3/7 and height 5/14 of the screen, dividing first: at 1080 px, 1080/7=154 gives
            // 462 and 1080/14=77 gives 385.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((screenWidth / 7) * 3,
                    (screenWidth / 14) * 5);
            holder.image.setLayoutParams(params);

            //布局的高度
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.layout.getLayoutParams();
            // The row layout gets the same height as the picture.
            params2.height = (screenWidth / 14) * 5;
            holder.layout.setLayoutParams(params2);

            convertView.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        //加载图片
        ImageLoader.getInstance().displayImage(menus.get(position).getMenuPic(), holder.image);

        holder.title.setText(menus.get(position).getMenuTitle());//菜上的名字
        holder.content.setText(menus.get(position).getMenuMaterial());//菜上的用料
        holder.collectCount.setText(menus.get(position).getCollectNum());//收藏人数
        holder.makeCount.setText(menus.get(position).getMakeNum() + "人做过");//做过的人数

        /**
         * 判断这个菜是否被用户收藏过
         */
        if (menus.get(position).getIsCollect() != null
                && menus.get(position).getIsCollect().equals("1")) {
            // A null collect flag counts as not collected. The icon is set in both branches
            // because a recycled row keeps its last icon.
            holder.collectCount.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.icon_collect_yes),
                    null, null, null);
        } else {
            holder.collectCount.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(R.drawable.icon_collect_no),
                    null, null, null);
        }
        // A new listener is attached on every bind, so a recycled row's tap acts on its current
        // position.
        holder.collectCount.setOnClickListener(new MenuCollectClickListener(this, position));

        return convertView;
    }

    final class MenuViewHolder {
        private RelativeLayout layout;
        private ImageView image;
        private TextView title;
        private TextView content;//菜谱名下方的配料
        private TextView makeCount;
        private TextView collectCount;

        public MenuViewHolder(View v) {
            layout = (RelativeLayout) v.findViewById(R.id.selectdata_layout);
            image = (ImageView) v.findViewById(R.id.selectdata_item_img);
            title = (TextView) v.findViewById(R.id.selectdata_item_title);
            makeCount = (TextView) v.findViewById(R.id.selectdata_item_make);
            collectCount = (TextView) v.findViewById(R.id.selectdata_item_collect);
            content = (TextView) v.findViewById(R.id.selectdata_item_content);
        }
    }

    /**
     * 收藏
     *
     * @param menuId
     * @param position
     */
    public void collectMenu(String menuId, int position) {
        // The dialog is shown before queueing, and both the success listener and the error
        // listener dismiss it.
        loadingDialog.show();
        CollectRequest2 request = new CollectRequest2(
                this, UrlsConfig.URL_PUBLIC("collectMenu.asp"),
                new CollectSuccessListener(this, position),
                new CollectErrorListener(this),
                menuId);
        MyApplication.getRequestQueue().add(request);
    }
}
