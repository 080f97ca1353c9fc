/*
 * getIndex returns the constant's position in declaration order by a linear scan, so Tag gives 2.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_CategoryType
{
	Normal, Theme, Tag, Event;
	
	public int getIndex()
	{
		for(int i = 0; i < values().length; i++)
		{
			if(this.equals(values()[i]))
			{
				return i;
			}
		}
		return -1;
	}
}
