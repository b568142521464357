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

/**
 * Static state: every call reparses the given asset and replaces the shared doc, so concurrent
 * callers overwrite each other.
 */
public class ItemLibrary {
	private static InputStream is; 
	private static Document doc;
	private static NodeList nodelist;

	/**
	 * Declared as Object, but always returns an ArrayList of ItemShop; attributes are passed
	 * through as strings.
	 */
	public static Object GetItemsShop(String pathFileName) {
		ArrayList<ItemShop> ls = new ArrayList<ItemShop>();
		readgold(pathFileName);
	    nodelist = doc.getElementsByTagName("ItemShop");
	    
	    for(int i=0;i<nodelist.getLength();++i)
	    {
	    	ItemShop itemShop = new ItemShop();
			Node nodegold = nodelist.item(i);
			itemShop.setId(((Element) nodegold).getAttribute("id"));
			itemShop.setDescription(((Element) nodegold).getAttribute("description"));
			itemShop.setIcon(((Element) nodegold).getAttribute("image"));
			itemShop.setPrice(((Element) nodegold).getAttribute("price"));
			itemShop.setIprice(((Element) nodegold).getAttribute("iprice"));
			itemShop.setName(((Element) nodegold).getAttribute("name"));
			ls.add(itemShop);
	    }
		return ls;
	}

	private static void readgold(String pathFileName) {
			String filepath =pathFileName;
			try{
				is=PublicVariables.resources.getAssets().open(filepath);
				DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				doc = builder.parse(is, null);
				is.close();
			}
			catch (Throwable e)
			{
				Log.e("error at class data", e.toString());
			}
	}

}
