/*
 * Shows the logged-in user's channel: a Header view goes above a PinnedSectionListView, and
 * MyChannelAdapter fills the list with postings. The cached nickname appears at once, and the
 * channel information reply can replace it and sets the posting count. Two EventBus events drive
 * later changes. A tab change regenerates the adapter's data for the chosen list type. A crop
 * result uploads the new photo in the background, then deletes the stored profile image and
 * redraws the header. Header and addTitleBar are static so FMyChannel_Group builds the same parts.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.hb.views.PinnedSectionListView;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_User_Channel_Get_Information;
import com.cyrerio.everyshot.server.message.JMM_User_Profile_Set;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;

import kr.co.lorbemex.adapter.MyChannelAdapter;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Blur;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.view.CMTitleBar;

/**
 * My channel: a header with my photo, nickname and posting count, then my postings in New/Best
 * tabs (MyChannelAdapter). Tapping the photo replaces it.
 */
public class FMyChannel extends BaseFrag {

	private MyChannelAdapter mAdapter;
	private Header mHeader;

	static void log(String pLog) {
		JMLog.e("FMyChannel] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.f_mychannel;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registration delivers the tab-change and crop events below. The check avoids a second
		// registration, which EventBus rejects with an exception.
		if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		init();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void updateData(Bundle args) {
	}

	private void init() {
		log("init");
		addTitleBar(this, LSAT.Channel.MyChannel.get());
		PinnedSectionListView lLV = (PinnedSectionListView) findViewById(R.id.mychannel_list);
		// The header is added before setAdapter, because ListView on older Android accepts header
		// views only before an adapter is set.
		mHeader = new Header(this, lLV);
		mHeader.mSL.addNewImageView(R.drawable.c3my_mychannel_edit_icon, 696, 302, 95, 95);
		// The whole header is clickable, not just the edit icon. A tap starts the gallery crop,
		// whose result comes back as CropResult_MofidyChannel.
		mHeader.mSL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Tool_App.getImageWithCropFromGallery_Modify_Channel(getActivity());
			}
		});
		setProfileImage();

		mAdapter = new MyChannelAdapter(getActivity(), R.layout.row_mychannel_video, 0);
		lLV.setAdapter(mAdapter);

