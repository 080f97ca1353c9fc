/*
 * Tests the comments of the user's own posting. It seeds 26 comments from a second account and has
 * that account like one of them. In the app it checks popular order, newest order, paging with a
 * pull at the bottom and refreshing with a pull at the top. It then checks that an empty submit
 * sends nothing, and writes, edits, likes, reports and deletes comments through long-click menus.
 * Last, it renames the posting from its header. Each step is checked against the server, either
 * through comments() or through Server_Data's records.
 */
package kr.co.lorbemex;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Like;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.ui.view.specific.VS_Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The comments of my posting: popular first, then the newest 25 and the next page; writing,
 * editing, liking, reporting and deleting comments; editing the posting's text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedCommentTest
{
	/**
	 * Lists the posting's comments newest first, as pUserUUID sees them. With a max count of 0 the
	 * test expects the whole list back; for example, 27 comments after the 26 seeds and c26.
	 */
	private static SNUserPostingComment[] comments(SNUserPosting pPosting, long pUserUUID) throws IOException
	{
		JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
		jmm.Call_UserPostingUUID = pPosting.mUserPostingUUID;
		jmm.Call_OrderType = E_OrderType.New;
		jmm.List_Call_ListMaxCount = 0;
		return Stubs.send(jmm, pUserUUID).Reply_List_UserPostingComments.toArray(new SNUserPostingComment[0]);
	}

	/** The row of the comment that shows pText. */
	private static View comment(View pRoot, String pText)
	{
		// Climbs from the comment's text up to the row with id Main_area. The label has to be on
		// screen, or the first getId call fails on null.
		View ret = Taps.label(pRoot, pText);
		while (ret.getId() != R.id.Main_area)
			ret = (View) ret.getParent();
		return ret;
	}

	@Test
	public void comments() throws Exception
	{
		Feed.start();
		SNUser me = Stubs.signUp(Stubs.unique("j15"));
		SNUser other = Stubs.signUp(Stubs.unique("j15o"));
		SNUserPosting posting = Feed.post(me, "comments j15", false, true);
		// Creates c0 to c25, in that order, from the other account.
		for (int i = 0; i < 26; i++)
		{
			JMM_UserPostingComment_Make make = new JMM_UserPostingComment_Make();
			make.Call_UserPostingUUID = posting.mUserPostingUUID;
			make.Call_Comment = "c" + i;
			Stubs.send(make, other.mUserUUID);
		}
		// In newest-first order of 26 comments, index 22 is c3, because 25 - 22 = 3.
		SNUserPostingComment c3 = comments(posting, me.mUserUUID)[22];
		JMM_UserPostingComment_Like like = new JMM_UserPostingComment_Like();
		like.Call_UserPostingUUID = posting.mUserPostingUUID;
		// A comment like names its posting, its creation time and its author.
		like.Call_DateTime_Created = c3.mDateTime_Created;
		like.Call_UserUUID_Commented = other.mUserUUID;
		like.Call_IsLike = true;
		assertTrue(Stubs.send(like, other.mUserUUID).isSuccess());

		Manager_Login.setUser(me, true);
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 10000));
		Taps.tab(host, 0);
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), "comments j15") != null, 10000));
		host.top().findViewById(R.id.comment).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMainFeed_Write, 5000));
		View root = host.top().getWindow().getDecorView();

		// popular first: the liked comment on top
		assertTrue(host.runUntil(() -> ResourceManager.getInstance(host.top()).mCommentList.size() == 25, 5000));
		assertEquals("c3", ResourceManager.getInstance(host.top()).mCommentList.get(0).mComment);
		ListView list = Taps.first(root, ListView.class, v -> v.getId() == R.id.list_posting_comment);

		// the newest, a page of 25, then the next from a pull at the bottom
		Taps.first(list, VS_Tab.class, v -> true).getButtons()[0].performClick();
		assertTrue(host.runUntil(() -> list.getCount() == 27 && "c25".equals(ResourceManager.getInstance(host.top()).mCommentList.get(0).mComment), 5000));
		host.scrollToEnd(list);
		// A pull at the bottom, the true argument, loads the next page, which holds the 26th
		// comment.
		host.pull(Taps.first(root, SwipyRefreshLayout.class, v -> true), true);
		assertTrue(host.runUntil(() -> ResourceManager.getInstance(host.top()).mCommentList.size() == 26, 5000));
		list.setSelection(0);
		host.run(200);

		// someone comments meanwhile: a pull at the top shows it
		JMM_UserPostingComment_Make make = new JMM_UserPostingComment_Make();
		make.Call_UserPostingUUID = posting.mUserPostingUUID;
		make.Call_Comment = "c26";
		Stubs.send(make, other.mUserUUID);
		// A pull at the top, the false argument, reloads from the newest and brings in c26.
		host.pull(Taps.first(root, SwipyRefreshLayout.class, v -> true), false);
		assertTrue(host.runUntil(() -> "c26".equals(ResourceManager.getInstance(host.top()).mCommentList.get(0).mComment), 5000));
		list.setSelection(0);
		host.run(200);

		// nothing written: asked to write, nothing sent
		root.findViewById(R.id.submit_btn).performClick();
		assertEquals(LSAT.Posting.WriteComment.get(), ShadowToast.getTextOfLatestToast());
		host.run(300);
		// 27 is the 26 seeds plus c26, so the empty submit added none.
		assertEquals(27, comments(posting, me.mUserUUID).length);

		// write one
		((EditText) root.findViewById(R.id.et_write)).setText("mine j15");
		root.findViewById(R.id.submit_btn).performClick();
		assertTrue(host.runUntil(() -> Taps.label(root, "mine j15") != null, 5000));
		// My new comment is the newest, so it is at index 0.
		assertEquals("mine j15", comments(posting, me.mUserUUID)[0].mComment);

		// edit it
		comment(root, "mine j15").performLongClick();
		host.run(300);
		Taps.tapLabel(root, LSAT.Posting.EditReply.get());
		// The wait gives the edit dialog time to open before its input is looked up.
		host.run(800);
		((EditText) root.findViewById(R.id.d_posting_comment_edit_input)).setText("edited j15");
		root.findViewById(R.id.d_posting_comment_edit_finish_btn).performClick();
		assertTrue(host.runUntil(() -> Taps.label(root, "edited j15") != null, 5000));
		assertEquals("edited j15", comments(posting, me.mUserUUID)[0].mComment);

		// like someone else's, then report it
		Taps.dialogsClosed(host);
		comment(root, "c26").findViewById(R.id.like_txt).performClick();
		assertTrue(host.runUntil(() -> "1".contentEquals(((TextView) comment(root, "c26").findViewById(R.id.like_cnt)).getText()), 5000));
		// Comment index 26 is c26: c0 to c25 take indices 0 to 25, and mine came after c26.
		Server_Data.Comment c26 = Server_Data.sPostings.get(posting.mUserPostingUUID).mComments.get(26);
		assertTrue(c26.mLikes.contains(me.mUserUUID));
		comment(root, "c26").performLongClick();
		host.run(300);
		Taps.tapLabel(root, LSAT.Posting.ReportReply.get());
		host.run(800);
		root.findViewById(R.id.d_report_comment_ok_btn).performClick();
		assertTrue(host.runUntil(() -> c26.mReporters.contains(me.mUserUUID), 5000));

		// delete mine
		Taps.dialogsClosed(host);
		comment(root, "edited j15").performLongClick();
		host.run(300);
		Taps.tapLabel(root, LSAT.Posting.DeleteReply.get());
		assertTrue(host.runUntil(() -> Taps.label(root, "edited j15") == null, 5000));
		// Deleting mine brings the count back to 27.
		assertEquals(27, comments(posting, me.mUserUUID).length);

		// the posting's own text, from the header
		Taps.dialogsClosed(host);
		// The header's edit button edits the posting's own text, not a comment.
		root.findViewById(R.id.iv_edit).performClick();
		host.run(800);
		Taps.first(root, EditText.class, v -> v.getId() == R.id.Write_et_input).setText("renamed j15");
		Taps.first(root, View.class, v -> v.getId() == R.id.edit_finish_btn).performClick();
		assertTrue(host.runUntil(() -> Taps.label(root, "renamed j15") != null, 5000));
		assertEquals("renamed j15", Feed.get(me.mUserUUID, posting.mUserPostingUUID).mPosting);
	}
}
