/*
 * Keeps a player's progress (device ID, gold, item names, last level, and each level's unlock,
 * star and best-gold values) in an encrypted XML file in a RatRocket folder on external storage.
 * writeXML creates that file with default values by encrypting a plain temp copy into place. Each
 * read decrypts the file to a temp copy, parses it into the shared doc unless isparsed says doc is
 * already loaded, and then deletes the copy. Setters edit doc in place, and writeXMLfile
 * serializes and re-encrypts it over the same path. isparsed then stays true, so later reads use
 * the in-memory doc.
 */
package com.solrivia.ratrocket.util;

import android.os.Environment;
import android.util.Log;
import android.util.Xml;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.UserLevel;
import com.solrivia.ratrocket.data.FileDecryptor;
import com.solrivia.ratrocket.data.FileEncryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

public class UserLibrary {
	/**
	 * Parsed user data shared by every getter and setter; it is null until the first successful
	 * parse.
	 */
	private Document doc;
	/**
	 * Stream over the decrypted temp copy, opened by openXMLfile and closed by closeXMLfile.
	 */
	private InputStream is;
	private File userxmlfile;
	/**
	 * Path of the encrypted file, set by openXMLfile; writeXMLfile encrypts to it, so a parse must
	 * come before any save.
	 */
	private String filepath;
	private String folderpath;
	/**
	 * When true, read and parseXMLfile skip parsing and reuse doc; writeXML clears it after
	 * regenerating the file.
	 */
	public boolean isparsed = false;
	/**
	 * Decrypted plaintext copy, created on each open and deleted on close.
	 */
	private File filetemp = null;
	///user infor function
	/* initial pathfile */
	private void initpathfile(){
		// Same location that openXMLfile hardcodes; mkdirs does nothing if the folder already
		// exists.
		folderpath = Environment.getExternalStorageDirectory() + File.separator+"RatRocket";
		File Folder = new File(folderpath);
		Folder.mkdirs();
		userxmlfile = new File(Folder, "userlevel.xml");
	}
	/* write xml file to save user data using Xml Serializer */

	public boolean writeXML(int numberlevel ) {

		initpathfile();
		if(false == userxmlfile.exists()) {
			try {
				userxmlfile.createNewFile();
			} catch (IOException e) {
				
				Log.e("IOException", "exception in createNewFile() method");
				System.exit(0);
			}
			File tempFile = null;
			try {
				// The XML is written in plain form to a temp file first, and only the encrypted
				// result is stored at userxmlfile.
				tempFile = File.createTempFile("tempFile", ".xml");

			} catch (IOException e2) {
				
				Log.e("Exception", e2 + "");
				System.exit(0);
			}
			FileOutputStream fileOS = null;

			try {
				fileOS = new FileOutputStream(tempFile);
			} catch (FileNotFoundException e1) {
				
				Log.e("Exception", e1 + "");
				System.exit(0);
			}
			
			XmlSerializer serializer = Xml.newSerializer();
			try {
				serializer.setOutput(fileOS, "UTF-8");
				// Declares UTF-8 with standalone set; the indent feature only formats the output.
				serializer.startDocument(null, true);
				serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				serializer.startTag(null, "ratrocket");	
				serializer.startTag(null, "user");
				serializer.startTag(null, "ID");
				serializer.text(PublicVariables.IDDevide);
				serializer.endTag(null, "ID");
				serializer.startTag(null, "gold");
				serializer.text("0");
				serializer.endTag(null, "gold");
				serializer.startTag(null, "item");
				serializer.text("acid");
				serializer.endTag(null, "item");
				serializer.startTag(null, "item");
				serializer.text("arrow");
				serializer.endTag(null, "item");
				serializer.startTag(null, "lastlevel");
				serializer.text("1");
				serializer.endTag(null, "lastlevel");
				serializer.endTag(null, "user");
				
				// Level 1 is always written unlocked, and the loop adds locked levels 2 to
				// numberlevel. For example, numberlevel 3 yields ids 1, 2 and 3, while 0 or 1
				// yields level 1 only.
				serializer.startTag(null, "level");
				serializer.attribute(null, "id", "1");
				serializer.startTag(null, "unlock");
				serializer.attribute(null, "value", "true");
				serializer.endTag(null, "unlock");
				serializer.startTag(null, "star");
				serializer.attribute(null, "value", "0");
				serializer.endTag(null, "star");
				serializer.startTag(null, "bestgold");
				serializer.attribute(null, "value", "0");
				serializer.endTag(null, "bestgold");
				serializer.endTag(null, "level");
				
				for(int i=1; i< numberlevel;i++){
					serializer.startTag(null, "level");
					serializer.attribute(null, "id", String.valueOf(i+1));
					serializer.startTag(null, "unlock");
					serializer.attribute(null, "value", "false");
					serializer.endTag(null, "unlock");
					serializer.startTag(null, "star");
					serializer.attribute(null, "value", "0");
					serializer.endTag(null, "star");
					serializer.startTag(null, "bestgold");
					serializer.attribute(null, "value", "0");
					serializer.endTag(null, "bestgold");
					serializer.endTag(null, "level");
				}
				serializer.endTag(null, "ratrocket");

				serializer.endDocument();
				serializer.flush();
				fileOS.close();
				FileEncryptor.Encrypt(tempFile.getPath(), userxmlfile.getPath());
				tempFile.delete();
			} catch (Exception e) {
				
				Log.e("Exception", "error occurred while creating xml file");
				System.exit(0);
			}
		}
		else {
			// A different ID, or the "null" string that getID returns on failure, sends control to
			// regeneration.
			if(getID().equals(PublicVariables.IDDevide)) return false;
			else {
				userxmlfile.delete();
				// The file was just deleted, so this recursive call takes the creation branch and
				// returns true, which this call then returns too. getID parsed the old file, so
				// the next read parses the new one.
				writeXML(numberlevel);
				isparsed = false;
			}
		}
		
		return true;
	}
	
