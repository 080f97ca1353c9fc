// Stand-in (stubs/) for Google Play services Plus (sign-in): the people API, answering with the person and friends that system properties name.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.List;

public final class People {
	People() {
	}

	public interface LoadPeopleResult extends Result {
		PersonBuffer getPersonBuffer();
	}

	/** The people in the user's circles who use this app: google.account.friends, comma-separated ids. */
	public PendingResult<LoadPeopleResult> loadConnected(GoogleApiClient pClient) {
		final List<Person> lPeople = new ArrayList<Person>();
		String lFriends = Plus.setting("friends");
		if (lFriends != null) {
			for (String lId : lFriends.split(",")) {
				if (lId.trim().length() > 0) {
					// Each friend carries only an id, with no name, nickname, birthday, URL or
					// image URL, and gender 2 (other), while Google Play services loads the
					// connected people's profiles from the network.
					lPeople.add(new PersonImpl(lId.trim(), null, null, null, 2, null, null));
				}
			}
		}
		return PendingResults.immediatePendingResult((LoadPeopleResult) new LoadPeopleResult() {
			@Override
			public PersonBuffer getPersonBuffer() {
				return new PersonBuffer(lPeople);
			}

			@Override
			public Status getStatus() {
				// The status is always success here, while the library's load can fail, for
				// example when there is no network.
				return new Status(CommonStatusCodes.SUCCESS);
			}
		});
	}

	/** The signed-in person, or null when no account is signed in. */
	public Person getCurrentPerson(GoogleApiClient pClient) {
		if (Plus.setting("email") == null) {
			return null;
		}
		String lGender = Plus.setting("gender");
		return new PersonImpl(Plus.setting("id"), Plus.setting("name"), Plus.setting("nickname"), Plus.setting("birthday"),
				lGender == null ? 2 : Integer.parseInt(lGender.trim()), Plus.setting("url"), Plus.setting("image"));
	}

	static final class PersonImpl implements Person {
		private final String mId, mDisplayName, mNickname, mBirthday, mUrl, mImageUrl;
		private final int mGender;

		PersonImpl(String pId, String pDisplayName, String pNickname, String pBirthday, int pGender, String pUrl, String pImageUrl) {
			mId = pId;
			mDisplayName = pDisplayName;
			mNickname = pNickname;
			mBirthday = pBirthday;
			mGender = pGender;
			mUrl = pUrl;
			mImageUrl = pImageUrl;
		}

		@Override public String getId() { return mId; }
		@Override public String getDisplayName() { return mDisplayName; }
		@Override public String getNickname() { return mNickname; }
		@Override public String getBirthday() { return mBirthday; }
		@Override public int getGender() { return mGender; }
		@Override public String getUrl() { return mUrl; }

		@Override
		public Image getImage() {
			return new Image() {
				@Override
				public String getUrl() {
					return mImageUrl;
				}
			};
		}
	}
}
