// Replacement server (stubs/): the message server's in-memory tables, seeded at start from Server_Data.json.
package com.cyrerio.everyshot.server.cserver;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everyshot.server.dbstr_everysing.T_ZZ_Email;
import com.cyrerio.everyshot.server.message.JMM_User_Inquiry;
import com.cyrerio.everyshot.server.message.JMM_ZDeviceRegistrationIDForPush_Update;
import com.cyrerio.everyshot.server.structure.SNBoard;
import com.cyrerio.everyshot.server.structure.SNEvent;
import com.cyrerio.everyshot.server.structure.SNSong;
import com.cyrerio.everyshot.server.structure.SNSong18Sec;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.cyrerio.everyshot.server.structure.Tool_Web;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Callers hold the lock of this class while they read or change the tables.
 */
public class Server_Data
{
	public static class User
	{
		public SNUser	mUser = new SNUser();
		/** A salted PBKDF2 of the Tool_JMM.encyrpt output the app sends; empty for an SNS-only account. */
		public byte[]	mPassword = new byte[0];
		public byte[]	mSalt = new byte[16];

		public void setPassword(byte[] pSent)
		{
			new SecureRandom().nextBytes(mSalt);
			mPassword = pSent.length == 0 ? new byte[0] : hash(pSent, mSalt);
		}

		public boolean isPassword(byte[] pSent)
		{
			return MessageDigest.isEqual(mPassword, hash(pSent, mSalt));
		}

