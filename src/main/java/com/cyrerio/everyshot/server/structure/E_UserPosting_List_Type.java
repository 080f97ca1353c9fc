/*
 * Seven posting list kinds, from New through Weekly, in declaration order.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_UserPosting_List_Type
{
	New,
	Hot,
	Best,
	Comment,
	Today,
	Monthly,
	Weekly,
}
