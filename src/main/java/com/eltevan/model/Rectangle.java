package com.eltevan.model;

/**
 * A box in pixels: the x and y of its top-left corner, then its width and height.
 */
public class Rectangle {
	public int x, y, width, height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
