package kr.co.lorbemex.recorder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.hardware.Camera;
import android.provider.MediaStore;

import com.cyrelix.lib.core.JMLog;

import java.io.File;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.lib.manager.Manager_File;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;

/**
 * Helpers of the recording screens: temp file names, encoder settings, camera sizes and
 * orientation, and the FFmpeg jobs that finish a clip (volume, mixing, muxing). The FFmpeg jobs
 * return 0 on success and -1 on failure.
 */
public class Util {
	static void log(String pLog) {
		JMLog.e("Util] " + pLog);
	}

	/** MediaStore row of the last final file, filled by createVideoContentValues. */
	public static ContentValues videoContentValues = null;

	private static final RecorderParameters DEFAULT = new RecorderParameters();
	private static final String AUDIO_EXTENSION = ".m4a";
	/** Frames are rotated and encoded in software, so the preview is kept at 720p or less. */
	private static final int MAX_RECORDING_WIDTH = 1280;
	private static final int MIX_SAMPLE_RATE = 44100, MIX_CHANNELS = 2, CHUNK = 4096;

	public static File getTempFolderPath() {
		return new File(Manager_File.getDir_EveryShot(), "RecordTemp");
	}

	private static String createPath(File pFolder, String pName) {
		return new File(pFolder, pName).getAbsolutePath();
	}

	/** The finished clip; its MediaStore values are prepared at the same time. */
	public static String createFinalPath(File pFolder) {
		return createVideoContentValues(createPath(pFolder, CONSTANTS.FILE_START_NAME + System.currentTimeMillis() + CONSTANTS.VIDEO_EXTENSION));
	}

	public static String createVideoTempPath(File pFolder) {
		return createPath(pFolder, System.currentTimeMillis() + CONSTANTS.VIDEO_FILE + CONSTANTS.VIDEO_EXTENSION);
	}

	public static String createAudioTempPath(File pFolder) {
		return createPath(pFolder, System.currentTimeMillis() + CONSTANTS.AUDIO_FILE + CONSTANTS.VIDEO_EXTENSION);
	}

	public static String createMixingAudioTempPath(File pFolder) {
		return createPath(pFolder, CONSTANTS.MIXED_AUDIO_FILE_START_NAME + System.currentTimeMillis() + AUDIO_EXTENSION);
	}

	/** pIsAR: the recorded voice (AR_), else the music (MR_). */
	public static String createEncodingAudioTempPath(File pFolder, boolean pIsAR) {
		return createPath(pFolder, (pIsAR ? CONSTANTS.AR_FILE_START_NAME : CONSTANTS.MR_FILE_START_NAME) + System.currentTimeMillis() + AUDIO_EXTENSION);
	}

	/** Prepares videoContentValues for pPath and returns pPath. */
	public static String createVideoContentValues(String pPath) {
		String lName = new File(pPath).getName();
		long lNow = System.currentTimeMillis();
		ContentValues lValues = new ContentValues();
		lValues.put(MediaStore.Video.Media.TITLE, lName.indexOf('.') > 0 ? lName.substring(0, lName.lastIndexOf('.')) : lName);
		lValues.put(MediaStore.Video.Media.DISPLAY_NAME, lName);
		lValues.put(MediaStore.Video.Media.DATE_TAKEN, lNow);
		lValues.put(MediaStore.Video.Media.DATE_ADDED, lNow / 1000);
		lValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
		lValues.put(MediaStore.Video.Media.DATA, pPath);
		videoContentValues = lValues;
		return pPath;
	}

	/** pResolution is one of CONSTANTS.RESOLUTION_*_VALUE; it sets the video bit rate. */
	public static RecorderParameters getRecorderParameter(int pResolution) {
		RecorderParameters lParams = new RecorderParameters();
		if (pResolution == CONSTANTS.RESOLUTION_LOW_VALUE) {
			lParams.setVideoBitrate(CONSTANTS.RESOLUTION_LOW * 1000);
		} else if (pResolution == CONSTANTS.RESOLUTION_MEDIUM_VALUE) {
			lParams.setVideoBitrate(CONSTANTS.RESOLUTION_MEDIUM * 1000);
		} else {
			lParams.setVideoBitrate(CONSTANTS.RESOLUTION_HIGH * 1000);
		}
		return lParams;
	}

	/** Preview sizes for recording; sort with ResolutionComparator, the last is the largest. */
	public static List<Camera.Size> getResolutionList(Camera pCamera, int pScreenWidth) {
		return fitting(pCamera.getParameters().getSupportedPreviewSizes(), null, pScreenWidth, MAX_RECORDING_WIDTH);
	}

