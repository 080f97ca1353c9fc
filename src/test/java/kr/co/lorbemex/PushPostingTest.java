/*
 * Delivers pushes by starting ShotGcmListenerService with a GCM receive intent whose Argument
 * extra is the GCMSNPush as JSON. receive(Host, push) then polls the NotificationManager for a
 * single active notification. The test launches the app signed in and waits until the stub server
 * holds a token that matches the stored GCM_REG_ID and the user. It uploads the push image under
 * the push's own key and sends one push twice: with notifications off in settings nothing may
 * appear, and with them on the notification carries the title and picture and opens APushMain.
 * push(), receive(), notifications() and hasText() are also used by PushCommentTest.
 */
package kr.co.lorbemex;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Server_Data;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_PageType;
import com.cyrerio.everyshot.server.message.JMM_ZDeviceRegistrationIDForPush_Update;
import com.cyrerio.everyshot.server.structure.SNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import kr.co.lorbemex.gcm.ShotGcmListenerService;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.host.ShadowGoogleApiAvailability;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.GCMSNPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * While the app runs: the splash registers the push token with the server; a push naming a
 * posting shows nothing while notifications are off in settings, else a notification (with its
 * image) whose tap opens the posting in APushMain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGoogleApiAvailability.class)
public class PushPostingTest
{
	@Test
	public void pushOpensThePosting() throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique("j31"));
		Manager_Login.setUser(user, true);
		SNUser owner = Stubs.signUp(Stubs.unique("j31o"));
		long posting = Feed.post(owner, "look at this", false, false, 0).mUserPostingUUID;
		Host host = new Host(null);
		host.launch();
		assertTrue(host.runUntil(() -> host.top() instanceof AMain, 10000));
		// token() is read twice; the first call guards against null before the user id is
		// compared.
		assertTrue(host.runUntil(() -> token() != null && token().Call_ZZ_UserUUID == user.mUserUUID, 10000));
		assertTrue(token().Call_IsAgreedForPushNotification);

		GCMSNPush push = push(E_PageType.Posting, posting);
		push.mShowImage = true;
		// The key is derived from the display width, so the notification finds the image under the
		// same key; the stub upload must report success.
		assertTrue(Stubs.upload(push.getS3Key_Image(Tool_App.getDisplayWidth()), Files.readAllBytes(Paths.get("src/main/res/drawable/aa_splash.png"))));
		// Turned off before the first delivery, so nothing may be shown.
		Manager_Pref.CZZ_Setting_ReceiveNotifications.set(false);
		receive(push);
		// a notification would be built on the service's own thread: wait until none runs
		assertTrue(host.runUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().endsWith("$NotifyPush")), 10000));
		// Zero active notifications here is also what lets the later receive() expect exactly one.
		assertEquals(0, notifications().getActiveNotifications().length);

		Manager_Pref.CZZ_Setting_ReceiveNotifications.set(true);
		Notification n = receive(host, push);
		assertEquals(push.mTitle, n.extras.getString(Notification.EXTRA_TITLE));
		// EXTRA_PICTURE is the big-picture image, present only if the uploaded image was fetched.
		assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
		n.contentIntent.send();
		// Waits until the posting's page shows the owner's nickname.
		assertTrue(host.runUntil(() -> host.top() instanceof APushMain && Host.topFragment(host.top()) instanceof FPushMainFeed
				&& owner.mNickName.equals(((TextView) host.top().findViewById(R.id.poster_nickname)).getText().toString()), 10000));
		assertTrue(hasText(host.top(), "look at this"));
		// the posting's own page shows its photo from the CDN
		assertTrue(host.runUntil(() -> ((ImageView) host.top().findViewById(R.id.Feedrow_thumb)).getDrawable() instanceof BitmapDrawable, 10000));
		// Two activities are expected on the stack.
		assertEquals(2, host.stackSize());
	}

	private static JMM_ZDeviceRegistrationIDForPush_Update token()
	{
		// The scan of sPushTokens runs while holding the lock on Server_Data.class.
		synchronized (Server_Data.class)
		{
			// Returns the first entry whose device id equals the stored GCM_REG_ID, or null when
			// none matches yet.
			for (JMM_ZDeviceRegistrationIDForPush_Update t : Server_Data.sPushTokens.values())
				if (t.Call_DeviceRegistrationIDForPush.equals(Manager_Pref.GCM_REG_ID.get()))
					return t;
		}
		return null;
	}

	static GCMSNPush push(E_PageType pType, long pPosting)
	{
		GCMSNPush ret = new GCMSNPush();
		// A time-based id.
		ret.mPushUUID = System.currentTimeMillis();
		ret.mTitle = "New on EveryShot";
		ret.mMessage = "Someone wrote about a posting";
		ret.mPageType = pType;
		// mUUID is the target the push names, here the posting.
		ret.mUUID = pPosting;
		return ret;
	}

	/** Starts the listener service as the system does when a GCM message arrives. */
	static void receive(GCMSNPush pPush) throws Exception
	{
		// The standard GCM receive action; "from" names a sender and "Argument" carries the push.
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		intent.putExtra("from", "gcm-sender");
		intent.putExtra("Argument", pPush.toJSON());
		// create() and then startCommand with flags 0 and start id 1, the order the system uses.
		Robolectric.buildService(ShotGcmListenerService.class, intent).create().startCommand(0, 1);
	}

	/** Receives pPush and waits for the notification it shows. */
	static Notification receive(Host pHost, GCMSNPush pPush) throws Exception
	{
		receive(pPush);
		// Exactly one notification may be active, which assumes none was left from an earlier
		// delivery.
		assertTrue(pHost.runUntil(() -> notifications().getActiveNotifications().length == 1, 10000));
		return notifications().getActiveNotifications()[0].getNotification();
	}

	static NotificationManager notifications()
	{
		return (NotificationManager) Tool_App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Whether a TextView of pActivity, shown or not, has pText in its text. */
	static boolean hasText(Activity pActivity, String pText)
	{
		// Substring match over every TextView in the activity, visible or not.
		return !Taps.all(pActivity, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(pText)).isEmpty();
	}
}
