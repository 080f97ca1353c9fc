// Replacement server (stubs/): the AWS region names, and the S3 buckets' objects kept as files in one folder.
package com.cyrerio.everyshot.server.cserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Both buckets (EveryShot, EverySing) share one folder: their keys never collide. The folder is the
 * system property stubs.storage (default target/stubs-storage).
 */
public class Tool_AWS
{
	public enum EverySing_AWSRegionType
	{
		AP_NORTHEAST_1_Tokyo,
	}

	private static final File sRoot = new File(System.getProperty("stubs.storage", "target/stubs-storage")).getAbsoluteFile();

	/**
	 * The object's file, or null for a key that would leave the folder.
	 */
	public static File getFile(String pS3Key)
	{
		File ret = new File(sRoot, pS3Key).toPath().normalize().toFile();
		return ret.toPath().startsWith(sRoot.toPath()) && !ret.equals(sRoot) ? ret : null;
	}

	public static boolean exists(String pS3Key)
	{
		File lFile = getFile(pS3Key);
		return lFile != null && lFile.isFile();
	}

	public static void put(String pS3Key, byte[] pData) throws IOException
	{
		File lFile = getFile(pS3Key);
		if (lFile == null)
			throw new IOException("Bad key " + pS3Key);
		lFile.getParentFile().mkdirs();
		Files.write(lFile.toPath(), pData);
	}

	public static byte[] get(String pS3Key) throws IOException
	{
		if (!exists(pS3Key))
			throw new IOException("No object " + pS3Key);
		return Files.readAllBytes(getFile(pS3Key).toPath());
	}

	public static void copy(String pFromS3Key, String pToS3Key) throws IOException
	{
		put(pToS3Key, get(pFromS3Key));
	}

	public static void move(String pFromS3Key, String pToS3Key) throws IOException
	{
		if (!exists(pFromS3Key) || getFile(pToS3Key) == null)
			throw new IOException("Can't move " + pFromS3Key);
		getFile(pToS3Key).getParentFile().mkdirs();
		Files.move(getFile(pFromS3Key).toPath(), getFile(pToS3Key).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static void delete(String pS3Key)
	{
		if (exists(pS3Key))
			getFile(pS3Key).delete();
	}

	/**
	 * Lowercase hex, as S3 gives it.
	 */
	public static String md5(String pS3Key) throws IOException
	{
		try
		{
			StringBuilder ret = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(get(pS3Key)))
				ret.append(String.format("%02x", b));
			return ret.toString();
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			throw new IOException(e);
		}
	}

	/**
	 * Stores pImage at pS3Key drawn to pWidth x pHeight, as PNG for a ".png" key, else as JPEG.
	 */
	public static void putImage(String pS3Key, BufferedImage pImage, int pWidth, int pHeight) throws IOException
	{
		BufferedImage lImage = new BufferedImage(pWidth, pHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = lImage.createGraphics();
		g.drawImage(pImage, 0, 0, pWidth, pHeight, null);
		g.dispose();
		ByteArrayOutputStream lOut = new ByteArrayOutputStream();
		ImageIO.write(lImage, pS3Key.endsWith(".png") ? "png" : "jpg", lOut);
		put(pS3Key, lOut.toByteArray());
	}

	//========================================================================
	// Placeholders for the objects the app can't upload (song audio and art, app images)
	//========================================================================

	/**
	 * Makes the object if it is missing: an image (".jpg", ".png": one solid circle whose colour
	 * comes from the key, sized by the key's "_W_H" suffix) or 18 seconds of silent AAC (".aac").
	 */
	public static void putPlaceholder(String pS3Key) throws IOException
	{
		if (exists(pS3Key))
			return;
		if (pS3Key.endsWith(".aac"))
		{
			put(pS3Key, getSilentAAC(18));
			return;
		}
		Matcher m = Pattern.compile("_(\\d+)_(\\d*)\\.\\w+$").matcher(pS3Key);
		boolean lIsSized = m.find();
		int lWidth = lIsSized ? Integer.parseInt(m.group(1)) : 340;
		int lHeight = lIsSized && !m.group(2).isEmpty() ? Integer.parseInt(m.group(2)) : lWidth;
		BufferedImage lImage = new BufferedImage(lWidth, lHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = lImage.createGraphics();
		g.setColor(new Color(0x30, 0x30, 0x38));
		g.fillRect(0, 0, lWidth, lHeight);
		g.setColor(Color.getHSBColor((pS3Key.hashCode() & 0xff) / 255f, 0.6f, 0.95f));
		int d = Math.min(lWidth, lHeight) * 3 / 5;
		g.fillOval((lWidth - d) / 2, (lHeight - d) / 2, d, d);
		g.dispose();
		putImage(pS3Key, lImage, lWidth, lHeight);
	}

	/**
	 * ADTS frames (AAC-LC, 44.1 kHz, mono) each holding one silent block of 1024 samples.
	 */
	static byte[] getSilentAAC(int pSeconds)
	{
		byte[] lFrame = { (byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, 0x7F, (byte) 0xFC, 0x01, 0x40, 0x20, 0x07 };
		int lCount = pSeconds * 44100 / 1024 + 1;
		byte[] ret = new byte[lFrame.length * lCount];
		for (int i = 0; i < lCount; i++)
			System.arraycopy(lFrame, 0, ret, i * lFrame.length, lFrame.length);
		return ret;
	}
}
