/*
 * Feeds the paging dialog's grid with one cell per page number, showing the number as text. The
 * current page is compared with each cell's 1-based position. The matching cell gets a translucent
 * background and every other cell a fully transparent one.
 */
package com.tallarix.android.layouts.phonefilter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.garritia.android.viewgp.R;

import java.util.List;

public class ListAdapterPhoneFiltersPaging extends BaseAdapter {

    final protected ActivityVisionCommonCore activityVisionCommonCore;
    protected List<Integer> listEntity;
    /**
     * The 1-based page to highlight. A value outside 1 to the list size highlights no cell.
     */
    private final int pageCurrent;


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
        return position;
    }

	public ListAdapterPhoneFiltersPaging(ActivityVisionCommonCore activityVisionCommonCore, List<Integer> listEntity, int pageCurrent) {
        this.activityVisionCommonCore = activityVisionCommonCore;
    	this.listEntity = listEntity;
    	this.pageCurrent = pageCurrent;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
    	LinearLayout layoutAppFilterPage;
        if (convertView == null) {
        	layoutAppFilterPage = (LinearLayout) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_phonefilterspaging_item, null);
        } else {
        	// Recycled cells are reused as they are. The background is set again below on every
        	// call, so a cell that was highlighted before does not keep its tint.
        	layoutAppFilterPage = (LinearLayout)convertView;
        }
    
        TextView textViewTitle = (TextView) layoutAppFilterPage.findViewById(R.id.TextViewIdAppFilterPagingTitle);
        
        Integer no = listEntity.get(pos);

        textViewTitle.setText(String.valueOf(no));
        // With pageCurrent 3, position 2 is highlighted. This matches the cell showing 3 only
        // because the list holds 1 to pageTotal in order.
        if (this.pageCurrent == pos + 1) {
        	textViewTitle.setBackgroundColor(Color.parseColor("#33999999"));
        } else {
        	textViewTitle.setBackgroundColor(Color.parseColor("#00000000"));
        }
        return layoutAppFilterPage;
    }

	
}
