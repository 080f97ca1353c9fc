/*
 * create loads the whole file into mData, and read picks the kind from its bytes and hands it to
 * one reader. Each reader walks the frames and records them through addFrame. ADTS and MP3 take
 * sample rate and samples per frame from their first frame, WAV from its fmt chunk, and MP4 from
 * the sound track's tables. WriteFile reads the frame arrays, mKind and mHeader left by reading,
 * and copies the recorded frame bytes unchanged behind a header it builds for the kind.
 */
package kr.co.lorbemex.compo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The frame table of a sound file, read without decoding: where each frame lies, its size and a
 * loudness value (gain) for the waveform. WriteFile copies a range of frames into a new file of
 * the same kind. The kind is told from the content, because the screens save every download as
 * ".aac": AAC in ADTS or in MP4/M4A, MP3 (layer III) and WAV (8/16-bit PCM).
 */
public class CheapSoundFile {

	/**
	 * addFrame calls this on every 100th frame, passing that frame's byte offset divided by the
	 * file length.
	 */
	public interface ProgressListener {
		/** Returning false stops reading; the frames read so far are kept. */
		boolean reportProgress(double pFractionComplete);
	}

	/**
	 * The kind chooses both the reader used by read and the header WriteFile builds.
	 */
	private static final int ADTS = 0, MP4 = 1, MP3 = 2, WAV = 3;
	private static final int WAV_SAMPLES_PER_FRAME = 1024;
	/**
	 * Indexed by the 4-bit ADTS sampling-frequency index; readAdts stops at an index of 13 or
	 * more, which has no entry here.
	 */
	private static final int[] AAC_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
	/**
	 * Layer III bitrates in kbps by the 4-bit bitrate index: row 0 for MPEG-1, row 1 for MPEG-2
	 * and 2.5. readMp3 skips indexes 0 and 15 before looking one up.
	 */
	private static final int[][] MP3_KBPS = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320}, {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
	/**
	 * Rows follow the 2-bit version field (0 MPEG-2.5, 2 MPEG-2, 3 MPEG-1), columns the 2-bit rate
	 * index. Version 1 is reserved, so its row is null and readMp3 never reaches it.
	 */
	private static final int[][] MP3_RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

	private int mKind;
	private byte[] mData;
	private int mSampleRate, mSamplesPerFrame, mNumFrames;
	/**
	 * Parallel arrays, one slot per frame, valid only below mNumFrames. addFrame doubles them when
	 * full, so getFrameGains can return an array longer than the frame count, zero-filled past it.
	 */
	private int[] mOffsets = new int[1024], mSizes = new int[1024], mGains = new int[1024];
	/** MP4: the sample description box; WAV: the fmt chunk. Both are copied into written files. */
	private byte[] mHeader;
	private ProgressListener mListener;

	/**
	 * Offsets in the frame table index mData directly. A path that is not a regular file raises
	 * FileNotFoundException, and an unrecognised or malformed layout raises IOException from read.
	 */
	public static CheapSoundFile create(String pPath, ProgressListener pListener) throws FileNotFoundException, IOException {
		File lFile = new File(pPath);
		if (!lFile.isFile()) throw new FileNotFoundException(pPath);
		CheapSoundFile lSound = new CheapSoundFile();
		lSound.mListener = pListener;
		lSound.mData = Files.readAllBytes(lFile.toPath());
		lSound.read();
		return lSound;
	}

	public int getNumFrames() { return mNumFrames; }
	public int getSamplesPerFrame() { return mSamplesPerFrame; }
	public int getSampleRate() { return mSampleRate; }
	public int[] getFrameGains() { return mGains; }

	private void read() throws IOException {
		byte[] d = mData;
		if (d.length >= 12 && str(d, 0).equals("RIFF") && str(d, 8).equals("WAVE")) {
			mKind = WAV;
			readWav();
			return;
		}
		// An MP4/M4A file opens with a box whose type, at bytes 4 to 7, is ftyp.
		if (d.length >= 8 && str(d, 4).equals("ftyp")) {
			mKind = MP4;
			readMp4();
			return;
		}
		// lStart skips a leading ID3v2 tag. For example, size bytes 00 00 02 01 give 2·128 + 1 =
		// 257, so the sync scan begins at 10 + 257 = 267.
		int lStart = 0;
		if (d.length >= 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
			// an ID3v2 tag: its size is stored 7 bits a byte, plus a footer when flagged
			lStart = 10 + ((d[6] & 0x7F) << 21 | (d[7] & 0x7F) << 14 | (d[8] & 0x7F) << 7 | (d[9] & 0x7F)) + ((d[5] & 0x10) != 0 ? 10 : 0);
		}
		while (lStart + 4 < d.length && !((d[lStart] & 0xFF) == 0xFF && (d[lStart + 1] & 0xE0) == 0xE0)) lStart++;
		// The scan looks for 11 set bits (0xFF, then the top three bits of the next byte). No such
		// sync before the last four bytes means none of the known kinds.
		if (lStart + 4 >= d.length) throw new IOException("Unknown sound format");
		// Bits 1 and 2 of the second byte are the layer field: 0 in every ADTS header, 1 for layer
		// III. ADTS also needs a 12-bit sync, hence the 0xF0 test.
		int lLayer = (d[lStart + 1] >> 1) & 3;
		if ((d[lStart + 1] & 0xF0) == 0xF0 && lLayer == 0) {
			mKind = ADTS;
			readAdts(lStart);
		} else if (lLayer == 1) {
			mKind = MP3;
			readMp3(lStart);
		} else {
			throw new IOException("Unknown sound format");
		}
	}

	/**
	 * Appends one frame and returns whether reading should go on. For example, the 100th frame at
	 * byte 50000 of a 200000-byte file reports 0.25.
	 */
	private boolean addFrame(int pOffset, int pSize, int pGain) {
		if (mNumFrames == mOffsets.length) {
			mOffsets = Arrays.copyOf(mOffsets, mNumFrames * 2);
			mSizes = Arrays.copyOf(mSizes, mNumFrames * 2);
			mGains = Arrays.copyOf(mGains, mNumFrames * 2);
		}
		mOffsets[mNumFrames] = pOffset;
		mSizes[mNumFrames] = pSize;
		mGains[mNumFrames] = pGain;
		mNumFrames++;
		return mListener == null || mNumFrames % 100 != 0 || mListener.reportProgress((double) pOffset / mData.length);
	}

	/**
	 * Walks ADTS frames by their 13-bit length, stepping one byte over anything that does not
	 * start a header. A length under the 7-byte header, a frame running past the end, or an
	 * unknown rate index ends the walk.
	 */
	private void readAdts(int p) {
		byte[] d = mData;
		while (p + 7 <= d.length) {
			if ((d[p] & 0xFF) != 0xFF || (d[p + 1] & 0xF6) != 0xF0) { p++; continue; }
			// For example, bytes 3 to 5 of 0x01, 0x2C, 0x40 give 2048 + 352 + 2 = 2402 bytes,
			// header included.
			int lLength = (d[p + 3] & 3) << 11 | (d[p + 4] & 0xFF) << 3 | (d[p + 5] & 0xFF) >> 5;
			int lRateIndex = (d[p + 2] >> 2) & 0xF;
			if (lLength < 7 || p + lLength > d.length || lRateIndex >= AAC_RATES.length) break;
			// Later frames do not change these values. The low two bits of byte 6 count raw data
			// blocks minus one, each of 1024 samples.
			if (mNumFrames == 0) {
				mSampleRate = AAC_RATES[lRateIndex];
				mSamplesPerFrame = 1024 * ((d[p + 6] & 3) + 1);
			}
			// a header with CRC (protection_absent 0) is 2 bytes longer
			int lHeader = (d[p + 1] & 1) == 0 ? 9 : 7;
			if (!addFrame(p, lLength, aacGain(d, p + lHeader, p + lLength))) break;
			p += lLength;
		}
	}

	/**
	 * Only headers with sync, layer III, a known version, and a usable bitrate and rate are taken;
	 * anything else advances one byte. For example, MPEG-1 at 128 kbps and 44100 Hz gives 18432000
	 * / 44100 = 417 bytes, or 418 with the padding bit.
	 */
	private void readMp3(int p) {
		byte[] d = mData;
		while (p + 6 <= d.length) {
			int lVersion = (d[p + 1] >> 3) & 3, lBitrate = (d[p + 2] >> 4) & 0xF, lRate = (d[p + 2] >> 2) & 3;
			if ((d[p] & 0xFF) != 0xFF || (d[p + 1] & 0xE0) != 0xE0 || ((d[p + 1] >> 1) & 3) != 1 || lVersion == 1 || lBitrate == 0 || lBitrate == 15 || lRate == 3) { p++; continue; }
			boolean lV1 = lVersion == 3, lMono = ((d[p + 3] >> 6) & 3) == 3;
			int lSampleRate = MP3_RATES[lVersion][lRate];
			int lLength = (lV1 ? 144000 : 72000) * MP3_KBPS[lV1 ? 0 : 1][lBitrate] / lSampleRate + ((d[p + 2] >> 1) & 1);
			if (p + lLength > d.length) break;
			if (mNumFrames == 0) {
				mSampleRate = lSampleRate;
				mSamplesPerFrame = lV1 ? 1152 : 576;
			}
			// side info after the header (and CRC): skip main_data_begin, private bits and scfsi,
			// then part2_3_length and big_values; global_gain of granule 0, channel 0 follows
			Bits b = new Bits(d, p + 4 + ((d[p + 1] & 1) == 0 ? 2 : 0), p + lLength);
			// MPEG-1 has a 9-bit main_data_begin, 5 private bits mono or 3 stereo, and 4 scfsi
			// bits per channel. MPEG-2 and 2.5 have 8 bits and 1 or 2 private bits, with no scfsi.
			b.skip(lV1 ? 9 + (lMono ? 5 + 4 : 3 + 8) : 8 + (lMono ? 1 : 2));
			// part2_3_length is 12 bits and big_values 9, so the next 8 bits are global_gain.
			b.skip(12 + 9);
			if (!addFrame(p, lLength, b.get(8))) break;
			p += lLength;
		}
	}

	/**
	 * Walks RIFF chunks from byte 12. fmt must come before data, and the data chunk ends the walk,
	 * so chunks after it are never read.
	 */
	private void readWav() throws IOException {
		byte[] d = mData;
		int lBlockAlign = 0, lBits = 0;
		for (int p = 12; p + 8 <= d.length; ) {
			String lId = str(d, p);
			int lSize = le32(d, p + 4), lBody = p + 8;
			if (lId.equals("fmt ")) {
				// Format tag 1 is integer PCM. Offset 12 of the fmt body is the block align (bytes
				// per sample frame across channels) and offset 14 the bits per sample.
				if (le16(d, lBody) != 1) throw new IOException("WAV is not PCM");
				mSampleRate = le32(d, lBody + 4);
				lBlockAlign = le16(d, lBody + 12);
				lBits = le16(d, lBody + 14);
				if (lBits != 8 && lBits != 16) throw new IOException("WAV is not 8/16-bit");
				// The whole chunk, id and size included, is kept so WriteFile can copy it as is.
				mHeader = Arrays.copyOfRange(d, p, lBody + lSize);
			} else if (lId.equals("data")) {
				if (mHeader == null || lBlockAlign == 0) throw new IOException("WAV without fmt");
				mSamplesPerFrame = WAV_SAMPLES_PER_FRAME;
				// lEnd clips a data size that claims more than the file holds. For example, 16-bit
				// stereo (block align 4) gives 4096-byte frames, and the last frame is shorter
				// when the data does not divide evenly.
				int lEnd = Math.min(d.length, lBody + lSize), lFrameBytes = WAV_SAMPLES_PER_FRAME * lBlockAlign;
				for (int f = lBody; f < lEnd; f += lFrameBytes) {
					int lLength = Math.min(lFrameBytes, lEnd - f);
					if (!addFrame(f, lLength, pcmGain(d, f, lLength, lBits))) break;
				}
				return;
			}
			// Odd-sized chunks are followed by a pad byte, so a 7-byte chunk at p moves the walk
			// to p + 16.
			p = lBody + lSize + (lSize & 1);
		}
		throw new IOException("WAV without data");
	}

	/** Root mean square of the samples, on the 0..255 scale of the compressed gains. */
	private static int pcmGain(byte[] d, int pOffset, int pLength, int pBits) {
		// 8-bit samples are unsigned, so they are centred on 128 and shifted to the 16-bit range.
		// A full-scale 16-bit signal (RMS 32767) gives 32767 / 128 = 255.
		int lStep = pBits / 8, lCount = pLength / lStep;
		if (lCount == 0) return 0;
		double lSum = 0;
		for (int i = pOffset; i + lStep <= pOffset + pLength; i += lStep) {
			int s = lStep == 2 ? (short) le16(d, i) : ((d[i] & 0xFF) - 128) << 8;
			lSum += (double) s * s;
		}
		return (int) (Math.sqrt(lSum / lCount) / 128);
	}

	/**
	 * boxes fills a root Track, whose mSound becomes the first trak that has a sound handler and
	 * an mp4a description. That track's timescale is used as the sample rate and its first stts
	 * delta as samples per frame.
	 */
	private void readMp4() throws IOException {
		Track lTrack = new Track();
		boxes(0, mData.length, lTrack);
		if (lTrack.mSound == null) throw new IOException("No AAC track");
		Track t = lTrack.mSound;
		mHeader = t.mStsd;
		mSampleRate = t.mTimeScale;
		mSamplesPerFrame = t.mDelta;
		// chunk i holds the samples-per-chunk of the last stsc entry starting at or before it
		int s = 0;
		// For example, stsc first-chunks {1, 5} with counts {10, 3} put 10 samples in each of
		// chunks 1 to 4 and 3 in each later one. stsc numbers chunks from 1, hence c + 1.
		for (int c = 0, e = 0; c < t.mChunks.length && s < t.mSampleSizes.length; c++) {
			while (e + 1 < t.mStscFirst.length && t.mStscFirst[e + 1] <= c + 1) e++;
			int lOffset = (int) t.mChunks[c];
			for (int k = 0; k < t.mStscCount[e] && s < t.mSampleSizes.length; k++, s++) {
				int lSize = t.mSampleSizes[s];
				// A sample reaching past the file ends the table there; the frames before it stay.
				if (lOffset + lSize > mData.length) return;
				if (!addFrame(lOffset, lSize, aacGain(mData, lOffset, lOffset + lSize))) return;
				lOffset += lSize;
			}
		}
	}

	/** What one trak box holds; the outermost one keeps the first sound track in mSound. */
	private static class Track {
		/**
		 * Set only on the root Track passed from readMp4, because each nested trak is parsed into
		 * a Track of its own.
		 */
		Track mSound;
		boolean mIsSound;
		int mTimeScale, mDelta;
		byte[] mStsd;
		/**
		 * These defaults mean one sample per chunk when a track has no stsc box.
		 */
		int[] mSampleSizes = new int[0], mStscFirst = {1}, mStscCount = {1};
		long[] mChunks = new long[0];
	}

	/**
	 * A 32-bit size of 1 means a 64-bit size follows the type, and 0 means the box runs to pEnd. A
	 * size smaller than its header, or one reaching past pEnd, ends the walk. Container boxes
	 * recurse with the same Track.
	 */
	private void boxes(int pStart, int pEnd, Track pTrack) throws IOException {
		byte[] d = mData;
		for (int p = pStart; p + 8 <= pEnd; ) {
			long lSize = be(d, p, 4);
			int lHeader = 8;
			if (lSize == 1) { lSize = be(d, p + 8, 8); lHeader = 16; }
			else if (lSize == 0) lSize = pEnd - p;
			if (lSize < lHeader || p + lSize > pEnd) break;
			String lType = str(d, p + 4);
			int b = p + lHeader, lEnd = (int) (p + lSize);
			if (lType.equals("moov") || lType.equals("mdia") || lType.equals("minf") || lType.equals("stbl")) {
				boxes(b, lEnd, pTrack);
			} else if (lType.equals("trak")) {
				Track lTrak = new Track();
				boxes(b, lEnd, lTrak);
				if (lTrak.mIsSound && lTrak.mStsd != null && pTrack.mSound == null) pTrack.mSound = lTrak;
			} else if (lType.equals("hdlr")) {
				// hdlr is a full box: 4 bytes of version and flags and 4 of pre_defined come
				// before handler_type.
				pTrack.mIsSound = str(d, b + 8).equals("soun");
			} else if (lType.equals("mdhd")) {
				// Version 1 of mdhd has 64-bit creation and modification times, which moves the
				// timescale from offset 12 to 20.
				pTrack.mTimeScale = (int) be(d, b + (d[b] == 1 ? 20 : 12), 4);
			} else if (lType.equals("stsd")) {
				// Version and flags, the entry count and the first entry's size take 12 bytes, so
				// the format is at b + 12.
				if (str(d, b + 12).equals("mp4a")) pTrack.mStsd = Arrays.copyOfRange(d, p, lEnd);
			} else if (lType.equals("stts")) {
				// Only the first stts entry is used; its delta follows the entry count and that
				// entry's sample count.
				if (be(d, b + 4, 4) > 0) pTrack.mDelta = (int) be(d, b + 12, 4);
			} else if (lType.equals("stsz")) {
				// A nonzero fixed size means every sample has that size and no table follows.
				int lFixed = (int) be(d, b + 4, 4), lCount = (int) be(d, b + 8, 4);
				pTrack.mSampleSizes = new int[lCount];
				for (int i = 0; i < lCount; i++) pTrack.mSampleSizes[i] = lFixed != 0 ? lFixed : (int) be(d, b + 12 + 4 * i, 4);
			} else if (lType.equals("stco") || lType.equals("co64")) {
				int lWidth = lType.equals("co64") ? 8 : 4, lCount = (int) be(d, b + 4, 4);
				pTrack.mChunks = new long[lCount];
				for (int i = 0; i < lCount; i++) pTrack.mChunks[i] = be(d, b + 8 + lWidth * i, lWidth);
			} else if (lType.equals("stsc")) {
				int lCount = (int) be(d, b + 4, 4);
				pTrack.mStscFirst = new int[lCount];
				pTrack.mStscCount = new int[lCount];
				for (int i = 0; i < lCount; i++) {
					pTrack.mStscFirst[i] = (int) be(d, b + 8 + 12 * i, 4);
					pTrack.mStscCount[i] = (int) be(d, b + 12 + 12 * i, 4);
				}
			}
			p = lEnd;
		}
	}

	/**
	 * global_gain (0..255) of the first channel element of a raw AAC frame: it sets the scale of
	 * the whole frame, so it follows the loudness. 0 for other first elements.
	 */
	private static int aacGain(byte[] d, int pStart, int pEnd) {
		Bits b = new Bits(d, pStart, pEnd);
		// The 3-bit element id is followed by a 4-bit instance tag.
		int lElement = b.get(3);
		b.skip(4);
		if (lElement == 0 || lElement == 3) return b.get(8);	// single channel / LFE
		if (lElement != 1) return 0;
		if (b.get(1) == 0) return b.get(8);	// channel pair, own window info
		// common window: ics_info and the M/S mask come before the first gain
		b.skip(1);
		// ics_info has a reserved bit, a 2-bit window_sequence and a 1-bit window_shape. Sequence
		// 2 (eight short windows) has a 4-bit max_sfb and 7 grouping bits, and each 0 among them
		// starts a new group.
		int lSequence = b.get(2), lMaxSfb, lGroups = 1;
		b.skip(1);
		if (lSequence == 2) {
			lMaxSfb = b.get(4);
			for (int i = 0; i < 7; i++) if (b.get(1) == 0) lGroups++;
		} else {
			lMaxSfb = b.get(6);
			if (b.get(1) == 1) return 0;	// prediction data (AAC Main) is not followed
		}
		// An ms_mask_present of 1 sends one bit per group and band, for example 36 bits for 3
		// groups of 12 bands; other values send no mask bits.
		if (b.get(2) == 1) b.skip(lMaxSfb * lGroups);
		return b.get(8);
	}

	/** Reads big-endian bit fields; past the end it reads zeros. */
	private static class Bits {
		private final byte[] mBytes;
		private final int mEnd;
		private long mPos;

		Bits(byte[] pBytes, int pStart, int pEnd) {
			mBytes = pBytes;
			mEnd = Math.min(pEnd, pBytes.length);
			// The position is counted in bits from byte 0 of the array, so reads past mEnd yield
			// zeros rather than throwing.
			mPos = pStart * 8L;
		}

		void skip(int pBits) { mPos += pBits; }

		int get(int pBits) {
			int lValue = 0;
			for (int i = 0; i < pBits; i++, mPos++) {
				int lByte = (int) (mPos >> 3);
				lValue = lValue << 1 | (lByte < mEnd ? (mBytes[lByte] >> (7 - (int) (mPos & 7))) & 1 : 0);
			}
			return lValue;
		}
	}

	/**
	 * Writes frames pStartFrame .. pStartFrame + pNumFrames - 1 (clipped to the file) to pOutFile as
	 * a file of the kind that was read.
	 */
	public void WriteFile(File pOutFile, int pStartFrame, int pNumFrames) throws IOException {
		// For example, with 100 frames, start 90 and count 20 write frames 90 to 99. A start past
		// the end still writes a header, with no frames.
		int lStart = Math.max(0, Math.min(pStartFrame, mNumFrames));
		int lEnd = Math.max(lStart, Math.min(mNumFrames, pStartFrame + pNumFrames));
		int lBytes = 0;
		for (int i = lStart; i < lEnd; i++) lBytes += mSizes[i];
		OutputStream lOut = new FileOutputStream(pOutFile);
		try {
			if (mKind == WAV) {
				ByteArrayOutputStream lHead = new ByteArrayOutputStream();
				lHead.write("RIFF".getBytes("US-ASCII"));
				// The RIFF size counts what follows its own 8 bytes: WAVE, the fmt chunk, the
				// 8-byte data header and the data.
				lHead.write(le32(4 + mHeader.length + 8 + lBytes));
				lHead.write("WAVE".getBytes("US-ASCII"));
				lHead.write(mHeader);
				lHead.write("data".getBytes("US-ASCII"));
				lHead.write(le32(lBytes));
				lOut.write(lHead.toByteArray());
			} else if (mKind == MP4) {
				int lFrames = lEnd - lStart;
				byte[] lFtyp = box("ftyp", ascii("M4A "), be32(0), ascii("M4A mp42isom"));
				// The moov is built once to learn its size, because its chunk offset must point
				// past ftyp, moov and the 8-byte mdat header. stco holds a fixed 4-byte offset, so
				// the size does not change on the second build.
				int lMoovSize = mp4Moov(lStart, lFrames, 0).length;
				lOut.write(lFtyp);
				lOut.write(mp4Moov(lStart, lFrames, lFtyp.length + lMoovSize + 8));
				lOut.write(be32(8 + lBytes));
				lOut.write(ascii("mdat"));
			}
			// ADTS and MP3 frames carry their own headers, so those kinds get no file header.
			for (int i = lStart; i < lEnd; i++) lOut.write(mData, mOffsets[i], mSizes[i]);
		} finally {
			lOut.close();
		}
	}

	/** The moov box of an M4A holding pFrames frames in one chunk at pDataOffset. */
	private byte[] mp4Moov(int pStart, int pFrames, int pDataOffset) throws IOException {
		// Both timescales are the sample rate, so the duration is frames × samples per frame. For
		// example, 430 × 1024 = 440320 units, about 10 s at 44100 Hz.
		int lDuration = pFrames * mSamplesPerFrame;
		byte[] lMatrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
		ByteArrayOutputStream lSizes = new ByteArrayOutputStream();
		for (int i = pStart; i < pStart + pFrames; i++) lSizes.write(be32(mSizes[i]));
		byte[] lStbl = box("stbl", mHeader,
				box("stts", ints(0, 1, pFrames, mSamplesPerFrame)),
				box("stsc", ints(0, 1, 1, pFrames, 1)),
				box("stsz", ints(0, 0, pFrames), lSizes.toByteArray()),
				box("stco", ints(0, 1, pDataOffset)));
		byte[] lMinf = box("minf", box("smhd", ints(0, 0)),
				box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), lStbl);
		byte[] lMdia = box("mdia", box("mdhd", ints(0, 0, 0, mSampleRate, lDuration, 0x55C40000)),
				box("hdlr", ints(0, 0), ascii("soun"), ints(0, 0, 0), ascii("SoundHandler\0")), lMinf);
		byte[] lTkhd = box("tkhd", ints(7, 0, 0, 1, 0, lDuration, 0, 0, 0, 0x01000000), lMatrix, ints(0, 0));
		byte[] lMvhd = box("mvhd", ints(0, 0, 0, mSampleRate, lDuration, 0x10000, 0x01000000, 0, 0), lMatrix, ints(0, 0, 0, 0, 0, 0, 2));
		return box("moov", lMvhd, box("trak", lTkhd, lMdia));
	}

	/**
	 * The size is the 8-byte header plus the body, written big-endian ahead of the type.
	 */
	private static byte[] box(String pType, byte[]... pParts) throws IOException {
		ByteArrayOutputStream lBody = new ByteArrayOutputStream();
		for (byte[] lPart : pParts) lBody.write(lPart);
		ByteArrayOutputStream lBox = new ByteArrayOutputStream();
		lBox.write(be32(8 + lBody.size()));
		lBox.write(ascii(pType));
		lBody.writeTo(lBox);
		return lBox.toByteArray();
	}

	private static byte[] ints(int... pValues) throws IOException {
		ByteArrayOutputStream lOut = new ByteArrayOutputStream();
		DataOutputStream lData = new DataOutputStream(lOut);
		for (int v : pValues) lData.writeInt(v);
		return lOut.toByteArray();
	}

	private static byte[] be32(int v) throws IOException { return ints(v); }
	private static byte[] le32(int v) { return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)}; }
	private static byte[] ascii(String s) throws IOException { return s.getBytes("US-ASCII"); }
	/**
	 * With fewer than 4 bytes left the result is empty, so comparisons with four-letter ids are
	 * false instead of throwing.
	 */
	private static String str(byte[] d, int p) { return p + 4 <= d.length ? new String(d, p, 4, StandardCharsets.US_ASCII) : ""; }
	private static int le16(byte[] d, int p) { return (d[p] & 0xFF) | (d[p + 1] & 0xFF) << 8; }
	private static int le32(byte[] d, int p) { return le16(d, p) | le16(d, p + 2) << 16; }

	/** Big-endian unsigned value of pWidth bytes (0 past the end). */
	private static long be(byte[] d, int p, int pWidth) {
		long v = 0;
		for (int i = 0; i < pWidth; i++) v = v << 8 | (p + i < d.length ? d[p + i] & 0xFF : 0);
		return v;
	}
}
