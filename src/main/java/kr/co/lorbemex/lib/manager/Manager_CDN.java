/*
 * Builds canned-policy signed CloudFront URLs for objects in one of two distributions, chosen by
 * bucket. It uses these URLs to download an object into a local file only when the local copy
 * looks stale. The download path first calls the signer and then opens an HTTP GET. It compares
 * the response's size and last-modified time with the target file, then either streams the body
 * into the file or touches the file's timestamp.
 */
package kr.co.lorbemex.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;

import kr.co.lorbemex.lib.Tool_App;

import org.jets3t.service.CloudFrontService;
import org.jets3t.service.CloudFrontServiceException;
import org.jets3t.service.utils.ServiceUtils;

public class Manager_CDN {

    @SuppressWarnings("unused")
    static void log(String pLog) {
        JMLog.d("Manager_CDN] " + pLog);
    }

    /**
     * Asset name of the DER-encoded private key, which each signing call reads again.
     */
    private static final String privateKeyFilePath = "cloudfront_everysing.der";

    private static final String distributionDomain = "cdn-a.example";
    private static final String distributionDomainEveryShot = "cdn-b.example";
    private static final String keyPairId = "YOUR_CLOUDFRONT_KEY_PAIR_ID";

    @SuppressWarnings("javadoc")
    public static String createSignedURLForCloudFront(String pS3Key)
            throws CloudFrontServiceException, FileNotFoundException,
            IOException, ParseException {
        return createSignedURLForCloudFront(E_S3Bucket.EveryShot, pS3Key);
    }

    public static String createSignedURLForCloudFront(E_S3Bucket pS3Bucket,
            String pS3Key) throws CloudFrontServiceException,
            FileNotFoundException, IOException, ParseException {

        String domain = "";

        switch (pS3Bucket) {
            case EveryShot:
                domain = distributionDomainEveryShot;
                break;
            case EverySing:
                domain = distributionDomain;
                break;
            default:
                break;
        }

        byte[] derPrivateKey = ServiceUtils.readInputStreamToBytes(Tool_App
                .getContext().getAssets().open(privateKeyFilePath));

        // The expiry is the current time plus 31536000 s * 1000 = 365 days in milliseconds.
        String signedUrlCanned = CloudFrontService.signUrlCanned(
                "https://" + domain + "/" + pS3Key, keyPairId, derPrivateKey,
                new JMDate(JMDate.getCurrentTime()
                        + (31536000L * 1000))  // 1year
                        .getDate());

        return signedUrlCanned;
    }

    public static boolean receiveIfDifferentFromCloudFront(String pS3Key) {
        // The default target is Manager_File's S3 cache file for the key, and the next overload
        // defaults the bucket to EveryShot.
        return receiveIfDifferentFromCloudFront(pS3Key,
                Manager_File.getFile_Cache(Manager_File.CacheFileType.S3,
                        pS3Key));
    }

    public static boolean receiveIfDifferentFromCloudFront(String pS3Key,
            File pTargetFile) {
        return receiveIfDifferentFromCloudFront(E_S3Bucket.EveryShot, pS3Key,
                pTargetFile);
    }

    public static boolean receiveIfDifferentFromCloudFront(
            E_S3Bucket pS3Bucket, String pS3Key, File pTargetFile) {
        // Stays true unless an exception occurs, including when no download was needed.
        boolean ret = true;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        OutputStream outStream = null;

        try {
            URL url = new URL(createSignedURLForCloudFront(pS3Bucket, pS3Key));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.connect();

            // HttpURLConnection reports 0 when the Last-Modified header is absent, which makes the
            // newer-on-server test below false for any file with a later timestamp.
            long lLastModified = conn.getLastModified();
            inStream = conn.getInputStream();

            // Only download when the cached file is missing, differs in size, or is older
            if ((pTargetFile.exists() == false)
                    || (pTargetFile.length() != conn.getContentLength())
                    || (lLastModified >= pTargetFile.lastModified())) {
                // FileOutputStream truncates the existing file; the loop copies 8 KB chunks until
                // read returns -1.
                outStream = new FileOutputStream(pTargetFile);
                byte[] buf = new byte[8 * 1024];
                int nReadSize = 0;
                while ((nReadSize = inStream.read(buf)) >= 0) {
                    outStream.write(buf, 0, nReadSize);
                }
            } else {
                // Sets the local time to one second before now, which keeps it newer than the
                // server's time so later checks keep skipping while the size still matches.
                pTargetFile.setLastModified(JMDate.getCurrentTime() - 1000);
            }
        } catch (Throwable e) {
            ret = false;
            JMLog.ex(e);
        } finally {
            // Each close sits in its own try, so a null stream (outStream is null on the skip
            // path) or a failing close does not stop the remaining cleanup.
            try {
                outStream.close();
            } catch (Throwable e) {
            }
            try {
                inStream.close();
            } catch (Throwable e) {
            }
            try {
                conn.disconnect();
            } catch (Throwable e) {
            }
        }
        return ret;
    }

}
