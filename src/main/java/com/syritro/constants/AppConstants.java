package com.syritro.constants;

/**
 * This class includes all constants that are used application-wide.
 * 
 */
public final class AppConstants {
	/**
	 * Declared non-final, so the value can be reassigned at runtime.
	 */
	public static short SCREENWIDTH = 240;
}
