package com.garritia.android.core.listeners;

import com.tallarix.android.core.ActivityVisionCommonCore;

/**
 * Code that a screen runs once, in its next onPause.
 */
public interface ExecuteCode {

	void execute(ActivityVisionCommonCore activityCommon);
}
