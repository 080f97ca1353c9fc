// Stand-in (stubs/) for Google Play services Plus (sign-in): a real basement Api whose client connects as the Google account that system properties name.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.common.internal.zzp;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/**
 * The signed-in account is the one the system properties name: google.account.email (the account
 * name; unset means no account is signed in, so connecting fails with SIGN_IN_REQUIRED),
 * google.account.id, .name, .nickname, .birthday, .gender (0 male, 1 female, 2 other), .url,
 * .image (profile image URL) and .friends (comma-separated ids of the connected people).
 * GoogleApiClient.connect() first asks basement whether Google Play services is installed: where
 * it isn't, the connection fails (SERVICE_MISSING) before this client is asked.
 */
public final class Plus {
	static final Api.zzc<PlusClient> CLIENT_KEY = new Api.zzc<PlusClient>();

	public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Plus.API",
			new Api.zza<PlusClient, Api.ApiOptions.NoOptions>() {
				@Override
				public PlusClient zza(Context pContext, Looper pLooper, zzf pSettings, Api.ApiOptions.NoOptions pOptions,
						GoogleApiClient.ConnectionCallbacks pCallbacks, GoogleApiClient.OnConnectionFailedListener pFailedListener) {
					return new PlusClient(pLooper, pCallbacks);
				}
			}, CLIENT_KEY);

	public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

	public static final Account AccountApi = new Account();

	public static final People PeopleApi = new People();

	private Plus() {
	}

	static String setting(String pName) {
		return System.getProperty("google.account." + pName);
	}

	/**
	 * The client GoogleApiClient drives: connecting succeeds when an account is set. The result is
	 * reported on the GoogleApiClient's looper, as GoogleApiClient requires.
	 */
	static final class PlusClient implements Api.zzb {
		private final Handler mHandler;
		private final GoogleApiClient.ConnectionCallbacks mCallbacks;
		private volatile boolean mConnected;

		PlusClient(Looper pLooper, GoogleApiClient.ConnectionCallbacks pCallbacks) {
			mHandler = new Handler(pLooper);
			mCallbacks = pCallbacks;
		}

		@Override
		public void zza(final GoogleApiClient.zza pProgress) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mConnected = setting("email") != null;
					pProgress.zza(new ConnectionResult(mConnected ? ConnectionResult.SUCCESS : ConnectionResult.SIGN_IN_REQUIRED));
					if (mConnected) {
						mCallbacks.onConnected(null);
					}
				}
			});
		}

		@Override
		public void disconnect() {
			mConnected = false;
		}

		@Override
		public boolean isConnected() {
			return mConnected;
		}

		@Override
		public void zza(zzp pAccountAccessor, Set<Scope> pScopes) {
		}

		@Override
		public boolean zzmE() {
			return false;
		}

		@Override
		public boolean zznb() {
			return false;
		}

		@Override
		public Intent zznc() {
			return null;
		}

		@Override
		public void dump(String pPrefix, FileDescriptor pFd, PrintWriter pWriter, String[] pArgs) {
		}

		@Override
		public IBinder zzoT() {
			return null;
		}
	}
}
