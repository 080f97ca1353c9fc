package com.cyrerio.everyshot.server.cserver;

import com.cyrerio.everyshot.server.message.JMM_Song_18Sec_Get_List2;

import org.junit.Test;

import static com.cyrerio.everyshot.server.cserver.Stubs.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The song picker's paging (FPickASongR pulls the next page from the bottom, from the number of
 * songs it holds): pages of 18, the last one short.
 */
public class SongListTest
{
	@Test
	public void eighteenSecondSongsComeInPages() throws Exception
	{
		Stubs.start();
		JMM_Song_18Sec_Get_List2 first = send(new JMM_Song_18Sec_Get_List2(), 0);
		assertEquals(18, first.Reply_List_Songs_18Sec.size());
		assertFalse(first.List_Reply_DontMore);
		JMM_Song_18Sec_Get_List2 more = new JMM_Song_18Sec_Get_List2();
		more.List_Call_LimitFrom = first.Reply_List_Songs_18Sec.size();
		send(more, 0);
		assertEquals(first.Reply_Count - 18, more.Reply_List_Songs_18Sec.size());
		assertTrue(more.List_Reply_DontMore);
		assertTrue(more.Reply_List_Songs_18Sec.get(0).mSongUUID != first.Reply_List_Songs_18Sec.get(17).mSongUUID);
	}
}
