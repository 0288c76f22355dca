package com.garritia.android.core.activities;

/**
 * A screen that works on the app's prebuilt database.
 */
public abstract class VisionDbActivity extends VisionActivity {

	@Override
	public boolean useDb() {
		return true;
	}
}
