/*
 * Level won when the spelled word matches a target word.
 */
package com.jalvomex.learningwords.model;

import android.graphics.Rect;

public class LevelWords extends Level{
	
	private String word;
	
	public LevelWords (int id, String word, Rect area, String backgroundAsset) {
		this.id = id;
		setWord(word);
		this.area = area;
		this.backgroundAsset = backgroundAsset;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}
	
	@Override
	public boolean isLevelCompleted(String word) {
		// Strips whitespace from the target only and ignores case, so a target of "ICE CREAM"
		// matches "icecream" but not "ice cream".
		return this.word.replaceAll("\\s", "").equalsIgnoreCase(word);
	}

}
