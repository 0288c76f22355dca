/*
 * Base for system actions that reports no required view link and makes a click on the given view
 * run executeIt.
 */
package com.tallarix.android.system;

import android.view.View;

public abstract class AbstractSystemAction implements SystemAction{

	public boolean mustConnectToView() {
		return false;
	}

	public void connectWithView(View view) {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				executeIt();
			}
		};
		view.setOnClickListener(onClickListener);
	}
}
