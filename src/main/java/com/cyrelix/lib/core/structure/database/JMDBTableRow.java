package com.cyrelix.lib.core.structure.database;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * A row of a server database table, carried as a structure.
 */
public class JMDBTableRow extends JMStructure
{
}
