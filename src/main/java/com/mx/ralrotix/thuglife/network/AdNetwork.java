/*
 * Immutable value object for one ad network entry. It holds a name, three on/off flags stored as
 * integers, a link, two image strings and a custom-banner integer. The boolean getters turn the
 * flags into true or false, and toString prints the main fields one per line.
 */
package com.mx.ralrotix.thuglife.network;

public class AdNetwork {

	private static final String NL = System.getProperty("line.separator"); 
	
	private String name;
	private int banner;
	private int wall;
	private int pushNotification;
	private String link;
	private String img;
	private int customBanner;
	private String img2;
	
	//Constructor
	public AdNetwork(String name, int banner, int wall, int pushNotification, String link, String img, int customBanner, String img2) {
		this.name = name;
		this.banner = banner;
		this.wall = wall;
		this.pushNotification = pushNotification;
		this.link = link;
		this.img = img;
		this.customBanner = customBanner;
		this.img2 = img2;
	}
	
	//Obtain the name of the AdNetwork
	public String getName()
	{
		return name;
	}
	
	//get banner state
	public boolean getBanner()
	{
		boolean bannerB = false;
		
		// Only the exact value 1 counts as enabled; 0, 2 or any other integer gives false, and the
		// wall and push getters follow the same rule.
		if(banner == 1)
		{
			bannerB = true;
		}
		
		return bannerB;
	}
	
	//get wall state
	public boolean getWall()
	{
		boolean wallB = false;
		
		if(wall == 1)
		{
			wallB = true;
		}
		
		return wallB;
	}
	
	//get pushNotification state
	public boolean getPush()
	{
		boolean pushB = false;
		
		if(pushNotification == 1)
		{
			pushB = true;
		}
		
		return pushB;
	}
	
	//Get link
	public String getLink()
	{
		return link;
	}
	
	//Get img link
	public String getImg()
	{
		return img;
	}
	
	//Get img2 link
	public String getImg2()
	{
		return img2;
	}
	
	public int getCustomBanner()
	{
		return customBanner;
	}

	@Override
	public String toString() {
		// Separates fields with the platform line separator and leaves out customBanner and img2.
		return "AdNetwork name = " + name + NL + "banner = " + banner
			+ NL + "wall = " + wall + NL +
			 "pushNotification = " + pushNotification + NL +
			"link = " + link + NL + "img = " + img + NL;
	}
	 
}
