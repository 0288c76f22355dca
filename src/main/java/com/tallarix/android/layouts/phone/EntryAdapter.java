/*
 * Renders section headers and label/value entries from one Item list. The layout and the view type
 * both follow isSection, so a recycled view always matches the kind of its row.
 */
package com.tallarix.android.layouts.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garritia.android.viewgp.R;

import java.util.ArrayList;

/**
 * Section headers and label/value rows in one list; headers cannot be tapped.
 */
public class EntryAdapter extends ArrayAdapter<Item> {

	private static final int TYPE_SECTION = 0;

	private static final int TYPE_ENTRY = 1;

	public EntryAdapter(Context context, ArrayList<Item> items) {
		// getView inflates its own two layouts, so the resource id passed here is not used for
		// rows.
		super(context, 0, items);
	}

	@Override
	public int getViewTypeCount() {
		// There are two view types, 0 and 1, and the list only hands back a convertView of the
		// same type, so a header view is never reused for an entry.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).isSection() ? TYPE_SECTION : TYPE_ENTRY;
	}

	@Override
	public boolean isEnabled(int position) {
		return !getItem(position).isSection();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = getItem(position);
		View view = convertView;
		if (view == null) {
			int layout = item.isSection() ? R.layout.ac_layout_phoneitem_section : R.layout.ac_layout_phoneitem_entry;
			view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		if (item.isSection()) {
			((TextView) view.findViewById(R.id.TextViewPhoneItemSection)).setText(((SectionItem) item).getTitle());
		} else {
			// The casts assume that items answering isSection true are SectionItem and all the
			// rest are EntryItem.
			EntryItem entryItem = (EntryItem) item;
			((TextView) view.findViewById(R.id.TextViewPhoneItemEntryLabel)).setText(entryItem.getLabel());
			((TextView) view.findViewById(R.id.TextViewPhoneItemEntryValue)).setText(entryItem.getValue());
		}
		return view;
	}
}
