/*
 * Loads one level's data and assets, builds its game scene, and later tears it down. The
 * constructor only stores the activity and level number. loadResourceLevel reads the level,
 * obstacle and item descriptors from DataLibrary, loads their textures and sounds, and must run
 * before createScene, which turns those descriptors into background strips, an animated
 * destination, physics-backed obstacles and items. The descriptor arrays and atlas arrays are
 * filled during loading and read again by createScene and destroyResource. The add/remove help
 * methods show and hide tutorial sprites chosen by PublicVariables.levelSelect.
 */
package com.solrivia.ratrocket.level;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.solrivia.ratrocket.base.HelpSprite;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.main.DynamicObstacles;
import com.solrivia.ratrocket.main.Item;
import com.solrivia.ratrocket.main.ItemOfShop;
import com.solrivia.ratrocket.main.StaticObstacles;
import com.solrivia.ratrocket.object.dynamicObject;
import com.solrivia.ratrocket.object.itemObject;
import com.solrivia.ratrocket.object.levelinfor;
import com.solrivia.ratrocket.object.staticObject;
import com.solrivia.ratrocket.util.DataLibrary;
import com.solrivia.ratrocket.util.RSound;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

public class level {
	/**
	 * Filled by createScene in descriptor order, skipping any obstacle whose setup threw, and
	 * emptied by destroyResource.
	 */
	public ArrayList<StaticObstacles> staticobstacles;
	/**
	 * Tutorial sprites are created by the add methods and set back to null by the matching remove
	 * methods, which use null to tell whether one is showing.
	 */
	private HelpSprite zoom,useplane,helpcontrolSprite,helpacidSprite,helpspraySprite,helpsawSprite,helparrowSprite;
	public ArrayList<DynamicObstacles> dynamicobstacles;
	public ArrayList<Item> items;
	/**
	 * Invisible rectangle placed inside the destination sprite; it is public so other code can
	 * read it.
	 */
	public Rectangle destination;
	public AnimatedSprite des;
	/**
	 * Level descriptor from loadResourceLevel; its background and destination atlas and region
	 * fields are filled in here rather than by DataLibrary.
	 */
	public levelinfor level;
	private int levelID;
	/**
	 * The descriptor arrays also receive their texture regions and sounds during loading, and
	 * createScene reads them back by index.
	 */
	private staticObject[] staticobj;
	private dynamicObject[] dynamicobj;
	private itemObject[] itemobj;
	/**
	 * Each atlas array runs parallel to its descriptor array by index; a crash slot stays null
	 * when that object has CrashWidth 0, and destroyResource checks for that.
	 */
	private BitmapTextureAtlas[] bmstaticobj,bmdynamicobj,bmitemobj,bmstaticcrash,bmdynamiccrash;
	public Music mMusic;
	/**
	 * Shared counter that hands out ids to static obstacles first, then dynamic ones; it is never
	 * reset, so a second createScene call keeps counting upward.
	 */
	private int idobject=0;
	private SimpleLayoutGameActivity activity;
	public level(SimpleLayoutGameActivity pActivity, int _level)
	{
		activity=pActivity;
		this.levelID=_level;
	}
	public void loadResourceLevel()
	{
		DataLibrary leveldata=new DataLibrary();
		// The level descriptor must be read first, because the music name, background parts and
		// destination sizes below come from it.
		level=leveldata.getLevelInfor(levelID,true);
		staticobj=leveldata.getInforStaticObjects(levelID,true);
		dynamicobj=leveldata.getInforDynamicObjects(levelID,true);
		itemobj=leveldata.getInforItemObjects(levelID,false);
		// Each shop item gets its ListObjDestroy list looked up by its name.
		if(!PublicVariables.itemOfShops.isEmpty())
		{
			for(ItemOfShop i:PublicVariables.itemOfShops)
			{
				i.ListObjDestroy=leveldata.getListOBJDestroy(i.name, true);
			}
		}
		// The asset base path has to be set before the music is created, so the file resolves as
		// "mfx/bg/" plus bgMusic.
		MusicFactory.setAssetBasePath("mfx/");
    	try {
    		// If the asset cannot be read, the IOException is only logged and mMusic stays null;
    		// destroyResource checks for that before releasing.
    		mMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(),activity, "bg/"+level.bgMusic);
    		mMusic.setLooping(true);
    	}
    	catch(IOException ex)
    	{Debug.e(ex);}
    	SoundFactory.setAssetBasePath("mfx/");
    	// Every createFromAsset call below resolves under this folder until addtutorial changes
    	// the base path.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gamescreen/level/");
    	//Background
    	level.bgRegion=new TextureRegion[level.parts];
    	level.bgAtlas=new BitmapTextureAtlas[level.parts];
    	for(int i=0;i<level.parts;i++)
    	{
    		// Each strip atlas is the full map width and one slice of the height; for example
    		// mapheight 4800 with 3 parts gives 1600-pixel strips, and integer division drops any
    		// remainder. Strip files are named 1.jpg up to parts.jpg inside the level.image
    		// folder.
    		level.bgAtlas[i]= new BitmapTextureAtlas(activity.getTextureManager(), level.mapwidth, level.mapheight/level.parts, TextureOptions.BILINEAR);
    		level.bgRegion[i]=BitmapTextureAtlasTextureRegionFactory.createFromAsset(level.bgAtlas[i], activity, level.image+"/"+(i+1)+".jpg", 0, 0);
    		level.bgAtlas[i].load();
    	}
    	//Destination
    	level.desAtlas=new BitmapTextureAtlas(activity.getTextureManager(),level.DesWidth,level.DesHeight, TextureOptions.BILINEAR);
    	// The destination sheet is cut into 4 columns by 5 rows, giving 20 tiles, though
    	// createScene only animates tiles 0 to 3.
    	level.desRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(level.desAtlas,activity, level.DesImg+".png", 0, 0, 4, 5);
    	level.desAtlas.load();
    //StaticObject
    	bmstaticobj=new BitmapTextureAtlas[staticobj.length];
    	bmstaticcrash=new BitmapTextureAtlas[staticobj.length];
    	// Any exception during one object's setup skips the rest of that object without logging,
    	// and the loop continues; the object may then lack a region or sound.
    	for(int i=0;i<staticobj.length;i++)
    	{
    		try
    		{
	    		bmstaticobj[i]= new BitmapTextureAtlas(activity.getTextureManager(),staticobj[i].Width,staticobj[i].Height, TextureOptions.BILINEAR);
	    		staticobj[i].objRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bmstaticobj[i],activity, staticobj[i].name+".png", 0, 0, staticobj[i].Column, staticobj[i].Row);
	    		bmstaticobj[i].load();
	    		// A CrashWidth of 0 means the object has no crash sheet, so no atlas or region is
	    		// built for it.
	    		if(staticobj[i].CrashWidth!=0)
	    		{
	    			bmstaticcrash[i]= new BitmapTextureAtlas(activity.getTextureManager(),staticobj[i].CrashWidth,staticobj[i].CrashHeight, TextureOptions.BILINEAR);
	    			staticobj[i].objCrashRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bmstaticcrash[i],activity, staticobj[i].CrashName+".png", 0, 0, staticobj[i].CrashColumn, staticobj[i].CrashRow);
	    			bmstaticcrash[i].load();
	    		}
	    		// An empty sound name means no effect is loaded, and mSound keeps whatever value
	    		// it had.
	    		if(!staticobj[i].sound.equals(""))
	    		{
	    			staticobj[i].mSound=new RSound(activity.getSoundManager(), activity, "effect/"+staticobj[i].sound);
	    		}
    		}
    		catch(Exception ex)
    		{
    			
    		}
    	}
    //DynamicObject
    	bmdynamicobj=new BitmapTextureAtlas[dynamicobj.length];
    	bmdynamiccrash=new BitmapTextureAtlas[dynamicobj.length];
    	// Dynamic obstacles follow the same loading steps as static ones, using their own atlas
    	// arrays.
    	for(int i=0;i<dynamicobj.length;i++)
    	{
    		try
    		{
	    		bmdynamicobj[i]= new BitmapTextureAtlas(activity.getTextureManager(),dynamicobj[i].Width,dynamicobj[i].Height, TextureOptions.BILINEAR);
	    		dynamicobj[i].objRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bmdynamicobj[i],activity, dynamicobj[i].name+".png", 0, 0, dynamicobj[i].Column, dynamicobj[i].Row);
	    		bmdynamicobj[i].load();
	    		if(dynamicobj[i].CrashWidth!=0)
	    		{
	    			bmdynamiccrash[i]= new BitmapTextureAtlas(activity.getTextureManager(),dynamicobj[i].CrashWidth,dynamicobj[i].CrashHeight, TextureOptions.BILINEAR);
	    			dynamicobj[i].objCrashRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bmdynamiccrash[i],activity, dynamicobj[i].CrashName+".png", 0, 0, dynamicobj[i].CrashColumn, dynamicobj[i].CrashRow);
	    			bmdynamiccrash[i].load();
	    		}
	    		if(!dynamicobj[i].sound.equals(""))
	    		{
	    			dynamicobj[i].mSound=new RSound(activity.getSoundManager(), activity, "effect/"+dynamicobj[i].sound);
	    		}
    		}
    		catch(Exception ex)
    		{
    			
    		}
    	}
    //Item Object
    	bmitemobj=new BitmapTextureAtlas[itemobj.length];
    	// Items load only their main sheet and optional sound; they have no crash animation.
    	for(int i=0;i<itemobj.length;i++)
    	{
    		try
    		{
    		bmitemobj[i]= new BitmapTextureAtlas(activity.getTextureManager(),itemobj[i].Width,itemobj[i].Height, TextureOptions.BILINEAR);
    		itemobj[i].objRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bmitemobj[i],activity, itemobj[i].name+".png", 0, 0, itemobj[i].Column, itemobj[i].Row);
    		bmitemobj[i].load();
    		if(!itemobj[i].sound.equals(""))
    		{
    			itemobj[i].mSound=new RSound(activity.getSoundManager(), activity, "effect/"+itemobj[i].sound);
    		}
    		}
    		catch(Exception ex)
    		{
    			
    		}
    	}
	}
	/**
	 * Children are attached in drawing order, so the background goes first and lies beneath the
	 * destination, obstacles, items and tutorial sprites.
	 */
	public void createScene(Scene pScene)
	{
		//add background
		for(int i=0;i<level.parts;i++)
		{
			// Strips are stacked downward at multiples of the first strip's height; with
			// 1600-pixel strips they sit at y 0, 1600 and 3200. This assumes every strip has the
			// same height.
			Sprite bgsprite= new Sprite(0,i*level.bgRegion[0].getHeight(),level.bgRegion[i],activity.getVertexBufferObjectManager());
			pScene.attachChild(bgsprite);
		}
		des= new AnimatedSprite(level.pDesx,level.pDesy,level.desRegion,activity.getVertexBufferObjectManager());
		pScene.attachChild(des);
        // Four frames of 100 ms each loop over tiles 0 to 3, giving one 400 ms cycle.
        long[] duration={100,100,100,100};
        des.animate(duration, 0, 3, true);
       
		// The rectangle sits 125 and 50 pixels in from the destination sprite's origin and is one
		// seventeenth of the destination sheet's size; for example a DesWidth of 1020 gives a
		// width of 60. Alpha 0 hides it, but it stays attached to the scene.
		destination=new Rectangle(level.pDesx+125,level.pDesy+50,level.DesWidth/17,level.DesHeight/17,activity.getVertexBufferObjectManager());
		destination.setAlpha(0);
		pScene.attachChild(destination);
		
		//add StaticObject
		staticobstacles=new ArrayList<StaticObstacles>();
		for(int i=0;i<staticobj.length;i++)
		{
			// The crash sprite is only built when a crash sheet was loaded; otherwise the obstacle
			// receives null.
			AnimatedSprite crash=null;
			try
			{
				if(staticobj[i].CrashWidth!=0)
					crash=new AnimatedSprite(0,0, staticobj[i].objCrashRegion, activity.getVertexBufferObjectManager());
				// The obstacle takes the current id before the counter advances. It then plays its
				// sound, gets a body that is set to static, and is connected to physics before it
				// is attached to the scene.
				StaticObstacles staticobstacle=new StaticObstacles(staticobj[i].PstartX, staticobj[i].PstartY,staticobj[i].name, idobject,staticobj[i].mSound,crash, staticobj[i].objRegion, activity.getVertexBufferObjectManager());
				idobject++;
				staticobstacle.playSound();
				staticobstacle.createBody(0);
				staticobstacle.setType(BodyDef.BodyType.StaticBody);
				staticobstacle.conectToPhysics();
				pScene.attachChild(staticobstacle);
				staticobstacles.add(staticobstacle);
			}
			catch(Exception ex)
			{
				// On failure the obstacle is left out of the list; if the exception came after
				// construction, its id has already been used.
				Log.e("level.java", "error at "+staticobj[i].name+";"+staticobj[i].PstartX+"|"+staticobj[i].PstartY);
			}
		}
		dynamicobstacles=new ArrayList<DynamicObstacles>();
		for(int i=0;i<dynamicobj.length;i++)
		{
			AnimatedSprite crash=null;
			try
			{
				if(dynamicobj[i].CrashWidth!=0)
				crash=new AnimatedSprite(0,0, dynamicobj[i].objCrashRegion, activity.getVertexBufferObjectManager());
				// Dynamic obstacles also get an end point and a speed. Their bodies are kinematic,
				// and they are attached to the scene before being connected to physics.
				DynamicObstacles dynamicobstacle=new DynamicObstacles(dynamicobj[i].PstartX, dynamicobj[i].PstartY,dynamicobj[i].PendX,dynamicobj[i].PendY,
						dynamicobj[i].speed,dynamicobj[i].Column,dynamicobj[i].Row,dynamicobj[i].name, idobject,dynamicobj[i].mSound,crash, dynamicobj[i].objRegion, activity.getVertexBufferObjectManager());
				idobject++;
				dynamicobstacle.playSound();
				dynamicobstacle.createBody(0);
				dynamicobstacle.setType(BodyDef.BodyType.KinematicBody);
				pScene.attachChild(dynamicobstacle);
				dynamicobstacles.add(dynamicobstacle);
				dynamicobstacle.conectToPhysics();
			}
			catch(Exception ex)
			{
				Log.e("level.java", "error at "+dynamicobj[i].name+";"+dynamicobj[i].PstartX+"|"+dynamicobj[i].PstartY+"Error is : "+ex.toString());
			}
		}
		items=new ArrayList<Item>();
		for(int i=0;i<itemobj.length;i++)
		{
			try
			{
				Item item;
				// The Item constructor is chosen by type: GEM passes Gold, ITEM passes both Gold
				// and ListObj, and any other type passes neither.
				if(itemobj[i].type.equals(PublicVariables.GEM))	//whether item or money
				    item=new Item(itemobj[i].name,itemobj[i].type,itemobj[i].mSound,itemobj[i].Gold, itemobj[i].PstartX,itemobj[i].PstartY, itemobj[i].objRegion, activity.getVertexBufferObjectManager());
				else
					if(itemobj[i].type.equals(PublicVariables.ITEM)) //dynamic object destroyed and giving item
						 item=new Item(itemobj[i].name,itemobj[i].type,itemobj[i].mSound,itemobj[i].Gold,itemobj[i].ListObj,itemobj[i].PstartX,itemobj[i].PstartY, itemobj[i].objRegion, activity.getVertexBufferObjectManager());
					else
						item=new Item(itemobj[i].name,itemobj[i].type,itemobj[i].mSound,itemobj[i].PstartX, itemobj[i].PstartY,itemobj[i].objRegion, activity.getVertexBufferObjectManager());
				pScene.attachChild(item);
				// Only multi-tile sheets are animated, at 100 ms per frame; single-tile items stay
				// still.
				if(itemobj[i].objRegion.getTileCount()>1)
					item.animate(100);
				items.add(item);
				
			}
			catch(Exception ex)
			{
				Log.e("level.java", "error at "+itemobj[i].name+";"+itemobj[i].PstartX+"|"+itemobj[i].PstartY+"; error is "+ex.toString());
			}
		}
		
		// addtutorial runs last because it changes the texture base path, which would misroute any
		// level asset loaded after it.
		addtutorial(pScene);
	}
	
	/**
	 * Must run after createScene, because the three entity lists are null until then and are
	 * iterated outside any try block.
	 */
	public void destroyResource()
	{
		Log.i("destroy","heap before: "+activity.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+activity.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+activity.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
    	// Each entity has its modifiers and update handlers cleared, is detached, has its children
    	// detached, and is hidden; an exception is logged per entity so the loop still finishes.
    	for(Entity item:items)
    	{
    		try
    		{
    			item.clearEntityModifiers();
    			item.clearUpdateHandlers();
    			item.detachSelf();
    			item.detachSelf();
    			item.detachChildren();
    			item.setIgnoreUpdate(true);
    			item.setVisible(false);
    		}
    		catch(Exception ex)
    		{
    			Log.e("destroy", "error when destroy item entyties");
    		}
    		
    	}
		items.clear();
		for(Entity dynamicobstacle:dynamicobstacles)
		{
			try
			{
				dynamicobstacle.clearEntityModifiers();
				dynamicobstacle.clearUpdateHandlers();
				dynamicobstacle.detachSelf();
				dynamicobstacle.detachSelf();
				dynamicobstacle.detachChildren();
				dynamicobstacle.setIgnoreUpdate(true);
				dynamicobstacle.setVisible(false);
			}
			catch(Exception ex)
			{
				Log.e("destroy", "error when destroy item entyties");
			}
		}
		dynamicobstacles.clear();
		for(Entity staticobstacle:staticobstacles)
		{
			try
			{
				staticobstacle.clearEntityModifiers();
				staticobstacle.clearUpdateHandlers();
				staticobstacle.detachSelf();
				staticobstacle.detachSelf();
				staticobstacle.detachChildren();
				staticobstacle.setIgnoreUpdate(true);
				staticobstacle.setVisible(false);
			}
			catch(Exception ex)
			{
				Log.e("destroy", "error when destroy item entyties");
			}
		}
		staticobstacles.clear();
		// Background atlases are unloaded through the texture manager and also directly.
		for(int i=0;i<level.parts;i++)
		{
			activity.getTextureManager().unloadTexture(level.bgAtlas[i]);
			level.bgAtlas[i].unload();
		}
		// The destination atlas is only unloaded through the texture manager.
		activity.getTextureManager().unloadTexture(level.desAtlas);
		for(int i=0;i<staticobj.length;i++)
		{
			activity.getTextureManager().unloadTexture(bmstaticobj[i]);
			bmstaticobj[i].unload();
			// A null crash slot means that object had no crash sheet, so there is nothing to
			// unload.
			if(bmstaticcrash[i]!=null)
				activity.getTextureManager().unloadTexture(bmstaticcrash[i]);
		}
		for(int i=0;i<dynamicobj.length;i++)
		{
			activity.getTextureManager().unloadTexture(bmdynamicobj[i]);
			bmdynamicobj[i].unload();
			if(bmdynamiccrash[i]!=null)
				activity.getTextureManager().unloadTexture(bmdynamiccrash[i]);
		}
		for(int i=0;i<itemobj.length;i++)
		{
			activity.getTextureManager().unloadTexture(bmitemobj[i]);
			bmitemobj[i].unload();
		}
		// Garbage collection is requested before the second heap log, so the two logs can be
		// compared.
		System.gc();
		
		Log.i("destroy","heap after: "+activity.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+activity.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+activity.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
		// The music, if it loaded, is released and the field is set to null, so this object cannot
		// replay it afterwards.
		if(mMusic!=null)
			mMusic.release();
		// The field is cleared even when the music never loaded, so any later reader sees null.
		mMusic=null;
	}
	
	/**
	 * Only level 1 shows this hint; it goes on the game scene's HUD rather than the level scene,
	 * 20 pixels above the camera's bottom edge. "help/3.png" resolves under whatever base path is
	 * current, which is "gfx/gamescreen/" once createScene has run.
	 */
	public void addusecontrol()
	{
		if(PublicVariables.levelSelect==1)
		{
			BitmapTextureAtlas helpcontrolAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 858, 131, TextureOptions.BILINEAR);
			ITiledTextureRegion helpcontrol = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpcontrolAtlas, activity, "help/3.png", 0, 0,3,1);
			helpcontrolAtlas.load();
			helpcontrolSprite=new HelpSprite(0,PublicVariables.CAMERA_HEIGHT-helpcontrol.getHeight()-20,helpcontrol,activity.getVertexBufferObjectManager());
			PublicVariables.GameScene.hud.attachChild(helpcontrolSprite);
			helpcontrolSprite.animate(300);
		}
	}
	/**
	 * The null check makes a repeated call do nothing; the check on levelSelect means the hint is
	 * only removed if the level number still matches.
	 */
	public void removeusecontrol()
	{
		if(PublicVariables.levelSelect==1)
			if(helpcontrolSprite!=null)
			{
				PublicVariables.GameScene.hud.detachChild(helpcontrolSprite);
				helpcontrolSprite.dispose();
				helpcontrolSprite=null;
			}
	}
	
	/**
	 * Each of levels 17, 18, 20 and 22 gets its own three-frame hint placed relative to the first
	 * item's start point, so itemobj must have at least one entry on those levels. For level 17,
	 * the sprite's right edge ends 40 pixels past the item's x, and its bottom ends 80 pixels
	 * below the item's y.
	 */
	public void adduseacid()
	{
		if(PublicVariables.levelSelect==17)
		{
			BitmapTextureAtlas helpacidAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 852, 269, TextureOptions.BILINEAR);
			ITiledTextureRegion helpacid = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpacidAtlas, activity, "help/4.png", 0, 0,3,1);
			helpacidAtlas.load();
			helpacidSprite=new HelpSprite(itemobj[0].PstartX-helpacid.getWidth()+40,itemobj[0].PstartY-helpacid.getHeight()+80,helpacid,activity.getVertexBufferObjectManager());
			PublicVariables.SGameScene.attachChild(helpacidSprite);
			helpacidSprite.animate(300);
		}
		else
		if(PublicVariables.levelSelect==18)
		{
			BitmapTextureAtlas helpsprayAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1050, 269, TextureOptions.BILINEAR);
			ITiledTextureRegion helpspray = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpsprayAtlas, activity, "help/6.png", 0, 0,3,1);
			helpsprayAtlas.load();
			helpspraySprite=new HelpSprite(itemobj[0].PstartX,itemobj[0].PstartY,helpspray,activity.getVertexBufferObjectManager());
			PublicVariables.SGameScene.attachChild(helpspraySprite);
			helpspraySprite.animate(300);
		}
		else
		if(PublicVariables.levelSelect==20)
		{
			BitmapTextureAtlas helpsawAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 852, 269, TextureOptions.BILINEAR);
			ITiledTextureRegion helpsaw = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpsawAtlas, activity, "help/7.png", 0, 0,3,1);
			helpsawAtlas.load();
			helpsawSprite=new HelpSprite(itemobj[0].PstartX-helpsaw.getWidth(),itemobj[0].PstartY-helpsaw.getHeight(),helpsaw,activity.getVertexBufferObjectManager());
			PublicVariables.SGameScene.attachChild(helpsawSprite);
			helpsawSprite.animate(300);
		}
		else
		if(PublicVariables.levelSelect==22)
		{
			BitmapTextureAtlas helparrowAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 852, 269, TextureOptions.BILINEAR);
			ITiledTextureRegion helparrow = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helparrowAtlas, activity, "help/5.png", 0, 0, 3, 1);
			helparrowAtlas.load();
			helparrowSprite=new HelpSprite(itemobj[0].PstartX-40,itemobj[0].PstartY,helparrow,activity.getVertexBufferObjectManager());
			PublicVariables.SGameScene.attachChild(helparrowSprite);
			helparrowSprite.animate(300);
		}
	}
	
	/**
	 * Only the sprite belonging to the current levelSelect is removed, so the level number must
	 * still match the one used in adduseacid.
	 */
	public void removeuseacid()
	{
		if(PublicVariables.levelSelect==17 && helpacidSprite!=null)
		{
			PublicVariables.SGameScene.detachChild(helpacidSprite);
			helpacidSprite.dispose();
			helpacidSprite=null;
		}
		else
		if(PublicVariables.levelSelect==18 && helpspraySprite!=null)
		{
			PublicVariables.SGameScene.detachChild(helpspraySprite);
			helpspraySprite.dispose();
			helpspraySprite=null;
		}
		else
		if(PublicVariables.levelSelect==20 && helpsawSprite!=null)
		{
			PublicVariables.SGameScene.detachChild(helpsawSprite);
			helpsawSprite.dispose();
			helpsawSprite=null;
		}
		else
		if(PublicVariables.levelSelect==22 && helparrowSprite!=null)
		{
			PublicVariables.SGameScene.detachChild(helparrowSprite);
			helparrowSprite.dispose();
			helparrowSprite=null;
		}
	}
	
	/**
	 * The base path is left at "gfx/gamescreen/" after this call, and later help loads in
	 * addusecontrol and adduseacid depend on it.
	 */
	public void addtutorial(Scene pScene)
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gamescreen/");
		if(PublicVariables.levelSelect==1)
		{
			BitmapTextureAtlas helpcontrolplaneAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 669, 168, TextureOptions.BILINEAR);
			ITiledTextureRegion helpcontrolplane = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpcontrolplaneAtlas, activity, "help/1.png", 0, 0,3,1);
			helpcontrolplaneAtlas.load();
			// The control hint sits at the player's start point, raised by half its height plus 20
			// pixels.
			useplane=new HelpSprite(level.pStartx,level.pStarty-helpcontrolplane.getHeight()/2-20,helpcontrolplane,activity.getVertexBufferObjectManager());
			pScene.attachChild(useplane);
			useplane.animate(300);
			
			BitmapTextureAtlas helpzoomAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 864, 329, TextureOptions.BILINEAR);
			ITiledTextureRegion helpzoom = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(helpzoomAtlas, activity, "help/2.png", 0, 0,3,1);
			helpzoomAtlas.load();
			// The zoom hint is placed one camera height above the start point.
			zoom=new HelpSprite(level.pStartx,level.pStarty-PublicVariables.CAMERA_HEIGHT,helpzoom,activity.getVertexBufferObjectManager());
			pScene.attachChild(zoom);
			zoom.animate(300);
		}
	}
	/**
	 * On level 1 this must be called exactly once after addtutorial, because it disposes useplane
	 * and zoom and sets them to null without checking them first.
	 */
	public void removetutorial(Scene pScene)
	{
		if(PublicVariables.levelSelect==1)
		{
			pScene.detachChild(useplane);
			useplane.dispose();
			useplane=null;
			
			pScene.detachChild(zoom);
			zoom.dispose();
			zoom=null;
		}
	}
}
