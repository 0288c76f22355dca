/*
 * Grid adapter that draws each entry either as a promo cell or as an app-group cell with a title,
 * an image and a new label. getView reuses cell views through a ViewHolder, clears earlier
 * listeners, then picks the promo or group branch for each entry. The image view's tag carries
 * state between these branches. The promo branch sets it, the group branch clears it after
 * loading, and the url checks treat a set tag as a reason to reload. Subclasses change the layout
 * and the title text through getLayoutId and changeText.
 */
package com.tallarix.android.layouts.appgroup;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.android.layouts.common.ControlCreateUrlGroup;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ConstTextAppsPromo;
import com.garritia.android.core.adds.ControlAds;
import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class ListAdapterAppGroups extends AbstractListAdapterItems {
	/**
	 * Reference list for the new label; isNew checks membership with contains, so it relies on
	 * PdaDocumentitem equality.
	 */
	private List<PdaDocumentitem> listEntityNew;
	private DocumentTypeDesc documentTypeDesc;
	/**
	 * Prefix for each cell's layout tag; position 4 gives "GroupAppsItem4".
	 */
	public static final String GROUP_APPS_ITEM = "GroupAppsItem";

	public ListAdapterAppGroups(ActivityVisionCommonCore activityVisionCommonCore,
			List<PdaDocumentitem> listEntity, DocumentTypeDesc documentTypeDesc, List<PdaDocumentitem> listEntityNew) {
		// fixGroups runs before the superclass stores the list, so whatever
		// ControlPromoItem.addPromoToGroups does to it is already in the list the adapter counts
		// and binds.
		super(activityVisionCommonCore, fixGroups(listEntity,documentTypeDesc));
		this.listEntityNew = listEntityNew;
		this.documentTypeDesc = documentTypeDesc;
	}

	/**
	 * Returns the same list object it was given. Callers that keep a reference to that list and
	 * index it by grid position therefore read the same entries the grid shows.
	 */
	public static List<PdaDocumentitem> fixGroups(List<PdaDocumentitem> listEntity,DocumentTypeDesc documentTypeDesc) {
		ControlPromoItem.addPromoToGroups(listEntity);
		return listEntity;
	}

	/**
	 * Holds the looked-up child views of one cell so that a recycled cell is not searched again.
	 */
	static class ViewHolder {
		int position;
		LinearLayout layoutAppFilter;
		String name;
		SmartImageView smartImageViewGroupImage;
		TextView textViewTitle;
		TextView textViewIsNew;
	}

	public View getView(final int position, View convertView,
						ViewGroup parent) {
		ViewHolder     vh;
		// A new cell is inflated from getLayoutId and its holder is stored under the keyed tag
		// R.id.TAG_KEY_VH. This leaves the plain view tag free for the GROUP_APPS_ITEM marker set
		// below on the same view.
		if (convertView == null) {
			convertView = (LinearLayout) activityVisionCommonCore
					.getVisionActivity().getLayoutInflater().inflate(getLayoutId(), null);
			vh = new ViewHolder();
			vh.layoutAppFilter = (LinearLayout) convertView;
			vh.smartImageViewGroupImage = (SmartImageView) convertView.findViewById(R.id.ImageViewIdAppFilterItemTitle);
			vh.textViewTitle = (TextView) convertView.findViewById(R.id.TextViewIdAppFilterItemTitle);
			vh.textViewIsNew = (TextView) convertView.findViewById(R.id.TextViewIdAppFilterItemIsNew);

			convertView.setTag(R.id.TAG_KEY_VH, vh);
		}
		else{
			vh = (ViewHolder) convertView.getTag(R.id.TAG_KEY_VH);
		}
		vh.layoutAppFilter.setTag(GROUP_APPS_ITEM + position);
		// Listeners are reset before binding because handlePromoItem attaches AppBrain listeners
		// to the title and image, and the same recycled cell may next show an ordinary group.
		ControlAds.nullClickListeners(vh.layoutAppFilter, vh.textViewTitle, vh.smartImageViewGroupImage,vh.textViewIsNew);

		PdaDocumentitem pdaDocumentitem = listEntity.get(position);
		// Promo entries and group entries share recycled cells; the image view's tag tells the
		// group branch whether the promo was the last thing drawn in this cell.
		if(ControlPromoItem.isPromoItem(pdaDocumentitem)){
			handlePromoItem(vh.layoutAppFilter,vh.textViewTitle,vh.smartImageViewGroupImage);
		}
		else{
			handleAppGroupItem(position, vh.layoutAppFilter,vh.textViewTitle,vh.smartImageViewGroupImage,vh.textViewIsNew);
		}
		return convertView;
	}
	public void handlePromoItem(LinearLayout linearLayoutAppFilter, TextView textViewTitle, SmartImageView smartImageViewGroupImage){
		// A missing title view is reported through ControlBugs instead of throwing, and the image
		// is still set up.
		if (textViewTitle != null) {
			textViewTitle.setText("AppBrain " + ConstTextAppsPromo.getStringApplications());
			ControlAppWall.setAppBrainListener(activityVisionCommonCore.getVisionActivity(), textViewTitle);
		} else
			ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterAppGroups.class,
					"ConvertViewTVTitle", ListAdapterAppGroups.class);


		if (isGroupsWithImages()) {
			if (smartImageViewGroupImage != null) {
				ControlAppWall.setAppBrainListener(activityVisionCommonCore.getVisionActivity(), smartImageViewGroupImage);
				smartImageViewGroupImage.setImageBitmap(null);
				// The old bitmap is cleared and a black background set before the promo drawable,
				// so nothing from a group previously shown in the recycled cell remains.
				smartImageViewGroupImage.setBackgroundColor(Color.parseColor("#000000"));
				smartImageViewGroupImage.setImageDrawable(activityVisionCommonCore.getVisionActivity().getResources().getDrawable(R.drawable.appbrainpromo));
				// Marks the promo drawable, so a group shown next in this cell loads its image again.
				smartImageViewGroupImage.setTag(R.drawable.appbrainpromo);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
			}
		}
	}
	public void handleAppGroupItem(int position, LinearLayout linearLayoutAppFilter, TextView textViewTitle, SmartImageView smartImageViewGroupImage, TextView textViewIsNew){
		// The title text comes from col1 of the entry at this position. changeText lets a subclass
		// rewrite it before it is both translated for display and used to build the image url.
		DataTextView dataTextView = ControlServiceActions
				.parseDataTextViewFromCol1(listEntity, position);
		String text = dataTextView.getText();
		text = changeText(text);
		String textDescription = ControlTranslate.getValueLabel(text);
		if (textViewTitle != null) {
			textViewTitle.setText(textDescription);
		} else
			ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterAppGroups.class,
					"ConvertViewTVTitle", ListAdapterAppGroups.class);

		if (isGroupsWithImages()) {
			// The url is built from the changed, untranslated text.
			String urlGroup = ControlCreateUrlGroup.createUrlGroup(text, documentTypeDesc);
			if (smartImageViewGroupImage != null) {
				String lastUrl = smartImageViewGroupImage.getIdUrlContact();
				// When the same url is already shown, the image is not reloaded; a cell that has
				// shown the promo since does not show it.
				if (lastUrl != null && smartImageViewGroupImage.getTag() == null) {
					// the image for this url is already shown
					if (lastUrl.equals(urlGroup)) {
						return;
					}
				}
				System.out.println("ListAdapterAppGroups.handleAppGroupItem()");
				System.out.println(urlGroup);
				// The order is: clear the old bitmap, show the loading background, start the load,
				// and only then clear the promo tag. Because setSmartImageViewGroupImage still
				// sees the promo tag, it loads again. E.g. if the view still reports url U after
				// showing the promo, and this group's url is also U, neither the early return
				// above nor the equality test in that method stops the load.
				smartImageViewGroupImage.setImageBitmap(null);
				smartImageViewGroupImage.setBackgroundColor(Color.parseColor("#000000"));
				smartImageViewGroupImage.setBackgroundDrawable(activityVisionCommonCore.getVisionActivity().getResources().getDrawable(R.drawable.imageloading));
				setSmartImageViewGroupImage(smartImageViewGroupImage, urlGroup);
				smartImageViewGroupImage.setTag(null);
			}

			PdaDocumentitem pdaDocumentitem = listEntity.get(position);
			if (textViewIsNew != null) {
				// The label depends on membership in listEntityNew, not on the col1 prefix; GONE
				// hides it without keeping its space.
				if (isNew(pdaDocumentitem)) {
					textViewIsNew.setText(ConstTextApps.NEW);
					textViewIsNew.setVisibility(View.VISIBLE);
				} else {
					textViewIsNew.setText("");
					textViewIsNew.setVisibility(View.GONE);
				}
			} else
				ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(), ListAdapterAppGroups.class,
						"ConvertViewTVIsNew", ListAdapterAppGroups.class);

		}
	}
	private boolean isNew(PdaDocumentitem pdaDocumentitem) {
		boolean isNew = false;
		try {
			// Any exception, such as the NullPointerException from a null reference list, is
			// printed and counts as not new.
			isNew = this.listEntityNew.contains(pdaDocumentitem);
		}
		catch(Exception e){
			e.printStackTrace();
		}

		return isNew;
	}

	/**
	 * An empty or null url hides the image but keeps its space (INVISIBLE). A load starts only
	 * when the url differs from the last one or the promo has been shown since.
	 */
	public void setSmartImageViewGroupImage( SmartImageView smartImageViewGroupImage,String urlGroup){
		// Worked cases: an empty url gives INVISIBLE; a null last url loads; a tag still set by
		// the promo loads; an equal last url with no tag changes nothing, visibility included.
		if(!ConstMethods.isEmptyOrNull(urlGroup)) {
			String lastUrl = smartImageViewGroupImage.getIdUrlContact();
			if (lastUrl != null && smartImageViewGroupImage.getTag() == null) {
				if (!lastUrl.equals(urlGroup)) {
					smartImageViewGroupImage.setImageUrl(urlGroup);
					smartImageViewGroupImage.setVisibility(View.VISIBLE);
				}
			} else {
				smartImageViewGroupImage.setImageUrl(urlGroup);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
			}
		}
		else{
			smartImageViewGroupImage.setVisibility(View.INVISIBLE);
		}
	}

	public String changeText(String text) {
		// Identity hook; ListAdapterAppGroupsNew overrides it to strip the new prefix.
		return text;
	}

	protected int getLayoutId(){
		// isGroupsWithImages always returns true, so the image layout is always chosen here.
		return isGroupsWithImages()?R.layout.ac_layout_appgroups_image_item:R.layout.ac_layout_appgroups_item;
	}

	public static boolean isGroupsWithImages() {
		return true;
	}

}
