/*
 * Two ordering choices, New and Popular, with ordinals 0 and 1.
 */
package com.cyrerio.everyshot.server.structure;

public enum E_OrderType
{
	New, Popular
}
