package kr.co.lorbemex.host;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's device has Google Play services installed and up to date.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability
{
	@Implementation
	protected int isGooglePlayServicesAvailable(Context pContext)
	{
		return ConnectionResult.SUCCESS;
	}
}
