/*
 * Signs in a user, makes two postings and has a fan like the first one. It then checks my channel:
 * the list newest first and by likes, and the upload count. It also checks the viewer's view count
 * and like, a comment, an edit and a delete from the bar, and the channel photo becoming the
 * profile photo. The likes helper reads the like labels on screen, and get fetches a posting from
 * the stub server. Most steps are checked both ways.
 */
package kr.co.lorbemex;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import kr.co.lorbemex.host.Device;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My channel lists my postings newest first or by likes; a posting opens in the channel's
 * viewer, which counts the view and takes a like.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class MyChannelTest
{
	@Test
	public void myChannelListsAndOpensMyPostings() throws Exception
	{
		Host host = new Host(null);
		new Device(host);	// its media player plays what it is given
		Stubs.start();
		SNUser fan = Stubs.signUp(Stubs.unique("fan"));
		SNUser user = start(host, "j21");
		long first = Feed.post(user, "first", false, false, 101).mUserPostingUUID;
		Feed.post(user, "second", false, false, 0);
		JMM_UserPosting_Like like = new JMM_UserPosting_Like();
		like.Call_UserPostingUUID = first;
		// The fan's like brings first's total to 1; the reply's result message is the failure
		// text.
		assertEquals(like.Reply_ZZ_ResultMessage, 1, Stubs.send(like, fan.mUserUUID).Reply_LikeCountTotal);

		tab(host, 3);
		assertTrue(host.runUntil(() -> text(host.top(), user.mNickName) != null, 10000));
		tap(host.top(), user.mNickName);
		assertTrue(host.runUntil(() -> cur(host) instanceof FMyChannel && likes(host).size() == 2, 10000));
		// Newest first: second with 0 likes, then first with 1, read as "0 1".
		assertEquals("0 1", String.join(" ", likes(host)));	// newest first
		// The upload label counts the 2 postings.
		assertTrue(host.runUntil(() -> text(host.top(), LSAT.Basic.Upload.get() + ": 2") != null, 5000));
		tap(host.top(), LSAT.Posting.ByLike.get());
		// Ordered by likes, the list flips to "1 0".
		assertTrue(host.runUntil(() -> "1 0".equals(String.join(" ", likes(host))), 10000));

		// Under the like order, the first shown thumbnail is first, the posting with the fan's
		// like.
		all(host.top(), v -> v.getId() == R.id.Mychannel_iv_thumb && v.isShown()).get(0).performClick();
		assertTrue(host.runUntil(() -> cur(host) instanceof FMainFeed_MyChannel, 5000));
		// Opening it in the viewer counts one view on the server.
		assertTrue(host.runUntil(() -> get(first, user).mCount_View == 1, 10000));
		host.top().findViewById(R.id.like_checkbtn).performClick();
		// My like adds to the fan's: 1 + 1 = 2.
		assertTrue(host.runUntil(() -> get(first, user).mCount_Like == 2, 10000));

		// comments
		host.top().findViewById(R.id.comment).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMainFeed_Write_MyChannel && host.top().findViewById(R.id.et_write) != null, 5000));
		((EditText) host.top().findViewById(R.id.et_write)).setText("nice one");
		host.top().findViewById(R.id.submit_btn).performClick();
		// The comment shows on the server as mCount_Comment 1.
		assertTrue(host.runUntil(() -> get(first, user).mCount_Comment == 1, 10000));
		host.back();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 5000));

		// modify, then delete, from the bar below
		ViewGroup bar = host.top().findViewById(R.id.mychannel_bottom);
		// The bar's children are used by position: 1 edits, 0 deletes.
		bar.getChildAt(1).performClick();
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.Write_et_input) != null && host.top().findViewById(R.id.Write_et_input).isShown(), 5000));
		((EditText) host.top().findViewById(R.id.Write_et_input)).setText("first, edited");
		host.top().findViewById(R.id.edit_finish_btn).performClick();
		assertTrue(host.runUntil(() -> "first, edited".equals(get(first, user).mPosting), 10000));
		host.run(500);
		bar.getChildAt(0).performClick();
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.dialog_ok_btn_delete) != null, 5000));
		host.top().findViewById(R.id.dialog_ok_btn_delete).performClick();
		// After the delete, the viewer shows second, whose text ends the comment view's label.
		assertTrue(host.runUntil(() -> ((TextView) host.top().findViewById(R.id.comment)).getText().toString().endsWith("second"), 10000));
		// The deleted posting comes back from get with UUID 0.
		assertEquals(0, get(first, user).mUserPostingUUID);

		// the channel photo: picked, cropped and made my profile photo
		host.back();
		assertTrue(host.runUntil(() -> cur(host) instanceof FMyChannel, 5000));
		// No profile photo before; tapping the nickname in the channel starts the pick and the
		// crop.
		assertFalse(Stubs.hasProfilePhoto(user.mUserUUID));
		tap(host.top(), user.mNickName);
		pickPhotoAndCrop(host);
		assertTrue(host.runUntil(() -> Stubs.hasProfilePhoto(user.mUserUUID), 10000));
	}

	/**
	 * Collects the texts of the like-count labels that are shown, in the order all returns them.
	 * Hidden labels are left out.
	 */
	static List<String> likes(Host pHost)
	{
		return all(pHost.top(), v -> v.getId() == R.id.Mychannel_tv_likecnt && v.isShown()).stream().map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList());
	}

	/**
	 * Fetches a posting through the stub server as pAs. A checked IOException is rethrown as an
	 * IllegalStateException, so get can be called inside runUntil's lambdas.
	 */
	static SNUserPosting get(long pPosting, SNUser pAs)
	{
		try
		{
			JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
			jmm.Call_Target_UserPostingUUID = pPosting;
			return Stubs.send(jmm, pAs.mUserUUID).Reply_UserPosting;
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
