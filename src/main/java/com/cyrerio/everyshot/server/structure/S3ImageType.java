/*
 * Maps each image kind to its stored size variants, listed largest first. Each variant pairs a
 * minimum width with a name suffix that encodes the width and the height. The getSuitable methods
 * walk that list to pick a variant for a requested width, and ImageSizeAndName parses the
 * dimensions back out of its suffix.
 */
package com.cyrerio.everyshot.server.structure;

public enum S3ImageType
{
	User_Image(new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"),
			new ImageSizeAndName(170, "_170_170")),

	Artist_Image(new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"),
			new ImageSizeAndName(170, "_170_170")),

	Collection_Image(new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"),
			new ImageSizeAndName(170, "_170_170")),

	Group_Image(new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"),
			new ImageSizeAndName(170, "_170_170")),

	Song_18sec_Image(new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"),
			new ImageSizeAndName(170, "_170_170")),

	/**
	 * This kind has only one variant, so both getSuitable methods always return it.
	 */
	Event_Title_Image(new ImageSizeAndName(660, "_660_190")),

	/**
	 * These suffixes end in an underscore with no height. Read them with getWidthOnly, because
	 * getHeight finds no digits here and throws NumberFormatException.
	 */
	Event_Main_Image(new ImageSizeAndName(852, "_852_"), new ImageSizeAndName(640, "_640_"),
			new ImageSizeAndName(426, "_426_")),

	Push_Image(new ImageSizeAndName(960, "_960_480"), new ImageSizeAndName(480, "_480_240")),

	Posting_Square_Image(new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"),
			new ImageSizeAndName(170, "_170_170")),

	Posting_Wide_Image(new ImageSizeAndName(1278, "_1278_720"), new ImageSizeAndName(852, "_852_480"),
			new ImageSizeAndName(426, "_426_240")),
	;

	private ImageSizeAndName[]	mVals;

	/**
	 * Returns the enum's own array, so callers share it.
	 */
	public ImageSizeAndName[] getSizes()
	{
		return mVals;
	}

	S3ImageType(ImageSizeAndName... pVals)
	{
		mVals = pVals;
	}

	public static class ImageSizeAndName
	{
		private int		mMinimumWidth;
		private String	mName;

		public int getMinimumWidth()
		{
			return mMinimumWidth;
		}

		public String getName()
		{
			return mName;
		}

		/**
		 * Parses the digits between the first and second underscore, so "_1278_720" gives 1278.
		 */
		public int getWidth()
		{
			String wSubString = mName.substring(1, mName.indexOf("_", 1));
			int wWidth = Integer.parseInt(wSubString);

			return wWidth;
		}

		/**
		 * Drops the first and last characters, so "_852_" gives 852. A full suffix such as
		 * "_680_680" leaves "680_68", which does not parse.
		 */
		public int getWidthOnly()
		{
			String wSubString = mName.substring(1, mName.length() - 1);
			int wWidth = Integer.parseInt(wSubString);
			return wWidth;
		}

		/**
		 * Parses everything after the second underscore, so "_1278_720" gives 720.
		 */
		public int getHeight()
		{
			String wSubString = mName.substring(mName.indexOf("_", 1) + 1);
			int wHeight = Integer.parseInt(wSubString);
			return wHeight;
		}

		ImageSizeAndName(int pMinimumWidth, String pName)
		{
			mMinimumWidth = pMinimumWidth;
			mName = pName;
		}
	}

	/**
	 * Picks the first entry whose next entry has a minimum width below pWidth, or else the last
	 * entry. For User_Image, 400 gives "_680_680" because 340 < 400, 300 gives "_340_340" because
	 * 170 < 300, and 100 falls through to "_170_170".
	 */
	public String getSuitableImageName(int pWidth)
	{
		String wReturn = "";
		for (int i = 0; i < mVals.length; i++)
		{
			if (i >= mVals.length - 1)
			{
				wReturn = mVals[i].mName;
				break;
			}

			if (mVals[i + 1].mMinimumWidth < pWidth)
			{
				wReturn = mVals[i].mName;
				break;
			}
		}
		if (wReturn == null || wReturn.isEmpty())
			wReturn = mVals[0].mName;

		return wReturn;
	}

	/**
	 * Uses the same walk as getSuitableImageName but returns the minimum width, so for User_Image
	 * a request of 300 gives 340.
	 */
	public int getSuitableImageSize(int pWidth)
	{
		int wReturn = 0;
		for (int i = 0; i < mVals.length; i++)
		{
			if (i >= mVals.length - 1)
			{
				wReturn = mVals[i].mMinimumWidth;
				break;
			}

			if (mVals[i + 1].mMinimumWidth < pWidth)
			{
				wReturn = mVals[i].mMinimumWidth;
				break;
			}
		}
		if (wReturn == 0)
			wReturn = mVals[0].mMinimumWidth;

		return wReturn;
	}
}
