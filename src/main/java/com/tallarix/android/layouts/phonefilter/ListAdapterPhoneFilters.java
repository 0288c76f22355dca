/*
 * Turns a list of document items into rows for the phone filter list. Each row shows the title
 * from column 3 and an image loaded from the URL in column 2. When the list hands back a recycled
 * row, the row is reused. The image is only reloaded when the row's stored URL id differs from the
 * item's URL, so a row that already shows the right picture keeps it. Missing child views are
 * reported through the bug reporter and that step is skipped.
 */
package com.tallarix.android.layouts.phonefilter;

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

import java.util.List;

public class ListAdapterPhoneFilters extends AbstractListAdapterItems {

	public ListAdapterPhoneFilters(ActivityVisionCommonCore activityVisionCommonCore,
			List<PdaDocumentitem> listEntity, DocumentTypeDesc documentTypeDesc) {
		// The item list goes to the base adapter, which provides the listEntity read in getView.
		super(activityVisionCommonCore, listEntity);
	}

	
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewGroup layoutAppFilter;
        if (convertView == null) {
            layoutAppFilter = (ViewGroup) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_phonefilters_item, null);
        } else {
            layoutAppFilter = (ViewGroup)convertView;
            // A recycled row without the title view is treated as coming from another layout. It
            // is reported and replaced by a freshly inflated row.
            TextView textViewTitle = (TextView) layoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemTitle);
            if (textViewTitle == null) {
			   ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterPhoneFilters.class, "ConvertViewTVTitle", ListAdapterPhoneFilters.class);
            	layoutAppFilter = (LinearLayout) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_phonefilters_item, null);
            }
        }

        // pos must lie within the list, because List.get throws for an out-of-range position.
        PdaDocumentitem pdaDocumentitem = listEntity.get(pos);
        String phoneTitle = pdaDocumentitem.getCol3();

        TextView textViewTitle = (TextView) layoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemTitle);
        if (textViewTitle != null) {
        	textViewTitle.setText(phoneTitle);
        } else {
 		   ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterPhoneFilters.class, "ConvertViewTVTitle", ListAdapterPhoneFilters.class);
        }
        
        SmartImageView smartImageViewGroupImage = (SmartImageView) layoutAppFilter.findViewById(R.id.ImageViewIdAppFilterItemTitle);
        if (smartImageViewGroupImage != null) {
        	// The view's stored URL id is compared with the item's URL. If the id is null or
        	// different (say the recycled row held URL A and this item has URL B), the old bitmap
        	// is cleared first so A's picture is not shown while B loads. If they match, the image
        	// is left alone.
        	String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
        	String url = pdaDocumentitem.getCol2();
        	if (idUrlContact == null || (!idUrlContact.equals(url))) {
        		smartImageViewGroupImage.setImageBitmap(null);	
        		setSmartImageViewGroupImage(smartImageViewGroupImage, url, R.drawable.notfound, R.drawable.imageloading);
        	}
        }

        return layoutAppFilter;
     }

	/**
	 * Builds a group URL from the code and the document type id minus one. For example, a type id
	 * of 5 passes 4 as the second argument.
	 */
	public String createUrl(String code, DocumentTypeDesc documentTypeDesc) {
		return ControlCreateUrlGroup.createUrlGroup(code, documentTypeDesc.getId() - 1L);
	}

    /**
     * Starts loading url into the view and makes the view visible, whatever URL id the view held
     * before.
     */
    private void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url, Integer fallbackResource, Integer loadingResource) {
	    String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
	    if (idUrlContact != null) {
		   if (!idUrlContact.equals(url)) {
				smartImageViewGroupImage.setImageUrl(url);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
		   } else {
			   	smartImageViewGroupImage.setImageUrl(url);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
		   }
	    } else {
		   	smartImageViewGroupImage.setImageUrl(url);
			smartImageViewGroupImage.setVisibility(View.VISIBLE);
	    }
    }
}
