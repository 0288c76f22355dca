package com.garritia.android.core.components;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's dialogs, built like AlertDialogs.
 */
public class TallarixAlertDialog {

	public static class Builder extends AlertDialog.Builder {

		public Builder(Context context) {
			super(context);
		}
	}
}
