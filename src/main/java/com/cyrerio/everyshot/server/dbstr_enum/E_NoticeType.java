/*
 * Plain enum of three constants with no helper methods.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

public enum E_NoticeType {
	Notice, FAQ, Event;
}
