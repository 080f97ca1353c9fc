// Stand-in (stubs/) for Google Play services GCM (push): the token scope that InstanceID.getToken takes.
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
	public static final String INSTANCE_ID_SCOPE = "GCM";
}