	/*read infor user*/
	/* parse the decrypted user data xml into doc using DocumentBuilder */

	private void read() {
		openXMLfile();
		if(!isparsed){
			try {
				DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = dbfactory.newDocumentBuilder();
				doc = db.parse(is, null);
				
			} catch (Exception e) {
				userxmlfile.delete();
				writeXML(PublicVariables.NumberLevel);
				read();
				e.printStackTrace();
				
			}
			isparsed = true;
		}
		closeXMLfile();
	}
	
/**
 * Decrypts the stored file to a new temp file and opens a stream on it; a failure to decrypt or
 * open ends the process. This runs on every read, even when doc is already cached.
 */
private void openXMLfile(){
		
		filepath = Environment.getExternalStorageDirectory() + File.separator+"RatRocket/userlevel.xml";
		try {
			filetemp=FileDecryptor.Decrypt(filepath);
		} catch (Exception e1) {
			e1.printStackTrace();
			System.exit(0);
		}
		
		try {
			is = new FileInputStream(filetemp);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.exit(0);
			
		}
	}

	/**
	 * Must follow openXMLfile; it closes the stream and deletes the decrypted copy so the
	 * plaintext does not remain on disk.
	 */
	private void closeXMLfile() {
		try {
			is.close();
			filetemp.delete();
		} catch (IOException e) {
			
			e.printStackTrace();
			System.exit(0);
		}
	}


