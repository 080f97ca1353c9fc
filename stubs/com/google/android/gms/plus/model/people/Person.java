// Stand-in (stubs/) for Google Play services Plus (sign-in): a Google+ person, as the Plus stand-in answers it from its settings.
package com.google.android.gms.plus.model.people;

public interface Person {
	String getId();

	String getDisplayName();

	String getNickname();

	String getBirthday();

	/** 0 male, 1 female, 2 other. */
	int getGender();

	String getUrl();

	Image getImage();

	interface Image {
		String getUrl();
	}
}
