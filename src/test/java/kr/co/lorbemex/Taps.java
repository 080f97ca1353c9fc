package kr.co.lorbemex;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import eu.janmuller.android.simplecropimage.CropImage;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.ui.view.specific.VS_GNB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * For app tests: finding what the user sees on a screen and tapping it; the main screen's tabs and
 * its event popup; toasts; the gallery and crop screens the app asks for a picture.
 */
public class Taps
{
	/** Every view under pRoot (itself included, depth first, as laid out) that pTest accepts, shown or not. */
	public static List<View> all(View pRoot, Predicate<View> pTest)
	{
		List<View> ret = new ArrayList<View>();
		walk(pRoot, false, false, v -> {
			if (pTest.test(v))
				ret.add(v);
			return false;
		});
		return ret;
	}

	public static List<View> all(Activity pActivity, Predicate<View> pTest)
	{
		return all(pActivity.getWindow().getDecorView(), pTest);
	}

	/** Every view of pClass under pRoot, shown or not, as laid out. */
	public static <T extends View> List<T> all(View pRoot, Class<T> pClass)
	{
		List<T> ret = new ArrayList<T>();
		for (View v : all(pRoot, pClass::isInstance))
			ret.add(pClass.cast(v));
		return ret;
	}

	public static <T extends View> List<T> all(Activity pActivity, Class<T> pClass)
	{
		return all(pActivity.getWindow().getDecorView(), pClass);
	}

	/**
	 * The first shown view under pRoot that pTest accepts, or null, as a finger finds it: depth
	 * first, the last drawn first (a dialog on top wins).
	 */
	public static View find(View pRoot, Predicate<View> pTest)
	{
		return walk(pRoot, true, true, pTest);
	}

	public static View find(Activity pActivity, Predicate<View> pTest)
	{
		return pActivity == null ? null : find(pActivity.getWindow().getDecorView(), pTest);
	}

	/**
	 * The first shown view of pClass under pRoot that pTest accepts, or null, as laid out: depth
	 * first, the first drawn first (the first row of a list).
	 */
	public static <T extends View> T first(View pRoot, Class<T> pClass, Predicate<? super T> pTest)
	{
		return pClass.cast(walk(pRoot, true, false, v -> pClass.isInstance(v) && pTest.test(pClass.cast(v))));
	}

	/**
	 * The first view under pView (itself included, depth first) that pStop accepts, or null; with
	 * pShownOnly, hidden views and what they hold are passed over; pTopFirst: the last drawn first.
	 */
	private static View walk(View pView, boolean pShownOnly, boolean pTopFirst, Predicate<View> pStop)
	{
		if (pView == null || pShownOnly && !pView.isShown())
			return null;
		if (pStop.test(pView))
			return pView;
		if (pView instanceof ViewGroup)
		{
			ViewGroup g = (ViewGroup) pView;
			for (int i = 0; i < g.getChildCount(); i++)
			{
				View ret = walk(g.getChildAt(pTopFirst ? g.getChildCount() - 1 - i : i), pShownOnly, pTopFirst, pStop);
				if (ret != null)
					return ret;
			}
		}
		return null;
	}

	/** The input that shows pHint while empty. */
	public static EditText edit(Activity pActivity, String pHint)
	{
		return edit(pActivity.getWindow().getDecorView(), pHint);
	}

	public static EditText edit(View pRoot, String pHint)
	{
		return (EditText) find(pRoot, v -> v instanceof EditText && pHint.equals(String.valueOf(((EditText) v).getHint())));
	}

	public static TextView text(Activity pActivity, String pText)
	{
		return text(pActivity.getWindow().getDecorView(), pText);
	}

	/** The shown TextView whose text is pText, as find finds it. */
	public static TextView text(View pRoot, String pText)
	{
		return (TextView) find(pRoot, v -> v instanceof TextView && pText.equals(((TextView) v).getText().toString()));
	}

	/**
	 * The shown TextView, as first finds it, whose text is pText (not an input box) or ends with
	 * " " + pText (a label after an icon).
	 */
	public static TextView label(View pRoot, String pText)
	{
		return first(pRoot, TextView.class, v -> !(v instanceof EditText) && v.getText().toString().equals(pText) || v.getText().toString().endsWith(" " + pText));
	}

