package kr.co.lorbemex.recorder;

/**
 * One camera preview frame kept for the next onPreviewFrame call: the NV21 bytes, the timestamp
 * (µs) it is recorded at, the preview size and the camera it came from (0 = back).
 */
public class SavedFrames {
	public byte[] frameBytesData;
	public long timeStamp;
	public int width, height, direction;

	public SavedFrames() {
	}

	public SavedFrames(byte[] pFrameBytesData, long pTimeStamp) {
		frameBytesData = pFrameBytesData;
		timeStamp = pTimeStamp;
	}

	public byte[] getFrameBytesData() { return frameBytesData; }
	public long getTimeStamp() { return timeStamp; }
}
