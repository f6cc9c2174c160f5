/*
 * Level contract: an ID and a check of a numeric result against the goal.
 */
package com.jalvomex.learningwords.model;

public interface ILevel {

	public int getId();
	public boolean isLevelCompleted(double resultToCompare);
}
