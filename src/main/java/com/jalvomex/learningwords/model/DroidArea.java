/*
 * Screen rectangle that tracks which droids sit inside it. updateDroidContained must run before a
 * subclass's updateValue, which reads only the list built here.
 */
package com.jalvomex.learningwords.model;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public abstract class DroidArea {
	protected Rect area;
	protected List<Droid> droidContainedList = new ArrayList<Droid>();
	public abstract void updateValue();
	
	/**
	 * Rebuilds the contained list from scratch, keeping input order.
	 */
	public void updateDroidContained(List<Droid> droidList) {
		droidContainedList.clear();
		for (Droid droid : droidList) {
			if(isDroidInArea(droid)){
				droidContainedList.add(droid);
			}
		}
	}

	/**
	 * Tests only the droid's (x, y) point; Rect.contains includes the left and top edges but
	 * excludes the right and bottom.
	 */
	private boolean isDroidInArea(Droid droid) {
		return area.contains(droid.getX(), droid.getY());
	}

	public List<Droid> getDroidContainedList() {
		return droidContainedList;
	}

	public Rect getArea() {
		return area;
	}

	public void setArea(Rect area) {
		this.area = area;
	}
}
