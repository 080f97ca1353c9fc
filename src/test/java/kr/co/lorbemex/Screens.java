package kr.co.lorbemex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrerio.everyshot.server.structure.LSAT;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.ui.view.specific.VS_GNB;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * For tests: finding views on the app's screens as a user sees them, and the main screen's tabs.
 */
public class Screens
{
	/** The first view under pRoot (itself included, depth first) that pTest accepts, or null. */
	public static View find(View pRoot, Predicate<View> pTest)
	{
		if (pTest.test(pRoot))
			return pRoot;
		if (pRoot instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) pRoot).getChildCount(); i++)
			{
				View v = find(((ViewGroup) pRoot).getChildAt(i), pTest);
				if (v != null)
					return v;
			}
		}
		return null;
	}

	public static <T extends View> T find(View pRoot, Class<T> pClass)
	{
		return pClass.cast(find(pRoot, v -> pClass.isInstance(v)));
	}

	/** The shown TextView whose text is pText. */
	public static TextView text(View pRoot, String pText)
	{
		return (TextView) find(pRoot, v -> v instanceof TextView && v.isShown() && pText.contentEquals(((TextView) v).getText()));
	}

	/** Taps the row or button that shows the text pText. */
	public static void tap(View pRoot, String pText)
	{
		View v = text(pRoot, pText);
		assertNotNull(pText, v);
		tap(v);
	}

	/**
	 * Taps pView where it is, as a finger does: the nearest clickable view there gets the click,
	 * pView itself, a view it lies over, or a view around it.
	 */
	public static void tap(View pView)
	{
		float x = pView.getLeft() + pView.getWidth() / 2f, y = pView.getTop() + pView.getHeight() / 2f;
		for (View v = pView; v.getParent() instanceof ViewGroup; v = (View) v.getParent())
		{
			if (v.hasOnClickListeners())
			{
				assertTrue(v.performClick());
				return;
			}
			ViewGroup p = (ViewGroup) v.getParent();
			for (int i = p.indexOfChild(v) - 1; i >= 0; i--)
			{
				View s = p.getChildAt(i);
				if (s.hasOnClickListeners() && s.isShown() && s.getLeft() <= x && x < s.getRight() && s.getTop() <= y && y < s.getBottom())
				{
					assertTrue(s.performClick());
					return;
				}
			}
			x += p.getLeft() - p.getScrollX();
			y += p.getTop() - p.getScrollY();
		}
		fail("nothing to tap at " + pView);
	}

	/** Every view of pClass under pRoot, in the order they are laid out. */
	public static <T extends View> List<T> all(View pRoot, Class<T> pClass)
	{
		List<T> ret = new ArrayList<T>();
		find(pRoot, v -> {
			if (pClass.isInstance(v))
				ret.add(pClass.cast(v));
			return false;
		});
		return ret;
	}

	public static View root(Activity pActivity)
	{
		return pActivity.getWindow().getDecorView();
	}

	/**
	 * Waits for the main screen and closes the event popup that opens over it (J20) with its
	 * "don't show for 3 days", as a user does before using the screen's other dialogs.
	 */
	public static void main(Host pHost)
	{
		assertTrue(pHost.runUntil(() -> pHost.top() instanceof AMain, 10000));
		String lDontShow = LSAT.Basic.DoNotShowForA3Days.get();
		if (pHost.runUntil(() -> text(root(pHost.top()), lDontShow) != null, 5000))
		{
			tap(root(pHost.top()), lDontShow);
			assertTrue(pHost.runUntil(() -> text(root(pHost.top()), lDontShow) == null, 5000));
		}
	}

	/** Taps the main screen's tab pIndex and waits for its fragment. */
	public static void tab(Host pHost, int pIndex, Class<?> pFragment)
	{
		find(root(pHost.top()), VS_GNB.class).getButtons()[pIndex].performClick();
		assertTrue(pHost.runUntil(() -> pFragment.isInstance(Host.topFragment(pHost.top())), 5000));
	}
}
