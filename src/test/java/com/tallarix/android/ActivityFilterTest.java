/*
 * Checks that the saved "Quran apps" filter on the dashboard opens an ActivityFilter screen, not a
 * plain document list. The screen must show the page the data service returns for that filter. The
 * service runs only for this test and is stopped in finally even when an assertion fails.
 */
package com.tallarix.android;

import static org.junit.Assert.assertEquals;

import com.tallarix.android.enums.EnumDocumentType;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.stub.dataservice.DataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityFilterTest {

	@Test
	public void savedFilterShowsItsPage() throws Exception {
		DataService dataService = AppTestSupport.startDataService();
		try {
			ActivitySystem activitySystem = Robolectric.buildActivity(ActivitySystem.class).setup().get();
			AppTestSupport.dashboardAction(activitySystem, "Quran apps").executeIt();
			ActivityDocumentList filter = AppTestSupport.openNextDocument(activitySystem);
			assertEquals(ActivityFilter.class, filter.getClass());
			PdaDocument page = filter.getDocumentData().getPdaDocument();
			assertEquals("All", page.getCol1());
			assertEquals("Quran", page.getCol4());
			assertEquals(EnumDocumentType.AA_THEMEISLAMIC__GA_FF.getId(), filter.getDocumentData().getDocumentTypeDesc().getId());
		} finally {
			dataService.stop();
		}
	}
}
