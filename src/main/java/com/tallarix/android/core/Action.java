package com.tallarix.android.core;

/**
 * A unit of slow work: initSlow runs in a background thread, then updateAfterSlow on the UI
 * thread.
 */
public interface Action {

	void initSlow();

	void updateAfterSlow();
}
