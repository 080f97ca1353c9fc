/*
 * Keeps a numeric uuid and its text UKey in step: setting either one recomputes the other through
 * JMUUID's encode and decode, and each getter fills its side when it is empty. Stream reads and
 * writes and JSON conversion call both getters, so a value that arrives with only one side has
 * both afterwards, and a value sent out carries both.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.io.IJMStreamReader;
import com.cyrelix.lib.core.io.IJMStreamWriter;
import com.cyrelix.lib.core.structure.util.JMUUID;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.IOException;

public class SNUUID extends JMUUID
{
	public long mUUID = 0;
	public String mUKey = "";
	
	public SNUUID()
	{
	}
	
	public SNUUID(long pUUID)
	{
		setUUID(pUUID);
	}
	
	@Override
	public long getUUID()
	{
		// Decodes only when the number is 0 and a key exists; a nonzero number is returned as is
		// even if the key disagrees.
		if(mUUID == 0 && mUKey.length() > 0)
			mUUID = JMUUID.decodeFromUKey(mUKey);
		
		return mUUID;
	}
	
	@Override
	public void setUUID(long pUUID)
	{
		mUUID = pUUID;
		mUKey = JMUUID.encodeToUKey(mUUID);
	}
	
	@Override
	public String getUKey()
	{
		// Encodes only for a positive number, so a 0 or negative uuid with no key gives an empty
		// key.
		if(mUKey.length() <= 0 && mUUID > 0)
			mUKey = JMUUID.encodeToUKey(mUUID);
		
		return mUKey;
	}
	
	@Override
	public void setUKey(String pUKey)
	{
		mUKey = pUKey;
		mUUID = JMUUID.decodeFromUKey(mUKey);
	}
	
	public static String mergeWithSeparators(JMVector<SNUUID> pSNUUIDs, String pSeperator)
	{
		String lResult = "";
		
		// Joins the numeric uuids: ids 5 and 7 with "," give "5,7", and an empty vector gives "".
		if(pSNUUIDs.size() > 0)
		{
			lResult += pSNUUIDs.get(0).getUUID();
			
			for(int i=1; i<pSNUUIDs.size(); i++)
			{
				lResult += pSeperator + pSNUUIDs.get(i).getUUID();
			}
			
			return lResult;
		}
		
		return lResult;
	}
	
	@Override
	public void read(IJMStreamReader pJMStreamReader) throws IOException
	{
		super.read(pJMStreamReader);
		
		getUUID();
		getUKey();
	}
	
	@Override
	public void write(IJMStreamWriter pJMStreamWriter) throws IOException
	{
		getUUID();
		getUKey();
		
		super.write(pJMStreamWriter);
	}
	
	@Override
	public void fromJSON(String pJSON) throws IOException
	{
		super.fromJSON(pJSON);
				
		getUUID();
		getUKey();
	}
	
	@Override
	public String toJSON() throws IOException
	{
		JMLog.e("SNUUID mUUID:" + mUUID + " mUKey:" + mUKey);
		
		getUUID();
		getUKey();
		
		return super.toJSON();
	}
	
	@Override
	public boolean equals(Object pObject)
	{
		// Compares through getUUID, which may first decode and store the number from the key.
		if(pObject instanceof SNUUID)
			return getUUID() == ((SNUUID)pObject).getUUID();
		
		return super.equals(pObject);
	}
}
