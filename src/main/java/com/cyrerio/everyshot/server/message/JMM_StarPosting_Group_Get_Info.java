/*
 * Identifies a group by its owner user UUID and group UUID and returns it as an SNGroup, which
 * starts empty.
 */
package com.cyrerio.everyshot.server.message;

import com.cyrerio.everyshot.server.structure.SNGroup;

public class JMM_StarPosting_Group_Get_Info extends JMM____Common {
    /* Call:    */
    public long Call_Posting_OwnerUserUUID = 0;
    public long Call_GroupUUID = 0;
    /* Reply:   */
    public SNGroup Reply_Group = new SNGroup();
}
