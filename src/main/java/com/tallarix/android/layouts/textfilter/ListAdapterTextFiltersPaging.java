/*
 * Lists page numbers for the text filter and highlights the current page. pageCurrent counts from
 * 1 while list positions count from 0. For example, with pageCurrent 3 the row at position 2 gets
 * a translucent grey background. Every other row is set to fully transparent, so a recycled row
 * cannot keep an earlier highlight.
 */
package com.tallarix.android.layouts.textfilter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.garritia.android.viewgp.R;

import java.util.List;

public class ListAdapterTextFiltersPaging  extends BaseAdapter{
	protected final ActivityVisionCommonCore activityVisionCommonCore;
	protected List<Integer> listEntity;
	private final int pageCurrent;

	
	public ListAdapterTextFiltersPaging(
			final ActivityVisionCommonCore activityVisionCommonCore
			, final List<Integer> listEntity
			, final int pageCurrent
			) {
		this.activityVisionCommonCore = activityVisionCommonCore;
		this.listEntity = listEntity;
		this.pageCurrent = pageCurrent;
	}

 
	@Override
	public int getCount() {
		return listEntity.size();
	}

	@Override
	public Object getItem(int position) {
		return listEntity.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		LinearLayout layoutAppFilterPage ;
		if ( convertView == null) {
			layoutAppFilterPage = (LinearLayout) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_textfilterspaging_item, null);
		} else {
			layoutAppFilterPage = (LinearLayout) convertView;
		}

        
		
        TextView textViewTitle = (TextView)  layoutAppFilterPage.findViewById(R.id.TextViewIdAppFilterPagingTitle);
		Integer no = listEntity.get(position);
		// Shows the stored number, not the position. The highlight, however, is chosen by
		// position.
		textViewTitle.setText(String.valueOf(no));
		
		if (pageCurrent == position + 1) {
			textViewTitle.setBackgroundColor(Color.parseColor("#33999999"));
		} else {
			textViewTitle.setBackgroundColor(Color.parseColor("#00000000"));			
		}

        return layoutAppFilterPage;
	}



}
