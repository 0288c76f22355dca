/*
 * Turns a mostly horizontal fling of at least SWIPE_MIN_DISTANCE pixels into a flip of the given
 * ViewFlipper; any other fling returns false and is left unhandled.
 */
package com.tallarix.android.layouts.appgroup;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.tallarix.android.interfaces.VisionActivityDocument;

/**
 * A horizontal fling flips the app lists: to the left shows the next, to the right the previous.
 */
public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

	private static final int SWIPE_MIN_DISTANCE = 120;

	private final ViewFlipper viewFlipper;

	public MyGestureDetector(VisionActivityDocument activityDocument, ViewFlipper viewFlipper) {
		this.viewFlipper = viewFlipper;
	}

	@Override
	public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
		if (start == null) {
			return false;
		}
		float distanceX = end.getX() - start.getX();
		// A fling is rejected when it is short or more vertical than horizontal. For example, dx
		// -150 and dy 40 passes, and because dx is negative the flipper shows the next view.
		if (Math.abs(distanceX) < SWIPE_MIN_DISTANCE || Math.abs(distanceX) < Math.abs(end.getY() - start.getY())) {
			return false;
		}
		if (distanceX < 0) {
			viewFlipper.showNext();
		} else {
			viewFlipper.showPrevious();
		}
		return true;
	}
}
