/*
 * Holds an event's display width and height, its view and click counters, and a numeric id that
 * getID turns into text.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMBase64;
import com.cyrelix.lib.core.structure.JMStructure;

public class SNEvent extends JMStructure
{
	public long mEventUUID = -1;
	public int mWidth = 852;
	public int mHeight = 1000;
	
	public long mCount_View = 0;
	public long mCount_Click = 0;
	
	public String getID()
	{
		// Turns mEventUUID into bytes with Tool_Common.longToByte and encodes them as web-safe
		// Base64.
		return JMBase64.encodeWebSafe(Tool_Common.longToByte(mEventUUID), false);
	}
}
