package com.jalvomex.learningwords.util;

import com.jalvomex.learningwords.model.IMoney;

/**
 * Values shared by the whole app.
 */
public class MangustaVariables {

	/**
	 * Set by MainActivity from the application's package name.
	 */
	public static boolean LITE_VERSION = false;

	public static final IMoney.Currency EUR_CURRENCY = IMoney.Currency.EUR;
}
