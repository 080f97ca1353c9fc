/*
 * Wraps one epoch-millisecond value and reaches its calendar fields through a new default-zone
 * Calendar built on every call, so the object keeps no calendar state and each setter just
 * rewrites mTime. Text goes in and out through SimpleDateFormat in the default zone, and
 * formatBefore picks a phrase from Before by comparing the age with the unit constants.
 */
package com.cyrelix.lib.core.structure.util;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A point in time as epoch milliseconds, read and set in local time with 1-based months.
 */
public class JMDate implements Serializable
{
	/**
	 * Unit lengths in milliseconds; TIME_Day works out to 86,400,000, and formatBefore divides by
	 * these with integer division.
	 */
	public static final long TIME_Second = 1000L;
	public static final long TIME_Minute = 60 * TIME_Second;
	public static final long TIME_Hour = 60 * TIME_Minute;
	public static final long TIME_Day = 24 * TIME_Hour;

	private long mTime;

	public JMDate()
	{
		this(getCurrentTime());
	}

	public JMDate(long pTime)
	{
		mTime = pTime;
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", in local time; other text throws IllegalArgumentException.
	 */
	public JMDate(String pDateTime)
	{
		// Null becomes empty text, which then fails to parse and so ends in
		// IllegalArgumentException rather than NullPointerException.
		String text = pDateTime == null ? "" : pDateTime.trim();
		try
		{
			// Length picks the pattern: a bare date is ten characters, so anything longer is read
			// as date and time.
			SimpleDateFormat parser = new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
			// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
			// into the next year.
			parser.setLenient(false);
			mTime = parser.parse(text).getTime();
		}
		catch (ParseException e)
		{
			throw new IllegalArgumentException("Not a date: " + pDateTime, e);
		}
	}

	public static long getCurrentTime()
	{
		return System.currentTimeMillis();
	}

	/**
	 * True when pCheckTime lies outside (now - pInterval, now].
	 */
	public static boolean isNotInInterval(long pCheckTime, long pInterval)
	{
		long now = getCurrentTime();
		// With now 10000 and interval 3000, check time 7000 is outside (7000 >= 7000), 7001 is
		// inside, and 10001 is outside as a future time.
		return now - pInterval >= pCheckTime || pCheckTime > now;
	}

	public long getTime()
	{
		return mTime;
	}

	public Date getDate()
	{
		return new Date(mTime);
	}

	private Calendar calendar()
	{
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(mTime);
		return c;
	}

	private void set(int pField, int pValue)
	{
		Calendar c = calendar();
		c.set(pField, pValue);
		// The Calendar is lenient, so an overflowing value rolls over: day 31 set in a 30-day
		// month lands on the 1st of the next month.
		mTime = c.getTimeInMillis();
	}

	public int getYear()		{ return calendar().get(Calendar.YEAR); }
	/**
	 * Calendar months run 0 to 11; the +1 here and the -1 in setMonth give callers 1 to 12.
	 */
	public int getMonth()		{ return calendar().get(Calendar.MONTH) + 1; }
	public int getDayOfMonth()	{ return calendar().get(Calendar.DAY_OF_MONTH); }
	public int getHour()		{ return calendar().get(Calendar.HOUR_OF_DAY); }
	public int getMinute()		{ return calendar().get(Calendar.MINUTE); }

	public void setYear(int pYear)				{ set(Calendar.YEAR, pYear); }
	public void setMonth(int pMonth)			{ set(Calendar.MONTH, pMonth - 1); }
	public void setDayOfMonth(int pDayOfMonth)	{ set(Calendar.DAY_OF_MONTH, pDayOfMonth); }
	public void setHour(int pHour)				{ set(Calendar.HOUR_OF_DAY, pHour); }
	public void setMinute(int pMinute)			{ set(Calendar.MINUTE, pMinute); }
	public void setSecond(int pSecond)			{ set(Calendar.SECOND, pSecond); }

	public String format(String pPattern)
	{
		// A new formatter per call, so none is shared between threads; it uses the default locale
		// and zone.
		return new SimpleDateFormat(pPattern).format(getDate());
	}

	public String toStringForDate()		{ return format("yyyy-MM-dd"); }
	public String toStringForTime()		{ return format("HH:mm:ss"); }
	public String toStringForDateTime()	{ return format("yyyy-MM-dd HH:mm:ss"); }

	@Override
	public String toString()
	{
		return toStringForDateTime();
	}

	/**
	 * How long ago this was, in the largest whole unit: "just now", "5 minutes ago", "3 days ago".
	 */
	public String formatBefore()
	{
		// Future times clamp to 0 and read as just now; integer division truncates, so 90 minutes
		// (5,400,000 ms) gives 1 hour.
		long ago = Math.max(0, getCurrentTime() - mTime);
		if (ago < TIME_Minute)
			return Before.JustNow.get();
		if (ago < TIME_Hour)
			return Before.Minutes.get(ago / TIME_Minute);
		if (ago < TIME_Day)
			return Before.Hours.get(ago / TIME_Hour);
		return Before.Days.get(ago / TIME_Day);
	}

	private static class Before
	{
		static JMString JustNow = new JMString() {{
			str(JMLanguage.English, "just now");
			str(JMLanguage.Korean, "방금 전");
		}};
		static JMString Minutes = new JMString() {{
			str(JMLanguage.English, "%d minutes ago");
			str(JMLanguage.Korean, "%d분 전");
		}};
		static JMString Hours = new JMString() {{
			str(JMLanguage.English, "%d hours ago");
			str(JMLanguage.Korean, "%d시간 전");
		}};
		static JMString Days = new JMString() {{
			str(JMLanguage.English, "%d days ago");
			str(JMLanguage.Korean, "%d일 전");
		}};
	}
}
