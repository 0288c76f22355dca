/*
 * Lists page numbers for the filter paging view and marks the current page. Each row shows the
 * integer at its position as text. The row whose position plus one equals pageCurrent gets a grey
 * tint, and all others get a transparent background. The reset is needed because recycled rows
 * could otherwise keep an old highlight.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.garritia.android.viewgp.R;

import java.util.List;

public class ListAdapterNewsFiltersPaging extends BaseAdapter 
{	
	protected final ActivityVisionCommonCore activityVisionCommonCore;
	protected List<Integer> listEntity;
	/**
	 * A 1-based page number that is compared with the row position, not with the stored value.
	 */
	private final int pageCurrent;
	@Override
	public int getCount()					{ return listEntity.size(); }
	@Override
	public Object getItem(int position)		{ return listEntity.get(position); }
	@Override
	public long getItemId(int position)		{ return position; }
	
	public ListAdapterNewsFiltersPaging( final ActivityVisionCommonCore activityVisionCommon, final List<Integer> listEntity, final int pageCurrent)
	{
		this.activityVisionCommonCore = activityVisionCommon;
		this.listEntity				  = listEntity;
		this.pageCurrent			  = pageCurrent;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LinearLayout layoutAppFilterPage = null;
		if( convertView == null )
		{
			final Activity activity 	  = activityVisionCommonCore.getVisionActivity();
			final LayoutInflater inflater = activity.getLayoutInflater();
			layoutAppFilterPage		  = (LinearLayout) inflater.inflate( R.layout.ac_layout_newsfilterspaging_item, null);
		}
		else
		{
			layoutAppFilterPage	= (LinearLayout) convertView;
		}
		TextView textViewTitle 	= (TextView)layoutAppFilterPage.findViewById( R.id.TextViewIdAppFilterPagingTitle );
		final Integer no = listEntity.get( position );
		textViewTitle.setText(String.valueOf(no));
		// highlight the current page (pages are 1-based)
		if ( this.pageCurrent == (position + 1) )
		{
			textViewTitle.setBackgroundColor( Color.parseColor("#33999999") );
		}
		else
		{
			// A fully transparent background clears any highlight left on a recycled row.
			textViewTitle.setBackgroundColor( Color.parseColor("#00000000") );
		}
		return layoutAppFilterPage;
	}	
}
