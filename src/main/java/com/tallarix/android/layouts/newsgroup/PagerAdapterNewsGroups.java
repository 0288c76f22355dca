/*
 * Builds the pages of the news groups pager: the constructor fills the inherited list of page
 * commands, and each command inflates a grid of groups when the pager asks for that page.
 * instantiateItemCommon creates the grid, sets a ListAdapterNewsGroups over the chosen list, and
 * on a tap saves the position under a fixed key before following the tapped item's link. The
 * stored position is applied to every newly created grid through loadPosition.
 */
package com.tallarix.android.layouts.newsgroup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;

import java.util.List;

public class PagerAdapterNewsGroups extends PagerAdapterCommon {

	/**
	 * Key shared by savePosition and loadPosition, so all grids of this adapter read and write one
	 * stored position.
	 */
	private static final String NEWSGROUPINDEX = "newsgroupindex" ;

	final List<PdaDocumentitem> listEntityAll;
	final List<PdaDocumentitem> listEntityNew;
	final FieldDesc fieldDesc;

	public PagerAdapterNewsGroups(final VisionActivityDocument activityDocument, 
			final List<PdaDocumentitem> listEntityAll, final List<PdaDocumentitem> listEntityNew, 
			final FieldDesc fieldDesc, boolean haveNew, final DocumentTypeDesc documentTypeDesc) {
		super(activityDocument);
		
		// Called before the all page is appended, so anything it adds to list comes ahead of that
		// page.
		CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, list);
		list.add(new CommandCreateAdapterItem() {
			@Override
			public View instantiateItem(View container,
					LayoutInflater layoutInflater) {
				// true marks the all page, which shows listEntityAll.
				return instantiateItemCommon(activityDocument, listEntityAll, listEntityNew, fieldDesc, 
						container, layoutInflater, true, this, documentTypeDesc);
			}
		});
		// With haveNew a second page shows listEntityNew; both final list fields are assigned in
		// each branch because Java requires it before the constructor ends.
		if(haveNew){
			list.add(new CommandCreateAdapterItem() {
				@Override
				public View instantiateItem(View container,
						LayoutInflater layoutInflater) {
					return instantiateItemCommon(activityDocument, listEntityAll, listEntityNew, fieldDesc, 
							container, layoutInflater, false, this, documentTypeDesc);
				}
			});
			this.listEntityAll = listEntityAll;
			this.listEntityNew = listEntityNew;
		} else {
			this.listEntityAll = listEntityAll;
			this.listEntityNew = listEntityNew;
			// Without a new page the new items are folded into the caller's listEntityAll, e.g. 3
			// items plus 2 new ones leave it with 5, so the single page shows both.
			if(listEntityAll != null && listEntityNew != null){
				listEntityAll.addAll(listEntityNew);
			}
		}
		this.fieldDesc = fieldDesc;
	}

	public View instantiateItemCommon(final VisionActivityDocument activityDocument, final List<PdaDocumentitem> listEntityAll, 
			final List<PdaDocumentitem> listEntityNew, final FieldDesc fieldDesc, 
			View container, LayoutInflater layoutInflater, boolean isAll, CommandCreateAdapterItem commandCreateAdapterItem,
			final DocumentTypeDesc documentTypeDesc) {
		
		GridView gridView = (GridView) layoutInflater.inflate(R.layout.ac_layout_newsgroups_grid, null);
		ControlScroll.disableOverscroll(gridView);
		commandCreateAdapterItem.addItem(container, gridView);
		// The all page shows every item, the new page only the new ones. Captured so the click
		// handler indexes the same list that the grid adapter shows.
		final List<PdaDocumentitem> listEntity = isAll ? listEntityAll : listEntityNew;
		gridView.setAdapter(new ListAdapterNewsGroups(activityDocument, listEntity, documentTypeDesc));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Saved first, so the stored position reflects this tap before the link is
				// followed.
				savePosition(activityDocument, position);
				DataTextView dataTextView = ControlServiceActions.parseDataTextViewFromCol1(listEntity, position);
				ControlServiceActions.handleLink(activityDocument, dataTextView, fieldDesc);
			}
		});
		// Runs after the adapter is set, so the grid already holds its items when the position is
		// applied.
		loadPosition(activityDocument, gridView);
		return gridView;
	}

	public void loadPosition(final VisionActivityDocument activityDocument, GridView gridView) {
		ControlLoadSavePosition.loadPosition(activityDocument, gridView, NEWSGROUPINDEX);
	}

	public void savePosition(final VisionActivityDocument activityDocument, int position) {
		ControlLoadSavePosition.savePosition(activityDocument, position, NEWSGROUPINDEX);
	}
	

}
