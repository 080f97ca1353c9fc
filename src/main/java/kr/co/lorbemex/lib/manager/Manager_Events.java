/*
 * Keeps a record of dismissed popup events and the last popup close time in a file in the private
 * directory. The record loads lazily on first access. Both setters and the rejected-list read
 * write the whole record back. A failed read or write logs the error, resets to an empty record
 * and deletes the file.
 */
package kr.co.lorbemex.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;

import java.io.File;

public final class Manager_Events
{
	// log / debug utility
	static void log(String pLog) { JMLog.e("Manager_Events] " + pLog); }

	private static File getFile() { return new File(Manager_File.getDir_Private().getAbsolutePath() + "/events"); }

	// in memory data
	private static Events sData = null;

	private static Events getData()
	{
		// A missing file yields an empty record, so callers never see null after this.
		if (sData == null) readFile();
		return sData;
	}

	// file IO.

	private static synchronized void readFile()
	{
		if (getFile().exists() == false) sData = new Events();
		else 
		{
	 		JMFileStream fs = new JMFileStream(getFile());
			try
			{
				sData = fs.readObject(Events.class);
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
				// clearFile replaces sData with an empty Events, so getData still returns a usable
				// record after a corrupt read.
				clearFile();
			}
			finally 
			{ 
				fs.close(); 
			}
		}
	}
	
	private static synchronized void updateFile()
	{
 		JMFileStream fs = new JMFileStream(getFile());
		try
		{
			fs.writeObject(sData);
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			// A failed write discards the in-memory data as well as the file.
			clearFile();
		}
		finally 
		{ 
			fs.close(); 
		}
	}

	private static void clearFile()
	{
		sData = new Events();
		if (getFile().exists()) getFile().delete();
	}

	// public api

	public static void setCZZ_EventPopup_LastRejectedDateTime(long pLastClosedDateTime, long pLastCheckedDate, long pUUID)
	{
		Event ev = new Event();
		ev.mEventUUID = pUUID;
		ev.mLastCheckedDate = pLastCheckedDate;
		// Duplicate UUIDs are not checked; each call appends another entry.
		getData().mEvents.add(ev);
		getData().mLastClosedDateTime = pLastClosedDateTime;
		updateFile();
	}

	public static JMVector<Event> getCZZ_EventPopup_RejectedList()
	{
		JMVector<Event> mEventList = getData().mEvents;
		for (int i = 0; i < mEventList.size(); i++)
		{
			// Entries whose check date lies outside the three-day window of 259200000 ms are
			// removed. The stored vector itself is pruned and returned, not a copy.
			if (JMDate.isNotInInterval(mEventList.elementAt(i).mLastCheckedDate, 259200000L /*3 * 24 * 60 * 60 * 1000L*/))
			{
				mEventList.removeElementAt(i);
				// stay on the same index, the next element has shifted into it
				i--;
			}
		}
		updateFile();
		return mEventList;
	}
	
	
	public static void setCZZ_EventPopup_LastClosedDateTime(long pLastClosedDateTime)
	{
		getData().mLastClosedDateTime = pLastClosedDateTime;
		updateFile();
	}

	public static long getLastClosedDateTime()
	{
		return getData().mLastClosedDateTime; 
	}

	// structure for file IO
	
	public static class Events extends JMStructure
	{	
		public long mLastClosedDateTime;
		public JMVector<Event> mEvents = new JMVector<Event>(Event.class);
	}
	
	public static class Event extends JMStructure
	{
		public long mLastCheckedDate;
		public long mEventUUID = 0L;
	}
}
