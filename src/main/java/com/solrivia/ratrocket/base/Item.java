/*
 * Plain data holder for an item's name, id, price and exp.
 */
package com.solrivia.ratrocket.base;

public final class Item {
	public String Name;
	public String Id;
	public float Price;
	public float Exp;

}
