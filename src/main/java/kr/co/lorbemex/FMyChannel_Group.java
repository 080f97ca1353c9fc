/*
 * Shows a group's or star's channel, reusing the header and title bar from FMyChannel, with
 * postings for mGroupUUID listed by MyChannelAdapter_Group. The group information request fills
 * the title, name, count and both header images once it succeeds; until then the header is blank.
 * A tab-change event regenerates the adapter's data for the chosen list type.
 */
package kr.co.lorbemex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.hb.views.PinnedSectionListView;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_StarPosting_Group_Get_Info;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNGroup;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.adapter.MyChannelAdapter_Group;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.view.CMTitleBar;

/**
 * A star's or group's channel: the group's header, then its postings in New/Best tabs
 * (MyChannelAdapter_Group). The owner comes as "MY_CH_GROUP_UUID"; without arguments it is my own
 * (star) channel.
 */
public class FMyChannel_Group extends BaseFrag {

	private MyChannelAdapter_Group mAdapter;
	private FMyChannel.Header mHeader;
	private CMTitleBar mTitleBar;
	/**
	 * The owner id used by both the adapter and the info request.
	 */
	private long mGroupUUID;

	static void log(String pLog) {
		JMLog.e("FMyChannel_Group] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = R.layout.f_mychannel_group;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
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
		// With arguments that lack MY_CH_GROUP_UUID, Bundle.getLong returns 0 rather than the
		// user's own id.
		mGroupUUID = getArguments() != null ? getArguments().getLong("MY_CH_GROUP_UUID") : Manager_Login.getUserUUID();
		log("init " + mGroupUUID);
		// A placeholder title, until the reply supplies the group's name.
		mTitleBar = FMyChannel.addTitleBar(this, LSAT.Channel.MyChannel.get());
		PinnedSectionListView lLV = (PinnedSectionListView) findViewById(R.id.mychannel_list);
		mHeader = new FMyChannel.Header(this, lLV);

		mAdapter = new MyChannelAdapter_Group(getActivity(), R.layout.row_mychannel_video, mGroupUUID);
		lLV.setAdapter(mAdapter);

		JMM_StarPosting_Group_Get_Info jmm = new JMM_StarPosting_Group_Get_Info();
		jmm.Call_Posting_OwnerUserUUID = mGroupUUID;
		Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_StarPosting_Group_Get_Info>() {
			@Override
			public void onResult(JMM_StarPosting_Group_Get_Info jmm) {
				if(!jmm.isSuccess()) {
					// A failure shows the server's message as a short toast and leaves the header
					// empty.
					Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
					return;
				}
				SNGroup lGroup = jmm.Reply_Group;
				// An empty artist group name falls back to the nickname, which then goes into the
				// title and the header.
				String lName = lGroup.mArtistGroupName.length() > 0 ? lGroup.mArtistGroupName : lGroup.mNickName;
				mTitleBar.setText(LSAT.My.SomeonesChannelNoSong.get(lName));
				mHeader.mTV_Name.setText(lName);
				mHeader.setCount(lGroup.mPosting_Count);
				// Two separate drawables are built for the same key, since setImages blurs one and
				// rounds the other.
				mHeader.setImages(new RD_S3_CloudFront(lGroup.mS3Key_GroupImage.mS3Key, lGroup.mS3Key_GroupImage.mS3Bucket).setDefaultBitmapResource(R.drawable.zz_signup_profile_default),
						new RD_S3_CloudFront(lGroup.mS3Key_GroupImage.mS3Key, lGroup.mS3Key_GroupImage.mS3Bucket).setDefaultBitmapResource(R.drawable.zz_signup_profile_default));
			}
		}).start();
	}

	public void onEventMainThread(Events.MyChannelGroupTapPageChanged e) {
		// The same nested-bundle lookup as in FMyChannel, using the group list type; a null type
		// leaves the list unchanged.
		E_StarPosting_Group_List_Type lType = (E_StarPosting_Group_List_Type) e.getParams().getBundle("myChaTabIdx").getSerializable("myChaTabIdx");
		log("MyChannelGroupTapPageChanged " + lType);
		if(lType != null) mAdapter.genrateDataSet(lType, true);
	}
}
