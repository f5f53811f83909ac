package com.mx.ralrotix.thuglife.network;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one AdNetwork per adnetwork element from the attributes of its child
 * tags, and keeps them all in order.
 */
public class ExampleHandler extends DefaultHandler {

	private boolean in_main = false;
    private boolean in_AdNetwork = false;
    private boolean in_banner = false;
    
    /**
     * These values are never reset between adnetwork elements. An entry that lacks a child tag
     * keeps the previous entry's value, or 0/null for the first entry.
     */
    private String tmpAdNetwork;
    private int tmpBanner;
    private int tmpWall;
    private int tmpPushNotification;
    private String tmpLink;
    private String tmpImg;
    private int tmpCustomBanner;
    private String tmpImg2;
    
    private AdNetwork ad1;
    
    /**
     * This list survives startDocument, so reusing one handler for a second document appends to
     * the entries already parsed.
     */
    private Vector<AdNetwork> listOfAdNetworks = new Vector<AdNetwork>();
    
    
    /**
     * This will be the object that will contain the data that we have parsed with our handler
     */
    private ParsedExampleDataSet myParsedExampleDataSet = new ParsedExampleDataSet();
     
     
    /**
     * This will be called when the xml is starting
     */
    @Override
    public void startDocument() throws SAXException
    {
            // create the data set object
            myParsedExampleDataSet = new ParsedExampleDataSet();
    }
     
     
    /**
     * This will be called when the xml is ending
     */
    @Override
    public void endDocument() throws SAXException 
    {  // Nothing to do   
    }
     
     
    /**
     * This gets called every time a start tag is found
     */
    @Override
    public void startElement(String namespaceURI, String localName, 
                      String qName, Attributes atts) throws SAXException
    {
        // Matching is on localName. With a parser that does not process namespaces, SAX may pass
        // an empty localName, and then no tag matches.
        if (localName.equals("main"))
        {
            this.in_main = true;
        }
        else if (localName.equals("adnetwork"))
        {
            	// getValue returns null when the name attribute is absent.
            	this.tmpAdNetwork = atts.getValue("name");
            	this.in_AdNetwork = true;
        }
        else if (localName.equals("customBanner"))
        {
        		// Integer.parseInt throws NumberFormatException if "visible" is missing or not
        		// numeric, which aborts the parse. The same holds for banner, wall and
        		// pushNotification.
        		this.tmpCustomBanner = Integer.parseInt(atts.getValue("visible"));
        }
        else if (localName.equals("banner"))
        {
        		this.tmpBanner = Integer.parseInt(atts.getValue("visible"));
        }
        else if (localName.equals("wall"))
        {
        		this.tmpWall = Integer.parseInt(atts.getValue("visible"));
        }
        else if (localName.equals("pushNotification"))
        {
        		this.tmpPushNotification = Integer.parseInt(atts.getValue("visible"));
        }
        else if (localName.equals("link"))
        {
        		this.tmpLink = atts.getValue("value");
        }
        else if (localName.equals("img"))
        {
        		this.tmpImg = atts.getValue("value");
        }
        else if (localName.equals("img2"))
        {
               this.tmpImg2 = atts.getValue("value");
        }
    }
     
     
    /**
     * This gets called every time an end tag is found
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName) 
                        throws SAXException
    {
    	if (localName.equals("main"))
        {
            this.in_main = false;
        }
    	else if (localName.equals("adnetwork"))
        {
        		//send all this parameters
        		this.in_AdNetwork = false;
        		// The entry is built at the closing tag so that all its child tags have been seen
        		// first.
        		setAdNetwork(tmpAdNetwork, tmpBanner, tmpWall, tmpPushNotification, tmpLink, tmpImg, tmpCustomBanner, tmpImg2);	
        }
    	else if (localName.equals("banner"))
        {
            this.in_banner = false;
        }
    	else if(localName.equals("tagwithnumber"))
    	{
    		
    	}
    }
     
     
     
    /**
     * This will be called when finds characters inside a tag
     */
    @Override
    public void characters(char ch[], int start, int length) 
    {
    	if(in_banner)
        {
             this.myParsedExampleDataSet.setExtractedString(new String(ch, start, length));
        }
    }    
    
    //Now set the AdNetwork (all in a row)
    public void setAdNetwork(String name, int banner, int wall, int pushNotification, String link, String img, int customBanner, String img2)
    {
    		// ad1 always refers to the entry added last.
    		ad1 =  new AdNetwork(name, banner, wall, pushNotification, link, img, customBanner, img2);
    		listOfAdNetworks.add(ad1);
    }
    
    public Vector<AdNetwork> getAdNetworks()
    {
    		return listOfAdNetworks;
    }
    
    /**
     * Returns an object that will be the link between the parser and the actual code
     */
    public ParsedExampleDataSet getParsedData()
    {
            return this.myParsedExampleDataSet;
    }
	
}
