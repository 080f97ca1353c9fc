/*
 * Carries a width, a height, the mSf2Name string and a song key for one conversion.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNConveterArgs extends JMStructure
{
	public int mWidth = 0;
	public int mHeight = 0;
	public String mSf2Name = "";
	public int mSongKey = 0;
}
