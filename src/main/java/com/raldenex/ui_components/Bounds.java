package com.raldenex.ui_components;

import com.eltevan.model.Rectangle;

/**
 * The map view's box, the same shape as Rectangle.
 */
public class Bounds extends Rectangle {

	public Bounds(int x, int y, int width, int height) {
		super(x, y, width, height);
	}
}
