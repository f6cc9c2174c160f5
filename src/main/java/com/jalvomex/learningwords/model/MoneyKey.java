/*
 * Pairs an amount with a currency, with equality and hashing kept consistent so the pair can serve
 * as a hash map key.
 */
package com.jalvomex.learningwords.model;

/**
 * A value in a currency; equal keys find the same image in Money's map.
 */
public class MoneyKey {
	private double value;
	private IMoney.Currency currency;

	public MoneyKey(double value, IMoney.Currency currency) {
		this.value = value;
		this.currency = currency;
	}

	public double getValue() {
		return value;
	}

	public IMoney.Currency getCurrency() {
		return currency;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MoneyKey)) {
			return false;
		}
		MoneyKey other = (MoneyKey) o;
		// Double.compare treats NaN as equal to NaN and 0.0 as unlike -0.0, which matches the
		// bit-based Double hash below. Currencies are compared by reference.
		return Double.compare(value, other.value) == 0 && currency == other.currency;
	}

	@Override
	public int hashCode() {
		return 31 * Double.valueOf(value).hashCode() + (currency == null ? 0 : currency.hashCode());
	}
}
