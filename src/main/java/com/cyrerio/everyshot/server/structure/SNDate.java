/*
 * Holds a calendar date as year, month and day, where the default 1000-01-01 marks a date that was
 * never set.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNDate extends JMStructure
{
	public int mYear = 1000;
	public int mMonth = 1;
	public int mDayOfMonth = 1;
	
	public SNDate()
	{
		super();
	}
	
	public SNDate(int pYear, int pMonth, int pDayOfMonth)
	{
		super();
		mYear = pYear;
		mMonth = pMonth;
		mDayOfMonth = pDayOfMonth;
	}
	
	public boolean isSet()
	{
		// True when any part differs from its default, so a date deliberately set to 1000-01-01
		// still reads as unset.
		return mYear != 1000 || mMonth != 1 || mDayOfMonth != 1;  
	}
	
	public long getTime()
	{
		// Returns JMDate's time value for this date with the clock fixed at 12:00:00.
		JMDate lDate = new JMDate();
		
		lDate.setYear(mYear);
		lDate.setMonth(mMonth);
		lDate.setDayOfMonth(mDayOfMonth);
		lDate.setHour(12);
		lDate.setMinute(0);
		lDate.setSecond(0);
		
		return lDate.getTime();
	}
}
