/*
 * Checks the data service address on the settings screen. It starts at the default, and a saved
 * new address is the one the next document load uses. No service is started before the new address
 * is saved, so a loaded News document proves the setting took effect.
 */
package com.tallarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallarix.android.prefs.ControlSettings;
import com.tallarix.android.view.R;
import com.tallarix.stub.dataservice.DataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

	@Test
	public void addressIsShownChangedAndUsedByTheNextLoad() throws Exception {
		ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
		AppTestSupport.dashboardAction(activitySystem, "Settings").executeIt();
		ActivitySettings activitySettings = AppTestSupport.startNext(activitySystem);
		assertEquals(ControlSettings.DEFAULT_DATA_SERVICE, activitySettings.findEditText(R.id.EditTextDataService).getText().toString());

		DataService dataService = DataService.start(0);
		try {
			// The address is typed with leading and trailing spaces, so the later load also checks
			// that saving copes with them.
			activitySettings.findEditText(R.id.EditTextDataService).setText(" http://127.0.0.1:" + dataService.getPort() + "/androidservices ");
			activitySettings.findButtonView(R.id.ButtonSettingsSave).performClick();
			assertTrue(activitySettings.isFinishing());

			AppTestSupport.dashboardAction(activitySystem, "News").executeIt();
			// Six item rows is what the service returns for the News document.
			assertEquals(6, AppTestSupport.openNextDocument(activitySystem).getDocumentData().getPdaDocument().getPdaDocumentitemList().size());
		} finally {
			dataService.stop();
		}
	}
}
