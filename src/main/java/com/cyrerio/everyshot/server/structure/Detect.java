/*
 * Asks Google's translation language-detection web service which language a text is in. execute
 * first calls the inherited validateReferrer, then URL-encodes the text as UTF-8 and appends the
 * inherited key. It fetches the JSON through retrieveJSON and reads the language of the first
 * detection.
 */
package com.cyrerio.everyshot.server.structure;

import com.google.api.GoogleAPI;

import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class Detect extends GoogleAPI
{
	private static String	URL	= "https://www.googleapis.com/language/translate/v2/detect?v=1.0&q=";
	
	public static String execute(String pText) throws Exception
	{
		validateReferrer();
		URL wURL = new URL(URL + URLEncoder.encode(pText, "UTF-8") + "&key=" + key);
		JSONObject wResultJSON = retrieveJSON(wURL);
		
		String wLangType = "";

		// If the JSON has an unexpected shape, a stack trace is printed and an empty string is
		// returned. Errors from building the URL or from retrieveJSON happen outside this try and
		// propagate to the caller.
		try
		{
			wLangType = wResultJSON.getJSONObject("data").getJSONArray("detections").getJSONArray(0).getJSONObject(0).getString("language");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return wLangType;
	}
}
