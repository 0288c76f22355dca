package com.tallarix.android.layouts.phone;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

/**
 * Grid adapter for phone screenshots. Each cell loads the image whose URL is column 1 of its item.
 */
public class ListAdapterPhoneItemScreens extends AbstractListAdapterItems {
	public ListAdapterPhoneItemScreens(
			ActivityVisionCommonCore activityVisionCommonCore,
			List<PdaDocumentitem> listEntity) {
		super(activityVisionCommonCore, listEntity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layoutPhoneFilter;
		SmartImageView smartImageViewGroupImage;
		
		// A recycled view without the image view is reported and replaced by a fresh inflate.
		if (convertView == null) {			
    		Activity visionActivity = activityVisionCommonCore.getVisionActivity();
    		layoutPhoneFilter = (LinearLayout) visionActivity.getLayoutInflater().inflate(R.layout.ac_layout_phoneitem_item_screen, null);
		} else {
    		layoutPhoneFilter = (LinearLayout)convertView;
    		smartImageViewGroupImage = ((SmartImageView)layoutPhoneFilter.findViewById(R.id.ImageViewIdPhoneItemScreen));
    		if (smartImageViewGroupImage == null) {
    			ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterPhoneItemScreens.class, "ConvertViewIV", ListAdapterPhoneItemScreens.class);
    			layoutPhoneFilter = (LinearLayout)activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_phoneitem_item_screen, null);
    		}
		}
		
        PdaDocumentitem pdaDocumentitem = listEntity.get(position);
        
        String url = pdaDocumentitem.getCol1();

        
		// Looked up again because a recycled view may have just been replaced.
		smartImageViewGroupImage = ((SmartImageView)layoutPhoneFilter.findViewById(R.id.ImageViewIdPhoneItemScreen));
		if (smartImageViewGroupImage != null) {
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			// Reloads only when the URL differs from the one the view last loaded or the view was
			// hidden by an item without URL, so rebinding the same cell keeps its image. The bitmap
			// is cleared first so a recycled cell never shows the previous screenshot while loading.
			if ((idUrlContact == null) || (idUrlContact.equals(url) == false) || (smartImageViewGroupImage.getVisibility() != View.VISIBLE)) {
				smartImageViewGroupImage.setImageBitmap(null);
				setSmartImageViewGroupImage(smartImageViewGroupImage,  url);	
			}	
		}
        
			   
		return layoutPhoneFilter;
	}

	/**
	 * A null or empty URL hides the image with INVISIBLE, which keeps the cell's size. If the URL
	 * matches the current one of a visible view, nothing changes.
	 */
	public void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url) {		
		
		if (ConstMethods.isEmptyOrNull(url)) {
			smartImageViewGroupImage.setVisibility(View.INVISIBLE);							
		} else {	
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			if (idUrlContact != null) {
				if ((idUrlContact.equals(url) == false) || (smartImageViewGroupImage.getVisibility() != View.VISIBLE)) {
					smartImageViewGroupImage.setImageUrl(url);
					smartImageViewGroupImage.setVisibility(View.VISIBLE);		
				}
			}  else {
				smartImageViewGroupImage.setImageUrl(url);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);		
			}
		}	
	}
}
