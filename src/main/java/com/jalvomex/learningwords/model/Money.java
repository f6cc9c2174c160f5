/*
 * Coin or note piece whose bitmap is found in the static moneyMap by its value and currency.
 * setImagesFromAssets must be called first to store the Resources that the constructor decodes
 * with.
 */
package com.jalvomex.learningwords.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Money extends Droid implements IMoney {

	static Resources res;
	public static final Map<MoneyKey, Integer> moneyMap = new HashMap<>();
	double value;

	public static void setImagesFromAssets(Context context) throws IOException {
		res = context.getResources();
		if(moneyMap.isEmpty()) {
		}

	}

	public double getValue() {
		return value;
	}

	Currency currency;

	@Override
	public Currency getCurrency() {
		return currency;
	}

	public Money(double value, Currency currency, int x, int y) {
		// The lookup depends on MoneyKey's equals and hashCode; a pair with no entry unboxes null
		// and throws NullPointerException.
		super(BitmapFactory.decodeResource(res, moneyMap.get(new MoneyKey(value,
				currency))), x, y);
		this.value = value;
		this.currency = currency;
	}

}
