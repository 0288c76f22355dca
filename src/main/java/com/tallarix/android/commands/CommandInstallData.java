package com.tallarix.android.commands;

import com.garritia.android.core.activities.VisionDbActivity;

/**
 * Runs a database install script after the database is copied. This app ships its data inside
 * vision3.zip and has no script, so there is nothing to run.
 */
public class CommandInstallData {

	private VisionDbActivity visionDbActivity;

	public void setVisionDbActivity(VisionDbActivity visionDbActivity) {
		this.visionDbActivity = visionDbActivity;
	}

	public void execute(Object data) {
	}
}
