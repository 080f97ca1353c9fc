package kr.co.lorbemex.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kr.co.lorbemex.Taps;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's device hardware, as a phone delivers it to the app: a back and a front camera that send
 * NV21 preview frames (30 a second) while previewing and a JPEG when a picture is taken, a microphone
 * that gives a tone, both at the pace of real time (the app's own clock), window surfaces for the
 * SurfaceViews on screen, a media store, and a media player that knows the real length of what it
 * plays (files, or http(s) addresses it fetches). Use with
 * {@code @Config(shadows = Device.DeviceCamera.class)}.
 */
public class Device
{
	/** Camera shadow: keeps which cameras preview and answers takePicture with a JPEG, later. */
	@Implements(Camera.class)
	public static class DeviceCamera extends ShadowCamera
	{
		static final List<Camera> sPreviewing = new CopyOnWriteArrayList<Camera>();
		@RealObject
		Camera mReal;

		@Implementation
		protected void startPreview()
		{
			super.startPreview();
			sPreviewing.add(mReal);
		}

		@Implementation
		protected void stopPreview()
		{
			super.stopPreview();
			sPreviewing.remove(mReal);
		}

		@Implementation
		protected void release()
		{
			super.release();
			sPreviewing.remove(mReal);
		}

		@Implementation
		protected void takePicture(final Camera.ShutterCallback pShutter, Camera.PictureCallback pRaw, final Camera.PictureCallback pJpeg)
		{
			final Camera.Size size = mReal.getParameters().getPictureSize();
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
				if (pShutter != null)
					pShutter.onShutter();
				if (pJpeg != null)
					pJpeg.onPictureTaken(jpeg(size.width, size.height), mReal);
			}, 300);
		}
	}

	/**
	 * The device's media store, as it answers an app that targets API 22: rows keep the file path
	 * (_data) the app gives; a query lists a table's rows, or one row by its id.
	 */
	public static class MediaStore extends ContentProvider
	{
		private final Map<String, List<ContentValues>> mTables = new HashMap<String, List<ContentValues>>();

		@Override
		public boolean onCreate()
		{
			return true;
		}

		private List<ContentValues> table(Uri pUri)
		{
			String path = pUri.getPath().replaceAll("/\\d+$", "");
			if (!mTables.containsKey(path))
				mTables.put(path, new ArrayList<ContentValues>());
			return mTables.get(path);
		}

		@Override
		public synchronized Uri insert(Uri pUri, ContentValues pValues)
		{
			ContentValues row = new ContentValues(pValues);
			long id = 1 + mTables.values().stream().mapToInt(List::size).sum();
			row.put(BaseColumns._ID, id);
			table(pUri).add(row);
			return ContentUris.withAppendedId(pUri, id);
		}

		@Override
		public synchronized Cursor query(Uri pUri, String[] pProjection, String pSelection, String[] pArgs, String pOrder)
		{
			String last = pUri.getLastPathSegment();
			boolean one = last != null && last.matches("\\d+");
			List<String> columns = new ArrayList<String>();
			for (ContentValues row : table(pUri))
				for (String key : row.keySet())
					if (!columns.contains(key))
						columns.add(key);
			String[] names = pProjection != null ? pProjection : columns.toArray(new String[0]);
			MatrixCursor ret = new MatrixCursor(names);
			for (ContentValues row : table(pUri))
			{
				if (one && !last.equals(row.getAsString(BaseColumns._ID)))
					continue;
				Object[] values = new Object[names.length];
				for (int i = 0; i < names.length; i++)
					values[i] = row.get(names[i]);
				ret.addRow(values);
			}
			return ret;
		}

		@Override
		public String getType(Uri pUri)
		{
			return null;
		}

		@Override
		public int delete(Uri pUri, String pSelection, String[] pArgs)
		{
			return 0;
		}

		@Override
		public int update(Uri pUri, ContentValues pValues, String pSelection, String[] pArgs)
		{
			return 0;
		}
	}

	private final Host mHost;
	private final Handler mMain = new Handler(Looper.getMainLooper());
	private final Set<SurfaceView> mSurfaces = new HashSet<SurfaceView>();
	private long mLastFrame = System.nanoTime();
	private int mFrame;

	public Device(Host pHost)
	{
		mHost = pHost;
		Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		back.orientation = 90;
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		front.orientation = 270;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		Robolectric.setupContentProvider(MediaStore.class, android.provider.MediaStore.AUTHORITY);
		ShadowAudioRecord.setSourceProvider(record -> new Microphone(record.getSampleRate()));
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			String path = ReflectionHelpers.getField(source, "dataSource");
			int ms = lengthMillis(path);
			return ms < 0 ? null : new ShadowMediaPlayer.MediaInfo(ms, 10);
		});
		mMain.post(new Runnable()
		{
			@Override
			public void run()
			{
				surfaces();
				if (System.nanoTime() - mLastFrame >= 1000000000L / 30)
				{
					mLastFrame = System.nanoTime();
					for (Camera c : DeviceCamera.sPreviewing)
					{
						Camera.Size size = c.getParameters().getPreviewSize();
						shadowOf(c).invokePreviewCallback(nv21(size.width, size.height, mFrame));
					}
					mFrame++;
				}
				mMain.postDelayed(this, 10);
			}
		});
	}

	/** Creates the window surface of each SurfaceView that came on screen, destroys it when it went. */
	private void surfaces()
	{
		List<SurfaceView> now = new ArrayList<SurfaceView>();
		if (mHost.top() != null)
			for (SurfaceView v : Taps.all(mHost.top(), SurfaceView.class))
				if (v.isAttachedToWindow())
					now.add(v);
		for (SurfaceView v : new ArrayList<SurfaceView>(mSurfaces))
		{
			if (!now.contains(v))
			{
				mSurfaces.remove(v);
				for (SurfaceHolder.Callback c : callbacks(v))
					c.surfaceDestroyed(v.getHolder());
			}
		}
		for (SurfaceView v : now)
		{
			if (mSurfaces.add(v))
			{
				for (SurfaceHolder.Callback c : callbacks(v))
					c.surfaceCreated(v.getHolder());
				for (SurfaceHolder.Callback c : callbacks(v))
					c.surfaceChanged(v.getHolder(), PixelFormat.RGBA_8888, Math.max(1, v.getWidth()), Math.max(1, v.getHeight()));
			}
		}
	}

	private static List<SurfaceHolder.Callback> callbacks(SurfaceView pView)
	{
		List<SurfaceHolder.Callback> ret = new ArrayList<SurfaceHolder.Callback>();
		for (SurfaceHolder.Callback c : ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(pView)).getFakeSurfaceHolder().getCallbacks())
		{
			if (c != null)
				ret.add(c);
		}
		return ret;
	}

	/** A preview frame: a moving grey ramp with a colour cast, NV21. */
	static byte[] nv21(int pWidth, int pHeight, int pFrame)
	{
		byte[] ret = new byte[pWidth * pHeight * 3 / 2];
		for (int y = 0; y < pHeight; y++)
			for (int x = 0; x < pWidth; x++)
				ret[y * pWidth + x] = (byte) (x + y + pFrame * 4);
		for (int i = pWidth * pHeight; i < ret.length; i += 2)
		{
			ret[i] = (byte) 160;
			ret[i + 1] = (byte) 100;
		}
		return ret;
	}

	/** A photo as a camera's JPEG: a colour ramp. */
	public static byte[] jpeg(int pWidth, int pHeight)
	{
		Bitmap b = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < pHeight; y += 4)
			for (int x = 0; x < pWidth; x += 4)
				b.setPixel(x, y, Color.rgb(x * 255 / pWidth, y * 255 / pHeight, 128));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** Length in ms of a media file or address; -1 when it can't be read. */
	static int lengthMillis(String pPath)
	{
		try
		{
			File file = new File(pPath);
			if (pPath.startsWith("http"))
			{
				file = File.createTempFile("stream", ".media");
				file.deleteOnExit();
				try (InputStream in = new URL(pPath).openStream())
				{
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			try (FFmpegFrameGrabber g = new FFmpegFrameGrabber(file))
			{
				g.start();
				return (int) (g.getLengthInTime() / 1000);
			}
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/** A 440 Hz tone, given no faster than real time runs. */
	static class Microphone implements ShadowAudioRecord.AudioRecordSource
	{
		private final int mRate;
		private final long mStart = System.nanoTime();
		private long mGiven;

		Microphone(int pRate)
		{
			mRate = pRate;
		}

		@Override
		public int readInShortArray(short[] pData, int pOffset, int pSize, boolean pBlocking)
		{
			for (int wait = 0; wait < 400 && (System.nanoTime() - mStart) / 1000 * mRate / 1000000 < mGiven + pSize; wait++)
			{
				try
				{
					Thread.sleep(5);
				}
				catch (InterruptedException e)
				{
					return 0;
				}
			}
			for (int i = 0; i < pSize; i++, mGiven++)
				pData[pOffset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * mGiven / mRate));
			return pSize;
		}
	}
}
