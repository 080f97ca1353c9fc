package kr.co.lorbemex.lib.manager;

/**
 * Bitmaps of the app by where they come from (the kind of a BitmapKeyOld).
 */
public class Manager_Bitmap {
	public enum Bitmap_KeyType {
		Resource,
		LocalImage,
		Http,
		S3,
	}
}
