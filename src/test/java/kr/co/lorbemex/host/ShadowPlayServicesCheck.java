package kr.co.lorbemex.host;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.zzc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The check a GoogleApiClient makes before it connects (basement's own, not through
 * GoogleApiAvailability): Google Play services is installed and up to date.
 */
@Implements(zzc.class)
public class ShadowPlayServicesCheck
{
	@Implementation
	protected int isGooglePlayServicesAvailable(Context pContext)
	{
		return ConnectionResult.SUCCESS;
	}
}
