package kr.co.lorbemex.recorder;

import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kr.co.lorbemex.AMain;
import kr.co.lorbemex.AUpLoad;
import kr.co.lorbemex.FPickASongR;
import kr.co.lorbemex.RowSongAlbumR;
import kr.co.lorbemex.RowSongHeader;
import kr.co.lorbemex.host.Device;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;

import static kr.co.lorbemex.recorder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Music first: the song picker lists the first page of the server's 18-second songs, plays
 * one from the CDN, and the picked song plays while recording; the clip is saved to My Video only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiAvailability.class, Device.DeviceCamera.class}, qualifiers = "w411dp-h731dp-xhdpi")
public class PickASongTest
{
	@Test
	public void musicFirstPicksASongAndRecordsToIt() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j29"));
		Host host = new Host(null);
		new Device(host);
		openRecordMode(host, user);
		host.top().findViewById(R.id.iv_music_first).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof RecorderMV && Host.topFragment(host.top()) instanceof FPickASongR, 5000));
		RecorderMV rec = (RecorderMV) host.top();
		assertTrue(host.runUntil(() -> !shown(rec, R.id.Songalbumcell_iv_thumb, RowSongAlbumR.class).isEmpty(), 10000));
		// one page: 18 songs in rows of three, under an open header that shows none of them itself
		assertTrue(shown(rec, R.id.Songalbumcell_iv_thumb, RowSongHeader.class).isEmpty());
		ExpandableListView list = rec.findViewById(R.id.pickasong_lv_list);
		assertEquals(6, list.getExpandableListAdapter().getChildrenCount(0));
		assertEquals("Blue Window", ((TextView) shown(rec, R.id.Songalbumcell_tx_title, RowSongAlbumR.class).get(1)).getText().toString());
		// a pull at the bottom loads the next page: the other two songs, in a seventh row
		host.scrollToEnd(list);
		host.pull(rec.findViewById(R.id.swipyrefreshlayout), true);
		assertTrue(host.runUntil(() -> list.getExpandableListAdapter().getChildrenCount(0) == 7, 5000));
		list.setSelection(0);
		host.run(200);

		// play the second song's preview (streamed from the CDN), then pick it
		shown(rec, R.id.Songalbumcell_bt_play, RowSongAlbumR.class).get(1).performClick();
		host.run(500);
		assertTrue(((CheckBox) shown(rec, R.id.Songalbumcell_bt_play, RowSongAlbumR.class).get(1)).isChecked());
		shown(rec, R.id.Songalbumcell_iv_thumb, RowSongAlbumR.class).get(1).performClick();
		assertTrue(host.runUntil(() -> Host.topFragment(rec) == null, 5000));
		host.run(1000);
		hold(host, recordButton(rec), 4);
		saveButton(rec).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof PreviewNotMixed, 60000));
		host.run(1000);
		host.top().findViewById(R.id.Recorder_Save).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AUpLoad, 30000));

		// save to My Video only
		AUpLoad upload = (AUpLoad) host.top();
		upload.findViewById(R.id.my_channel_toggle).performClick();
		upload.findViewById(R.id.Write_bt_post_ok).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 30000));
		assertEquals(0, channel(user).size());
		String recorded = Manager_MyRecord.getFiles_Recorded().get(0);
		SNUserRecorded json = Manager_MyRecord.read_UserRecorded_JSON(recorded);
		assertEquals(102, json.mSongUUID);
		assertTrue(json.mUserRecordedUUID > 0);
		// the song under the picture: the music-first mix is stereo
		try (FFmpegFrameGrabber video = media(Manager_MyRecord.getFile_Recorded_Video_mp4(recorded).getPath()))
		{
			assertEquals(480, video.getImageWidth());
			assertEquals(2, video.getAudioChannels());
			assertTrue(video.getLengthInTime() > 3000000);
		}
	}
}
