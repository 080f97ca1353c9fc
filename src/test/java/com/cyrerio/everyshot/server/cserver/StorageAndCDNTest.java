/*
 * Stores files through the storage server's HTTP endpoints and reads them back three ways: by
 * direct download, by the MD5 endpoint and through two CDN hosts with signed-URL style query
 * parameters. A second test follows two server-side moves. A temporary profile photo is set and
 * then fetched at 170 pixels wide, and an uploaded recorded video becomes a posting whose video
 * and thumbnail the CDN serves once encoding ends. Under Robolectric the HTTPS calls go through
 * its security provider.
 */
package com.cyrerio.everyshot.server.cserver;

import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Upload;
import com.cyrerio.everyshot.server.message.JMM_User_Profile_Set;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.github.kevinsawicki.http.HttpRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import javax.imageio.ImageIO;

import static com.cyrerio.everyshot.server.cserver.Stubs.send;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Storage HTTP and the CDN as the app calls them; under Robolectric, whose security provider
 * (Conscrypt) must trust the CDN's certificate too.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageAndCDNTest
{
	@BeforeClass
	public static void startServers() throws Exception
	{
		Stubs.start();
	}

	static byte[] getFromCDN(String pHost, String pS3Key) throws Exception
	{
		// The request carries Expires, Signature and Key-Pair-Id query parameters, in the form of
		// a signed CDN URL.
		HttpURLConnection c = (HttpURLConnection) new URL("https://" + pHost + "/" + pS3Key + "?Expires=1&Signature=abc&Key-Pair-Id=KEY").openConnection();
		assertEquals(200, c.getResponseCode());
		// getLastModified gives 0 when the header is missing, so the CDN must send Last-Modified.
		assertTrue(c.getLastModified() > 0);
		byte[] ret = c.getInputStream().readAllBytes();
		// The announced Content-Length must equal the bytes actually read.
		assertEquals(ret.length, c.getContentLength());
		return ret;
	}

	@Test
	public void uploadThenDownloadMd5AndCDN() throws Exception
	{
		byte[] lData = new byte[300000];
		for (int i = 0; i < lData.length; i++)
			lData[i] = (byte) (i * 31 + i / 7);
		String lKey = "posting/user/image/" + Stubs.unique("t") + "_posting_user_image.jpg";
		assertTrue(Stubs.upload(lKey, lData));

		assertArrayEquals(lData, HttpRequest.post("http://storage.app.example/download_s3.sm").part("s3key", lKey).bytes());
		// MD5 as 32 lower-case hex digits; signum 1 keeps the number non-negative, and %032x
		// restores leading zeros.
		String lMD5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(lData)));
		assertEquals(lMD5, HttpRequest.post("http://storage.app.example/s3_md5.sm").part("s3key", lKey).body().trim());
		// A key that was never stored gives 404.
		assertEquals(404, HttpRequest.post("http://storage.app.example/download_s3.sm").part("s3key", lKey + ".gone").code());
		assertArrayEquals(lData, getFromCDN("cdn-b.example", lKey));
		assertArrayEquals(lData, getFromCDN("cdn-a.example", lKey));
	}

	@Test
	public void profilePhotoAndVideoPostingMoveToTheirKeys() throws Exception
	{
		SNUser u = Stubs.signUp(Stubs.unique("photo"));
		ByteArrayOutputStream lPhoto = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB), "jpg", lPhoto);
		// A 500 by 500 JPEG is sent to the temporary area in 800 KB chunks; the reply body is its
		// temporary key.
		HttpRequest lTemp = HttpRequest.post("http://storage.app.example/upload_s3_temp.sm").chunk(800 * 1024).part("upFile", "p.jpg", null, new ByteArrayInputStream(lPhoto.toByteArray()));
		assertTrue(lTemp.ok());
		JMM_User_Profile_Set lSet = new JMM_User_Profile_Set();
		lSet.Call_TempS3Key = lTemp.body().trim();
		assertEquals(0, send(lSet, u.mUserUUID).Reply_ZZ_ResultCode);
		byte[] lSmall = HttpRequest.post("http://storage-user.app.example/download_s3.sm").part("s3key", u.getS3Key_User_Image(170)).bytes();
		// The 170 variant decodes as an image 170 pixels wide, so the server resized the 500-pixel
		// photo.
		assertEquals(170, ImageIO.read(new ByteArrayInputStream(lSmall)).getWidth());

		long lUUID = Long.parseLong(HttpRequest.post("http://appserver.app.example/newuuid.sm").body().trim());
		// The bytes need not be a real video; the test only follows them to their new key.
		byte[] lVideo = "not really a video".getBytes();
		assertTrue(Stubs.upload(Tool_Common.getS3Key_Recorded_User_Video(lUUID), lVideo));
		JMM_UserPosting_Upload lUpload = new JMM_UserPosting_Upload();
		lUpload.Call_UserPosting.mUserPostingUUID = lUUID;
		lUpload.Call_UserPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
		assertEquals(0, send(lUpload, u.mUserUUID).Reply_ZZ_ResultCode);
		JMM_UserPosting_Get lGet = new JMM_UserPosting_Get();
		lGet.Call_Target_UserPostingUUID = lUUID;
		// Polls up to 100 times, 50 ms apart, stopping as soon as the posting is no longer
		// encoding.
		for (int i = 0; i < 100 && send(lGet, u.mUserUUID).Reply_UserPosting.mIsEncoding; i++)
			Thread.sleep(50);
		assertEquals(Tool_Common.getS3Key_Posting_User_Video(lUUID), lGet.Reply_UserPosting.mS3Key_Video.mS3Key);
		// The video must come from the CDN unchanged under the posting's video key.
		assertArrayEquals(lVideo, getFromCDN("cdn-b.example", lGet.Reply_UserPosting.mS3Key_Video.mS3Key));
		// Only the thumbnail's presence is checked, since getFromCDN asserts 200 and a matching
		// length.
		getFromCDN("cdn-b.example", lGet.Reply_UserPosting.mS3Key_VideoThumbnail.mS3Key);
	}
}
