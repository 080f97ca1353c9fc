/*
 * Message carrying two string vectors, Reply_AppInitialKeys and Reply_AppInitialValues. Each is
 * built in the constructor with the String.class token, so neither starts null.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_ZZ_AppInitialValues extends JMM____Common
{
	public JMVector<String>	Reply_AppInitialKeys;
	public JMVector<String>	Reply_AppInitialValues;

	public JMM_ZZ_AppInitialValues()
	{
		Reply_AppInitialKeys = new JMVector<String>(String.class);
		Reply_AppInitialValues = new JMVector<String>(String.class);
	}
}