		JMM_User_Channel_Get_Information jmm = new JMM_User_Channel_Get_Information();
		jmm.Call_Target_UserUUID = Manager_Login.getUserUUID();
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Channel_Get_Information>() {
			@Override
			public void onResult(JMM_User_Channel_Get_Information jmm) {
				if(!jmm.isSuccess()) return;
				// The server's nickname replaces the cached one only when its user is assigned;
				// the count is set on any success.
				if(jmm.Reply_UserChannel.mUser.isAssigned()) mHeader.mTV_Name.setText(jmm.Reply_UserChannel.mUser.mNickName);
				mHeader.setCount(jmm.Reply_UserChannel.mCount_Posting);
			}
		}).start();
		// The cached nickname fills the header right away; the reply above may replace it.
		mHeader.mTV_Name.setText(Manager_Login.getUser().mNickName);
	}

	private void setProfileImage() {
		// The same source is requested twice because setImages adds a different option to each
		// drawable.
		mHeader.setImages(Manager_Login.getUserProfileDrawable(), Manager_Login.getUserProfileDrawable());
	}

	public void onEventMainThread(Events.MyChannelTapPageChanged e) {
		// The list type is read from a bundle nested under the same key. A null type leaves the
		// list as it is.
		E_UserPosting_List_Type lType = (E_UserPosting_List_Type) e.getParams().getBundle("myChaTabIdx").getSerializable("myChaTabIdx");
		log("MyChannelTapPageChanged " + lType);
		if(lType != null) mAdapter.genrateDataSet(lType, true);
	}

	/**
	 * The cropped photo becomes my profile image: uploaded to the temp storage, then set.
	 */
	public void onEventMainThread(Events.CropResult_MofidyChannel e) {
		final File lFile = new File(e.getParams().getString("Frag_Cropimagepath"));
		log("CropResult_MofidyChannel " + lFile);
		showLoading();
		new AsyncTask_Void() {
			@Override
			public void task2_InBackground() throws Throwable {
				JMM_User_Profile_Set jmm = new JMM_User_Profile_Set();
				// Runs off the main thread. The file is uploaded first and the returned temp key
				// goes into the profile request. A send failure or an unsuccessful reply throws,
				// so task9 receives the error in pE.
				jmm.Call_TempS3Key = Tool_App.uploadProFileImageToS3Temp(lFile, null, 0, 0);
				if(!Tool_App.sendJMM(jmm) || !jmm.isSuccess()) throw new IllegalStateException(jmm.Reply_ZZ_ResultMessage);
			}

			@Override
			public void task9_InPostExecute(Throwable pE, boolean pIsCancelled) {
				super.task9_InPostExecute(pE, pIsCancelled);
				removeLoading();
				// A cancelled task shows no message and does not refresh the header.
				if(pIsCancelled) return;
				if(pE != null) {
					JMLog.ex(pE);
					Tool_App.toastL(LSAT.Error.UploadFailed.get());
					return;
				}
				// Deleting the stored image before setProfileImage keeps the header from redrawing
				// the old photo.
				Manager_Login.deleteUserProfileImage(Manager_Login.getUser());
				setProfileImage();
			}
		}.executeAsyncTask();
	}

	/**
	 * Static so the group channel reuses it; the fragment's layout must contain
	 * R.id.mychannel_titlebar.
	 */
	static CMTitleBar addTitleBar(BaseFrag pFrag, String pTitle) {
		CMTitleBar lTitleBar = new CMTitleBar(pFrag.getActivity(), pTitle);
		((FrameLayout) pFrag.findViewById(R.id.mychannel_titlebar)).addView(lTitleBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return lTitleBar;
	}

	/**
	 * The channel's header row (row_mychannel) above the list: the photo blurred behind the round
	 * one, the name and the posting count. Shared with FMyChannel_Group.
	 */
	static class Header {
		final ScalableLayout mSL;
		final ImageView mIV_Profile;
		final TextView mTV_Name;
		final TextView mTV_Count;

		/**
		 * Inflates row_mychannel against pLV without attaching it, draws into a ScalableLayout of
		 * 1242 by 680 units, and adds the row as a list header. The images come later through
		 * setImages.
		 */
		Header(BaseFrag pFrag, ListView pLV) {
			View lRow = LayoutInflater.from(pFrag.getActivity()).inflate(R.layout.row_mychannel, pLV, false);
			mSL = new ScalableLayout(pFrag.getActivity(), 1242, 680);
			mSL.setBackgroundColor(Clrs.Background_Header.getARGB());
			((FrameLayout) lRow.findViewById(R.id.row_mychannel_main)).addView(mSL, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			mIV_Profile = mSL.addNewImageView((Drawable) null, 450, 54, 342, 342);
			// Added after the profile view at the same rectangle, so the mask draws over the
			// photo.
			mSL.addNewImageView(R.drawable.c3my_mychannel_masking_profile, 450, 54, 342, 342);
			mTV_Name = mSL.addNewTextView("", 66, 0, 425, 1242, 120);
			mTV_Count = mSL.addNewTextView("", 40, 0, 545, 1242, 80);
			for(TextView lTV : new TextView[] { mTV_Name, mTV_Count }) {
				lTV.setTextColor(Color.WHITE);
				lTV.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				lTV.setSingleLine();
			}
			pLV.addHeaderView(lRow);
		}

		/** Two drawables of the same image: one is blurred for the background, one made round. */
		void setImages(RobustDrawable pBackground, RobustDrawable pProfile) {
			Tool_App.setBackgroundDrawable(mSL, pBackground.addOption(new RDOption_Blur()));
			Tool_App.setBackgroundDrawable(mIV_Profile, pProfile.addOption(new RDOption_Circle()));
		}

		/**
		 * A zero or negative count shows the no-posting text; for example, 5 shows the upload
		 * label followed by ": 5".
		 */
		void setCount(long pCount) {
			mTV_Count.setText(pCount > 0 ? LSAT.Basic.Upload.get() + ": " + pCount : LSAT.Channel.NoUploadedPosting.get());
		}
	}
}
