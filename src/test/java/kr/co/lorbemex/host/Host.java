package kr.co.lorbemex.host;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: a small activity manager. It starts the
 * activities and services the app asks for, keeps the back stack, hands results back, lets the main
 * looper's clock and the app's own threads run, and saves a picture of each screen it reaches.
 */
public class Host
{
	public final Application app = RuntimeEnvironment.getApplication();
	/** Intents the app sent to other apps (share, web, gallery). */
	public final List<Intent> external = new ArrayList<Intent>();

	private final List<ActivityController<? extends Activity>> mStack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Integer> mRequestCodes = new ArrayList<Integer>();
	private final File mScreens;
	private String mLastScreen = "";
	private int mScreenCount = 0;

	public Host(File pScreensDir)
	{
		mScreens = pScreensDir;
	}

	/** Launches the manifest's launcher activity, as the home screen does. */
	public Activity launch()
	{
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
	}

	public Activity top()
	{
		return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T top(Class<T> pClass)
	{
		return pClass.isInstance(top()) ? (T) top() : null;
	}

	public int stackSize()
	{
		return mStack.size();
	}

	/** Lets the app run for pMillis of its clock, in steps, following what it starts and finishes. */
	public void run(long pMillis)
	{
		for (long t = 0; t < pMillis; t += 50)
			step();
	}

	/** Runs until pCondition holds; false when it still doesn't after pMaxMillis. */
	public boolean runUntil(BooleanSupplier pCondition, long pMaxMillis)
	{
		for (long t = 0; t < pMaxMillis; t += 50)
		{
			if (pCondition.getAsBoolean())
				return true;
			step();
		}
		// A slow machine: the app's threads get as long again in real time, the clock standing still
		for (long end = System.currentTimeMillis() + pMaxMillis; System.currentTimeMillis() < end;)
		{
			if (pCondition.getAsBoolean())
				return true;
			sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			follow();
		}
		return pCondition.getAsBoolean();
	}

	public void back()
	{
		top().onBackPressed();
		run(300);
	}

	private void step()
	{
		sleep(15);	// the app's worker threads run meanwhile
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		follow();
	}

	private static void sleep(long pMillis)
	{
		try
		{
			Thread.sleep(pMillis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	private void follow()
	{
		ShadowApplication sa = shadowOf(app);
		for (Intent service; (service = sa.getNextStartedService()) != null;)
			runService(service);

		// Robolectric keeps each start in two lists, newest last: take it from one, in order
		List<Intent> intents = new ArrayList<Intent>();
		List<Integer> codes = new ArrayList<Integer>();
		for (ShadowActivity.IntentForResult n; top() != null && (n = shadowOf(top()).getNextStartedActivityForResult()) != null;)
		{
			intents.add(0, n.intent);
			codes.add(0, n.requestCode);
		}
		for (Intent i; (i = sa.getNextStartedActivity()) != null;)
		{
			if (codes.isEmpty() || top() == null)
			{
				intents.add(0, i);
				codes.add(0, -1);
			}
		}
		for (int i = 0; i < intents.size(); i++)
			start(intents.get(i), codes.get(i));

		for (int i = mStack.size() - 1; i >= 0; i--)
		{
			Activity a = mStack.get(i).get();
			if (a.isFinishing())
				finish(i);
		}
		screenshot();
	}

	private Class<?> ownClass(Intent pIntent)
	{
		ComponentName c = pIntent.getComponent();
		if (c == null || !c.getPackageName().equals(app.getPackageName()))
			return null;
		try
		{
			return Class.forName(c.getClassName());
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private Activity start(Intent pIntent, int pRequestCode)
	{
		Class<?> cls = ownClass(pIntent);
		if (cls == null || !Activity.class.isAssignableFrom(cls))
		{
			external.add(pIntent);
			return null;
		}
		int flags = pIntent.getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
		{
			while (!mStack.isEmpty())
				remove(mStack.size() - 1);
		}
		for (int i = mStack.size() - 1; i >= 0; i--)
		{
			if (mStack.get(i).get().getClass() == cls && (flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)) != 0)
			{
				ActivityController<? extends Activity> found = mStack.get(i);
				if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
				{
					while (mStack.size() - 1 > i)
						remove(mStack.size() - 1);
				}
				else
				{
					mStack.remove(i);
					mRequestCodes.remove(i);
					if (top() != null)
						controller().pause().stop();
					mStack.add(found);
					mRequestCodes.add(-1);
				}
				found.newIntent(pIntent);
				found.restart().resume();
				return found.get();
			}
		}
		ActivityController<? extends Activity> below = mStack.isEmpty() ? null : controller();
		if (below != null)
			below.pause();
		ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, pIntent).setup();
		mStack.add(c);
		mRequestCodes.add(pRequestCode);
		if (below != null)
			below.stop();
		return c.get();
	}

	private ActivityController<? extends Activity> controller()
	{
		return mStack.get(mStack.size() - 1);
	}

	private void finish(int pIndex)
	{
		Activity a = mStack.get(pIndex).get();
		int requestCode = mRequestCodes.get(pIndex);
		boolean wasTop = pIndex == mStack.size() - 1;
		remove(pIndex);
		if (wasTop && top() != null)
		{
			if (requestCode >= 0)
			{
				ShadowActivity sa = shadowOf(a);
				shadowOf(top()).receiveResult(new Intent(app, a.getClass()), sa.getResultCode(), sa.getResultIntent());
			}
			controller().restart().resume();
		}
	}

	private void remove(int pIndex)
	{
		ActivityController<? extends Activity> c = mStack.remove(pIndex);
		mRequestCodes.remove(pIndex);
		c.pause().stop().destroy();
	}

	@SuppressWarnings("unchecked")
	private void runService(Intent pIntent)
	{
		Class<?> cls = ownClass(pIntent);
		if (cls == null)
			return;
		if (IntentService.class.isAssignableFrom(cls))
			Robolectric.buildIntentService((Class<? extends IntentService>) cls, pIntent).create().handleIntent().destroy();
		else if (Service.class.isAssignableFrom(cls))
			Robolectric.buildService((Class<? extends Service>) cls, pIntent).create().startCommand(0, 1);
	}

	/** Scrolls pList to its last row. */
	public void scrollToEnd(android.widget.AbsListView pList)
	{
		pList.setSelection(pList.getCount() - 1);
		run(100);
		for (int i = 0; i < 100 && pList.canScrollVertically(1); i++)
		{
			pList.scrollListBy(pList.getHeight() / 2);
			run(50);
		}
	}

	/**
	 * Drags a finger down pView (or up, pUp) over most of its height, as a pull to refresh, then
	 * lets the app run for a second while the screen is drawn: the refresh spinner's animation
	 * runs as on a device (its end starts the refresh).
	 */
	public void pull(View pView, boolean pUp)
	{
		ShadowView.setUseRealViewAnimations(true);
		long t = SystemClock.uptimeMillis();
		float x = pView.getWidth() / 2f, h = pView.getHeight(), y = pUp ? h * 0.9f : h * 0.1f;
		pView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			pView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + (pUp ? -1 : 1) * h * 0.08f * i, 0));
		pView.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + (pUp ? -1 : 1) * h * 0.8f, 0));
		frames(pView.getRootView(), 1000);
		ShadowView.setUseRealViewAnimations(false);
	}

