/*
 * Base class for every message in this package, extending the library's JMM with fields shared by
 * all requests. Country, language, network operator and device id start as empty strings and the
 * user UUID starts at zero. App version and platform start at -1, so an unset value is
 * distinguishable from zero.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.message.JMM;

public class JMM____Common extends JMM
{
	public String	Call_ZZ_CountryISO;
	public String	Call_ZZ_LanguageISO;
	public long		Call_ZZ_UserUUID;
	public int		Call_ZZ_AppVersion;
	public int		Call_ZZ_Platform;
	public String	Call_ZZ_NetworkOperator;
	public String	Call_ZZ_DeviceID;

	public JMM____Common()
	{
		Call_ZZ_CountryISO = "";
		Call_ZZ_LanguageISO = "";
		Call_ZZ_UserUUID = 0L;
		Call_ZZ_AppVersion = -1;
		Call_ZZ_Platform = -1;
		Call_ZZ_NetworkOperator = "";
		Call_ZZ_DeviceID = "";
	}
}
