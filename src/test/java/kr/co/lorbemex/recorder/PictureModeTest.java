/*
 * Drives picture mode end to end against the stubbed server: a fresh signed-up user opens record
 * mode, switches the recorder's bottom bar to picture mode, fires the shutter, picks a filter, and
 * posts from the upload screen. Stubs.start must run before signUp, and every screen change is
 * awaited through the host's runUntil. The buttons helper finds the bottom bar's tappable images
 * anew each time, because switching modes changes which ones show.
 */
package kr.co.lorbemex.recorder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.ssomai.android.scalablelayout.ScalableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import kr.co.lorbemex.AFilter;
import kr.co.lorbemex.AMain;
import kr.co.lorbemex.AUpLoad;
import kr.co.lorbemex.host.Device;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;

import static kr.co.lorbemex.Taps.all;
import static kr.co.lorbemex.recorder.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Picture mode takes a still with the camera, every filter is applied to it, one is chosen
 * and the photo is posted to my channel; with both destinations off the post is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiAvailability.class, Device.DeviceCamera.class}, qualifiers = "w411dp-h731dp-xhdpi")
public class PictureModeTest
{
	@Test
	public void takeAPictureFilterItAndPostIt() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j30"));
		// A null screens directory makes the host's screenshot step return at once, so this run
		// saves no pictures.
		Host host = new Host(null);
		new Device(host);
		openRecordMode(host, user);
		host.top().findViewById(R.id.iv_shoot_first).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof Recorder, 5000));
		Recorder rec = (Recorder) host.top();
		host.run(500);
		// the bottom bar's one button switches to picture mode; there, the big one is the shutter
		View bottom = rec.findViewById(R.id.a_recoder_preview_bottom);
		buttons(rec, bottom).get(0).performClick();
		host.run(500);
		// Looked up again after the switch; sorting by width, largest first (widths 120 and 60
		// give 120 first), puts the shutter at index 0.
		List<View> buttons = buttons(rec, bottom);
		buttons.sort((a, b) -> b.getWidth() - a.getWidth());
		buttons.get(0).performClick();
		// The wait is long because the capture has to finish before the filter screen starts.
		assertTrue(host.runUntil(() -> host.top() instanceof AFilter, 60000));

		AFilter filter = (AFilter) host.top();
		host.run(500);
		List<View> thumbs = all(filter, v -> v.getClass().getSimpleName().equals("Filter_Thumbnail"));
		assertEquals(9, thumbs.size());
		thumbs.get(2).performClick();
		View top = filter.findViewById(R.id.a_filter_main);
		// The confirm button is the first clickable ImageView whose parent ScalableLayout sits
		// directly under a_filter_main.
		all(filter, v -> v instanceof ImageView && v.hasOnClickListeners() && v.getParent() instanceof ScalableLayout && ((View) v.getParent()).getParent() == top).get(0).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AUpLoad, 30000));

		AUpLoad upload = (AUpLoad) host.top();
		// One tap on each toggle turns both destinations off, so the post must be refused with the
		// pick-one toast while AUpLoad stays on top.
		upload.findViewById(R.id.my_channel_toggle).performClick();
		upload.findViewById(R.id.my_video_toggle).performClick();
		upload.findViewById(R.id.Write_bt_post_ok).performClick();
		host.run(1000);
		assertEquals(LSAT.Record.SelectAtLeastOnePopupTitle.get(), ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof AUpLoad);
		// Turning my channel back on lets the same upload screen post.
		upload.findViewById(R.id.my_channel_toggle).performClick();
		upload.findViewById(R.id.Write_bt_post_ok).performClick();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 30000));

		SNUserPosting posting = channel(user).get(0);
		assertEquals(E_UserPosting_ContentType.Image, posting.mUserPosting_ContentType);
		try (InputStream in = new URL("https://cdn-b.example/" + posting.mS3Key_Image.mS3Key).openStream())
		{
			Bitmap photo = BitmapFactory.decodeStream(in);
			// Taller than wide: the uploaded still keeps the portrait camera shape.
			assertTrue(photo.getHeight() > photo.getWidth());
		}
	}

	// Every shown, clickable ImageView inside pIn, in the order Taps.all returns them.
	private static List<View> buttons(Recorder pRecorder, View pIn)
	{
		return all(pRecorder, v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners() && inside(v, pIn));
	}
}