	/**
	 * Runs the app for pMillis, drawing pRoot each step as the device's renderer would (this
	 * host draws nothing itself): view animations advance only when drawn.
	 */
	public void frames(View pRoot, long pMillis)
	{
		try
		{
			Field lAttachInfo = View.class.getDeclaredField("mAttachInfo");
			lAttachInfo.setAccessible(true);
			Object lInfo = lAttachInfo.get(pRoot);
			Field lDrawingTime = lInfo.getClass().getDeclaredField("mDrawingTime");
			lDrawingTime.setAccessible(true);
			Canvas lCanvas = new Canvas(Bitmap.createBitmap(pRoot.getWidth(), pRoot.getHeight(), Bitmap.Config.ARGB_8888));
			for (long t = 0; t < pMillis; t += 50)
			{
				run(50);
				lDrawingTime.setLong(lInfo, SystemClock.uptimeMillis());
				pRoot.draw(lCanvas);
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The fragment on top of a FragmentActivity's back stack, if any. */
	public static Fragment topFragment(Activity pActivity)
	{
		if (!(pActivity instanceof FragmentActivity))
			return null;
		Fragment ret = null;
		List<Fragment> all = ((FragmentActivity) pActivity).getSupportFragmentManager().getFragments();
		for (Fragment f : all == null ? new ArrayList<Fragment>() : all)
		{
			if (f != null && f.isAdded() && !f.isHidden())
				ret = f;
		}
		return ret;
	}

	/** Saves a picture of the screen when it differs from the last one saved. */
	private void screenshot()
	{
		Activity a = top();
		if (a == null || mScreens == null)
			return;
		Fragment f = topFragment(a);
		String name = a.getClass().getSimpleName() + (f == null ? "" : "_" + f.getClass().getSimpleName());
		if (name.equals(mLastScreen))
			return;
		mLastScreen = name;
		save(a, String.format("%02d_%s", ++mScreenCount, name));
	}

	public File save(Activity pActivity, String pName)
	{
		View v = pActivity.getWindow().getDecorView();
		if (v.getWidth() <= 0 || v.getHeight() <= 0)
			return null;
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		mScreens.mkdirs();
		File file = new File(mScreens, pName + ".png");
		try (FileOutputStream out = new FileOutputStream(file))
		{
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		return file;
	}
}