		static byte[] hash(byte[] pSent, byte[] pSalt)
		{
			try
			{
				return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(new String(pSent, StandardCharsets.ISO_8859_1).toCharArray(), pSalt, 600000, 256)).getEncoded();
			}
			catch (GeneralSecurityException e)
			{
				throw new IllegalStateException(e);
			}
		}
		/** By Server_MainProcessor.SNS ordinal: Facebook, GooglePlus, KaKaoTalk, CyreRio. */
		public String[]	mSNSIDs = { "", "", "", "" };
		public boolean	mIsTester = false;
	}

	public static class Posting
	{
		public SNUserPosting		mPosting;
		public SNUserRecorded		mRecorded;
		/** Who likes it, with the time of the like, oldest first. */
		public Map<Long, Long>		mLikes = new LinkedHashMap<Long, Long>();
		public Set<Long>			mReporters = new HashSet<Long>();
		public List<Comment>		mComments = new ArrayList<Comment>();
	}

	public static class Comment
	{
		public SNUserPostingComment	mComment;
		public Set<Long>			mLikes = new HashSet<Long>();
		public Set<Long>			mReporters = new HashSet<Long>();
	}

	public static final Map<Long, User>					sUsers = new LinkedHashMap<Long, User>();
	public static final Map<Long, Posting>				sPostings = new LinkedHashMap<Long, Posting>();
	public static final Map<String, String>				sAppInitialValues = new LinkedHashMap<String, String>();
	public static final List<SNSong18Sec>				sSongs18Sec = new ArrayList<SNSong18Sec>();
	/** EverySing songs a user has sung there, by that user's e-mail. */
	public static final Map<String, List<SNSong>>		sEverySingSongs = new HashMap<String, List<SNSong>>();
	/** The collection (album) of each EverySing song, by song id: its art is the collection's. */
	public static final Map<Long, Long>					sEverySingCollections = new HashMap<Long, Long>();
	public static final List<SNEvent>					sEvents = new ArrayList<SNEvent>();
	public static final Set<Long>						sQATestEvents = new HashSet<Long>();
	public static final List<SNBoard>					sBoards = new ArrayList<SNBoard>();
	/** Registration ids for push, by device id. */
	public static final Map<String, JMM_ZDeviceRegistrationIDForPush_Update> sPushTokens = new HashMap<String, JMM_ZDeviceRegistrationIDForPush_Update>();
	public static final List<JMM_User_Inquiry>			sInquiries = new ArrayList<JMM_User_Inquiry>();
	/** Mails the server sent; nothing leaves this machine. */
	public static final List<T_ZZ_Email>				sOutbox = new ArrayList<T_ZZ_Email>();
	/** Users by the token of the verification or reactivation mail sent to them. */
	public static final Map<String, Long>				sMailTokens = new HashMap<String, Long>();
	/** Country chosen by each tester, by e-mail. */
	public static final Map<String, String>				sTesterCountries = new HashMap<String, String>();

	/** Increasing from the start time, so ids never repeat across restarts. */
	private static final AtomicLong sLastUUID = new AtomicLong(JMDate.getCurrentTime());
	private static long sLastTime = 0;

	public static long newUUID()
	{
		return sLastUUID.incrementAndGet();
	}

	/**
	 * Now, but later than any time handed out before: comments are keyed by their creation time.
	 */
	public static synchronized long newTime()
	{
		sLastTime = Math.max(sLastTime + 1, JMDate.getCurrentTime());
		return sLastTime;
	}

	public static <T extends JMStructure> T copy(T pStructure)
	{
		try
		{
			@SuppressWarnings("unchecked")
			T ret = (T) pStructure.getClass().getDeclaredConstructor().newInstance();
			ret.fromJSON(pStructure.toJSON());
			return ret;
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads Server_Data.json (beside this class) and makes the placeholder objects it names.
	 */
	static synchronized void load() throws IOException
	{
		JsonObject lData = JsonParser.parseReader(new InputStreamReader(Server_Data.class.getResourceAsStream("Server_Data.json"), StandardCharsets.UTF_8)).getAsJsonObject();

		for (Map.Entry<String, JsonElement> e : lData.getAsJsonObject("AppInitialValues").entrySet())
			sAppInitialValues.put(e.getKey(), e.getValue().getAsString());

		for (JsonElement e : lData.getAsJsonArray("Users"))
		{
			JsonObject o = e.getAsJsonObject();
			User lUser = new User();
			lUser.mUser.mRegDate = new JMDate();
			lUser.mUser.mDateTime_LastLogined = new JMDate();
			lUser.mUser.fromJSON(o.toString());
			lUser.mUser.mUserUUID = newUUID();
			lUser.mUser.mUserString = Tool_Web.encodeUUID(lUser.mUser.mUserUUID);
			lUser.mUser.mUserStatusType = E_UserStatusType.O1_Joined;
			lUser.setPassword(Tool_JMM.encyrpt(o.get("Password").getAsString().getBytes(StandardCharsets.UTF_8)));
			lUser.mIsTester = o.has("Tester") && o.get("Tester").getAsBoolean();
			sUsers.put(lUser.mUser.mUserUUID, lUser);
			for (int lSize : new int[] { 680, 340, 170 })
				Tool_AWS.putPlaceholder(Tool_Common.getS3Key_User_Image(lUser.mUser.mUserUUID, lSize));
		}

		for (JsonElement e : lData.getAsJsonArray("Songs18Sec"))
		{
			SNSong18Sec lSong = new SNSong18Sec();
			lSong.fromJSON(e.toString());
			sSongs18Sec.add(lSong);
			Tool_AWS.putPlaceholder(Tool_Common.getS3Key_Song_18Sec_Music(lSong.mSongUUID));
			for (int lSize : new int[] { 680, 340, 170 })
				Tool_AWS.putPlaceholder(Tool_Common.getS3Key_Song_18Sec_Image(lSong.mSongUUID, lSize));
		}

		// An EverySing song carries the id of the user's EverySing posting (its audio) and of the
		// song's collection (its art).
		for (JsonElement e : lData.getAsJsonArray("EverySingSongs"))
		{
			JsonObject o = e.getAsJsonObject();
			SNSong lSong = new SNSong();
			lSong.fromJSON(o.toString());
			lSong.mS3Key_Song.mS3Bucket = E_S3Bucket.EverySing;
			lSong.mS3Key_Song.mS3Key = Tool_Common.getS3Key_Everysing_Posting_User_Audio(o.get("PostingUUID").getAsLong());
			lSong.mS3Key_SongImage.mS3Bucket = E_S3Bucket.EverySing;
			sEverySingCollections.put(lSong.mSongUUID, o.get("CollectionUUID").getAsLong());
			sEverySingSongs.computeIfAbsent(o.get("Email").getAsString().toLowerCase(), k -> new ArrayList<SNSong>()).add(lSong);
			Tool_AWS.putPlaceholder(lSong.mS3Key_Song.mS3Key);
			for (int lSize : new int[] { 680, 340, 170 })
				Tool_AWS.putPlaceholder(Tool_Common.getS3Key_Collection_Image(o.get("CollectionUUID").getAsLong(), lSize));
		}

		for (JsonElement e : lData.getAsJsonArray("Events"))
		{
			SNEvent lEvent = new SNEvent();
			lEvent.fromJSON(e.toString());
			sEvents.add(lEvent);
			if (e.getAsJsonObject().has("QATestOnly") && e.getAsJsonObject().get("QATestOnly").getAsBoolean())
				sQATestEvents.add(lEvent.mEventUUID);
		}

		for (JsonElement e : lData.getAsJsonArray("Boards"))
		{
			SNBoard lBoard = new SNBoard();
			lBoard.fromJSON(e.toString());
			sBoards.add(lBoard);
		}

		// Photo postings of seeded accounts, so that the feeds are not empty on a new server.
		for (JsonElement e : lData.getAsJsonArray("Postings"))
		{
			Posting p = new Posting();
			p.mPosting = new SNUserPosting();
			p.mPosting.fromJSON(e.toString());
			p.mPosting.mUserPostingUUID = newUUID();
			p.mPosting.mUserPostingUKey = Tool_Web.encodeUUID(p.mPosting.mUserPostingUUID);
			for (User u : sUsers.values())
				if (u.mUser.mEmail.equals(e.getAsJsonObject().get("Email").getAsString()))
					p.mPosting.mPosting_OwnerUser.mUserUUID = u.mUser.mUserUUID;
			p.mPosting.mPosting_Translation = p.mPosting.mPosting;
			p.mPosting.mIsPickAgree = p.mPosting.mIsPicked;
			p.mPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
			p.mPosting.mUserPosting_ContentType = E_UserPosting_ContentType.Image;
			p.mPosting.mS3Key_Image.mS3Key = Tool_Common.getS3Key_Posting_User_Image(p.mPosting.mUserPostingUUID);
			p.mPosting.mDateTime_Created = new JMDate(newTime());
			p.mPosting.mDateTime_Posted = p.mPosting.mDateTime_Created;
			p.mRecorded = new SNUserRecorded();
			sPostings.put(p.mPosting.mUserPostingUUID, p);
			Tool_AWS.putPlaceholder(p.mPosting.mS3Key_Image.mS3Key);
		}

		for (JsonElement e : lData.getAsJsonArray("CDNFiles"))
			Tool_AWS.putPlaceholder(e.getAsString());
	}
}
