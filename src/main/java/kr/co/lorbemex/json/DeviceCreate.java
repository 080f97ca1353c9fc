/*
 * Response model adding an Auth result to ResultBase's common fields.
 */
package kr.co.lorbemex.json;

public class DeviceCreate extends ResultBase{

	/**
			"result":{
			"auth_token":"..."
			}
	 */

	public Auth result;
}
