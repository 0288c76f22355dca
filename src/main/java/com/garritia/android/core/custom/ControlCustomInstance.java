/*
 * Holds one CommandCustomImpl, made when the class loads, and hands that same object to every
 * caller.
 */
package com.garritia.android.core.custom;

/**
 * This app's CommandCustom.
 */
public class ControlCustomInstance {

	private static final CommandCustom INSTANCE = new CommandCustomImpl();

	public static CommandCustom getInstance() {
		return INSTANCE;
	}
}
