/*
 * Requests a page of boards of one type and subtype and returns them in Reply_List_Boards.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.server.dbstr_enum.E_BoardType;
import com.cyrerio.everyshot.server.structure.SNBoard;

public class JMM_Board_Get_List extends JMM____Common {
	/* List:    */
	public JMM_Board_Get_List() {
		// Sets the inherited list limit to 40 for this message.
		List_Call_ListMaxCount = 40;
	}

	/* Call:    */
	public E_BoardType Call_BoardType = E_BoardType.Notice;
	public String Call_SubType = "";
	/* Reply:   */
	public JMVector<SNBoard> Reply_List_Boards = new JMVector<SNBoard>(SNBoard.class);
}
