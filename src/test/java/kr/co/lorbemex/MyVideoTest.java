/*
 * Seeds two recordings into the app's local record store with record(): one video and one photo.
 * It then walks through My Video from tab 3. The list must show both items, and tapping the second
 * opens AMyVideo at position 1 with the video playing. Buttons in the bottom bar then save to the
 * gallery, hand the item to AUpLoad, and delete it. The waits poll photos(), which counts saved
 * .jpg files, shownItems(), which counts visible list cells, and the static FMyVideoSub.mPosition,
 * which tells which pager page is current.
 */
package kr.co.lorbemex;

import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import kr.co.lorbemex.compo.TextureVideoView;
import kr.co.lorbemex.host.Device;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;

import static kr.co.lorbemex.MyPageSupport.*;
import static kr.co.lorbemex.Taps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My Video lists the recordings kept on the device, newest first; one plays, is saved to the
 * gallery, is handed to the upload screen, and is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class MyVideoTest
{
	@Test
	public void myVideosPlaySaveUploadAndDelete() throws Exception
	{
		Host host = new Host(null);
		new Device(host);	// its media player plays what it is given
		SNUser user = start(host, "j22");
		// The first time value is smaller than the second, so this video is the older recording
		// and, with the list newest first, is shown second.
		record(user, "20240101_1200", E_UserPosting_ContentType.Video, 1704110400000L);
		record(user, "20240102_0900", E_UserPosting_ContentType.Image, 1704186000000L);

		tab(host, 3);
		assertTrue(host.runUntil(() -> text(host.top(), "2") != null, 10000));	// the row's count
		tap(host.top(), LSAT.My.MenuMyVideo.get());
		// Two seeded recordings must give exactly two visible cells.
		assertTrue(host.runUntil(() -> cur(host) instanceof FMyVideo && shownItems(host) == 2, 10000));

		// the older one, the video, is second
		all(host.top(), v -> v.getId() == R.id.row_myvideo_item1).get(0).performClick();
		// Position 1 is the list's second item, the video.
		assertTrue(host.runUntil(() -> host.top() instanceof AMyVideo && FMyVideoSub.mPosition == 1, 5000));
		// Exactly one TextureVideoView may report a playing media player.
		assertTrue(host.runUntil(() -> all(host.top(), v -> v instanceof TextureVideoView && ((TextureVideoView) v).getmMediaPlayer().isPlaying()).size() == 1, 10000));

		// The bar's children are used by index throughout: 0 deletes, 1 opens upload-later, 2
		// saves to the gallery.
		ViewGroup bar = host.top().findViewById(R.id.myvideosub_bottom);
		bar.getChildAt(2).performClick();	// save to the gallery
		File saved = Manager_File.getFile_DownLoadVideo_mp4("20240101_1200");
		// Saving finishes later, so the copy's existence is polled.
		assertTrue(host.runUntil(saved::exists, 5000));
		// The gallery copy must match the recorded mp4 byte for byte.
		assertArrayEquals(Files.readAllBytes(Manager_MyRecord.getFile_Recorded_Video_mp4("20240101_1200").toPath()), Files.readAllBytes(saved.toPath()));

		// the photo, saved twice within a minute, is kept twice
		ViewPager pager = (ViewPager) all(host.top(), v -> v instanceof ViewPager).get(0);
		// Page 0 holds the newer recording, the photo.
		pager.setCurrentItem(0);
		assertTrue(host.runUntil(() -> FMyVideoSub.mPosition == 0, 5000));
		bar.getChildAt(2).performClick();
		assertTrue(host.runUntil(() -> photos() == 1, 5000));
		// The second save comes 100 ms after the first, well within a minute, and must still yield
		// a second file, taking photos() from 1 to 2.
		host.run(100);
		bar.getChildAt(2).performClick();
		assertTrue(host.runUntil(() -> photos() == 2, 5000));
		// Back to the video before upload-later, so the index handed over below is 1.
		pager.setCurrentItem(1);
		assertTrue(host.runUntil(() -> FMyVideoSub.mPosition == 1, 5000));

		bar.getChildAt(1).performClick();	// upload later
		assertTrue(host.runUntil(() -> host.top() instanceof AUpLoad, 5000));
		assertTrue(host.top().getIntent().getBooleanExtra("MyVideo_Recorded", false));
		// The -1 default would show up if the index extra were absent.
		assertEquals(1, host.top().getIntent().getIntExtra("MyVideo_Recorded_Idx", -1));
		// Finishing AUpLoad returns to AMyVideo for the delete step.
		host.top().finish();
		assertTrue(host.runUntil(() -> host.top() instanceof AMyVideo, 5000));

		bar.getChildAt(0).performClick();	// delete
		assertTrue(host.runUntil(() -> host.top().findViewById(R.id.video_delete_ok_btn) != null, 5000));
		host.top().findViewById(R.id.video_delete_ok_btn).performClick();
		// After the delete only the photo is left in the list.
		assertTrue(host.runUntil(() -> cur(host) instanceof FMyVideo && shownItems(host) == 1, 10000));
		// The delete removes the video's mp4 and its JSON, while the photo's JSON stays.
		assertFalse(Manager_MyRecord.getFile_Recorded_Video_mp4("20240101_1200").exists());
		assertFalse(Manager_MyRecord.getFile_Recorded_JSON("20240101_1200").exists());
		assertTrue(Manager_MyRecord.getFile_Recorded_JSON("20240102_0900").exists());
	}

	static int photos()
	{
		return Manager_File.getDir_SaveFilterImage().listFiles((dir, name) -> name.endsWith(".jpg")).length;
	}

	/**
	 * Counts cells, not rows: any visible view with one of the three item ids counts once.
	 */
	static int shownItems(Host pHost)
	{
		return all(pHost.top(), v -> v.isShown() && (v.getId() == R.id.row_myvideo_item0 || v.getId() == R.id.row_myvideo_item1 || v.getId() == R.id.row_myvideo_item2)).size();
	}

	/** A recording kept as Task_WriteMyVideo(_PictureMode) keeps it: picture, video (not for photos), JSON. */
	static void record(SNUser pUser, String pID, E_UserPosting_ContentType pType, long pTime) throws Exception
	{
		// The thumbnail is written for every content type.
		Files.write(Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(pID).toPath(), Device.jpeg(64, 64));
		if (pType == E_UserPosting_ContentType.Video)
		{
			// A 64 by 64 mp4 with 0 audio channels.
			try (FFmpegFrameRecorder r = new FFmpegFrameRecorder(Manager_MyRecord.getFile_Recorded_Video_mp4(pID), 64, 64, 0))
			{
				r.setFormat("mp4");
				r.setFrameRate(10);
				r.start();
				// One frame object is reused: 3 channels of unsigned bytes.
				Frame f = new Frame(64, 64, Frame.DEPTH_UBYTE, 3);
				for (int i = 0; i < 10; i++)
				{
					ByteBuffer b = (ByteBuffer) f.image[0];
					for (int j = 0; j < b.capacity(); j++)
						b.put(j, (byte) (i * 20 + j));
					// Ten frames at 10 fps make one second of video, matching mDurationInSec
					// below.
					r.record(f);
				}
			}
		}
		SNUserRecorded rec = new SNUserRecorded();
		rec.mUserPosting_ContentType = pType;
		rec.mDateTime_Recorded = new JMDate(pTime);
		rec.mDurationInSec = 1;
		rec.mName = pUser.mNickName;
		rec.mUserUUID = pUser.mUserUUID;
		rec.mVideo_Width = 64;
		rec.mVideo_Height = 64;
		rec.mRecordFileName = pID;
		// For a photo no mp4 is written, and File.length() of a file that does not exist returns
		// 0.
		rec.mFileSize = Manager_MyRecord.getFile_Recorded_Video_mp4(pID).length();
		// The JSON is written last, after the files it describes.
		Manager_MyRecord.write_UserRecorded_JSON(pID, rec);
	}
}
