// Stand-in (stubs/) for Google Play services Plus (sign-in): the account API, answering with the account that google.account.email names.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Account {
	Account() {
	}

	/** The account comes from the settings, so an account chooser would give the same one again: nothing to clear. */
	public void clearDefaultAccount(GoogleApiClient pClient) {
	}

	public String getAccountName(GoogleApiClient pClient) {
		return Plus.setting("email");
	}
}
