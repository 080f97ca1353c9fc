/*
 * Three user-relation kinds for postings: Star, Fans and My.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_UserPosting_User_Type
{
	Star, Fans, My
}
