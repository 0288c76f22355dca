/*
 * Renders each news group as a grid cell: getView reuses or inflates the cell, takes the column 1
 * text of the item at the position, passes it through changeText and ControlTranslate, and sets it
 * as the title. Because isGroupsWithImages returns true, the image layout is used and each cell
 * also gets a group image whose URL createUrl builds from the text and the document type id.
 * setSmartImageViewGroupImage starts loading only when the view is not already tied to that URL,
 * so a recycled cell showing the same group keeps its picture.
 */
package com.tallarix.android.layouts.newsgroup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.android.layouts.common.ControlCreateUrlGroup;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class ListAdapterNewsGroups extends AbstractListAdapterItems {
	
	private DocumentTypeDesc documentTypeDesc;
	
	public ListAdapterNewsGroups(ActivityVisionCommonCore activityVisionCommonCore, List<PdaDocumentitem> listEntity, 
			DocumentTypeDesc documentTypeDesc) {
		super(activityVisionCommonCore, listEntity);
		this.documentTypeDesc = documentTypeDesc;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayout = null;
        // A null convertView means there is no cell to recycle, so a fresh one is inflated from
        // getLayoutId().
        if (convertView == null) {
        	linearLayout = (LinearLayout)activityVisionCommonCore.getVisionActivity().getLayoutInflater().
        		inflate(getLayoutId(), null);
        } else {
        	linearLayout = (LinearLayout) convertView;
        }
		DataTextView dataTextView = ControlServiceActions.parseDataTextViewFromCol1(listEntity, position);
		String textOriginal = dataTextView.getText();
		// The untranslated text, not the label, is what the image URL is built from below.
		String text = changeText(textOriginal);
		String textTranslated = ControlTranslate.getValueLabel(text);
		TextView textViewTitle = (TextView)linearLayout.findViewById(R.id.TextViewIdAppFilterItemTitle);
		// A layout without the title view is reported, but the cell is still returned.
		if(textViewTitle != null){
			textViewTitle.setText(textTranslated);
		} else {
			ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterNewsGroups.class, 
					"ConvertViewTVTitle", ListAdapterNewsGroups.class);
		}
		if(isGroupsWithImages()){
			String url = createUrl(text, documentTypeDesc);
			SmartImageView smartImageViewGroupImage = (SmartImageView) linearLayout.findViewById(R.id.ImageViewIdAppFilterItemTitle);
			if(smartImageViewGroupImage != null){
				String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
				// The loading placeholder is applied only when the cell's current URL differs,
				// e.g. a recycled cell from another group; a cell already on this URL is left
				// untouched.
				if(idUrlContact == null || !idUrlContact.equals(url)){
					smartImageViewGroupImage.setImageBitmap(null);
					smartImageViewGroupImage.setBackgroundColor(Color.parseColor("#000000"));
					smartImageViewGroupImage.setBackgroundDrawable(activityVisionCommonCore.getVisionActivity().getResources().getDrawable(R.drawable.imageloading));
					setSmartImageViewGroupImage(smartImageViewGroupImage, url);
				}
			}
		}
		return linearLayout;
	}

	@SuppressLint("DefaultLocale")
	public String createUrl(String text, DocumentTypeDesc documentTypeDesc) {
		long id = documentTypeDesc.getId();
		return ControlCreateUrlGroup.createUrlGroup(text, id);
	}

	public void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage,
			String url) {
		// An empty or null URL hides the image with INVISIBLE, so the cell keeps its size;
		// otherwise loading starts unless the view already holds this URL, which keeps the method
		// correct when called outside getView.
		if(!ConstMethods.isEmptyOrNull(url)){
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			if(idUrlContact != null){
				if(!idUrlContact.equals(url)){
					smartImageViewGroupImage.setImageUrl(url);
					smartImageViewGroupImage.setVisibility(View.VISIBLE);
				}
			} else {
				smartImageViewGroupImage.setImageUrl(url);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
			}
		} else {
			smartImageViewGroupImage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Identity hook that subclasses can override to alter the text before translation and URL
	 * building.
	 */
	public String changeText(String text) {
		return text;
	}

	protected int getLayoutId() {
		return isGroupsWithImages() ? 
				R.layout.ac_layout_newsgroups_image_item
				: R.layout.ac_layout_newsgroups_item;
	}

	public static boolean isGroupsWithImages() {
		return true;
	}
	
}
