package kr.co.lorbemex.recorder;

import org.bytedeco.ffmpeg.global.avcodec;

/**
 * Encoder settings handed to FFmpegFrameRecorder. Codec ids come from the linked FFmpeg, because
 * their numbers differ between FFmpeg versions. Util.getRecorderParameter picks the bit rate by
 * resolution.
 */
public class RecorderParameters {
	private int mAudioSamplingRate = 44100;
	private int mVideoFrameRate = 30;
	private String mVideoOutputFormat = "mp4";
	private int mVideoCodec = avcodec.AV_CODEC_ID_H264;
	/** -1 leaves the quality to the bit rate (FFmpegFrameRecorder ignores negative values). */
	private int mVideoQuality = -1;
	private int mAudioCodec = avcodec.AV_CODEC_ID_AAC;
	private int mVideoBitrate = 1300 * 1000;
	private int mAudioBitrate = 128 * 1000;

	public int getAudioSamplingRate() { return mAudioSamplingRate; }
	public int getVideoFrameRate() { return mVideoFrameRate; }
	public String getVideoOutputFormat() { return mVideoOutputFormat; }
	public int getVideoCodec() { return mVideoCodec; }
	public int getVideoQuality() { return mVideoQuality; }
	public int getAudioCodec() { return mAudioCodec; }
	public int getVideoBitrate() { return mVideoBitrate; }
	public int getAudioBitrate() { return mAudioBitrate; }

	void setVideoBitrate(int pVideoBitrate) { mVideoBitrate = pVideoBitrate; }
}
