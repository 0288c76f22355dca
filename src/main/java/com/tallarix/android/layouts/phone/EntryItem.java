/*
 * An immutable label/value row; because isSection is false, EntryAdapter draws it with the entry
 * layout and keeps it enabled for taps.
 */
package com.tallarix.android.layouts.phone;

/**
 * One label and value of the specification list.
 */
public class EntryItem implements Item {

	private final String label;

	private final String value;

	public EntryItem(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean isSection() {
		return false;
	}
}
