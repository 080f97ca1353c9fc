// Stand-in (stubs/) for the CyreRio account service (sign-in): its OAuth page and profile API, answering as the CyreRio account that system properties name.
package com.cyrerio.everyshot.server.cserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Served on the replacement servers' HTTPS (api.service.example points here). The signed-in account
 * is the one the system properties name: cyrerio.account.no (unset or empty: nobody is signed in,
 * and the OAuth page says so), cyrerio.account.email, .name, .status (1 active, the default),
 * .birth (yyyymmdd), .sex (m/f) and .image (profile picture URL).
 * <p>
 * GET /oauth/authorize?response_type=token[&redirect_uri=...][&state=...] is the implicit grant:
 * the account gets a new token and the page redirects to redirect_uri (default /oauth/done) with
 * #access_token=...&token_type=bearer&expires_in=...[&state=...]. GET /api/profile with
 * "Authorization: Bearer {token}" answers that account's profile, as it was when the token was made.
 */
public class Server_CyreRio
{
	static final String Address = "https://api.service.example";
	static final long ExpiresInSecond = 3600;

	/** The profile each token was given for, and when the token expires. */
	private static final Map<String, JsonObject> sProfiles = new ConcurrentHashMap<String, JsonObject>();
	private static final Map<String, Long> sExpires = new ConcurrentHashMap<String, Long>();

	static void register(HttpsServer pServer)
	{
		pServer.createContext("/oauth/authorize", Server_Storage.handler(Server_CyreRio::authorize));
		pServer.createContext("/oauth/done", Server_Storage.handler(ex -> page(ex, 200, "Signed in to CyreRio.")));
		pServer.createContext("/api/profile", Server_Storage.handler(Server_CyreRio::profile));
	}

	private static String setting(String pName, String pDefault)
	{
		return System.getProperty("cyrerio.account." + pName, pDefault).trim();
	}

	private static void authorize(HttpExchange pExchange) throws IOException
	{
		Map<String, String> lQuery = getQuery(pExchange);
		if (!"token".equals(lQuery.get("response_type")))
		{
			page(pExchange, 400, "Unsupported response_type.");
			return;
		}
		if (setting("no", "").isEmpty())
		{
			page(pExchange, 200, "No CyreRio account is signed in.");
			return;
		}
		JsonObject lProfile = new JsonObject();
		lProfile.addProperty("no", setting("no", ""));
		lProfile.addProperty("email", setting("email", ""));
		lProfile.addProperty("name", setting("name", ""));
		lProfile.addProperty("status", Integer.parseInt(setting("status", "1")));
		lProfile.addProperty("birth", setting("birth", ""));
		lProfile.addProperty("sex", setting("sex", ""));
		lProfile.addProperty("profile_picture", setting("image", ""));
		String lToken = UUID.randomUUID().toString().replace("-", "");
		sProfiles.put(lToken, lProfile);
		sExpires.put(lToken, System.currentTimeMillis() + ExpiresInSecond * 1000);

		String lRedirect = lQuery.getOrDefault("redirect_uri", Address + "/oauth/done") + "#access_token=" + lToken + "&token_type=bearer&expires_in=" + ExpiresInSecond
				+ (lQuery.containsKey("state") ? "&state=" + lQuery.get("state") : "");
		pExchange.getResponseHeaders().set("Location", lRedirect);
		Server_Storage.reply(pExchange, 302, "");
	}

	private static void profile(HttpExchange pExchange) throws IOException
	{
		String lAuthorization = pExchange.getRequestHeaders().getFirst("Authorization");
		String lToken = lAuthorization != null && lAuthorization.startsWith("Bearer ") ? lAuthorization.substring(7).trim() : "";
		Long lExpires = sExpires.get(lToken);
		JsonObject ret = new JsonObject();
		boolean lValid = lExpires != null && lExpires > System.currentTimeMillis();
		ret.addProperty("result", lValid);
		ret.addProperty("message", lValid ? "" : "The access token is not valid.");
		ret.addProperty("code", lValid ? "200" : "401");
		ret.add("data", lValid ? sProfiles.get(lToken) : new JsonObject());
		pExchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		Server_Storage.reply(pExchange, lValid ? 200 : 401, ret.toString());
	}

	private static void page(HttpExchange pExchange, int pCode, String pText) throws IOException
	{
		pExchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		Server_Storage.reply(pExchange, pCode, "<html><body><p>" + pText + "</p></body></html>");
	}

	private static Map<String, String> getQuery(HttpExchange pExchange)
	{
		Map<String, String> ret = new HashMap<String, String>();
		String lQuery = pExchange.getRequestURI().getRawQuery();
		for (String lPair : lQuery == null ? new String[0] : lQuery.split("&"))
		{
			int i = lPair.indexOf('=');
			if (i > 0)
				ret.put(URLDecoder.decode(lPair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(lPair.substring(i + 1), StandardCharsets.UTF_8));
		}
		return ret;
	}
}
