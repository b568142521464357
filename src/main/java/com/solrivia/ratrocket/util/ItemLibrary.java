/*
 * Builds a list of ItemShop entries from an XML asset whose path the caller supplies. The list is
 * returned typed as Object, so it must be cast to ArrayList<ItemShop> before use.
 */
package com.solrivia.ratrocket.util;

import android.util.Log;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.object.ItemShop;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ItemLibrary {
	private static InputStream is; 
	private static Document doc;
	private static NodeList nodelist;

	public static Object GetItemsShop(String pathFileName) {
		ArrayList<ItemShop> ls = new ArrayList<ItemShop>();
		// Unlike the other libraries, the file is opened and parsed again on every call; the
		// static doc and nodelist are shared by all callers.
		readitems(pathFileName);
	    nodelist = doc.getElementsByTagName("ItemShop");
	    
	    for(int i=0;i<nodelist.getLength();++i)
	    {
	    	ItemShop itemShop = new ItemShop();
			Node nodeitem = nodelist.item(i);
			itemShop.setId(((Element) nodeitem).getAttribute("id"));
			itemShop.setDescription(((Element) nodeitem).getAttribute("description"));
			itemShop.setIcon(((Element) nodeitem).getAttribute("image"));
			// price and iprice are copied as attribute strings, not parsed, so an absent attribute
			// yields an empty string rather than an error.
			itemShop.setPrice(((Element) nodeitem).getAttribute("price"));
			itemShop.setIprice(((Element) nodeitem).getAttribute("iprice"));
			itemShop.setName(((Element) nodeitem).getAttribute("name"));
			ls.add(itemShop);
	    }
		return ls;
	}

	private static void readitems(String pathFileName) {
			try{
				is=PublicVariables.resources.getAssets().open(pathFileName);
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				doc = builder.parse(is, null);
				is.close();
			}
			catch (Throwable e)
			{
				// A failure is only logged, leaving doc as the previous call parsed it, or null if
				// no parse has succeeded yet.
				Log.e("error at class data", e.toString());
			}
	}

}
