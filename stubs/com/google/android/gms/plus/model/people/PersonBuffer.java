// Stand-in (stubs/) for Google Play services Plus (sign-in): the people a Plus stand-in result holds.
package com.google.android.gms.plus.model.people;

import java.util.List;

public final class PersonBuffer {
	private final List<Person> mPeople;

	public PersonBuffer(List<Person> pPeople) {
		mPeople = pPeople;
	}

	public int getCount() {
		return mPeople.size();
	}

	public Person get(int pIndex) {
		return mPeople.get(pIndex);
	}
}
