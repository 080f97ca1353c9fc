// Stand-in (stubs/) for google-api-translate-java's GoogleAPI (server-side Detect): the API key and a JSON GET.
package com.google.api;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class GoogleAPI {
	/** The Google API key; the system property google.api.key sets it. */
	public static String key = System.getProperty("google.api.key");

	/** A request without a key would be refused: refuses it here. */
	public static void validateReferrer() throws Exception {
		if (key == null || key.length() == 0) {
			throw new IllegalStateException("No Google API key set (system property google.api.key)");
		}
	}

	public static JSONObject retrieveJSON(URL pURL) throws Exception {
		HttpURLConnection lConnection = (HttpURLConnection) pURL.openConnection();
		try {
			lConnection.setRequestMethod("GET");
			int lCode = lConnection.getResponseCode();
			InputStream lIn = lCode >= 400 ? lConnection.getErrorStream() : lConnection.getInputStream();
			ByteArrayOutputStream lOut = new ByteArrayOutputStream();
			if (lIn != null) {
				byte[] lBuffer = new byte[8192];
				for (int n; (n = lIn.read(lBuffer)) > 0; ) {
					lOut.write(lBuffer, 0, n);
				}
				lIn.close();
			}
			String lBody = lOut.toString("UTF-8");
			if (lCode >= 400) {
				throw new Exception("HTTP " + lCode + ": " + lBody);
			}
			return new JSONObject(lBody);
		} finally {
			lConnection.disconnect();
		}
	}
}
