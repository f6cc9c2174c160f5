/*
 * Drop zone that reads the Letter tiles inside it, from left to right, as a word.
 */
package com.jalvomex.learningwords.model;

import android.graphics.Rect;

import java.util.Collections;
import java.util.Comparator;

public class LettersArea extends DroidArea{
	private String word;
	
	public LettersArea(Rect area) {
		this.area = area;
	}

	/**
	 * Sorts the contained tiles by x and then joins their characters; tiles at x 50 'T', 10 'C'
	 * and 30 'A' give "CAT", and an empty area gives "".
	 */
	public void updateValue() {
		setWord("");
		Collections.sort(droidContainedList, new Comparator<Droid>() {

			@Override
			public int compare(Droid lhs, Droid rhs) {
				return (lhs.getX() < rhs.getX()) ? -1 : 1;
			}
		});
		for (Droid droid : droidContainedList) {
			setWord(getWord() + ((Letter)droid).getValue());
		}
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

}
