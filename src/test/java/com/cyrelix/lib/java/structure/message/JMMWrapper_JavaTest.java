/*
 * Tests JMMWrapper_Java over a loopback socket. A server task receives a message, fills in its
 * reply fields and answers, while the test sends the request and then checks that its own message
 * object carries the reply. A second test parses JSON into SNUserPosting. A third sends a bare
 * class name and expects receiveJMM to refuse it with an IOException before that class is
 * initialized.
 */
package com.cyrelix.lib.java.structure.message;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.junit.Test;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class JMMWrapper_JavaTest
{
	@Test
	public void replyComesBackIntoTheSentMessage() throws Exception
	{
		// Port 0 picks a free port. A backlog of 1 is enough for the single client.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			// The server side runs on another thread, so the sendJMM below has a peer that answers
			// it on the same connection.
			CompletableFuture<JMM> received = CompletableFuture.supplyAsync(() -> {
				try (Socket s = server.accept())
				{
					JMM_UserPosting_Get_List jmm = (JMM_UserPosting_Get_List) JMMWrapper_Java.receiveJMM(s);
					for (int i = 0; i < 20; i++)
					{
						SNUserPosting p = new SNUserPosting();
						p.mUserPostingUUID = 1000000000000L + i;
						// Each posting carries more than 4000 characters, so the reply of 20
						// postings holds over 80000 characters of text.
						p.mPosting = "posting " + i + " " + "x".repeat(4000);
						p.mPosting_OwnerUser.mNickName = "owner" + i;
						p.mS3Key_Image.mS3Bucket = E_S3Bucket.EverySing;
						p.mUserPosting_ContentType = E_UserPosting_ContentType.Image;
						p.mDateTime_Created = new JMDate(1234567890123L + i);
						jmm.Reply_List_UserPostings.add(p);
					}
					// Set before replying; the client later expects isSuccess to be true.
					jmm.Reply_ZZ_ResultCode = 0;
					JMMWrapper_Java.replyJMM(jmm, s);
					return jmm;
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			});

			JMM_UserPosting_Get_List jmm = new JMM_UserPosting_Get_List();
			jmm.Call_UserPosting_List_Type = E_UserPosting_List_Type.Best;
			jmm.Call_Posting_OwnerUserUUID = 77;
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()))
			{
				assertTrue(JMMWrapper_Java.sendJMM(jmm, s));
			}

			// get() waits for the server task and surfaces any failure it threw, so a server-side
			// exception fails the test here.
			JMM_UserPosting_Get_List seen = (JMM_UserPosting_Get_List) received.get();
			assertEquals(E_UserPosting_List_Type.Best, seen.Call_UserPosting_List_Type);
			assertEquals(77, seen.Call_Posting_OwnerUserUUID);

			// These checks read the client's own jmm, so the reply must have been written into the
			// same instance passed to sendJMM.
			assertTrue(jmm.isSuccess());
			assertEquals(20, jmm.Reply_List_UserPostings.size());
			assertEquals(20, JMMWrapper_Java.getList(jmm).size());
			SNUserPosting last = jmm.Reply_List_UserPostings.lastElement();
			// The last of the 20 postings is index 19: 1000000000000 + 19.
			assertEquals(1000000000019L, last.mUserPostingUUID);
			assertEquals("owner19", last.mPosting_OwnerUser.mNickName);
			assertEquals(E_S3Bucket.EverySing, last.mS3Key_Image.mS3Bucket);
			assertEquals(E_UserPosting_ContentType.Image, last.mUserPosting_ContentType);
			// 1234567890123 + 19 = 1234567890142.
			assertEquals(1234567890142L, last.mDateTime_Created.getTime());
			assertTrue(last.mPosting.length() > 4000);
		}
	}

	@Test
	public void unknownEnumNameKeepsTheDefaultAndMissingFieldsStay() throws Exception
	{
		SNUserPosting p = new SNUserPosting();
		p.mPosting = "kept";
		// Hologram is no constant of the enum. The assertions below show the field keeps Video,
		// mCount_Like takes 5, and mPosting, absent from the JSON, keeps "kept".
		p.fromJSON("{\"mUserPosting_ContentType\":\"Hologram\",\"mCount_Like\":5}");
		assertEquals(E_UserPosting_ContentType.Video, p.mUserPosting_ContentType);
		assertEquals(5, p.mCount_Like);
		assertEquals("kept", p.mPosting);
		// A freshly made JMM does not count as a success.
		assertFalse(new JMM().isSuccess());
	}

	static boolean sNotAMessageStarted = false;

	/**
	 * Its static block sets the flag only if the class gets initialized, which lets the test see
	 * whether receiveJMM initialized it.
	 */
	static class NotAMessage
	{
		static
		{
			sNotAMessageStarted = true;
		}
	}

	@Test
	public void aClassThatIsNoMessageIsRefusedBeforeItStarts() throws Exception
	{
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			Socket s = server.accept())
		{
			// Puts only a class name on the wire, in DataOutput's UTF form; no message body
			// follows.
			new DataOutputStream(client.getOutputStream()).writeUTF(NotAMessage.class.getName());
			try
			{
				JMMWrapper_Java.receiveJMM(s);
				fail();
			}
			catch (IOException e)
			{
			}
			// The refusal must come before class initialization, because initializing NotAMessage
			// would have set the flag.
			assertFalse(sNotAMessageStarted);
		}
	}
}
