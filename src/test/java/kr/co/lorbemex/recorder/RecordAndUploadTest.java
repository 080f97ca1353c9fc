package kr.co.lorbemex.recorder;

import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.AMain;
import kr.co.lorbemex.AUpLoad;
import kr.co.lorbemex.FMy;
import kr.co.lorbemex.FPickASongR;
import kr.co.lorbemex.RowSongHeader;
import kr.co.lorbemex.host.Device;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;

import static kr.co.lorbemex.Taps.all;
import static kr.co.lorbemex.recorder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Record shoot-first (camera and microphone into an mp4), preview it, pick a song in the
 * preview (the EverySing songs of a Korean user come first), mix, write a comment (cut at 45
 * characters) and post it to my channel while saving it to My Video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiAvailability.class, Device.DeviceCamera.class}, qualifiers = "w411dp-h731dp-xhdpi")
public class RecordAndUploadTest
{
	@Test
	public void shootFirstThenMixAPickedSongAndUpload() throws Exception
	{
		Stubs.start();
		SNUser star = Stubs.signIn("star01@mail.example", "star0001");
		Host host = new Host(null);
		new Device(host);
		shadowOf(host.app.getSystemService(TelephonyManager.class)).setSimCountryIso("kr");
		openRecordMode(host, star);
		host.top().findViewById(R.id.iv_shoot_first).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof Recorder, 5000));
		Recorder rec = (Recorder) host.top();
		host.run(500);
		hold(host, recordButton(rec), 4);
		saveButton(rec).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof PreviewNotMixed, 30000));

		// the clip plays: its length is the progress bar's end
		PreviewNotMixed preview = (PreviewNotMixed) host.top();
		SeekBar bar = preview.findViewById(R.id.bar);
		assertTrue(host.runUntil(() -> bar.getMax() > 3000, 5000));
		preview.findViewById(R.id.select_music).performClick();
		assertTrue(host.runUntil(() -> !shown(preview, R.id.Songalbumcell_iv_thumb, RowSongHeader.class).isEmpty(), 10000));
		assertEquals("everysing Music", ((TextView) shown(preview, R.id.RowSong_Header_Txt, RowSongHeader.class).get(0)).getText().toString());
		assertEquals("Paper Boats", ((TextView) shown(preview, R.id.Songalbumcell_tx_title, RowSongHeader.class).get(0)).getText().toString());
		shown(preview, R.id.Songalbumcell_iv_thumb, RowSongHeader.class).get(0).performClick();
		// the song is fetched from the EverySing CDN and prepared: the volume panel's button shows
		assertTrue(host.runUntil(() -> !(Host.topFragment(preview) instanceof FPickASongR) && preview.findViewById(R.id.cb_music_volume).getVisibility() == View.VISIBLE, 10000));
		preview.findViewById(R.id.Recorder_Save).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AUpLoad, 60000));

		AUpLoad upload = (AUpLoad) host.top();
		upload.findViewById(R.id.Write_et_input).performClick();
		host.run(300);
		EditText edit = (EditText) all(upload, v -> v instanceof EditText).get(0);
		edit.setText("My first clip, shot in one go on a sunny afternoon in the park");
		all(upload, v -> v.getId() == R.id.edit_finish_btn).get(0).performClick();
		String comment = "My first clip, shot in one go on a sunny afte";
		assertEquals(comment, ((TextView) upload.findViewById(R.id.Write_et_input)).getText().toString());
		// a second tap while the first is under way posts nothing more
		int posted = channel(star).size();
		upload.findViewById(R.id.Write_bt_post_ok).performClick();
		upload.findViewById(R.id.Write_bt_post_ok).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Host.topFragment(host.top()) instanceof FMy, 60000));
		host.run(2000);
		assertEquals(posted + 1, channel(star).size());
		assertEquals(1, Manager_MyRecord.getFiles_Recorded().size());

		// posted to my channel, with the song; the video (once encoded) holds the picture and the mix
		assertTrue(host.runUntil(() -> !channel(star).get(0).mIsEncoding, 10000));
		SNUserPosting posting = channel(star).get(0);
		assertEquals(comment, posting.mPosting);
		assertEquals(201, posting.mSong.mSongUUID);
		try (FFmpegFrameGrabber video = media(posting.mS3Key_Video.mS3Key))
		{
			assertEquals(480, video.getImageWidth());
			assertEquals(2, video.getAudioChannels());
			assertTrue(video.getLengthInTime() > 3000000);
		}
		// and saved to My Video
		String recorded = Manager_MyRecord.getFiles_Recorded().get(0);
		assertEquals(comment, Manager_MyRecord.read_UserRecorded_JSON(recorded).mDescription);
		assertTrue(Manager_MyRecord.getFile_Recorded_Video_mp4(recorded).length() > 10000);
	}
}
