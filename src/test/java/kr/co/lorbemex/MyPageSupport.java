package kr.co.lorbemex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.Stubs;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Upload;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.github.kevinsawicki.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import eu.janmuller.android.simplecropimage.CropImage;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.host.Host;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.ui.view.specific.VS_GNB;

import org.robolectric.shadows.ShadowToast;

import static kr.co.lorbemex.Taps.text;

/**
 * For the my-page tests (J18-J23): a signed-in start, postings made as the upload tasks make them,
 * the gallery and crop, and finding views on the screen (with Taps).
 */
class MyPageSupport
{
	/** Signs a new user in, starts the app, waits for the main screen and closes its event popup. */
	static SNUser start(Host pHost, String pPrefix) throws Exception
	{
		return start(pHost, pPrefix, true);
	}

	static SNUser start(Host pHost, String pPrefix, boolean pClosePopup) throws Exception
	{
		Stubs.start();
		SNUser user = Stubs.signUp(Stubs.unique(pPrefix));
		Manager_Login.setUser(user, true);
		pHost.launch();
		if (!pHost.runUntil(() -> pHost.top() instanceof AMain, 15000))
			throw new AssertionError("no main screen");
		if (pClosePopup)
			closeEventPopup(pHost);
		return user;
	}

	/** Waits for the event popup that the main screen opens at start and taps its close button. */
	static void closeEventPopup(Host pHost)
	{
		if (!pHost.runUntil(() -> pHost.top().findViewById(R.id.main_area) != null, 10000))
			throw new AssertionError("no event popup");
		all(pHost.top().findViewById(R.id.main_area), v -> v instanceof ImageView && v.hasOnClickListeners()).get(0).performClick();
		pHost.run(500);
	}

	/** Waits for a toast saying pText. */
	static void toastSays(Host pHost, String pText)
	{
		if (!pHost.runUntil(() -> pText.equals(ShadowToast.getTextOfLatestToast()), 10000))
			throw new AssertionError("toast \"" + pText + "\", not \"" + ShadowToast.getTextOfLatestToast() + "\"");
	}

	/** The screen on top of the activity's fragment back stack. */
	static Object cur(Host pHost)
	{
		return pHost.top() instanceof BaseActivity ? ((BaseActivity) pHost.top()).getCurFragment() : null;
	}

	/** Taps a tab of the main screen's bottom bar. */
	static void tab(Host pHost, int pIndex)
	{
		((VS_GNB) all(pHost.top(), v -> v instanceof VS_GNB).get(0)).getButtons()[pIndex].performClick();
	}

	/** A photo posting of pUser, uploaded as Task_UploadPhoto does: new id, file, then the message. */
	static long post(SNUser pUser, String pText) throws Exception
	{
		return post(pUser, pText, 0);
	}

	/** With pSongUUID (of the 18-second catalogue, 0 for none) as its music. */
	static long post(SNUser pUser, String pText, long pSongUUID) throws Exception
	{
		long id = Long.parseLong(HttpRequest.post("http://appserver.app.example/newuuid.sm").body().trim());
		Stubs.upload(Tool_Common.getS3Key_Posting_User_Image(id), jpg());
		JMM_UserPosting_Upload jmm = new JMM_UserPosting_Upload();
		jmm.Call_UserPosting.mUserPostingUUID = id;
		jmm.Call_UserPosting.mPosting = pText;
		jmm.Call_UserPosting.mPrivacySetting = E_UserPosting_PrivacySetting.Public;
		jmm.Call_UserPosting.mUserPosting_ContentType = E_UserPosting_ContentType.Image;
		jmm.Call_UserPosting.mSong.mSongUUID = pSongUUID;
		jmm.Call_UserPosting.mSong.mS3Key_SongImage.mS3Bucket = E_S3Bucket.EveryShot;
		jmm.Call_UserRecorded.mUserRecordedUUID = id;
		jmm.Call_UserRecorded.mUserUUID = pUser.mUserUUID;
		jmm.Call_UserRecorded.mUserPosting_ContentType = E_UserPosting_ContentType.Image;
		if (Stubs.send(jmm, pUser.mUserUUID).Reply_ZZ_ResultCode != 0)
			throw new AssertionError(jmm.Reply_ZZ_ResultMessage);
		return id;
	}

	/** Answers the app's gallery pick with a new picture, then saves the frame the crop screen offers. */
	static void pickPhotoAndCrop(Host pHost) throws Exception
	{
		if (!pHost.runUntil(() -> !pHost.external.isEmpty() && Intent.ACTION_PICK.equals(pHost.external.get(pHost.external.size() - 1).getAction()), 5000))
			throw new AssertionError("no gallery pick");
		Taps.answerPick(pHost);
		if (!pHost.runUntil(() -> pHost.top() instanceof CropImage, 5000))
			throw new AssertionError("no crop screen");
		pHost.top().findViewById(R.id.save).performClick();
		if (!pHost.runUntil(() -> !(pHost.top() instanceof CropImage), 5000))
			throw new AssertionError("crop screen stays");
	}

	/** Whether the storage serves pUserUUID's profile photo. */
	static boolean hasProfilePhoto(long pUserUUID)
	{
		HttpRequest r = HttpRequest.post("http://storage-user.app.example/download_s3.sm").part("s3key", Tool_Common.getS3Key_User_Image(pUserUUID, 340));
		return r.ok() && r.bytes().length > 0;
	}

	static byte[] jpg()
	{
		Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xff3366cc);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	static List<View> all(Activity pActivity, Predicate<View> pWhich)
	{
		return all(pActivity.getWindow().getDecorView(), pWhich);
	}

	static List<View> all(View pRoot, Predicate<View> pWhich)
	{
		List<View> ret = new ArrayList<View>();
		if (pWhich.test(pRoot))
			ret.add(pRoot);
		if (pRoot instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) pRoot).getChildCount(); i++)
				ret.addAll(all(((ViewGroup) pRoot).getChildAt(i), pWhich));
		return ret;
	}

	/** Whether the row holding pText shows an image beside it (a "new" badge). */
	static boolean badge(Activity pActivity, String pText)
	{
		return !all((View) text(pActivity, pText).getParent(), v -> v instanceof ImageView && v.isShown()).isEmpty();
	}
}
