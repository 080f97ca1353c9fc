/*
 * Five server roles: Web, CMS, App, Periodic and Storage, in that order.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_ServerType
{
	Web, CMS, App, Periodic, Storage
}
