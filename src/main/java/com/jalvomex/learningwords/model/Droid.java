package com.jalvomex.learningwords.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A bitmap drawn centred on a point, which can be touched and, when movable, dragged.
 */
public class Droid {
	private Bitmap bitmap;
	private int x;
	private int y;
	private boolean touched;
	private boolean movable = true;

	public Droid(Bitmap bitmap, int x, int y) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public boolean isTouched() {
		return touched;
	}

	public boolean isMovable() {
		return movable;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2, null);
	}

	/**
	 * Marks the droid touched when the point lies on its bitmap, untouched otherwise.
	 */
	public void handleActionDown(int eventX, int eventY) {
		touched = eventX >= x - bitmap.getWidth() / 2 && eventX <= x + bitmap.getWidth() / 2
				&& eventY >= y - bitmap.getHeight() / 2 && eventY <= y + bitmap.getHeight() / 2;
	}
}
