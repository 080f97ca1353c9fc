/*
 * Pairs a user, by uuid, key and full SNUser record, with that user's posting count.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserChannel extends JMStructure
{
	public long mUserUUID = 0;
	public String mUserUKey = "";
	public SNUser mUser = new SNUser();
	public int mCount_Posting = 0;
}
