/*
 * Unread-count query carrying a last-read time, which defaults to a new JMDate, and a board type,
 * which defaults to E_BoardType.Event. Reply_UnreadCount starts at zero until something sets it.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_BoardType;

public class JMM_ZZ_Setting_Get_CountOfUnread extends JMM____Common
{
	public JMDate			Call_LastReadDateTime;
	public E_BoardType	Call_BoardType;
	public int				Reply_UnreadCount;

	public JMM_ZZ_Setting_Get_CountOfUnread()
	{
		Call_LastReadDateTime = new JMDate();
		Call_BoardType = E_BoardType.Event;
		Reply_UnreadCount = 0;
	}
}
