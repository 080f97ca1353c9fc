/*
 * Requests one board by Call_BoardUUID; Reply_Board starts as an empty SNBoard rather than null.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNBoard;

public class JMM_Board_Get extends JMM____Common {
	/* Call:    */
	public long Call_BoardUUID = 0;
	/* Reply:   */
	public SNBoard Reply_Board = new SNBoard();
}
