package com.tallarix.android.data;

/**
 * One entry of a toolbar popup list.
 */
public interface IExecuteAction {

	void execute();
}
