/*
 * Plain holder of a shop item's name and its ListObjDestroy string list.
 */
package com.solrivia.ratrocket.main;

import java.util.ArrayList;

public class ItemOfShop {
	public String name;
	public ArrayList<String> ListObjDestroy;
}
