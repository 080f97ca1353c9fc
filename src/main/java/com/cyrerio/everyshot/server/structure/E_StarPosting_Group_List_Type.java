/*
 * Two group list kinds, New and Best, with ordinals 0 and 1.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_StarPosting_Group_List_Type
{
	New, Best
}
