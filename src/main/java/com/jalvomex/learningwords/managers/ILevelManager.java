/*
 * Declares level setup by screen size, a level count and level declaration.
 */
package com.jalvomex.learningwords.managers;

public interface ILevelManager {
	
	public void initLevels(int width, int height);
	
	public int getLevelCount();
	
	public void declareLevels();

}
