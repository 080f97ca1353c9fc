/*
 * Key for a cached bitmap, made of a type, a key string, an optional maximum size and a blur flag.
 * hashCode leaves the size out, so keys that differ only in size share a hash. equals treats a key
 * whose width and height are both -1 as matching any size.
 */
package kr.co.lorbemex.lib.manager;

import com.cyrelix.lib.core.structure.JMStructure;

public class BitmapKeyOld extends JMStructure {
	public Manager_Bitmap.Bitmap_KeyType mKeyType;
	public String mKey;
	/**
	 * When both width and height stay at -1, equals ignores the other key's dimensions.
	 */
	private int mMaxWidth = -1;
	private int mMaxHeight = -1;
	public boolean mUseBlur = false;

	public int getMaxWidth() {
		return mMaxWidth;
	}

	public int getMaxHeight() {
		return mMaxHeight;
	}

	public void setMaxWidth(int maxWidth) {
		mMaxWidth = maxWidth;
	}

	public void setMaxHeight(int maxHeight) {
		mMaxHeight = maxHeight;
	}

	public String toString() {
		return mKeyType.name() + "___" + mKey + "_" + getMaxWidth() + "_" + getMaxHeight() + "_" +mUseBlur;
	}

	public int hashCode() {
		// The size is left out here so that keys equal under the -1 wildcard rule also hash alike.
		return (mKeyType.name() + "___" + mKey + "_"+ mUseBlur).hashCode();
	}

	public boolean equals(Object pO) {
		if (pO instanceof BitmapKeyOld) {
			BitmapKeyOld bk = (BitmapKeyOld) pO;
			if (mKeyType == bk.mKeyType && mKey.compareTo(bk.mKey) == 0) {
				if(mUseBlur != bk.mUseBlur)
					return false;
				// For example, this key with -1/-1 equals another key with 200/300 when the type,
				// key and blur flag match.
				if ((getMaxWidth() == -1) && (getMaxHeight() == -1))
					return true;
				if (getMaxWidth() == bk.getMaxWidth() && getMaxHeight() == bk.getMaxHeight())
					return true;
			}
			return false;
		}
		return super.equals(pO);
	}

	/**
	 * Returns null for a null key; mUseBlur is not set here and stays false.
	 */
	public static BitmapKeyOld create(Manager_Bitmap.Bitmap_KeyType pKeyType, String pKey, int pMaxWidth, int pMaxHeight) {
		if (pKey == null)
			return null;
		BitmapKeyOld ret = new BitmapKeyOld();
		ret.mKeyType = pKeyType;
		ret.mKey = pKey;
		ret.mMaxWidth = pMaxWidth;
		ret.mMaxHeight = pMaxHeight;
		return ret;
	}
}
