/*
 * Walks the posting menu against the stub server, one entry at a time. Two of my postings and
 * another user's are made, my login is set, and the first tab shows them. Each step opens the more
 * button, taps an entry by its localized label, and checks both the screen and the server record.
 * Steps build on one another: after the delete, second j16 is on top, and after its pick is
 * cancelled, the other user's posting appears.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The menu of my posting (share, save to the gallery, edit with the editor's pick box, delete,
 * cancel the editor's pick) and of someone else's (report).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedMenuTest
{
	@Test
	public void postingMenus() throws Exception
	{
		Feed.start();
		SNUser me = Stubs.signUp(Stubs.unique("j16"));
		// The postings are made oldest to newest; first j16, made last, is the one the steps act
		// on first.
		SNUserPosting other = Feed.post(Stubs.signUp(Stubs.unique("j16o")), "other j16", false, true);
		SNUserPosting second = Feed.post(me, "second j16", false, true);
		SNUserPosting first = Feed.post(me, "first j16", true, true);
		Manager_Login.setUser(me, true);
		Host host = new Host(null);
		Feed.launch(host);
		Taps.tab(host, 0);
		// root is the decor view of the activity now on top, and every later lookup goes through
		// it. The edit box and the dialog buttons are therefore expected in that same window.
		View root = host.top().getWindow().getDecorView();
		assertTrue(host.runUntil(() -> Taps.label(root, "first j16") != null, 10000));

		// share: a text with a link to the posting, to another app
		Taps.dialogsClosed(host);
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.Share.get());
		host.run(300);
		// Share goes out as a chooser: the last intent the host recorded as external carries the
		// ACTION_SEND intent in EXTRA_INTENT.
		Intent share = host.external.get(host.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Only the end of the shared text is fixed: a newline, then the posting's URL from
		// Tool_Common.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + Tool_Common.getURL_UserPosting(first.mUserPostingUUID)));

		// save the video to the gallery
		Taps.dialogsClosed(host);
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.PostDownload.get());
		// The wait needs exactly one file in the download directory, so the directory must hold
		// none when the test starts.
		assertTrue(host.runUntil(() -> Manager_File.getDir_DownLoadVideo().listFiles().length == 1, 10000));
		File saved = Manager_File.getDir_DownLoadVideo().listFiles()[0];
		// The saved file's bytes are "video " followed by the posting's text.
		assertEquals("video first j16", new String(Files.readAllBytes(saved.toPath())));

		// edit the text, and take it out of the editor's pick
		Taps.dialogsClosed(host);
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.Edit.get());
		host.run(800);
		((EditText) root.findViewById(R.id.Write_et_input)).setText("edited j16");
		// The posting was made with true as the last argument; after this tap and the save, the
		// server holds mIsPickAgree false.
		root.findViewById(R.id.Write_editorpick_icon).performClick();
		root.findViewById(R.id.edit_finish_btn).performClick();
		assertTrue(host.runUntil(() -> Taps.label(root, "edited j16") != null, 5000));
		assertEquals("edited j16", Feed.get(me.mUserUUID, first.mUserPostingUUID).mPosting);
		assertFalse(Feed.get(me.mUserUUID, first.mUserPostingUUID).mIsPickAgree);

		// delete it
		Taps.dialogsClosed(host);
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.Delete.get());
		host.run(800);
		root.findViewById(R.id.dialog_ok_btn_delete).performClick();
		// With first gone, second j16 shows, and Feed.get returns null for the deleted posting.
		assertTrue(host.runUntil(() -> Taps.label(root, "second j16") != null, 5000));
		assertNull(Feed.get(me.mUserUUID, first.mUserPostingUUID));

		// cancel the editor's pick of the next: the column is fetched again without it
		Taps.dialogsClosed(host);
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.CancelEditorsPick.get());
		// The column is fetched again and other j16 shows; second still exists on the server, but
		// mIsPicked is false.
		assertTrue(host.runUntil(() -> Taps.label(root, "other j16") != null, 5000));
		assertFalse(Feed.get(me.mUserUUID, second.mUserPostingUUID).mIsPicked);

		// report someone else's
		Taps.dialogsClosed(host);
		root.findViewById(R.id.feed_post_more).performClick();
		Taps.tapLabel(root, LSAT.Posting.Report.get());
		host.run(800);
		root.findViewById(R.id.d_report_ok_btn).performClick();
		// The report is read from the server's posting table: it has taken effect once my UUID is
		// among that posting's reporters.
		assertTrue(host.runUntil(() -> Server_Data.sPostings.get(other.mUserPostingUUID).mReporters.contains(me.mUserUUID), 5000));
	}
}
