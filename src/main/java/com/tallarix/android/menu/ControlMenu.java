package com.tallarix.android.menu;

import android.view.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * The options menu of a screen: titles and what each one does, in menu order.
 */
public class ControlMenu {

	private final List<String> listTitle = new ArrayList<String>();

	private final List<Runnable> listAction = new ArrayList<Runnable>();

	public void addItem(String title, Runnable action) {
		listTitle.add(title);
		listAction.add(action);
	}

	public boolean isEmpty() {
		return listTitle.isEmpty();
	}

	/**
	 * Each entry gets its position as item id.
	 */
	public void fill(Menu menu) {
		for (int i = 0; i < listTitle.size(); i++) {
			menu.add(Menu.NONE, i, i, listTitle.get(i));
		}
	}

	/**
	 * Runs the entry with this item id; false when there is none.
	 */
	public boolean execute(int itemId) {
		if (itemId < 0 || itemId >= listAction.size()) {
			return false;
		}
		listAction.get(itemId).run();
		return true;
	}
}
