package kr.co.lorbemex;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Upload;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.github.kevinsawicki.http.HttpRequest;

import kr.co.lorbemex.host.Device;
import kr.co.lorbemex.host.Host;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Postings uploaded as the app's upload tasks do (for the feed, my-page and push tests), and the
 * feed tests' start: a seeded star, the main screen, which fragments show.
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
	 * opens there for 3 days, as a user would before using the feed.
	 */
	static void launch(Host pHost)
	{
		pHost.launch();
		Taps.closeEventPopup(pHost, true);
	}

	/** The seeded star (Server_Data.json), signed in. */
	static SNUser star() throws IOException
	{
		return Stubs.signIn("star01@mail.example", "star0001");
	}

	/** A posting of pOwner with the 18-second song 101, as the feed tests make them. */
	static SNUserPosting post(SNUser pOwner, String pText, boolean pVideo, boolean pPick) throws IOException
	{
		return post(pOwner, pText, pVideo, pPick, 101);
	}

	/**
	 * Uploads a posting as Task_UploadVideo / Task_UploadPhoto do: a new id from newuuid.sm, the
	 * file to its key (a JPEG; for a video, a stand-in clip that says "video " + pText), then
	 * UserPosting_Upload, public, in the editor's pick when pPick, with the 18-second song
	 * pSongUUID (0: none); a video is returned once the server has encoded it.
	 */
	static SNUserPosting post(SNUser pOwner, String pText, boolean pVideo, boolean pPick, long pSongUUID) throws IOException
	{
		long lUUID = Long.parseLong(HttpRequest.post("http://appserver.app.example/newuuid.sm").body().trim());
		assertTrue(Stubs.upload(pVideo ? Tool_Common.getS3Key_Recorded_User_Video(lUUID) : Tool_Common.getS3Key_Posting_User_Image(lUUID), pVideo ? ("video " + pText).getBytes(StandardCharsets.UTF_8) : Device.jpeg(64, 64)));
		E_UserPosting_ContentType lType = pVideo ? E_UserPosting_ContentType.Video : E_UserPosting_ContentType.Image;
		JMM_UserPosting_Upload jmm = new JMM_UserPosting_Upload();
		jmm.Call_UserPosting.mUserPostingUUID = lUUID;
		jmm.Call_UserPosting.mPosting = pText;
		jmm.Call_UserPosting.mIsPicked = pPick;
		jmm.Call_UserPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
		jmm.Call_UserPosting.mUserPosting_ContentType = lType;
		jmm.Call_UserPosting.mSong.mSongUUID = pSongUUID;
		jmm.Call_UserPosting.mSong.mS3Key_SongImage.mS3Bucket = E_S3Bucket.EveryShot;
		jmm.Call_UserRecorded.mUserRecordedUUID = lUUID;
		jmm.Call_UserRecorded.mUserUUID = pOwner.mUserUUID;
		jmm.Call_UserRecorded.mName = pOwner.mNickName;
		jmm.Call_UserRecorded.mUserPosting_ContentType = lType;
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

	/** Whether a fragment of pClass is on pHost's top screen. */
	static boolean shows(Host pHost, Class<?> pClass)
	{
		for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) pHost.top()).getSupportFragmentManager().getFragments())
			if (pClass.isInstance(f) && f.isResumed() && !f.isHidden())
				return true;
		return false;
	}
}
