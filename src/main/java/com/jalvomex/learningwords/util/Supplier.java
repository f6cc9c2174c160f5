package com.jalvomex.learningwords.util;

import android.graphics.Rect;

public class Supplier {

	/**
	 * Grows the rect in place by the given fractions of its width and height, half on each side.
	 * A negative fraction shrinks it.
	 */
	public static void scaleRect(Rect rect, double widthFraction, double heightFraction) {
		int dx = (int) (rect.width() * widthFraction / 2);
		int dy = (int) (rect.height() * heightFraction / 2);
		rect.inset(-dx, -dy);
	}
}
