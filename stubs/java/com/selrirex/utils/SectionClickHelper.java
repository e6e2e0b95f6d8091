package com.selrirex.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stands in for the pinned-header list's click helper copied under com.selrirex.utils: turns a
 * click on a row of a section list into the section and the row's place in it (0 for the first
 * row under the header); clicks on headers and on the list's own header views are not passed on.
 */
public final class SectionClickHelper {
	private SectionClickHelper() {
	}

	public abstract static class OnSectionItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
			int position = rawPosition;
			if (parent instanceof ListView) {
				position -= ((ListView) parent).getHeaderViewsCount();
			}
			ListAdapter adapter = HeaderListView.unwrap((ListAdapter) parent.getAdapter());
			if (!(adapter instanceof HeaderListView.SectionHeaderAdapter) || position < 0
					|| position >= adapter.getCount()) {
				return;
			}
			HeaderListView.SectionHeaderAdapter sections = (HeaderListView.SectionHeaderAdapter) adapter;
			if (sections.isHeaderPosition(position)) {
				return;
			}
			int headerPosition = position;
			while (headerPosition > 0 && !sections.isHeaderPosition(headerPosition)) {
				headerPosition--;
			}
			onSectionItemClick(sections.sectionForPosition(position), position - headerPosition - 1);
		}

		public abstract void onSectionItemClick(int section, int position);
	}
}
