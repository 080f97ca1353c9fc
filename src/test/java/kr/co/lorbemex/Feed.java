package kr.co.lorbemex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Upload;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.github.kevinsawicki.http.HttpRequest;

import kr.co.lorbemex.host.Host;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * For the feed tests: postings uploaded as the app's upload tasks do, seeded accounts, views found
 * as a user finds them.
 */
class Feed
{
	/** Starts the servers; the host's media player plays any file as a 3-second clip. */
	static void start() throws IOException
	{
		Stubs.start();
		ShadowMediaPlayer.setMediaInfoProvider((DataSource d) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	/**
	 * Launches the app (a user signed in) up to its main screen and closes the event popup it
	 * opens there, as a user would before using the feed.
	 */
	static void launch(Host pHost)
	{
		pHost.launch();
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AMain && text(pHost.top().getWindow().getDecorView(), LSAT.Basic.DoNotShowForA3Days.get()) != null, 10000));
		click(pHost.top().getWindow().getDecorView(), LSAT.Basic.DoNotShowForA3Days.get());
		dialogsClosed(pHost);
	}

	/** A seeded account (Server_Data.json), signed in. */
	static SNUser signIn(String pEmail, String pPassword) throws IOException
	{
		JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
		jmm.Call_Email = pEmail;
		jmm.Call_Password = com.cyrerio.everyshot.server.cserver.util.Tool_JMM.encyrpt(pPassword.getBytes(StandardCharsets.UTF_8));
		Stubs.send(jmm, 0);
		assertEquals(jmm.Reply_ZZ_ResultMessage, 0, jmm.Reply_ZZ_ResultCode);
		return jmm.Reply_User;
	}

	static SNUser star() throws IOException
	{
		return signIn("star01@mail.example", "star0001");
	}

	/**
	 * Uploads a posting as Task_UploadVideo / Task_UploadPhoto do: a new id from newuuid.sm, the
	 * file to its key, then UserPosting_Upload; a video is ready once the server has encoded it.
	 */
	static SNUserPosting post(SNUser pOwner, String pText, boolean pVideo, boolean pPick) throws IOException
	{
		long lUUID = Long.parseLong(HttpRequest.post("http://appserver.app.example/newuuid.sm").body().trim());
		assertTrue(Stubs.upload(pVideo ? Tool_Common.getS3Key_Recorded_User_Video(lUUID) : Tool_Common.getS3Key_Posting_User_Image(lUUID), (pVideo ? "video " : "photo ").concat(pText).getBytes(StandardCharsets.UTF_8)));
		JMM_UserPosting_Upload jmm = new JMM_UserPosting_Upload();
		jmm.Call_UserPosting.mUserPostingUUID = lUUID;
		jmm.Call_UserPosting.mPosting = pText;
		jmm.Call_UserPosting.mIsPicked = pPick;
		jmm.Call_UserPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
		jmm.Call_UserPosting.mUserPosting_ContentType = pVideo ? E_UserPosting_ContentType.Video : E_UserPosting_ContentType.Image;
		jmm.Call_UserPosting.mSong.mSongUUID = 101;
		jmm.Call_UserPosting.mSong.mS3Key_SongImage.mS3Bucket = E_S3Bucket.EveryShot;
		jmm.Call_UserRecorded.mUserRecordedUUID = lUUID;
		jmm.Call_UserRecorded.mUserUUID = pOwner.mUserUUID;
		jmm.Call_UserRecorded.mName = pOwner.mNickName;
		jmm.Call_UserRecorded.mDurationInSec = 3;
		Stubs.send(jmm, pOwner.mUserUUID);
		assertEquals(jmm.Reply_ZZ_ResultMessage, 0, jmm.Reply_ZZ_ResultCode);
		for (long lEnd = System.currentTimeMillis() + 5000;;)
		{
			SNUserPosting ret = get(pOwner.mUserUUID, lUUID);
			if (!ret.mIsEncoding || System.currentTimeMillis() > lEnd)
				return ret;
		}
	}

	/** The posting as pUserUUID sees it; null when it is gone. */
	static SNUserPosting get(long pUserUUID, long pUserPostingUUID)
	{
		JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
		jmm.Call_Target_UserPostingUUID = pUserPostingUUID;
		try
		{
			return Stubs.send(jmm, pUserUUID).isSuccess() ? jmm.Reply_UserPosting : null;
		}
		catch (IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** The first shown view under pRoot (depth first) that pTest accepts; null if none. */
	@SuppressWarnings("unchecked")
	static <T extends View> T find(View pRoot, Class<T> pClass, Predicate<T> pTest)
	{
		if (pRoot == null || !pRoot.isShown())
			return null;
		if (pClass.isInstance(pRoot) && pTest.test((T) pRoot))
			return (T) pRoot;
		if (pRoot instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) pRoot).getChildCount(); i++)
			{
				T ret = find(((ViewGroup) pRoot).getChildAt(i), pClass, pTest);
				if (ret != null)
					return ret;
			}
		}
		return null;
	}

	/**
	 * Waits until no DialogPlus is on pHost's top screen: one still there (or still fading out)
	 * keeps the next from showing.
	 */
	static void dialogsClosed(Host pHost)
	{
		assertTrue(pHost.runUntil(() -> pHost.top().getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container) == null, 5000));
	}

	/** Whether a fragment of pClass is on pHost's top screen. */
	static boolean shows(Host pHost, Class<?> pClass)
	{
		for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) pHost.top()).getSupportFragmentManager().getFragments())
			if (pClass.isInstance(f) && f.isResumed() && !f.isHidden())
				return true;
		return false;
	}

	/** The shown TextView (not an input box) whose text is or ends with pText (after an icon). */
	static TextView text(View pRoot, String pText)
	{
		return find(pRoot, TextView.class, v -> !(v instanceof android.widget.EditText) && v.getText().toString().equals(pText) || v.getText().toString().endsWith(" " + pText));
	}

	/** Clicks the shown view that holds pText (or its clickable parent). */
	static void click(View pRoot, String pText)
	{
		View v = text(pRoot, pText);
		assertTrue("no " + pText, v != null);
		while (!v.isClickable() && v.getParent() instanceof View)
			v = (View) v.getParent();
		assertTrue(v.performClick());
	}
}
