/*
 * Money contract: a numeric value and one of three currencies.
 */
package com.jalvomex.learningwords.model;

public interface IMoney {

	public static enum Currency{EUR, USD, GBP}
	public abstract double getValue();
	public abstract Currency getCurrency();

}
