/*
 * Stand-in for the device the app runs on: Robolectric is the host. Starts the data service
 * stand-in, launches the app's launcher screen, prints the texts the screen shows and writes a
 * screenshot of it.
 */
package com.tallarix.stub.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallarix.android.ActivitySystem;
import com.tallarix.android.prefs.ControlSettings;
import com.tallarix.stub.dataservice.DataService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Usage: StartApp [port [screenshot.png]], by default port 8080 and target/start/dashboard.png.
 */
public class StartApp {

	// Robolectric loads the screen's classes again in its own class loader, so the arguments reach
	// it as system properties.
	private static final String PORT = "start.port";

	private static final String SCREENSHOT = "start.screenshot";

	public static void main(String[] args) {
		System.setProperty(PORT, args.length > 0 ? args[0] : "8080");
		System.setProperty(SCREENSHOT, args.length > 1 ? args[1] : "target/start/dashboard.png");
		DataService dataService = DataService.start(Integer.parseInt(System.getProperty(PORT)));
		Result result = JUnitCore.runClasses(Launch.class);
		dataService.stop();
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Launch {

		@Test
		public void launch() throws Exception {
			ControlSettings.addValue(RuntimeEnvironment.getApplication(), ControlSettings.KEY_DATA_SERVICE,
					"http://127.0.0.1:" + System.getProperty(PORT) + "/androidservices");
			ActivitySystem activity = Robolectric.buildActivity(ActivitySystem.class).setup().get();
			// give the pictures time to load
			for (int i = 0; i < 40; i++) {
				Shadows.shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			View root = activity.getWindow().getDecorView();
			System.out.println("Screen: " + activity.getTitle());
			printTexts(root);
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File screenshot = new File(System.getProperty(SCREENSHOT));
			screenshot.getAbsoluteFile().getParentFile().mkdirs();
			OutputStream outputStream = new FileOutputStream(screenshot);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			} finally {
				outputStream.close();
			}
			System.out.println("Screenshot: " + screenshot.getPath());
		}

		private static void printTexts(View view) {
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println("  " + ((TextView) view).getText());
			}
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					printTexts(viewGroup.getChildAt(i));
				}
			}
		}
	}
}
