/*
 * Four action kinds: posting like, posting report, comment report and login.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_PolicyActionType
{
	UserPosting_Like,
	UserPosting_Report,
	UserPostingComment_Report,
	User_Login,
}
