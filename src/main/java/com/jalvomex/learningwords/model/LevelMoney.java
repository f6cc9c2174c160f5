/*
 * Level won when the money total exactly equals a target amount.
 */
package com.jalvomex.learningwords.model;

import android.graphics.Rect;

public class LevelMoney extends Level{
	
	private double amountToReach;
	
	
	public LevelMoney (int id, double amountToReach, Rect area, int backgroundId) {
		this.id = id;
		this.amountToReach = amountToReach;
		this.area = area;
	}
	
	public double getAmountToReach() {
		return amountToReach;
	}


	public void setAmountToReach(double amountToReach) {
		this.amountToReach = amountToReach;
	}

	@Override
	public boolean isLevelCompleted(double amountToCheck) {
		// Exact double comparison, so the total should be rounded as AmountArea.updateValue does;
		// a total of 0.1 + 0.2 rounds to 0.3 and then matches a target of 0.3.
		return (amountToCheck == getAmountToReach());
	}


}
