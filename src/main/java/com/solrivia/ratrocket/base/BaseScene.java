/*
 * Abstract AndEngine scene that keeps the activity and engine passed to its constructor;
 * subclasses supply resource loading and building of the displayed scene through the two abstract
 * methods.
 */
package com.solrivia.ratrocket.base;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public abstract class 	BaseScene extends Scene{

		public Engine pEngine;
		
		public SimpleLayoutGameActivity pActivity;
		
		public String pName;
		
		
		public BaseScene(SimpleLayoutGameActivity activity, Engine engine)
		{
			this.pActivity = activity;
			this.pEngine = engine;
		}
		
		public abstract void onLoadResources();
		
		public abstract Scene onCreateScene();

	}
