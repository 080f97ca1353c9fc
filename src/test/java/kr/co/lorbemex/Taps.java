package kr.co.lorbemex;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import kr.co.lorbemex.host.Host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For app tests: finding what the user sees on a screen and tapping it.
 */
public class Taps
{
	/** The first shown view under pRoot (depth first) that pCondition accepts, or null. */
	public static View find(View pRoot, Predicate<View> pCondition)
	{
		if (pRoot == null || !pRoot.isShown())
			return null;
		if (pCondition.test(pRoot))
			return pRoot;
		if (pRoot instanceof ViewGroup)
		{
			ViewGroup g = (ViewGroup) pRoot;
			// last drawn first: a dialog on top wins
			for (int i = g.getChildCount() - 1; i >= 0; i--)
			{
				View v = find(g.getChildAt(i), pCondition);
				if (v != null)
					return v;
			}
		}
		return null;
	}

	public static View find(Activity pActivity, Predicate<View> pCondition)
	{
		return pActivity == null ? null : find(pActivity.getWindow().getDecorView(), pCondition);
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

	public static TextView text(View pRoot, String pText)
	{
		return (TextView) find(pRoot, v -> v instanceof TextView && pText.equals(((TextView) v).getText().toString()));
	}

	/** Whether pActivity shows pText. */
	public static boolean shows(Activity pActivity, String pText)
	{
		return text(pActivity, pText) != null;
	}

	/**
	 * Taps pView where it is: it, or the view under it that takes the tap (a label drawn over its
	 * button), or the nearest parent that does.
	 */
	public static void tap(View pView)
	{
		for (View v = pView; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
		{
			if (v.hasOnClickListeners())
			{
				v.performClick();
				return;
			}
			if (v.getParent() instanceof ViewGroup)
			{
				ViewGroup g = (ViewGroup) v.getParent();
				Rect r = new Rect();
				v.getHitRect(r);
				for (int i = g.indexOfChild(v) - 1; i >= 0; i--)
				{
					View under = g.getChildAt(i);
					Rect u = new Rect();
					under.getHitRect(u);
					if (under.hasOnClickListeners() && under.isShown() && u.contains(r.centerX(), r.centerY()))
					{
						under.performClick();
						return;
					}
				}
			}
		}
		throw new AssertionError("nothing takes a tap on " + pView);
	}

	public static void tap(Activity pActivity, String pText)
	{
		tap(pActivity.getWindow().getDecorView(), pText);
	}

	/** Taps the text pText under pRoot. */
	public static void tap(View pRoot, String pText)
	{
		TextView v = text(pRoot, pText);
		if (v == null)
			throw new AssertionError("no \"" + pText + "\" in " + pRoot);
		tap(v);
	}

	public static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Answers the gallery pick the app asked for with a new picture, as the gallery app does: a
	 * media content URI whose DATA column is the picture's file.
	 */
	public static void answerPick(Host pHost) throws IOException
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
}
