package com.tallarix.android.layouts.common;

import android.widget.BaseAdapter;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.pda.entity.PdaDocumentitem;

import java.util.List;

/**
 * Adapter over a list of rows; the list is kept as given, so changes to it show after
 * notifyDataSetChanged.
 */
public abstract class AbstractListAdapterItems extends BaseAdapter {

	protected ActivityVisionCommonCore activityVisionCommonCore;

	protected List<PdaDocumentitem> listEntity;

	public AbstractListAdapterItems(ActivityVisionCommonCore activityVisionCommonCore, List<PdaDocumentitem> listEntity) {
		this.activityVisionCommonCore = activityVisionCommonCore;
		this.listEntity = listEntity;
	}

	@Override
	public int getCount() {
		return listEntity == null ? 0 : listEntity.size();
	}

	@Override
	public Object getItem(int position) {
		return listEntity.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
