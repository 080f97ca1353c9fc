/*
 * Pairs a user record with a flag for whether that user is followed.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserFollow extends JMStructure
{
	public SNUser mUser = new SNUser();
	public boolean mIsFollow = false; 
}
