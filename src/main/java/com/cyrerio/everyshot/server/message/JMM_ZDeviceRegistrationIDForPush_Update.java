/*
 * Push-registration update carrying a registration id and a device model, both empty by default.
 * Call_IsAgreedForPushNotification starts true and Call_IsQATestDevice starts false, so a caller
 * that sets only the id registers an ordinary, opted-in device.
 */
package com.cyrerio.everyshot.server.message;

public class JMM_ZDeviceRegistrationIDForPush_Update extends JMM____Common
{
	public boolean	Call_IsAgreedForPushNotification;
	public boolean	Call_IsQATestDevice;
	public String	Call_DeviceRegistrationIDForPush;
	public String	Call_DeviceModel;

	public JMM_ZDeviceRegistrationIDForPush_Update()
	{
		Call_IsAgreedForPushNotification = true;
		Call_IsQATestDevice = false;
		Call_DeviceRegistrationIDForPush = "";
		Call_DeviceModel = "";
	}
}
