/*
 * Base level holding an ID, a play area and a background asset name. Both completion checks return
 * false here, so a subclass must override the one that matches its kind of goal.
 */
package com.jalvomex.learningwords.model;

import android.graphics.Rect;

public class Level {
	protected int id;
	protected Rect area;
	protected String backgroundAsset;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Rect getArea() {
		return area;
	}

	public void setArea(Rect area) {
		this.area = area;
	}

	public boolean isLevelCompleted(double value) {
		// To override
		return false;
	}

	public boolean isLevelCompleted(String word) {
		// To override
		return false;
	}

	public String getBackgroundAsset() {
		return backgroundAsset;
	}

	public void setBackgroundAsset(String backgroundAsset) {
		this.backgroundAsset = backgroundAsset;
	}
	
}
