/*
 * Tears down a scene by emptying children, modifiers, touch areas and update handlers, calling
 * back(), then requesting garbage collection.
 */
package com.solrivia.ratrocket.base;

import org.andengine.entity.scene.Scene;

public final class PublicFunctions {

	public static void destroyScene(Scene pScene)
	{
	
		pScene.detachChildren();
		pScene.clearEntityModifiers();
		pScene.clearTouchAreas();
		pScene.clearUpdateHandlers();
		pScene.back();
		System.gc();
		
	}

}
