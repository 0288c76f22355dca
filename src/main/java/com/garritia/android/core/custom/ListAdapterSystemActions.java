/*
 * Turns a list of SystemAction objects into rows for an Android list view. getView inflates a row
 * once per recycled view, caches its image and title children in a ViewHolder, and passes them to
 * handleActionItem. handleActionItem sets the title, tags the row with the action's original name,
 * and calls addSystemActionImage. addSystemActionImage looks up a local drawable by name and
 * starts loading a remote PNG into the image view. Count and items are always read from the list
 * that is current at call time, which setListEntity can replace.
 */
package com.garritia.android.core.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.system.SystemAction;
import com.tallarix.android.view.control.ControlIconDrawable;
import com.tallarix.android.view.control.ControlIconNames;
import com.tallarix.android.view.control.ControlIcons;
import com.garritia.android.core.adds.ControlAds;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.androidviewgpcore.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class ListAdapterSystemActions extends BaseAdapter {

	/**
	 * Supplies the Activity used to inflate rows, to resolve drawables and to report a missing
	 * title view.
	 */
	protected final ActivityVisionCommonCore activityVisionCommonCore;
	/**
	 * Not final so setListEntity can swap it; it must be non-null before the adapter is queried,
	 * or getCount throws.
	 */
	protected List<SystemAction> listSystemAction;

	public void setListEntity(List<SystemAction> listSystemAction) {
		this.listSystemAction = listSystemAction;
	}

	public ListAdapterSystemActions(ActivityVisionCommonCore activityVisionCommonCore, List<SystemAction> listSystemAction) {
		this.activityVisionCommonCore = activityVisionCommonCore;
		this.listSystemAction = listSystemAction;
	}

	@Override
	public int getCount() {
		return listSystemAction.size();
	}

	@Override
	public Object getItem(int position) {
		return listSystemAction.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not follow an item if the list is reordered or
		// replaced.
		return position;
	}

	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated; recycled
	 * rows reuse it.
	 */
	static class ViewHolder {
		int position;
		String name;
		LinearLayout layoutAppFilter;
		SmartImageView smartImageViewGroupImage;
		TextView textViewTitle;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parentView) {
		View convertView = rowView;
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(getLayoutId(), null);
			viewHolder = new ViewHolder();
			// The cast assumes the layout root is a LinearLayout; a different root throws
			// ClassCastException here.
			viewHolder.layoutAppFilter = (LinearLayout) convertView;
			viewHolder.smartImageViewGroupImage = (SmartImageView) convertView.findViewById(R.id.ImageViewIdAppFilterItemTitle);
			viewHolder.textViewTitle = (TextView) convertView.findViewById(R.id.TextViewIdAppFilterItemTitle);
			// The holder goes under a key id because handleActionItem overwrites the row's plain
			// tag with the action's name.
			convertView.setTag(R.id.TAG_KEY_VH, viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag(R.id.TAG_KEY_VH);
		}
		ControlAds.nullClickListeners(viewHolder.smartImageViewGroupImage, viewHolder.textViewTitle);
		this.handleActionItem(position, viewHolder.layoutAppFilter, viewHolder.smartImageViewGroupImage, viewHolder.textViewTitle);
		return convertView;
	}

	@SuppressWarnings("deprecation")
	public void handleActionItem(int position, LinearLayout layoutAppFilter, SmartImageView smartImageViewGroupImage, TextView textViewTitle) {
		// The position must be inside the current list, or List.get throws.
		SystemAction systemAction = this.listSystemAction.get(position);

		String nameOriginal = systemAction.getNameOriginal();
		Activity visionActivity = activityVisionCommonCore.getVisionActivity();
		if (textViewTitle != null) {
			String name = systemAction.getName();
			textViewTitle.setText(name);

			// Actions that need it are tied to the title view here, and to the image view in
			// addSystemActionImage.
			if (systemAction.mustConnectToView()) {
				systemAction.connectWithView(textViewTitle);
			}
		} else {
			// A missing title view is reported rather than thrown, so the row's tag and image are
			// still set.
			ControlBugs.sendVisionExceptionNull(visionActivity, ListAdapterSystemActions.class, "ConvertViewTVTitle", ListAdapterSystemActions.class);
		}
		try {
			// Any exception here, such as one from a null layout, is swallowed, leaving the row
			// untagged.
			layoutAppFilter.setTag(nameOriginal);
		} catch (Exception e) {
		}
		addSystemActionImage(systemAction,visionActivity, smartImageViewGroupImage);
	}

	/**
	 * Local lookup runs in order: the original name, then the alternative name from
	 * tryOtherDrawableName, then the default filter drawable. The remote URL always uses the
	 * alternative name via fix.
	 */
	public static void addSystemActionImage(SystemAction systemAction, Activity visionActivity, SmartImageView smartImageViewGroupImage) {
		
		String nameOriginal = systemAction.getNameOriginal();
		// String concatenation turns a null name into "null", so a null nameOriginal gives a URL
		// ending in "null.png".
		String url = "http://images.vendor.example/data/appgroupimages/commondashboard/" + fix(nameOriginal) + ".png";
		System.out.println(url);
		Drawable drawable = ControlIconDrawable.createDrawable(visionActivity, nameOriginal, false);
		Integer whDip = 40;
		if (drawable == null) {
			String nameChanged = ControlIconNames.tryOtherDrawableName(nameOriginal);
			drawable = ControlIconDrawable.createDrawable(visionActivity, nameChanged, false);
			if (drawable == null) {
				drawable = ControlIconDrawable.createDrawableDefaultFilter(visionActivity);
			}
		} else {
			drawable = ControlIcons.resizeDrawableDip(visionActivity, drawable, whDip);
		}
		ControlIcons.resizeDrawableDip(visionActivity, drawable, whDip);

		// With no image view, the lookup still runs but nothing is shown or connected.
		if (smartImageViewGroupImage != null) {
			if(systemAction.mustConnectToView()){
				systemAction.connectWithView(smartImageViewGroupImage);
			}
			
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			if (idUrlContact != null && idUrlContact.equals(url)) {
			}
			// The old bitmap is cleared and a fixed placeholder background is set before the new
			// URL is requested, so a recycled row does not show the previous image while loading.
			smartImageViewGroupImage.setImageBitmap(null);
			smartImageViewGroupImage.setBackgroundColor(Color.parseColor("#66666666"));
			setSmartImageViewGroupImage(smartImageViewGroupImage, url);
		}
	}

	/**
	 * Null passes through unchanged; any other name goes through the same mapping used for the
	 * fallback icon lookup.
	 */
	private static String fix(String nameOriginal) {
		if (nameOriginal != null) {
			nameOriginal = ControlIconNames.tryOtherDrawableName(nameOriginal);
		}
		return nameOriginal;
	}

	private static void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url) {
		// An empty or null URL hides the image with INVISIBLE, so the row keeps the image's space.
		if (!ConstMethods.isEmptyOrNull(url)) {
			smartImageViewGroupImage.setImageUrl(url);
			smartImageViewGroupImage.setVisibility(View.VISIBLE);
		} else {
			smartImageViewGroupImage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns its argument unchanged.
	 */
	public String changeText(String text) {
		return text;
	}

	/**
	 * Subclasses may supply another row layout; it needs a LinearLayout root and the two view ids
	 * that getView looks up.
	 */
	protected int getLayoutId() {
		return R.layout.component_system_item;
	}
}
