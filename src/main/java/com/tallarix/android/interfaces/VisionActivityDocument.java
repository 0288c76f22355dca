package com.tallarix.android.interfaces;

import android.view.GestureDetector;
import android.view.View;

import com.tallarix.android.core.ActivityVisionCommon;
import com.tallarix.android.data.DocumentData;
import com.garritia.android.core.listeners.ExecuteCode;

/**
 * The screen that shows one document.
 */
public interface VisionActivityDocument extends ActivityVisionCommon {

	DocumentData getDocumentData();

	void setExecuteCodePause(ExecuteCode executeCode);

	View findViewById(int id);

	/**
	 * The detector gets every touch of the screen.
	 */
	void setGestureListener(GestureDetector gestureDetector);
}
