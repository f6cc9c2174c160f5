/*
 * Drop zone that sums the values of the Money pieces lying inside its rectangle.
 */
package com.jalvomex.learningwords.model;

import android.graphics.Rect;

public class AmountArea extends DroidArea{
	private double amount;
	
	public AmountArea(Rect area) {
		this.area = area;
	}
	

	/**
	 * Each contained droid is cast to Money. The running total is rounded to cents at every step,
	 * so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
	 */
	public void updateValue() {
		setAmount(0);
		for (Droid droid : droidContainedList) {
			setAmount( (Math.round((getAmount() + ((Money)droid).getValue())*100))/(double)100);
		}
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

}
