package kr.co.lorbemex;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.structure.SNUser;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.lib.manager.Manager_Login;

import static kr.co.lorbemex.Taps.all;
import static kr.co.lorbemex.Taps.closeEventPopup;
import static kr.co.lorbemex.Taps.text;

/**
 * For the my-page tests: a signed-in start and the screen on top (with Taps).
 */
class MyPageSupport
{
	/** Signs a new user in, starts the app, waits for the main screen and closes its event popup. */
	static SNUser start(Host pHost, String pPrefix) throws Exception
	{
		return start(pHost, pPrefix, true);
	}

	static SNUser start(Host pHost, String pPrefix, boolean pClosePopup) throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique(pPrefix));
		Manager_Login.setUser(user, true);
		pHost.launch();
		if (!pHost.runUntil(() -> pHost.top() instanceof AMain, 15000))
			throw new AssertionError("no main screen");
		if (pClosePopup)
			closeEventPopup(pHost, false);
		return user;
	}

	/** The screen on top of the activity's fragment back stack. */
	static Object cur(Host pHost)
	{
		return pHost.top() instanceof BaseActivity ? ((BaseActivity) pHost.top()).getCurFragment() : null;
	}

	/** Whether the row holding pText shows an image beside it (a "new" badge). */
	static boolean badge(Activity pActivity, String pText)
	{
		return !all((View) text(pActivity, pText).getParent(), v -> v instanceof ImageView && v.isShown()).isEmpty();
	}
}