	/** Like getResolutionList, but only sizes the camera also takes pictures in. */
	public static List<Camera.Size> getResolutionList_PictureMode(Camera pCamera, int pScreenWidth) {
		Camera.Parameters lParams = pCamera.getParameters();
		return fitting(lParams.getSupportedPreviewSizes(), lParams.getSupportedPictureSizes(), pScreenWidth, Integer.MAX_VALUE);
	}

	/**
	 * Sizes whose short side fits the screen width (frames are shown in portrait) and whose long
	 * side is at most pMaxWidth; 16:9 ones only, when there are any.
	 */
	private static List<Camera.Size> fitting(List<Camera.Size> pSizes, List<Camera.Size> pAlsoIn, int pScreenWidth, int pMaxWidth) {
		List<Camera.Size> lFit = new ArrayList<Camera.Size>(), lWide = new ArrayList<Camera.Size>();
		if (pSizes == null) return lFit;
		for (Camera.Size lSize : pSizes) {
			if (lSize.height > pScreenWidth || lSize.width > pMaxWidth || (pAlsoIn != null && !pAlsoIn.contains(lSize))) continue;
			lFit.add(lSize);
			if (lSize.width * 9 == lSize.height * 16) lWide.add(lSize);
		}
		return lWide.isEmpty() ? lFit : lWide;
	}

