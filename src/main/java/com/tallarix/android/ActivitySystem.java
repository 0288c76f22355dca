/*
 * The dashboard: on create it reads the saved filters from the database and takes the document
 * types, and ControlSystemDashboard lays both out on the screen. The back key goes to
 * CommandCustom when it asks to handle it. Otherwise the normal back behaviour runs.
 */
package com.tallarix.android;

import android.os.Bundle;

import com.tallarix.android.core.ActivityVisionCommon;
import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.db.ControlDbFilter;
import com.tallarix.android.system.ControlSystemDashboard;
import com.tallarix.android.view.R;
import com.tallarix.android.view.title.ControlTitle;
import com.garritia.android.core.activities.VisionDbActivity;
import com.garritia.android.core.custom.CommandCustom;
import com.garritia.android.core.custom.ControlCustomInstance;

/**
 * The dashboard: the saved filters, the app's document types, settings and the promo entries.
 */
public class ActivitySystem extends VisionDbActivity implements ActivityVisionCommon {

	@Override
	public void onVisionCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_system);
		ControlTitle.setTextTitle(this, getString(R.string.app_name));
		// Reads the database on the UI thread during create. VisionDbActivity's useDb makes the
		// helper's onCreate open the database before this runs.
		ControlSystemDashboard controlSystemDashboard = new ControlSystemDashboard(ControlDbFilter.loadFilters(getDbHelper().getSQLiteDatabase()),
				ControlDocumentTypes.getDocumentTypes(this));
		controlSystemDashboard.addToDashboard(this);
	}

	@Override
	public void addMenuActions() {
		// Only Exit is offered. Going back is handled in onBackPressed below.
		addMenuExit();
	}

	@Override
	public void onBackPressed() {
		CommandCustom commandCustom = ControlCustomInstance.getInstance();
		// With no CommandCustom, or one that declines, the normal back behaviour runs.
		if (commandCustom != null && commandCustom.isHandleBackPressed()) {
			commandCustom.onBackPressed(this);
		} else {
			super.onBackPressed();
		}
	}
}