	/** Whether pActivity shows pText. */
	public static boolean shows(Activity pActivity, String pText)
	{
		return text(pActivity, pText) != null;
	}

	/**
	 * Taps pView where it is, as a finger does: the nearest view there that takes the tap gets it,
	 * pView itself, a view it lies over (a label drawn over its button), or a view around it.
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
		fail("nothing takes a tap on " + pView);
	}

	public static void tap(Activity pActivity, String pText)
	{
		tap(pActivity.getWindow().getDecorView(), pText);
	}

	/** Taps the text pText under pRoot. */
	public static void tap(View pRoot, String pText)
	{
		tapFound(text(pRoot, pText), pText);
	}

	/** Taps the label pText under pRoot (see label). */
	public static void tapLabel(View pRoot, String pText)
	{
		tapFound(label(pRoot, pText), pText);
	}

	private static void tapFound(TextView pFound, String pText)
	{
		assertNotNull("no \"" + pText + "\"", pFound);
		tap(pFound);
	}

	public static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast saying pText. */
	public static void toastSays(Host pHost, String pText)
	{
		if (!pHost.runUntil(() -> pText.equals(toast()), 10000))
			throw new AssertionError("toast \"" + pText + "\", not \"" + toast() + "\"");
	}

	/**
	 * Waits until no DialogPlus is on pHost's top screen: one still there (or still fading out)
	 * keeps the next from showing.
	 */
	public static void dialogsClosed(Host pHost)
	{
		assertTrue(pHost.runUntil(() -> pHost.top().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container) == null, 5000));
	}

	/**
	 * Waits for the main screen and the event popup it opens at start, and closes the popup with
	 * its close button (it comes back after 2 s) or, pFor3Days, with "don't show for 3 days"; then
	 * waits until it is gone, as a user does before using the screen's other dialogs.
	 */
	public static void closeEventPopup(Host pHost, boolean pFor3Days)
	{
		assertTrue("no event popup", pHost.runUntil(() -> pHost.top() instanceof AMain && pHost.top().findViewById(R.id.main_area) != null, 10000));
		View popup = pHost.top().findViewById(R.id.main_area);
		if (pFor3Days)
			tap(popup, LSAT.Basic.DoNotShowForA3Days.get());
		else
			all(popup, v -> v instanceof ImageView && v.hasOnClickListeners()).get(0).performClick();
		dialogsClosed(pHost);
	}

	/** Taps the tab pIndex of the main screen's bottom bar. */
	public static void tab(Host pHost, int pIndex)
	{
		all(pHost.top(), VS_GNB.class).get(0).getButtons()[pIndex].performClick();
	}

	/** Taps the main screen's tab pIndex and waits for its fragment. */
	public static void tab(Host pHost, int pIndex, Class<?> pFragment)
	{
		tab(pHost, pIndex);
		assertTrue(pHost.runUntil(() -> pFragment.isInstance(Host.topFragment(pHost.top())), 5000));
	}

	/**
	 * Answers the gallery pick the app asked for with a new picture, as the gallery app does: a
	 * media content URI whose DATA column is the picture's file.
	 */
	private static void answerPick(Host pHost) throws IOException
	{
		Intent pick = pHost.external.get(pHost.external.size() - 1);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picture = new File(pHost.app.getCacheDir(), "picked.png");
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		image.getGraphics().fillRect(100, 50, 200, 200);
		ImageIO.write(image, "png", picture);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider()
		{
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order)
			{
				MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
				c.addRow(new Object[] { picture.getPath() });
				return c;
			}
			public String getType(Uri uri) { return "image/png"; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
		Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
		shadowOf(pHost.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** Answers the app's gallery pick with a new picture, then saves the frame the crop screen offers. */
	public static void pickPhotoAndCrop(Host pHost) throws IOException
	{
		if (!pHost.runUntil(() -> !pHost.external.isEmpty() && Intent.ACTION_PICK.equals(pHost.external.get(pHost.external.size() - 1).getAction()), 5000))
			throw new AssertionError("no gallery pick");
		answerPick(pHost);
		if (!pHost.runUntil(() -> pHost.top() instanceof CropImage, 5000))
			throw new AssertionError("no crop screen");
		pHost.top().findViewById(R.id.save).performClick();
		if (!pHost.runUntil(() -> !(pHost.top() instanceof CropImage), 5000))
			throw new AssertionError("crop screen stays");
	}
}
