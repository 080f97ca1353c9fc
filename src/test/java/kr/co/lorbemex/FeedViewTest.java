/*
 * Opening the feed plays a video posting and counts one view for it; moving to the photo posting
 * below counts one view for that too. Both are posted by the same star before launch, and one
 * play-count label is read for each posting in turn. The player's data source is matched to the
 * cached file, showing the video played from what was downloaded.
 */
package kr.co.lorbemex;

import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import kr.co.lorbemex.compo.TextureVideoView;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.util.Cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video posting plays from the CDN and counts a view; the photo below it plays its song
 * and counts one too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class FeedViewTest
{
	@Test
	public void playsAndCountsViews() throws Exception
	{
		Feed.start();
		SNUser star = Feed.star();
		SNUserPosting photo = Feed.post(star, "photo j12", false, false);
		SNUserPosting video = Feed.post(star, "video j12", true, false);
		Manager_Login.setUser(Stubs.signUp(Stubs.unique("j12")), true);
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain && Taps.label(host.top().getWindow().getDecorView(), "video j12") != null, 10000));
		TextView count = (TextView) host.top().findViewById(R.id.posting_play_count);
		// The label reads 1 once the view is counted, and the server's mCount_View must agree.
		assertTrue(host.runUntil(() -> "1".contentEquals(count.getText()), 10000));
		assertEquals(1, Feed.get(star.mUserUUID, video.mUserPostingUUID).mCount_View);
		TextureVideoView player = Taps.first(host.top().getWindow().getDecorView(), TextureVideoView.class, v -> true);
		assertNotNull(player);
		assertTrue(player.getmMediaPlayer().isPlaying());
		// what plays is the file the CDN served
		File played = Cache.getFile(video.mS3Key_Video.mS3Key);
		// Robolectric's shadow media player records its data source. It must be the path of the
		// file Cache keeps under the video's S3 key.
		assertEquals(DataSource.toDataSource(played.getAbsolutePath()), shadowOf(player.getmMediaPlayer()).getDataSource());
		// That file's bytes are "video " followed by the posting's text.
		assertEquals("video video j12", new String(Files.readAllBytes(played.toPath())));

		// the photo below plays its song
		((FMainFeed) Host.topFragment(host.top())).mAdapter.getViewPaper(0).setCurrentItem(1);
		// The same count label now reads 1 for the photo, which keeps its own view count.
		assertTrue(host.runUntil(() -> Taps.label(host.top().getWindow().getDecorView(), "photo j12") != null && "1".contentEquals(count.getText()), 10000));
		assertEquals(1, Feed.get(star.mUserUUID, photo.mUserPostingUUID).mCount_View);
	}
}