	/** Ascending by width, then height. */
	public static class ResolutionComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Camera.Size pA, Camera.Size pB) {
			return pA.width != pB.width ? pA.width - pB.width : pA.height - pB.height;
		}
	}

	/** Degrees the camera image must turn to stand upright on the activity's display. */
	public static int determineDisplayOrientation(Activity pActivity, int pCameraId) {
		Camera.CameraInfo lInfo = new Camera.CameraInfo();
		Camera.getCameraInfo(pCameraId, lInfo);
		int lDegrees = 90 * pActivity.getWindowManager().getDefaultDisplay().getRotation();
		if (lInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// the front camera is mirrored
			return (360 - (lInfo.orientation + lDegrees) % 360) % 360;
		}
		return (lInfo.orientation - lDegrees + 360) % 360;
	}

	/**
	 * Play time of pSampleCount mono samples at the recording rate. The callers compare it with
	 * FFmpegFrameRecorder timestamps, so the unit is µs.
	 */
	public static int getTimeStampInNsFromSampleCounted(int pSampleCount) {
		return (int) (pSampleCount * 1000000L / DEFAULT.getAudioSamplingRate());
	}

	/**
	 * Writes pOutPath with the pictures of pVideoPath and the sound of pAudioPath, in time order.
	 * The picture is encoded again (H.264); sound after the last picture is dropped.
	 */
	public static int combineVideoAndAudio(Context pContext, String pVideoPath, String pAudioPath, String pOutPath) {
		FFmpegFrameGrabber lVideo = new FFmpegFrameGrabber(pVideoPath), lAudio = new FFmpegFrameGrabber(pAudioPath);
		FFmpegFrameRecorder lOut = null;
		try {
			lVideo.start();
			lAudio.start();
			lOut = new FFmpegFrameRecorder(pOutPath, lVideo.getImageWidth(), lVideo.getImageHeight(), lAudio.getAudioChannels());
			lOut.setFormat(DEFAULT.getVideoOutputFormat());
			lOut.setFrameRate(lVideo.getFrameRate());
			lOut.setVideoCodec(DEFAULT.getVideoCodec());
			lOut.setVideoBitrate(lVideo.getVideoBitrate() > 0 ? lVideo.getVideoBitrate() : DEFAULT.getVideoBitrate());
			lOut.setVideoOption("preset", "ultrafast");
			setAudio(lOut, lAudio.getSampleRate());
			lOut.start();
			Frame lImage = lVideo.grabImage(), lSamples = lAudio.grabSamples();
			while (lImage != null) {
				if (lSamples != null && lSamples.timestamp <= lImage.timestamp) {
					lOut.record(lSamples);
					lSamples = lAudio.grabSamples();
				} else {
					if (lImage.timestamp > lOut.getTimestamp()) lOut.setTimestamp(lImage.timestamp);
					lOut.record(lImage);
					lImage = lVideo.grabImage();
				}
			}
			lOut.stop();
			return 0;
		} catch (Exception e) {
			log("combineVideoAndAudio failed: " + e);
			return -1;
		} finally {
			close(lOut, lVideo, lAudio);
		}
	}

	/** Writes pInPath's sound, every sample times pVolume (clipped), as AAC to pOutPath. */
	public static int setVolumeAudio(Context pContext, float pVolume, String pInPath, String pOutPath) {
		FFmpegFrameGrabber lIn = pcmGrabber(pInPath, 0, 0);
		FFmpegFrameRecorder lOut = null;
		try {
			lIn.start();
			int lRate = lIn.getSampleRate(), lChannels = lIn.getAudioChannels();
			lOut = startAudioRecorder(pOutPath, lChannels, lRate);
			PcmReader lReader = new PcmReader(lIn);
			short[] lBuf = new short[CHUNK];
			int lCount;
			while ((lCount = lReader.read(lBuf)) > 0) {
				for (int i = 0; i < lCount; i++) lBuf[i] = clip(lBuf[i] * pVolume);
				lOut.recordSamples(lRate, lChannels, ShortBuffer.wrap(lBuf, 0, lCount));
			}
			lOut.stop();
			return 0;
		} catch (Exception e) {
			log("setVolumeAudio failed: " + e);
			return -1;
		} finally {
			close(lOut, lIn);
		}
	}

	/** Adds the sounds of two files (44.1 kHz stereo, clipped) into pOutPath, as long as the longer one. */
	public static int mixingAudio(Context pContext, String pPathA, String pPathB, String pOutPath) {
		FFmpegFrameGrabber lA = pcmGrabber(pPathA, MIX_SAMPLE_RATE, MIX_CHANNELS), lB = pcmGrabber(pPathB, MIX_SAMPLE_RATE, MIX_CHANNELS);
		FFmpegFrameRecorder lOut = null;
		try {
			lA.start();
			lB.start();
			lOut = startAudioRecorder(pOutPath, MIX_CHANNELS, MIX_SAMPLE_RATE);
			PcmReader lReaderA = new PcmReader(lA), lReaderB = new PcmReader(lB);
			short[] lBufA = new short[CHUNK], lBufB = new short[CHUNK];
			while (true) {
				int lCountA = lReaderA.read(lBufA), lCountB = lReaderB.read(lBufB), lCount = Math.max(lCountA, lCountB);
				if (lCount <= 0) break;
				for (int i = 0; i < lCount; i++) {
					lBufA[i] = clip((i < lCountA ? lBufA[i] : 0) + (i < lCountB ? lBufB[i] : 0));
				}
				lOut.recordSamples(MIX_SAMPLE_RATE, MIX_CHANNELS, ShortBuffer.wrap(lBufA, 0, lCount));
			}
			lOut.stop();
			return 0;
		} catch (Exception e) {
			log("mixingAudio failed: " + e);
			return -1;
		} finally {
			close(lOut, lA, lB);
		}
	}

	private static short clip(double pSample) {
		return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(pSample)));
	}

	/** A grabber giving interleaved 16-bit samples, converted to pRate / pChannels when given. */
	private static FFmpegFrameGrabber pcmGrabber(String pPath, int pRate, int pChannels) {
		FFmpegFrameGrabber lGrabber = new FFmpegFrameGrabber(pPath);
		lGrabber.setSampleMode(FrameGrabber.SampleMode.SHORT);
		if (pRate > 0) lGrabber.setSampleRate(pRate);
		if (pChannels > 0) lGrabber.setAudioChannels(pChannels);
		return lGrabber;
	}

	private static void setAudio(FFmpegFrameRecorder pRecorder, int pSampleRate) {
		pRecorder.setAudioCodec(DEFAULT.getAudioCodec());
		pRecorder.setAudioBitrate(DEFAULT.getAudioBitrate());
		pRecorder.setSampleRate(pSampleRate);
	}

	private static FFmpegFrameRecorder startAudioRecorder(String pPath, int pChannels, int pSampleRate) throws FFmpegFrameRecorder.Exception {
		FFmpegFrameRecorder lRecorder = new FFmpegFrameRecorder(pPath, pChannels);
		lRecorder.setFormat(DEFAULT.getVideoOutputFormat());
		setAudio(lRecorder, pSampleRate);
		lRecorder.start();
		return lRecorder;
	}

	private static void close(AutoCloseable... pAll) {
		for (AutoCloseable lEach : pAll) {
			try {
				if (lEach != null) lEach.close();
			} catch (Exception e) {
				log("close failed: " + e);
			}
		}
	}

	/** Hands out a grabber's interleaved 16-bit samples in chunks of any size. */
	private static class PcmReader {
		private final FFmpegFrameGrabber mGrabber;
		private ShortBuffer mLeft;

		PcmReader(FFmpegFrameGrabber pGrabber) {
			mGrabber = pGrabber;
		}

		/** Fills pDst as far as the sound goes; returns the count, -1 at the end. */
		int read(short[] pDst) throws FrameGrabber.Exception {
			int lCount = 0;
			while (lCount < pDst.length) {
				if (mLeft == null || !mLeft.hasRemaining()) {
					Frame lFrame = mGrabber.grabSamples();
					if (lFrame == null) break;
					if (lFrame.samples == null) continue;
					mLeft = (ShortBuffer) lFrame.samples[0];
				}
				int lTake = Math.min(pDst.length - lCount, mLeft.remaining());
				mLeft.get(pDst, lCount, lTake);
				lCount += lTake;
			}
			return lCount == 0 ? -1 : lCount;
		}
	}
}
