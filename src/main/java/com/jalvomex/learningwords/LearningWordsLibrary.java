package com.jalvomex.learningwords;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Main application. In order to differentiate the library app, this class is needed to recognize whether the 
 * application is the lite version or not.
 *
 */

public class LearningWordsLibrary extends Application {
	
	/**
	 * @return true if and only if the app is the lite version
	 */
	@SuppressLint("DefaultLocale")
	public boolean isLiteVersion() {
		// Lower-casing uses the default locale, hence the suppressed lint warning. The check is a
		// plain substring match, so "lite" anywhere in the package name counts. The three checks
		// are independent, and more than one can be true.
		return getPackageName().toLowerCase().contains("lite");
	}
	/**
	 * @return true if and only if the app is learning money
	 */
	@SuppressLint("DefaultLocale")
	public boolean isLearningMoney() {
		return getPackageName().toLowerCase().contains("money");
	}  
	/**
	 * @return true if and only if the app is learning words
	 */	
	@SuppressLint("DefaultLocale")
	public boolean isLearningWords() {
		return getPackageName().toLowerCase().contains("words");
	}  		
}
