/*
 * Holds a user profile with id, names, contact, gender, locale, dates, status and type, plus
 * helpers that read it. Gender is stored as "M", "F" or empty, and the gender helpers map these to
 * localized labels through LSAT; the age and birthday checks use only mBirthDay's year, and
 * equality uses only mUserUUID.
 */
package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;

public class SNUser extends JMStructure
{
	public long mUserUUID = 0;
	public String mUserString = "";
	
	public String mNickName = "";
	public String mName = "";
	public String mEmail = "";
	
	public String mUserComment = "";
	
	final static public transient String Gender_None = "";
	final static public transient String Gender_Male = "M";
	final static public transient String Gender_Female = "F";
	
	public String mGender = Gender_None;
	public String mNationality = "";
	public String mLanguageISO = "";
	public JMDate mBirthDay = new JMDate();
	public String mPicture = "";
	public JMDate mRegDate = new JMDate();
	public E_UserStatusType mUserStatusType = E_UserStatusType.O2_Leaved;
	
	public JMDate mDateTime_LastPasswordChanged = new JMDate(0);
	public JMDate mDateTime_LastLogined = new JMDate(0);
	
	public int mReputation = 0;
	
	public boolean mIsEmailVerified = false;
	public boolean mIsVIP = false;
	
	public E_UserType mUserType = E_UserType.user;
	
	public String mName_ko = "";
	public String mName_en = "";
	
	public boolean isAssigned()
	{
		// An id of 0, the SNUserUUID_Nobody value, and any negative id count as unassigned.
		return mUserUUID > 0;
	}
	
	public boolean isBirthDayValid()
	{
		// Both bounds are exclusive, so only years 1931 to 2019 pass.
		if(mBirthDay.getYear() > 1930 && mBirthDay.getYear() < 2020)
			return true;
		
		return false;
	}
	
	public String getGenderName()
	{
		// Any value other than "M" or "F" yields an empty string.
		return mGender.compareTo(Gender_Male) == 0 ? LSAT.Basic.Male.get() : mGender.compareTo(Gender_Female) == 0 ? LSAT.Basic.Female.get() : "";
	}
	
	public String getGenderName_short()
	{
		return mGender.compareTo(Gender_Male) == 0 ? LSAT.Basic.Male_short.get() : mGender.compareTo(Gender_Female) == 0 ? LSAT.Basic.Female_short.get() : "";
	}
	
	public String getGender(String pDefault)
	{
		// Returns "M" or "F" when stored, otherwise pDefault, so an empty or unknown gender is
		// never returned as is.
		String lGender = pDefault;
		
		if(mGender.compareTo(Gender_Male) == 0)
			lGender = Gender_Male;
		else if(mGender.compareTo(Gender_Female) == 0)
			lGender = Gender_Female;
		
		return lGender;
	}
	
	@Override
	public boolean equals(Object pObject)
	{
		if(pObject instanceof SNUser)
			return mUserUUID == ((SNUser)pObject).mUserUUID;
		
		return super.equals(pObject);
	}
	
	public boolean isMale()
	{
		return mGender.compareTo(SNUser.Gender_Male) == 0;
	}
	
	public S3ImageType getS3ImageType()
	{
		return S3ImageType.User_Image;
	}

	public String getS3Key_User_Image(int pSize)
	{
		return Tool_Common.getS3Key_User_Image(mUserUUID, pSize);
	}
	
	public static String getGenderName_honorific(String pGender)
	{
		// Unlike getGenderName, every value other than "M", empty included, gets the female
		// honorific.
		return pGender.compareTo(Gender_Male) == 0 ? LSAT.Basic.Male_honorific.get() : LSAT.Basic.Female_honorific.get();
	}
	
	public static String getGenderChar(boolean pIsMale)
	{
		return pIsMale ? SNUser.Gender_Male : SNUser.Gender_Female;
	}
	
	public int getAgeGroup(int pError)
	{
		JMDate lDate = new JMDate();
		// Age is a year difference only, ignoring month and day: if the new JMDate's year is 44
		// more than the birth year, lAge is 44.
		int lAge = lDate.getYear() - mBirthDay.getYear();
		
		// Only ages 1 to 69 get a group; 0, negative ages and 70 or more return pError.
		if(lAge < 70 && lAge > 0)
		{
			// 10s
			if(lAge <= 10)
			{
				return 10;
			}
			
			// Rounds down to the decade: 37 gives 30, 69 gives 60, and 11 to 19 give 10, the same
			// as the branch above.
			return (lAge / 10) * 10;
		}
		
		return pError;
	}
}
