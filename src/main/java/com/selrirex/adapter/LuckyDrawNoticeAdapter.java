/*
 * Lists lottery draw results grouped by draw, giving SectionedAdapter one section per
 * LuckyDrawNoticeListBean. Each section has a header with the draw number, name and formatted
 * date. It is followed by one column-title row and one row per winner, so item 0 is the title row
 * and item n maps to winner n - 1. Header rows and item rows each inflate their own layout and
 * keep their own view holder in the view's tag.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LuckyDrawNoticeListBean;
import com.selrirex.bean.LuckyDrawNoticeListChildBean;
import com.selrirex.utils.DateUtils;
import com.yufan.selrirex.R;

import java.util.List;

public final class LuckyDrawNoticeAdapter extends SectionedAdapter {
	private Context context;
	private List<LuckyDrawNoticeListBean> groups;

	public LuckyDrawNoticeAdapter(Context paramContext,
			List<LuckyDrawNoticeListBean> paramList) {
		context = paramContext;
		groups = paramList;
	}

	private final class ChildViewHolder {
		private TextView nameView;
		private TextView phoneView;

		public ChildViewHolder(View paramView) {
			nameView = ((TextView) paramView.findViewById(R.id.luckyDrawNoticeList_item_child_tv_name));
			phoneView = ((TextView) paramView.findViewById(R.id.luckyDrawNoticeList_item_child_tv_phone));
		}
	}

	private final class GroupViewHolder {
		private TextView nameView;
		private TextView timeView;
		private TextView titleView;

		public GroupViewHolder(View paramView) {
			timeView = ((TextView) paramView.findViewById(R.id.luckyDrawNoticeList_item_groups_time));
			nameView = ((TextView) paramView.findViewById(R.id.luckyDrawNoticeList_item_groups_name));
			titleView = ((TextView) paramView.findViewById(R.id.luckyDrawNoticeList_item_groups_title));
		}
	}

	/**
	 * One extra item covers the column-title row, so a draw with 3 winners yields 4 items, indexed
	 * 0 to 3.
	 */
	public final int getItemCountInSection(int paramInt) {
		return (1 + groups.get(paramInt).getLotteryWinerList().size());
	}

	public final int getSectionCount() {
		return groups.size();
	}

	public final View getHeaderView(int paramInt, View paramView) {
		LuckyDrawNoticeAdapter.GroupViewHolder localGroupViewHolder;
		View localView;
		if (paramView == null) {
			localView = LayoutInflater.from(context).inflate(
					R.layout.item_luckydrawnoticelist_groups, null);
			localGroupViewHolder = new LuckyDrawNoticeAdapter.GroupViewHolder(
					localView);
			localView.setTag(localGroupViewHolder);
		} else {
			localGroupViewHolder = (LuckyDrawNoticeAdapter.GroupViewHolder) paramView
					.getTag();
			localView = paramView;
		}
		// Builds the title as '第' + turn + '期', so turn 12 gives 第12期; a fresh buffer on each call
		// keeps headers from piling up text.
		StringBuffer localStringBuffer = new StringBuffer("第");
		localGroupViewHolder.titleView.setText(localStringBuffer.append(
				groups.get(paramInt).getLotteryTurn()).append("期"));
		localGroupViewHolder.nameView.setText(groups.get(paramInt)
				.getLotteryName());
		localGroupViewHolder.timeView.setText(DateUtils
				.formatTime(groups.get(paramInt).getLotteryDate(),
						"yyyy-MM-dd HH:mm"));
		return localView;
	}

	public final View getItemView(int paramInt1, int paramInt2, View paramView) {
		View localView;
		LuckyDrawNoticeAdapter.ChildViewHolder localChildViewHolder;
		if (paramView == null) {
			localView = LayoutInflater.from(context).inflate(
					R.layout.item_luckydrawnoticelist_child, null);
			localChildViewHolder = new LuckyDrawNoticeAdapter.ChildViewHolder(
					localView);
			localView.setTag(localChildViewHolder);
		} else {
			localChildViewHolder = (LuckyDrawNoticeAdapter.ChildViewHolder) paramView
					.getTag();
			localView = paramView;
		}
		// Item 0 is the red column-title row ('中奖名单', winner list, and '手机号', phone number); other
		// items are gray winner rows. Colors are set in both branches because recycled views keep
		// the color last assigned.
		if (paramInt2 == 0) {
			localChildViewHolder.nameView
					.setTextColor(
							context.getResources().getColor(R.color.tv_color_red));
			localChildViewHolder.phoneView
					.setTextColor(
							context.getResources().getColor(R.color.tv_color_red));
			localChildViewHolder.nameView.setText("中奖名单");
			localChildViewHolder.phoneView.setText("手机号");
		} else {
			localChildViewHolder.nameView.setTextColor(context.getResources()
					.getColor(R.color.gray_666));
			localChildViewHolder.phoneView.setTextColor(context.getResources()
					.getColor(R.color.gray_666));
			localChildViewHolder.nameView.setText(((LuckyDrawNoticeListChildBean) groups.get(paramInt1)
					.getLotteryWinerList().get(paramInt2 - 1)).getUserName());
			// A mobile of "0" means no phone number is recorded. The logged-in winner then sees
			// '需添加收货地址' (address needs adding), and everyone else sees '未添加收货地址' (no address
			// added). The null check on the login user id comes first, so equals is never called
			// on null. Any other value is shown as the phone number.
			if (((LuckyDrawNoticeListChildBean) groups.get(paramInt1).getLotteryWinerList().get(paramInt2 - 1))
					.getMobile().equals("0")) {
				if ((MyApplication.getLoginBean().getUserID() != null)
						&& (MyApplication
								.getLoginBean()
								.getUserID()
								.equals(((LuckyDrawNoticeListChildBean) groups.get(paramInt1)
										.getLotteryWinerList()
										.get(paramInt2 - 1)).getUserId())))
					localChildViewHolder.phoneView.setText("需添加收货地址");
				else {
					localChildViewHolder.phoneView.setText("未添加收货地址");
				}
			} else {
				localChildViewHolder.phoneView.setText(((LuckyDrawNoticeListChildBean) groups.get(paramInt1)
						.getLotteryWinerList().get(paramInt2 - 1)).getMobile());
			}
		}

		return localView;
	}
}
