// Stand-in for the astuetz SwipeyTabs view pager extension: a plain horizontal row of tabs, one
// per pager page, that follows the pager (no swiping animation of the tabs themselves).
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab row bound to a {@link ViewPager}. Once both the adapter and the pager are set,
 * it holds one tab per page (from {@link TabsAdapter#getView(int)}); clicking a tab selects its
 * page and the current page's tab is the selected one. It takes the pager's
 * OnPageChangeListener slot, so the pager must not be given another listener.
 */
public class SwipeyTabsView extends LinearLayout {

	private TabsAdapter adapter;
	private ViewPager pager;
	/** Tab per page position; null where the adapter gave no view. */
	private final List<View> tabs = new ArrayList<View>();

	public SwipeyTabsView(Context context) {
		this(context, null);
	}

	public SwipeyTabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setAdapter(TabsAdapter adapter) {
		this.adapter = adapter;
		rebuildTabs();
	}

	/** Binds to the pager (its adapter should be set already) and listens to its page changes. */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		if (pager != null) {
			pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					selectTab(position);
				}

				@Override
				public void onPageScrolled(int position, float offset, int offsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		}
		rebuildTabs();
	}

	private void rebuildTabs() {
		removeAllViews();
		tabs.clear();
		if (adapter == null || pager == null) {
			return;
		}
		PagerAdapter pages = pager.getAdapter();
		int count = pages == null ? 0 : pages.getCount();
		for (int i = 0; i < count; i++) {
			View tab = adapter.getView(i);
			tabs.add(tab);
			if (tab == null) {
				continue;
			}
			tab.setOnClickListener(new TabClick(i));
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		selectTab(pager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabs.size(); i++) {
			View tab = tabs.get(i);
			if (tab != null) {
				tab.setSelected(i == position);
			}
		}
	}

	private class TabClick implements View.OnClickListener {

		private final int position;

		TabClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (pager != null) {
				pager.setCurrentItem(position);
				// The listener normally did this already; this covers a pager that did not report it.
				selectTab(pager.getCurrentItem());
			}
		}
	}
}
