/*
 * Base row type for this server's tables; getDatabseType returns null unless a subclass overrides
 * it.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.database.JMDBTableRow;

public class DBTableRowForEveryShot extends JMDBTableRow
{
	public Tool_Common.Server_DatabaseType getDatabseType()
	{
		return null;
	}
}
