/*
 * Shows a list of permission strings as plain one-line rows. Count, item and id all come from the
 * given list by position, and each row is a TextView from the platform's simple list item layout.
 */
package com.tallarix.android.layouts.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallarix.android.core.ActivityVisionCommonCore;

import java.util.List;

/**
 * One text row per permission of an app.
 */
public class ListAdapterAppItemPermissions extends BaseAdapter {

	private final ActivityVisionCommonCore activityVisionCommonCore;

	private final List<String> listPermissions;

	public ListAdapterAppItemPermissions(ActivityVisionCommonCore activityVisionCommonCore, List<String> listPermissions) {
		this.activityVisionCommonCore = activityVisionCommonCore;
		this.listPermissions = listPermissions;
	}

	@Override
	public int getCount() {
		return listPermissions.size();
	}

	@Override
	public Object getItem(int position) {
		return listPermissions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row uses the same layout, so a recycled row is reused as it is. Only a null
		// convertView inflates a new one, which uses parent for its layout params but is not
		// attached to it.
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = (TextView) activityVisionCommonCore.getVisionActivity().getLayoutInflater()
					.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		textView.setText(listPermissions.get(position));
		return textView;
	}
}
