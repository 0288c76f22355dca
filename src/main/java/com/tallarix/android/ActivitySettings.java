/*
 * Lets the user see and change the address of the data service. The field starts with the stored
 * value, and Save writes the trimmed text under KEY_DATA_SERVICE and closes the screen.
 */
package com.tallarix.android;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tallarix.android.prefs.ControlSettings;
import com.tallarix.android.text.ConstText;
import com.tallarix.android.view.R;
import com.tallarix.android.view.title.ControlTitle;
import com.garritia.android.core.activities.VisionActivity;

/**
 * Shows and saves the address of the data service.
 */
public class ActivitySettings extends VisionActivity {

	@Override
	public void onVisionCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_settings);
		ControlTitle.setTextTitle(this, ConstText.ПОДЕШАВАЊА);
		// final so the click listener reads the field's text when Save is tapped, not when the
		// screen is built.
		final EditText editTextDataService = findEditText(R.id.EditTextDataService);
		editTextDataService.setText(ControlSettings.getDataService(this));
		findButtonView(R.id.ButtonSettingsSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Trimmed first, so "  host " is saved as "host". finish follows the save, so the
				// screen closes only after the value is written.
				ControlSettings.addValue(ActivitySettings.this, ControlSettings.KEY_DATA_SERVICE, editTextDataService.getText().toString().trim());
				finish();
			}
		});
	}

	@Override
	public void addMenuActions() {
		// Only a Back entry. This screen offers no Exit.
		addMenuBack();
	}
}
