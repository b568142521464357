/*
 * Reads the gold entries from the asset data/items.xml into Item objects, using the same
 * parse-once pattern as DataLibrary: readgold parses on first use, caches the Document and closes
 * the stream when readmore is false.
 */
package com.solrivia.ratrocket.util;

import com.solrivia.ratrocket.base.Item;
import com.solrivia.ratrocket.base.PublicVariables;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GoldLibrary {
	private InputStream is; 
	private Document doc;
	private NodeList nodelist;
	private boolean isparsed=false;
	private void readgold(boolean readmore) {
	    if (isparsed == false){
		    openXMLfile();
		    try{
					DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				    doc = builder.parse(this.is, null);
		    }
		    catch (Exception e)
		    {
		    	e.printStackTrace();
		    }
		    // Set after the try block, so the file is opened and parsed at most once per instance.
		    isparsed = true;
	    }
	    if (readmore == false) closeXMLfile();
	}
	
	public void openXMLfile()
	{
		String filepath ="data/items.xml";
		try{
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
	public int getNumberGold(boolean readmore){
		readgold(readmore);
		// nodelist is a field overwritten by each call, so it only holds the result of the latest
		// lookup.
		nodelist = doc.getElementsByTagName("gold");
		return nodelist.getLength();
	}

	public Item[] GetAllGold(boolean readmore){
		readgold(readmore);
		Node nodegold;
		nodelist = doc.getElementsByTagName("gold");
		Item [] gold = new Item[nodelist.getLength()];
		for (int i = 0;i<nodelist.getLength();i++){
			nodegold = nodelist.item(i);
			gold[i] = new Item();
			gold[i].Name=((Element) nodegold).getAttribute("name");
			gold[i].Id=((Element) nodegold).getAttribute("id");
			// Price and exp are parsed as floats with no catch, so a missing or malformed
			// attribute throws out of GetAllGold; name and id stay strings, empty when absent.
			gold[i].Price=Float.parseFloat(((Element) nodegold).getAttribute("price"));
			gold[i].Exp=Float.parseFloat(((Element) nodegold).getAttribute("exp"));
			
		}
		return gold;
	}
}
