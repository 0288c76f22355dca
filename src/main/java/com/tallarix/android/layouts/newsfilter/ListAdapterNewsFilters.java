/*
 * Binds news items to list rows. Each row shows the item's column 2 as title, column 3 as date and
 * column 4 as group, and loads the column 5 image. A recycled row is reused only if it still has
 * the title view; otherwise it is inflated again. Every missing child view is reported through
 * ControlBugs and skipped, so a broken layout still yields a row. The image is reloaded only when
 * the row's remembered URL differs from the item's. An item URL that cannot be used falls back to
 * a group image built by createUrl.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.android.layouts.common.ControlCreateUrlGroup;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class ListAdapterNewsFilters extends AbstractListAdapterItems 
{
	/**
	 * The type id held here sets the group index that createUrl uses for fallback images.
	 */
	private DocumentTypeDesc documentTypeDesc;

	public ListAdapterNewsFilters( final ActivityVisionCommonCore activityVisionCommon, final List<PdaDocumentitem> listEntity, final DocumentTypeDesc documentTypeDesc)
	{
		super( activityVisionCommon, listEntity );
		this.documentTypeDesc = documentTypeDesc;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		final Activity activity 	 = activityVisionCommonCore.getVisionActivity();
		final Context context 	 	 = activityVisionCommonCore.getVisionActivity();
		LinearLayout linearLayoutApp = null;
		if( convertView == null )
		{
			final LayoutInflater inflater = activity.getLayoutInflater();
			linearLayoutApp				  = (LinearLayout) inflater.inflate( R.layout.ac_layout_newsfilters_item, null);
		}
		else
		{
			linearLayoutApp	= (LinearLayout) convertView;
			// A recycled view that lacks the title view is reported and replaced with a fresh
			// inflation rather than cast blindly.
			TextView textViewTitle 	= (TextView)linearLayoutApp.findViewById( R.id.TextViewIdAppFilterItemTitle );
			if ( textViewTitle == null )
			{
				ControlBugs.sendVisionExceptionNull( context, ListAdapterNewsFilters.class, "ConvertViewTVTitle", ListAdapterNewsFilters.class );
				final LayoutInflater inflater = activity.getLayoutInflater();
				linearLayoutApp				  = (LinearLayout) inflater.inflate( R.layout.ac_layout_newsfilters_item, null);			
			}
		}
		final PdaDocumentitem pdaDocumentItem= listEntity.get( position );
		final String title 	 				 = pdaDocumentItem.getCol2();
		final String date 	 				 = pdaDocumentItem.getCol3();
		final String group 	 				 = pdaDocumentItem.getCol4();		
		final TextView textViewTitle 	= (TextView)linearLayoutApp.findViewById( R.id.TextViewIdAppFilterItemTitle );
		if (textViewTitle != null)
		{
			textViewTitle.setText( title );
		}
		else
		{
			ControlBugs.sendVisionExceptionNull( context, ListAdapterNewsFilters.class, "ConvertViewTVTitle", ListAdapterNewsFilters.class );			
		}
 		final TextView textViewDate	= (TextView)linearLayoutApp.findViewById( R.id.TextViewIdAppFilterItemDate );
		if (textViewDate != null)
		{
			textViewDate.setText(date);
		}
		else
		{
			ControlBugs.sendVisionExceptionNull( context, ListAdapterNewsFilters.class, "ConvertViewTVDate", ListAdapterNewsFilters.class );			
		}

 		final TextView textViewSource	= (TextView)linearLayoutApp.findViewById( R.id.TextViewIdAppFilterItemSource );
		if (textViewSource != null)
		{
			textViewSource.setText(group);
		}
		else
		{
			ControlBugs.sendVisionExceptionNull( context, ListAdapterNewsFilters.class, "ConvertViewTVGroup", ListAdapterNewsFilters.class );			
		}
		final SmartImageView smartImageViewGroupImage  = (SmartImageView) linearLayoutApp.findViewById( R.id.ImageViewIdAppFilterItemTitle );
		if ( smartImageViewGroupImage != null )
		{		
			final String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			final String url         = pdaDocumentItem.getCol5();			
			// If the row already holds this item's URL, the image stays as it is, which avoids
			// refetching while scrolling. A null remembered URL always leads to a reload.
			if ( idUrlContact == null || (!idUrlContact.equals(url)) )
			{
				// Clears the bitmap first so a recycled row does not show the previous item's
				// picture while the new one loads.
				smartImageViewGroupImage.setImageBitmap(null);
				System.out.println("ListAdapterNewsFilters.getView()");
				// Only non-empty URLs that start with "http" and do not end in ".gif" are loaded
				// directly. An empty URL, or one that ends in ".gif", goes to the group image
				// instead.
				if ( (!ConstMethods.isEmptyOrNull(url)) && url.startsWith("http") && !url.endsWith(".gif"))				
				{
					System.out.println( url );
					setSmartImageViewGroupImage(smartImageViewGroupImage, url, R.drawable.notfound, R.drawable.imageloading, title);
				}
				else
				{
					// no usable item image: fall back to the group image
					final String urlTmp = createUrl(group, documentTypeDesc);
					System.out.println( urlTmp );
					setSmartImageViewGroupImage(smartImageViewGroupImage, urlTmp, R.drawable.notfound, R.drawable.imageloading, title);
				}
			}
		}
		return linearLayoutApp;
	}
	
	/**
	 * Derives the group image URL from the group name and the document type id minus one. For
	 * example, a type id of 3 passes 2 to createUrlGroup.
	 */
	public String createUrl( final String group,final DocumentTypeDesc documentTypeDesc )
	{
		final Long dtid 	= documentTypeDesc.getId() - 1L;
		return ControlCreateUrlGroup.createUrlGroup( group, dtid );
	}

	/**
	 * Every branch does the same two things: it requests the URL at a maximum width of 400, with
	 * the not-found and loading drawables, and makes the view visible. So the result does not
	 * depend on the remembered URL.
	 */
	public void setSmartImageViewGroupImage(
		final SmartImageView smartImageViewGroupImage, final String url, 
			final Integer notFound, final Integer imageLoading, final String title) 
	{
		final int width= 400;
		final String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
		if ( idUrlContact != null )
		{
			if ( !idUrlContact.equals( url ) )
			{
				smartImageViewGroupImage.setImageUrlWithMaxWidth(url, width, notFound, imageLoading);
				smartImageViewGroupImage.setVisibility( View.VISIBLE );
			}
			else
			{
				smartImageViewGroupImage.setImageUrlWithMaxWidth(url, width, notFound, imageLoading);
				smartImageViewGroupImage.setVisibility( View.VISIBLE );
			}
		}
		else
		{
			smartImageViewGroupImage.setImageUrlWithMaxWidth(url, width, notFound, imageLoading);
			smartImageViewGroupImage.setVisibility( View.VISIBLE );
		}
	}
	
}
