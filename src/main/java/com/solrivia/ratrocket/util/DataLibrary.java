/*
 * Loads level definitions from the asset data/level.xml into a DOM tree and turns parts of it into
 * the game's data objects. Every public getter first calls read, which parses the file once per
 * instance and caches the Document, so the getters can be called in any order. Levels are found
 * with getElementById using the level number as a string. Each placed object is then completed
 * from a definition element whose ID equals the object's name, plus an optional one whose ID adds
 * a crash suffix. The readmore flag only decides whether the asset stream is closed after the
 * call.
 */
package com.solrivia.ratrocket.util;

import android.util.Log;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.object.dynamicObject;
import com.solrivia.ratrocket.object.itemObject;
import com.solrivia.ratrocket.object.levelinfor;
import com.solrivia.ratrocket.object.rocketObject;
import com.solrivia.ratrocket.object.staticObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DataLibrary {
	private InputStream is; 
	private Document doc;
	/**
	 * Set once the first parse has been attempted; later read calls skip opening and parsing and
	 * reuse doc.
	 */
	private boolean isparsed=false;
	private void read(boolean readmore) {
	    if (isparsed == false){
		    openXMLfile();
		    try{
					DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				    // If parsing throws, the trace is printed and doc keeps its prior value, which
				    // is null on a first attempt.
				    doc = builder.parse(this.is, null);
		    }
		    catch (Exception e)
		    {
		    	e.printStackTrace();
		    }
		    // Set after the try block, so a failed parse is not retried by later calls.
		    isparsed = true;
	    }
	    // With readmore false the stream opened by the first parse is closed here; the cached doc
	    // is unaffected, so later getters still work.
	    if (readmore == false) closeXMLfile();
	}
	
	public void openXMLfile()
	{
		String filepath ="data/level.xml";
		try{
			// PublicVariables.resources must be set before any getter runs, since the path is
			// resolved through its asset manager.
			this.is=PublicVariables.resources.getAssets().open(filepath);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void closeXMLfile()
	{
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public int getNumberLevel(boolean readmore){
		read(readmore);
		// Counts every element tagged level anywhere in the document, not just direct children of
		// the root.
		NodeList nodelist = doc.getElementsByTagName("level");
		return nodelist.getLength();
	}
	public int getNumberObjectLevel(String  level,boolean readmore){
		this.read(readmore);
		// getElementById only matches attributes the document declares as ID type; an unknown id
		// returns null and the next line throws.
		Element e= doc.getElementById(level);
		// Matches the exact tag object, so objectstatic, objectdynamic and objectitem elements are
		// not counted.
		NodeList nodelist = e.getElementsByTagName("object");
		return nodelist.getLength();
	}
	public levelinfor getLevelInfor(int levelid, boolean readmore){
		levelinfor iLevelinfor = new levelinfor();
		read(readmore);
		// Any missing element, absent attribute or bad number ends the try early; the error is
		// logged and the partly filled object is returned. For example, a map without a time
		// attribute gives parseInt an empty string, so mapwidth, mapheight and image are filled
		// but time and every later field stay unset.
		try{
				Node level = doc.getElementById(""+levelid);
				Node infor = ((Element) level).getElementsByTagName("infor").item(0);
				Node map = ((Element) infor).getElementsByTagName("map").item(0);
				Node begin = ((Element) infor).getElementsByTagName("begin").item(0);
				Node destination = ((Element) infor).getElementsByTagName("destination").item(0);
				iLevelinfor.id = levelid;
				iLevelinfor.mapwidth = Integer.parseInt(((Element) map).getAttribute("width"));
				iLevelinfor.mapheight = Integer.parseInt(((Element) map).getAttribute("height"));
				iLevelinfor.image = ((Element) map).getAttribute("background");
				iLevelinfor.time = Integer.parseInt(((Element) map).getAttribute("time"));
				iLevelinfor.parts = Integer.parseInt(((Element) map).getAttribute("parts"));
				iLevelinfor.star1 = Float.parseFloat(((Element) map).getAttribute("star1"));
				iLevelinfor.star2 = Float.parseFloat(((Element) map).getAttribute("star2"));
				iLevelinfor.star3 = Float.parseFloat(((Element) map).getAttribute("star3"));
				iLevelinfor.totalgemgold = Float.parseFloat(((Element) map).getAttribute("totalgemgold"));
				iLevelinfor.pStartx = Float.parseFloat(((Element) begin).getAttribute("x"));
				iLevelinfor.pStarty = Float.parseFloat(((Element) begin).getAttribute("y"));
				iLevelinfor.DesImg = ((Element) destination).getAttribute("name");
				iLevelinfor.DesWidth = Integer.parseInt(((Element)destination).getAttribute("width"));
				iLevelinfor.DesHeight = Integer.parseInt(((Element)destination).getAttribute("height"));
				iLevelinfor.pDesx = Float.parseFloat(((Element) destination).getAttribute("x"));
				iLevelinfor.pDesy = Float.parseFloat(((Element) destination).getAttribute("y"));
				iLevelinfor.bgMusic = ((Element) map).getAttribute("music");
				}
		catch(Exception e)
		{
			Log.e("XML Error","level.xml error");
		}
		return iLevelinfor;
	}
	
	public staticObject[] getInforStaticObjects(int _level,boolean readmore) {
		this.read(readmore);
		String levelid = String.valueOf(_level);
		Element e= doc.getElementById(levelid);
		// Each objectstatic entry holds placement data (type, name, start); size, frame grid and
		// sound come from the definition looked up by name below. Nothing is caught here, so one
		// bad entry aborts the whole call.
		NodeList nodelist = e.getElementsByTagName("objectstatic");
		staticObject[] staticobjects = new staticObject[nodelist.getLength()];
		for (int i=0;i<nodelist.getLength();i++){
			Node object = nodelist.item(i);
			Node type = ((Element) object).getElementsByTagName("type").item(0);
			Node name = ((Element) object).getElementsByTagName("name").item(0);
			Node start = ((Element) object).getElementsByTagName("start").item(0);
			staticObject sto= new staticObject();
			sto.type=((Element) type).getTextContent();
			sto.name = ((Element) name).getTextContent();
			sto.PstartX=Integer.parseInt(((Element) start).getAttribute("x"));
			sto.PstartY=Integer.parseInt(((Element) start).getAttribute("y"));
			// The name is used as read, including any surrounding whitespace, so it must match the
			// definition's ID exactly.
			Element size =doc.getElementById(sto.name);
			sto.Width=Integer.parseInt(size.getAttribute("width"));
			sto.Height=Integer.parseInt(size.getAttribute("height"));
			sto.Column = Integer.parseInt(size.getAttribute("column"));
			sto.Row = Integer.parseInt(size.getAttribute("row"));
			sto.sound = size.getAttribute("sound");
			// The crash variant's ID is the trimmed name plus crash, e.g. name rock gives
			// rockcrash; when no such element exists the Crash size fields stay unset.
			sto.CrashName = sto.name.trim() + "crash";
			Element crash = doc.getElementById(sto.CrashName);
			if (crash != null){
				sto.CrashWidth = Integer.parseInt(crash.getAttribute("width"));
				sto.CrashHeight = Integer.parseInt(crash.getAttribute("height"));
				sto.CrashColumn = Integer.parseInt(crash.getAttribute("column"));
				sto.CrashRow  = Integer.parseInt(crash.getAttribute("row"));
			}
			staticobjects[i]=sto;
		}
		return staticobjects;
	}
	
	public dynamicObject[] getInforDynamicObjects (int levelid, boolean readmore) {
		this.read(readmore);
		Element e= doc.getElementById(levelid+"");
		// Same lookup scheme as getInforStaticObjects, with end point, direction, speed and
		// interval also read; each of those child elements must exist, or the cast value is null
		// and the call throws.
		NodeList nodelist = e.getElementsByTagName("objectdynamic");
		dynamicObject[] dynamicobjects =new dynamicObject[nodelist.getLength()];
		for (int i=0;i<nodelist.getLength();i++){
			Node object = nodelist.item(i);
			Node type = ((Element) object).getElementsByTagName("type").item(0);
			Node name = ((Element) object).getElementsByTagName("name").item(0);
			Node start = ((Element) object).getElementsByTagName("start").item(0);
			Node end = ((Element) object).getElementsByTagName("end").item(0);
			Node direction = ((Element) object).getElementsByTagName("direction").item(0);
			Node speed = ((Element) object).getElementsByTagName("speed").item(0);
			Node interval = ((Element) object).getElementsByTagName("interval").item(0);
			dynamicObject dmo= new dynamicObject();
			dmo.type=((Element) type).getTextContent();
			dmo.name = ((Element) name).getTextContent();
			dmo.PstartX=Float.parseFloat(((Element) start).getAttribute("x"));
			dmo.PstartY=Float.parseFloat(((Element) start).getAttribute("y"));
			dmo.PendX=Float.parseFloat(((Element) end).getAttribute("x"));
			dmo.PendY=Float.parseFloat(((Element) end).getAttribute("y"));
			dmo.direction=((Element) direction).getTextContent();
			dmo.speed=Float.parseFloat(((Element) speed).getTextContent());
			dmo.interval=Float.parseFloat(((Element) interval).getTextContent());
			Element size =doc.getElementById( dmo.name);
			dmo.Width=Integer.parseInt(size.getAttribute("width"));
			dmo.Height=Integer.parseInt(size.getAttribute("height"));
			dmo.Column = Integer.parseInt(size.getAttribute("column"));
			dmo.Row = Integer.parseInt(size.getAttribute("row"));
			dmo.sound = size.getAttribute("sound");
			dmo.CrashName = dmo.name.trim() + "crash";
			Element crash = doc.getElementById(dmo.CrashName);
			if (crash != null){
				dmo.CrashWidth = Integer.parseInt(crash.getAttribute("width"));
				dmo.CrashHeight = Integer.parseInt(crash.getAttribute("height"));
				dmo.CrashColumn = Integer.parseInt(crash.getAttribute("column"));
				dmo.CrashRow  = Integer.parseInt(crash.getAttribute("row"));
			}
			dynamicobjects[i]=dmo;
		}
		return dynamicobjects;
	}
	public itemObject[] getInforItemObjects (int levelid, boolean readmore) {
		this.read(readmore);
		Element e= doc.getElementById(levelid+"");
		NodeList nodelist = e.getElementsByTagName("objectitem");
		itemObject[] itemobjects= new itemObject[nodelist.getLength()];
		for (int i=0;i<nodelist.getLength();i++){
			// The outer try isolates each entry: if reading type, name or start fails, the error
			// is logged with the index and that array slot stays null, so the returned array keeps
			// its full length but may hold nulls.
			try{
				Node object = nodelist.item(i);
				Node type = ((Element) object).getElementsByTagName("type").item(0);
				Node name = ((Element) object).getElementsByTagName("name").item(0);
				Node start = ((Element) object).getElementsByTagName("start").item(0);
				itemObject ito= new itemObject();
				ito.type=((Element) type).getTextContent();
				ito.name = ((Element) name).getTextContent();
				ito.PstartX=Integer.parseInt(((Element) start).getAttribute("x"));
				ito.PstartY=Integer.parseInt(((Element) start).getAttribute("y"));
				Element Iitem =doc.getElementById(ito.name);
				// Failures in the definition lookup (missing ID, bad number) are caught here
				// instead, so the item is still stored with its placement data and whatever
				// definition fields were read before the failure.
				try{
						ito.Gold =  Integer.parseInt(Iitem.getAttribute("gold")); 
						ito.Width=Integer.parseInt(Iitem.getAttribute("width"));
						ito.Height=Integer.parseInt(Iitem.getAttribute("height"));
						ito.Column = Integer.parseInt(Iitem.getAttribute("column"));
						ito.Row = Integer.parseInt(Iitem.getAttribute("row"));
						ito.sound = Iitem.getAttribute("sound");
						// Only entries of type item collect the trimmed names of their objdestroy
						// children into ListObj.
						if (ito.type.equals("item")){
							NodeList listobjdetroy = Iitem.getElementsByTagName("objdestroy");
							Node objs;
							for (int j=0;j<listobjdetroy.getLength();j++){
								objs = listobjdetroy.item(j);
								String s = ((Element) objs).getAttribute("name");
								ito.ListObj.add(s.trim());
							}
						}
				}
				catch (Exception E){
						Log.e("error","DataLibrary error at: get item gold and error is" + E.toString());
				}
				itemobjects[i]=ito;
			}
			catch (Exception E){
				Log.e("error","DataLibrary error at: " + i + "; and error is" + E.toString());
			}
		}
		return itemobjects;
	}


	/**
	 * Returns the trimmed name of every objdestroy element under the element with the given ID; an
	 * unknown ID leaves elementById null, the resulting exception is logged and an empty list is
	 * returned.
	 */
	public ArrayList<String> getListOBJDestroy (String itemname, boolean readmore) {
		ArrayList<String> lisresult;
		lisresult = new ArrayList<String>();
		this.read(readmore);
		Element elementById = doc.getElementById(itemname);
		NodeList listobjdetroy;
		try{
			listobjdetroy = elementById.getElementsByTagName("objdestroy");
			Node objs;
			for (int j=0;j<listobjdetroy.getLength();j++){
				objs = listobjdetroy.item(j);
				String s = ((Element) objs).getAttribute("name");
				lisresult.add(s.trim());
			}
		}
		catch (Exception E){
				Log.e("error","DataLibrary error at: get list obj destroy and error is" + E.toString());
		}
		return lisresult ;
	}

	public rocketObject[] getInforRocketObjects (String levelid, boolean readmore) {
		this.read(readmore);
		Element e= doc.getElementById(levelid+"");
		NodeList nodelist = e.getElementsByTagName("rocket");
		rocketObject[] rocketobjects= new rocketObject[nodelist.getLength()];
		for (int i=0;i<nodelist.getLength();i++){
			Node object = nodelist.item(i);
			rocketObject rko= new rocketObject();
			// The rocket element's whole text content becomes the name, untrimmed.
			rko.name = ((Element) object).getTextContent();
			rocketobjects[i]=rko;
		}
		return rocketobjects;
	}



}
