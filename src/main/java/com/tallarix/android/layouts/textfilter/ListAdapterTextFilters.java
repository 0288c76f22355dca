/*
 * Renders each PdaDocumentitem as a row, with col2 as the title text and col3 as an image URL
 * loaded into a SmartImageView. A recycled view is reused only if it contains the title TextView.
 * Otherwise the mismatch is reported and a fresh row layout is inflated. The image is reloaded
 * only when the URL id stored on the view differs from the row's URL, so rebinding the same row
 * does not fetch the image again.
 */
package com.tallarix.android.layouts.textfilter;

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

public class ListAdapterTextFilters  extends AbstractListAdapterItems{

	public ListAdapterTextFilters(
			final ActivityVisionCommonCore activityVisionCommonCore
			,final List<PdaDocumentitem> listEntity
			, final DocumentTypeDesc documentTypeDesc
			) {
		// The documentTypeDesc argument is not stored. createUrl takes its own.
		super(activityVisionCommonCore, listEntity);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		LinearLayout layoutAppFilter ;
		if ( convertView == null) {
			layoutAppFilter = (LinearLayout) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_textfilters_item, null);
		} else {
			layoutAppFilter = (LinearLayout) convertView;
			TextView textViewTitle = (TextView) layoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemTitle);
			// A recycled view without the title view must come from another layout, so it is
			// replaced rather than filled.
			if (textViewTitle==null) {
				ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterTextFilters.class, "ConvertViewTVTitle", ListAdapterTextFilters.class);
				layoutAppFilter = (LinearLayout) activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_textfilters_item, null);
			}
		}

		// position indexes listEntity directly, so the base adapter's count must match this list.
		PdaDocumentitem pdaDocumentitem = listEntity.get(position);	

		String textTitle = pdaDocumentitem.getCol2();
		
		TextView textViewTitle = (TextView) layoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemTitle);
		if (textViewTitle != null) {
			textViewTitle.setText(textTitle);
		} else {
			ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterTextFilters.class, "ConvertViewTVTitle", ListAdapterTextFilters.class);
		}


		// ..........Prepare Link
		SmartImageView smartImageViewGroupImage = (SmartImageView) layoutAppFilter.findViewById(R.id.ImageViewIdAppFilterItemTitle);
		if (smartImageViewGroupImage != null) {
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			String url = pdaDocumentitem.getCol3();
			// For example, if the view holds "a.png" and the row's URL is "a.png", nothing is
			// reloaded. If it holds null or "b.png", the old bitmap is cleared first, so a
			// recycled row never shows the previous picture while the new one loads.
			if ( idUrlContact == null
					|| ! idUrlContact.equals(url)
					) {
				smartImageViewGroupImage.setImageBitmap(null);
				// notfound is used when loading fails, and imageloading is shown while the load is
				// in progress.
				setSmartImageViewGroupImage(smartImageViewGroupImage, url, R.drawable.notfound, R.drawable.imageloading);
			}
		}

		return layoutAppFilter;

	}

	public String createUrl(String idRoot, DocumentTypeDesc documentTypeDesc) {
		// The group URL uses the type id minus one. For example, type id 5 gives group 4.
		return ControlCreateUrlGroup.createUrlGroup(idRoot, documentTypeDesc.getId() - 1L);
	}
	
	/**
	 * Every branch loads url with the value 400 and the given fallback and loading drawables, then
	 * makes the view visible. The stored id only picks the branch.
	 */
	public void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url, Integer fallbackResource, Integer loadingResource) {
		String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
		if ( idUrlContact != null) {
			if (!idUrlContact.equals(url)) {
				smartImageViewGroupImage.setImageUrlWithMaxWidth(url, 400, fallbackResource, loadingResource);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
			} else {
				smartImageViewGroupImage.setImageUrlWithMaxWidth(url, 400, fallbackResource, loadingResource);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
			}
		} else {
			smartImageViewGroupImage.setImageUrlWithMaxWidth(url, 400, fallbackResource, loadingResource);
			smartImageViewGroupImage.setVisibility(View.VISIBLE);

		}
	}

	
}
