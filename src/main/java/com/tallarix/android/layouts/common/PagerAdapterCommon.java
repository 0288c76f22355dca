/*
 * Base pager adapter: subclasses add one page command per page to list before the pager reads the
 * count, which is the list size. Creating a page delegates to CommandCreateAdapterItem with the
 * position.
 */
package com.tallarix.android.layouts.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallarix.android.interfaces.VisionActivityDocument;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

/**
 * Pages of a document screen's pager: one CommandCreateAdapterItem each, which adds its view to
 * the pager.
 */
public abstract class PagerAdapterCommon extends PagerAdapter {

	protected final List<CommandCreateAdapterItem> list = ControlObjects.createListGeneric();

	protected final VisionActivityDocument activityDocument;

	public PagerAdapterCommon(VisionActivityDocument activityDocument) {
		this.activityDocument = activityDocument;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, so the object kept for a page must be its view.
		// destroyItem also casts it to View and removes it from the ViewPager container.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		return CommandCreateAdapterItem.instantiateItem(container, position, list, activityDocument);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
