/*
 * Submits an OS type, a send type and a data string, with defaults of E_OSType.None and Email;
 * Reply_IsExist starts false.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.dbstr_enum.E_OSType;
import com.cyrerio.everyshot.server.dbstr_enum.E_SendType;

public class JMM_Event_Launching_Insert extends JMM____Common {
	/* Call:    */
	public E_OSType Call_OSType = E_OSType.None;
	public E_SendType Call_SendType = E_SendType.Email;
	public String Call_Data = "";
	/* Reply:   */
	public boolean Reply_IsExist = false;
}
