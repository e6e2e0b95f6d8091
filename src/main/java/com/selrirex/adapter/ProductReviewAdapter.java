/*
 * Binds product reviews into rows that show an avatar, name, content, time plus specification, an
 * optional shop reply and up to three review pictures. Avatar and picture sizes are computed from
 * the screen width once per inflated row. Each bind resets the texts, the reply visibility and,
 * for up to three pictures, the picture slots. Tapping a picture starts SeeImage with that
 * picture's URL, which is looked up again from the review list at click time.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.activity.SeeImage;
import com.selrirex.bean.ProductReviewBean;
import com.selrirex.bean.ProductReviewImgsBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class ProductReviewAdapter extends BaseAdapter {

	private List<ProductReviewBean> reviews;
	/**
	 * These fields are scratch state, overwritten on every getView call, and hold only the current
	 * row's image list and count while it is bound.
	 */
	private List<ProductReviewImgsBean> images;
	private int imageCount = 0;
	private Context context;

	public ProductReviewAdapter(Context context,
			List<ProductReviewBean> reviews) {
		super();
		this.reviews = reviews;
		this.context = context;
	}

	@Override
	public int getCount() {
		return reviews.size();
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

		final ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_productreview, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

			// Pictures are a fifth of the screen width and the avatar a tenth, so a 1080-pixel
			// screen gives 216 and 108, with a 10 dp right margin after each picture.
			int width = ScreenUtils.getScreenWidth((Activity) context) / 5;

			LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
					ScreenUtils.getScreenWidth((Activity) context) / 10,
					ScreenUtils.getScreenWidth((Activity) context) / 10);
			holder.avatarView.setLayoutParams(para);

			// All three pictures share this one params object, so changing it for one picture
			// changes the others.
			LinearLayout.LayoutParams layoutPara = new LinearLayout.LayoutParams(
					width, width);
			layoutPara.rightMargin = ScreenUtils.dpToPx(context, 10);
			holder.picView1.setLayoutParams(layoutPara);
			holder.picView2.setLayoutParams(layoutPara);
			holder.picView3.setLayoutParams(layoutPara);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(
				reviews.get(position).getPeopleIcon(), holder.avatarView);
		holder.nameView.setText(reviews.get(position).getPeopleName());
		holder.contentView.setText(reviews.get(position).getContent());
		// The time line joins the formatted add time, three spaces and the specification.
		holder.timeView
				.setText(DateUtils.formatTime(reviews.get(position)
						.getAddtime(), "yyyy-MM-dd HH:mm")+"   "+reviews.get(position).getSpecification());
		// A null or empty reply hides both reply views with GONE, which removes their space.
		// Otherwise both views are shown and filled.
		if(reviews.get(position).getReply()==null || reviews.get(position).getReply().equals("")){
			holder.replyTimeView.setVisibility(View.GONE);
			holder.replyContentView.setVisibility(View.GONE);
		}else{
			holder.replyTimeView.setVisibility(View.VISIBLE);
			holder.replyContentView.setVisibility(View.VISIBLE);
			holder.replyTimeView.setText(DateUtils.formatTime(reviews.get(position).getReplyDate(), "yyyy-MM-dd HH:mm"));
			holder.replyContentView.setText("[他酱回复]:"+reviews.get(position).getReply());
		}

		images = reviews.get(position).getImgs();
		imageCount = images.size();

		// Each case sets the visibility of all three slots, so a recycled row hides pictures left
		// over from a longer review, and a count of 0 removes the whole strip with GONE. Only
		// counts 0 to 3 have a case.
		switch (imageCount) {
		case 0:
			holder.imagesLayout.setVisibility(View.GONE);
			break;
		case 1:
			holder.imagesLayout.setVisibility(View.VISIBLE);
			holder.picView1.setVisibility(View.VISIBLE);
			holder.picView2.setVisibility(View.INVISIBLE);
			holder.picView3.setVisibility(View.INVISIBLE);

			ImageLoader.getInstance().displayImage(images.get(0).getReviewPic(),
					holder.picView1);
			break;
		case 2:
			holder.imagesLayout.setVisibility(View.VISIBLE);
			holder.picView1.setVisibility(View.VISIBLE);
			holder.picView2.setVisibility(View.VISIBLE);
			holder.picView3.setVisibility(View.INVISIBLE);

			ImageLoader.getInstance().displayImage(images.get(0).getReviewPic(),
					holder.picView1);
			ImageLoader.getInstance().displayImage(images.get(1).getReviewPic(),
					holder.picView2);
			break;
		case 3:
			holder.imagesLayout.setVisibility(View.VISIBLE);
			holder.picView1.setVisibility(View.VISIBLE);
			holder.picView2.setVisibility(View.VISIBLE);
			holder.picView3.setVisibility(View.VISIBLE);

			ImageLoader.getInstance().displayImage(images.get(0).getReviewPic(),
					holder.picView1);
			ImageLoader.getInstance().displayImage(images.get(1).getReviewPic(),
					holder.picView2);
			ImageLoader.getInstance().displayImage(images.get(2).getReviewPic(),
					holder.picView3);
			break;

		}
		// The listeners carry slot indexes 0 to 2 and are set again on every bind, so a tap
		// resolves against the row's current position.
		holder.picView1.setOnClickListener(new ReviewImageClickListener(
				position, 0));
		holder.picView2.setOnClickListener(new ReviewImageClickListener(
				position, 1));
		holder.picView3.setOnClickListener(new ReviewImageClickListener(
				position, 2));

		return convertView;
	}

	private final class ViewHolder {
		private CircleImageView avatarView;
		private LinearLayout imagesLayout;
		private ImageView picView1;
		private ImageView picView2;
		private ImageView picView3;
		private TextView nameView;
		private TextView contentView;
		private TextView timeView;
		private TextView replyTimeView;
		private TextView replyContentView;

		public ViewHolder(View view) {
			avatarView = (CircleImageView) view
					.findViewById(R.id.productReview_item_icon);
			nameView = (TextView) view
					.findViewById(R.id.productReview_item_tv_name);
			timeView = (TextView) view
					.findViewById(R.id.productReview_item_tv_time);
			contentView = (TextView) view
					.findViewById(R.id.productReview_item_tv_content);
			replyTimeView = (TextView) view
					.findViewById(R.id.productReview_item_tv_replyTime);
			replyContentView = (TextView) view
					.findViewById(R.id.productReview_item_tv_replyContent);
			imagesLayout = (LinearLayout) view
					.findViewById(R.id.productReview_item_pic_layout);
			picView1 = (ImageView) view
					.findViewById(R.id.productReview_item_pic_1);
			picView2 = (ImageView) view
					.findViewById(R.id.productReview_item_pic_2);
			picView3 = (ImageView) view
					.findViewById(R.id.productReview_item_pic_3);

		}

	}

	private final class ReviewImageClickListener implements
			View.OnClickListener {
		private int position;
		private int imageIndex;

		public ReviewImageClickListener(int position, int imageIndex) {
			this.position = position;
			this.imageIndex = imageIndex;
		}

		@Override
		public void onClick(View v) {
			// The URL is read from the list at tap time, so the index must still exist in that
			// review's images. The context must be an Activity for the transition call.
			context.startActivity(new Intent(context, SeeImage.class)
					.putExtra(
							"url_image",
							reviews.get(position).getImgs().get(imageIndex)
									.getReviewPic()));
			((Activity) context).overridePendingTransition(
					R.anim.umeng_fb_slide_in_from_right,
					R.anim.umeng_fb_slide_out_from_left);
		}
	}
}
