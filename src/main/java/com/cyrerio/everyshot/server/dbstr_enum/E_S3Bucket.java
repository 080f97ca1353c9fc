/*
 * Two bucket names with a declaration-order index and a name parser that falls back to a default
 * after logging.
 */
package com.cyrerio.everyshot.server.dbstr_enum;

import com.cyrelix.lib.core.JMLog;

public enum E_S3Bucket{
	EveryShot,
	EverySing,
	;
	/**
	 * EveryShot is 0 here but 1 in E_ServiceType, so indices do not carry across the two enums.
	 */
	public int getIndex(){
		for(int i=0 ; i < E_S3Bucket.values().length ; i++) if(this.equals(E_S3Bucket.values()[i])) return i;
		return -1;
	};
	public static E_S3Bucket getValue(String pString){ return getValue(pString, EveryShot); }
	public static E_S3Bucket getValue(String pString, E_S3Bucket pDefault){
		E_S3Bucket ret;
		try{ ret = E_S3Bucket.valueOf(pString); }
		catch(Throwable e){ JMLog.ex(e); ret = pDefault; }
		return ret;
	}
}
