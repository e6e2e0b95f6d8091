package com.nhaarman.listviewanimations.itemmanipulation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nhaarman.listviewanimations.ArrayAdapter;
import com.nhaarman.listviewanimations.ListViewSetter;
import com.nhaarman.listviewanimations.MyAnimatorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ListViewAnimations 2.6.0's ExpandableListItemAdapter as the app's maker changed
 * it (the rest of the served 2.6.0 is used as it is): each item is a title over a content part
 * that a tap on the title opens or closes with a height animation. Tapping a closed title first
 * tells the MyAnimatorListener (status 1) so it can close the open items, and the listener is told
 * again once the item has opened.
 */
public abstract class ExpandableListItemAdapter<T> extends ArrayAdapter<T> implements ListViewSetter {
	private static final int DURATION = 250;

	private final Context context;
	private final MyAnimatorListener animatorListener;
	private final List<Long> expandedIds = new ArrayList<Long>();
	private AbsListView absListView;
	private ExpandCollapseListener expandCollapseListener;

	protected ExpandableListItemAdapter(Context context, List<T> items, MyAnimatorListener animatorListener) {
		super(items);
		this.context = context;
		this.animatorListener = animatorListener;
	}

	public abstract View getTitleView(int position, View convertView, ViewGroup parent);

	public abstract View getContentView(int position, View convertView, ViewGroup parent);

	@Override
	public void setAbsListView(AbsListView listView) {
		absListView = listView;
	}

	public void setExpandCollapseListener(ExpandCollapseListener listener) {
		expandCollapseListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemView item = convertView instanceof ItemView ? (ItemView) convertView : new ItemView(context, this);
		item.position = position;
		View title = getTitleView(position, item.titleParent.getChildAt(0), item.titleParent);
		if (item.titleParent.getChildAt(0) != title) {
			item.titleParent.removeAllViews();
			item.titleParent.addView(title);
		}
		View content = getContentView(position, item.contentParent.getChildAt(0), item.contentParent);
		if (item.contentParent.getChildAt(0) != content) {
			item.contentParent.removeAllViews();
			item.contentParent.addView(content);
		}
		item.contentParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		item.contentParent.setVisibility(isExpanded(position) ? View.VISIBLE : View.GONE);
		return item;
	}

	public boolean isExpanded(int position) {
		return expandedIds.contains(getItemId(position));
	}

	public void toggle(int position) {
		if (isExpanded(position)) {
			collapse(position);
		} else {
			if (animatorListener != null) {
				animatorListener.AnimatorListener(1);
			}
			expand(position);
		}
	}

	public void expand(final int position) {
		if (isExpanded(position)) {
			return;
		}
		expandedIds.add(getItemId(position));
		final ItemView item = findItemView(position);
		if (item == null) {
			notifyDataSetChanged();
			expanded(position);
			return;
		}
		View content = item.contentParent;
		content.setVisibility(View.VISIBLE);
		int width = item.getWidth() > 0 ? item.getWidth() : content.getWidth();
		content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		animateHeight(content, 0, content.getMeasuredHeight(), new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				item.contentParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				item.contentParent.requestLayout();
				expanded(position);
			}
		});
	}

	public void collapse(final int position) {
		if (!isExpanded(position)) {
			return;
		}
		expandedIds.remove(getItemId(position));
		if (expandCollapseListener != null) {
			expandCollapseListener.onItemCollapsed(position);
		}
		final ItemView item = findItemView(position);
		if (item == null) {
			notifyDataSetChanged();
			collapsed(position);
			return;
		}
		animateHeight(item.contentParent, item.contentParent.getHeight(), 0, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				item.contentParent.setVisibility(View.GONE);
				item.contentParent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				collapsed(position);
			}
		});
	}

	private void expanded(int position) {
		if (expandCollapseListener != null) {
			expandCollapseListener.onItemExpanded(position);
		}
		if (animatorListener != null) {
			animatorListener.AnimatorOnItemExpanded(position);
		}
	}

	private void collapsed(int position) {
		if (expandCollapseListener != null) {
			expandCollapseListener.onItemMyCollapsed(position);
		}
	}

	private static void animateHeight(final View view, int from, int to, Animator.AnimatorListener end) {
		view.getLayoutParams().height = from;
		view.requestLayout();
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
				view.requestLayout();
			}
		});
		animator.addListener(end);
		animator.start();
	}

	private ItemView findItemView(int position) {
		if (absListView == null) {
			return null;
		}
		for (int i = 0; i < absListView.getChildCount(); i++) {
			View child = absListView.getChildAt(i);
			if (child instanceof ItemView && ((ItemView) child).position == position) {
				return (ItemView) child;
			}
		}
		return null;
	}

	/** An item's title part over its content part; a tap on the title toggles the item. */
	private static final class ItemView extends LinearLayout {
		final FrameLayout titleParent;
		final FrameLayout contentParent;
		int position;

		ItemView(Context context, final ExpandableListItemAdapter<?> adapter) {
			super(context);
			setOrientation(VERTICAL);
			titleParent = new FrameLayout(context);
			contentParent = new FrameLayout(context);
			addView(titleParent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			addView(contentParent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			titleParent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					adapter.toggle(ItemView.this.position);
				}
			});
		}
	}
}
