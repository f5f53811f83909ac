package com.mx.ralrotix.thuglife.network;

public class ParsedExampleDataSet {

	private String extractedString = null;

	//Text found inside a banner tag
	public void setExtractedString(String extractedString)
	{
		this.extractedString = extractedString;
	}
}
