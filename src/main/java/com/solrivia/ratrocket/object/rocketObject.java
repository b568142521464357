/*
 * Holds only a name, which stays null if the no-argument constructor is used.
 */
package com.solrivia.ratrocket.object;

public class rocketObject {    
	public String name;
	public rocketObject(String _name){
		this.name=_name;
	}
	public rocketObject() {
	}
}
