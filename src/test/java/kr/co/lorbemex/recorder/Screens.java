package kr.co.lorbemex.recorder;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;

import org.bytedeco.javacv.FFmpegFrameGrabber;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import java.util.List;

import kr.co.lorbemex.AMain;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static kr.co.lorbemex.Taps.all;
import static kr.co.lorbemex.Taps.closeEventPopup;
import static kr.co.lorbemex.Taps.tab;
import static org.junit.Assert.assertTrue;

/**
 * What the recording tests do on the screens: start signed in, open the record mode dialog, find
 * views (with Taps), touch and hold.
 */
class Screens
{
	/** Starts the app signed in as pUser, closes the event popup and taps the record tab. */
	static void openRecordMode(Host pHost, SNUser pUser)
	{
		Manager_Login.setUser(pUser, true);
		pHost.launch();
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AMain && pHost.top().findViewById(R.id.main_area) != null, 15000));
		closeEventPopup(pHost, false);
		tab(pHost, 2);
		pHost.run(500);
	}

	/** Holds pView down for pSeconds of real time (the recorder's clock), then lets go. */
	static void hold(Host pHost, View pView, double pSeconds)
	{
		touch(pView, MotionEvent.ACTION_DOWN);
		long end = System.nanoTime() + (long) (pSeconds * 1e9);
		pHost.runUntil(() -> System.nanoTime() > end, 120000);
		touch(pView, MotionEvent.ACTION_UP);
	}

	/** The recording screen's record button (it takes the touches itself). */
	static View recordButton(Activity pRecorder)
	{
		return all(pRecorder, v -> org.robolectric.Shadows.shadowOf(v).getOnTouchListener() == pRecorder).get(0);
	}

	/** The recording screen's save button, the one button of its top bar. */
	static View saveButton(Activity pRecorder)
	{
		View top = pRecorder.findViewById(R.id.a_recoder_preview_top);
		return all(pRecorder, v -> v instanceof ImageView && v.hasOnClickListeners() && v.getParent() instanceof View && ((View) v.getParent()).getParent() == top).get(0);
	}

	/** pUser's postings, newest first, as their own channel lists them. */
	static List<SNUserPosting> channel(SNUser pUser)
	{
		JMM_UserPosting_Get_List jmm = new JMM_UserPosting_Get_List();
		jmm.Call_Posting_OwnerUserUUID = pUser.mUserUUID;
		jmm.Call_UserPosting_View_Type = E_UserPosting_View_Type.MyCh;
		try
		{
			return Stubs.send(jmm, pUser.mUserUUID).Reply_List_UserPostings;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/** Opens a media file or CDN object (key) for reading its streams. */
	static FFmpegFrameGrabber media(String pPathOrKey) throws Exception
	{
		File file = new File(pPathOrKey);
		if (!file.exists())
		{
			file = File.createTempFile("cdn", ".media");
			try (InputStream in = new URL("https://cdn-b.example/" + pPathOrKey).openStream())
			{
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		FFmpegFrameGrabber ret = new FFmpegFrameGrabber(file);
		ret.start();
		return ret;
	}

	static void touch(View pView, int pAction)
	{
		long now = SystemClock.uptimeMillis();
		pView.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, 10, 10, 0));
	}

	/** The shown views with id pId inside a view of class pIn. */
	static List<View> shown(Activity pActivity, int pId, Class<?> pIn)
	{
		return all(pActivity, v -> v.getId() == pId && v.isShown() && inside(v, pIn));
	}

	static boolean inside(View pView, Object pParentOrClass)
	{
		for (Object v = pView; v instanceof View; v = ((View) v).getParent())
			if (v == pParentOrClass || pParentOrClass instanceof Class && ((Class<?>) pParentOrClass).isInstance(v))
				return true;
		return false;
	}
}
