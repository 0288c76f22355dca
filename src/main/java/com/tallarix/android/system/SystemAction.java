/*
 * Contract for a named dashboard action that runs executeIt and can bind itself to a view.
 */
package com.tallarix.android.system;

import android.view.View;

public interface SystemAction {

	public boolean mustConnectToView();

	public void executeIt();
	
	public void connectWithView(View view);

	public String getNameOriginal();

	public String getName();

}
