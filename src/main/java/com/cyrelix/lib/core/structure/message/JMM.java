package com.cyrelix.lib.core.structure.message;

import com.cyrelix.lib.core.structure.JMStructure;

/**
 * A message: the Call_ fields go to the server, which fills in the Reply_ fields of the same
 * object. A list message sets List_Call_ListMaxCount to its page size.
 */
public class JMM extends JMStructure
{
	/**
	 * Stays at this value until a reply arrives.
	 */
	public static final int ResultCode_NoReply = -504929102;

	public int		Reply_ZZ_ResultCode = ResultCode_NoReply;
	public String	Reply_ZZ_ResultMessage = "";

	public int		List_Call_LimitFrom = 0;
	public int		List_Call_ListMaxCount = 0;
	public boolean	List_Reply_DontMore = false;

	public boolean isSuccess()
	{
		return Reply_ZZ_ResultCode == 0;
	}

	/**
	 * 0 when the message is not a list.
	 */
	public int getListMaxCount()
	{
		return List_Call_ListMaxCount;
	}
}