	/**
	 * Looks up the level element whose id matches the number (2 becomes "2") and copies its three
	 * child values. The star and bestgold values must be integer text, or parseInt throws.
	 */
	public UserLevel getUserLevelInfor(int _level) {
		String levelid = String.valueOf(_level);
		UserLevel userlevel = new UserLevel();
		read();
		
		userlevel.id=levelid;
		Node level = doc.getElementById(levelid);
		userlevel.unlock = ((Element)((Element)level).getElementsByTagName("unlock").item(0)).getAttribute("value");
		userlevel.star = Integer.parseInt(((Element)((Element)level).getElementsByTagName("star").item(0)).getAttribute("value"));
		userlevel.bestgold =Integer.parseInt(((Element)((Element)level).getElementsByTagName("bestgold").item(0)).getAttribute("value"));
		return userlevel;
	}
	/*get all level*/
	public UserLevel[] getAllUserLevelInfor(int numberlevel) {
		read();
		
		UserLevel[] res = new UserLevel[numberlevel];
		for(int i=0;i<numberlevel;i++){
			String levelid = String.valueOf(i+1);
			res[i] = new UserLevel();
			res[i].id=levelid;
			Node level = doc.getElementById(levelid);
			res[i].unlock = ((Element)((Element)level).getElementsByTagName("unlock").item(0)).getAttribute("value");
			res[i].star = Integer.parseInt(((Element)((Element)level).getElementsByTagName("star").item(0)).getAttribute("value"));
		}
		return res;
	}	
	/*get list item*/
	public String[] getlistItem(){
		read();
		// Only items under the first user element count, in document order; if there are none, the
		// result is an empty array.
		NodeList nodelist = ((Element)doc.getElementsByTagName("user").item(0)).getElementsByTagName("item");
		int numberitem =nodelist.getLength();
		String[] s = new String[numberitem];
		for(int i = 0;i< numberitem;i++){
			Node item = nodelist.item(i);
			s[i] = ((Element)item).getTextContent();
		}
		return s;
	}
	/*get gold number*/
	public int getGold(){
		read();
		Node user = doc.getElementsByTagName("user").item(0);
		Node gold = ((Element)user).getElementsByTagName("gold").item(0);
		int goldnumber =Integer.parseInt(((Element)gold).getTextContent());
		return goldnumber;
	}
	/*get ID device*/
	public String getID(){
		String s = "null";
		try{
		read();
		Node user = doc.getElementsByTagName("user").item(0);
		Node gold = ((Element)user).getElementsByTagName("ID").item(0);
		s =((Element)gold).getTextContent();
		}
		catch(Exception e) {
			
		}

		return s;
	}
	/**
	 * lastlevel must hold integer text; writeXML starts it at 1.
	 */
	public int getLastLevel(){
		read();
		Node user = doc.getElementsByTagName("user").item(0);
		Node lastlevel = ((Element)user).getElementsByTagName("lastlevel").item(0);
		int lastlevelnumber =Integer.parseInt(((Element)lastlevel).getTextContent());
		return lastlevelnumber;
	}
	/**
	 * Follows the same pattern as the other setters: parse if needed, edit doc, then re-encrypt;
	 * errors are only logged.
	 */
	public void setLastLevel(int number)
	{
		parseXMLfile();
		try {
		Node user = doc.getElementsByTagName("user").item(0);
		Node lastlevel = ((Element)user).getElementsByTagName("lastlevel").item(0);
		lastlevel.setTextContent(String.valueOf(number));
		writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
				isparsed = true;
	
	}
	/* update xml file */
	private void writeXMLfile(){
		try{
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			File tempFile = null;
			try {
				tempFile = File.createTempFile("tempFile", ".xml");
			
			} catch (IOException e2) {
				
				e2.printStackTrace();
			}
			StreamResult result = new StreamResult(tempFile);
			transformer.transform(source, result);
			FileEncryptor.Encrypt(tempFile.getPath(), filepath);
			// The stream was already closed by parseXMLfile, so closing it again here is harmless.
			is.close();
			tempFile.delete();
			filetemp.delete();
		}
		catch(Exception e){
		  Log.e("error at write userlevel data", e.toString());
		}
		}
	/**
	 * Unlike read, a parse failure here is only printed: the file is not regenerated, and doc
	 * keeps its previous content.
	 */
	private void parseXMLfile(){
		try {
			openXMLfile();
			if(!isparsed){

				DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder db;
					db = dbfactory.newDocumentBuilder();
				doc = db.parse(is, null);
			}
			closeXMLfile();
		}  catch (Exception e) {
			e.printStackTrace();
		}
		}
	/*set user results level*/
	public void setUserLevelInfor(UserLevel userlevel){
		parseXMLfile();
		try {
			Node level = doc.getElementById(userlevel.id);
			Node unlock = ((Element)level).getElementsByTagName("unlock").item(0);
			Node nodeAunlock = unlock.getAttributes().getNamedItem("value");
			nodeAunlock.setTextContent(userlevel.unlock);
			Node star = ((Element)level).getElementsByTagName("star").item(0);
			Node nodeAstar = star.getAttributes().getNamedItem("value");
			nodeAstar.setTextContent(String.valueOf(userlevel.star));
			Node bestgold = ((Element)level).getElementsByTagName("bestgold").item(0);
			Node nodeAbestgold = bestgold.getAttributes().getNamedItem("value");
			nodeAbestgold.setTextContent(String.valueOf(userlevel.bestgold));
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		// Left true so the next read reuses the edited doc instead of parsing the file again.
		isparsed = true;
	}
	/*add gold*/
	public void addGold(int number){
		parseXMLfile();
		try {
			Node user = doc.getElementsByTagName("user").item(0);
			Node gold = ((Element)user).getElementsByTagName("gold").item(0);
			int goldnumber =Integer.parseInt(((Element)gold).getTextContent());
			gold.setTextContent(String.valueOf(number+goldnumber));
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		isparsed = true;
	}
	/*set gold*/
	public void setGold(int number){
		parseXMLfile();
		try {
			Node user = doc.getElementsByTagName("user").item(0);
			Node gold = ((Element)user).getElementsByTagName("gold").item(0);
			gold.setTextContent(String.valueOf(number));
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		isparsed = true;
	}
	/* overwrites the user's gold value, like setGold */
	public void setbestGold(int number){
		parseXMLfile();
		try {
			Node user = doc.getElementsByTagName("user").item(0);
			Node gold = ((Element)user).getElementsByTagName("gold").item(0);
			gold.setTextContent(String.valueOf(number));
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		isparsed = true;
	}
	/* overwrites the user's gold value, like setGold */
	public void getbestGold(int number){
		parseXMLfile();
		try {
			Node user = doc.getElementsByTagName("user").item(0);
			Node gold = ((Element)user).getElementsByTagName("gold").item(0);
			gold.setTextContent(String.valueOf(number));
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		isparsed = true;
	}
	/*set List Item*/
	public void setListItem(String[] Item){
		parseXMLfile();
		try {
			Node user = doc.getElementsByTagName("user").item(0);
			for(int i=0;i<Item.length;i++){
            Element newitem = doc.createElement("item");
            newitem.appendChild(doc.createTextNode(Item[i]));
            user.appendChild(newitem);
			}
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		isparsed = true;
	}
	/*clear all item*/
	public void clearAllItem(){
		parseXMLfile();
		try {
			Element user = ((Element)doc.getElementsByTagName("user").item(0));
			
			NodeList nodelist = user.getElementsByTagName("item");
			int numberitem =nodelist.getLength();
			// the node list is live, so remove from the end
			for(int i = numberitem - 1;i >= 0;i--){
				Node item = nodelist.item(i);
				if("item".equals(item.getNodeName()))
				{
					user.removeChild(item);
				}
			}
			writeXMLfile();
		} catch (Throwable e) {
			Log.e("error at class data", e.toString());
		}
		isparsed = true;
	}
	
	/////end user infor function
	
}
