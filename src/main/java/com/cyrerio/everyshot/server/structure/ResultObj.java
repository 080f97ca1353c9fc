/*
 * Outcome holder that starts as a success with an empty message.
 */
package com.cyrerio.everyshot.server.structure;

public class ResultObj
{
	public boolean	mResult;
	public String	mResultMessage;
	
	public ResultObj()
	{
		mResult = true;
		mResultMessage = "";
	}
}
