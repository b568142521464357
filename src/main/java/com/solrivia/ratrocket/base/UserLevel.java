/*
 * Per-level record: id, best gold, star count and unlock flag as text.
 */
package com.solrivia.ratrocket.base;

public  final class UserLevel {
	public String id;
	public int  bestgold;
	public int  star;
	public String unlock;

}
