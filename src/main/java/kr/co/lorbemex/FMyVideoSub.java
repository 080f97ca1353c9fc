/*
 * Shows the recorded items in the resource manager's mRecorded list in a full-screen pager,
 * opening at the "MyVideo_Index" argument, with a volume toggle and a bottom bar of delete, upload
 * and (unless the country is Japan) download icons. The static mPosition holds the current page
 * and isOn whether the screen is showing. Lifecycle, visibility and page changes update these and
 * then post MyVideoFeedPageChanged on EventBus for other subscribers. ClickFeed events switch the
 * controls between faded out and shown, and a swipe brings them back. Delete, upload and download
 * act on the item at mPosition, through a confirmation dialog, the AUpLoad activity and a
 * downloadMyVideo event.
 */
package kr.co.lorbemex;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.adapter.MyVideoSubPagerAdapter;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.FeedViewer_MyVideo;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;

public class FMyVideoSub extends BaseFrag {

    /**
     * Static, so the value outlives this instance; the click listeners, the confirmation dialog
     * and the reload runnable all index mRecorded with it.
     */
    public static int mPosition = 0;
    /**
     * True while the pager is showing: set in initView, onResume and when unhidden, cleared in
     * onPause, onDestroy, when hidden and while the delete confirmation is open.
     */
    public static boolean isOn = false;

    private FeedViewer_MyVideo mFeedViewer;
    private MyVideoSubPagerAdapter mFeedAdapter;

    private CheckBox mCB_Volume;
    private ImageView mTopShadow;
    private ImageView mBottomShadow;

    private ScalableLayout mSL_Bottom;
    private ImageView mIV_Download;

    private ImageView mIV_Delete;
    private ImageView mIV_Upload;
    /**
     * Stays 0 when the fragment has no arguments bundle.
     */
    private int mSelectedPos = 0;

    /**
     * Bound to the looper of the thread that constructs the fragment; only used to run the delayed
     * reload in reloadPage.
     */
    Handler handler = new Handler();
    private boolean paused = false;
    
    /**
     * Fixed when the instance is built: false only when Tool_App.getCountry() returns Japan. When
     * false, no download icon is created and the other two icons are spread wider.
     */
    private final boolean USE_DOWNNLOAD = Tool_App.getCountry() != JMCountry.Japan;

    static void log(String pLog) {
        JMLog.e("FMyVideoSub] " + pLog);
    }

    /**
     * Menu dialog whose single "delete" row leads on to mReallyDialog.
     */
    private DialogPlus mDeleteDialog;
    private Holder mDeleteHolder;

    /**
     * Confirmation dialog; its OK button posts deletedMyVideo for mPosition.
     */
    private DialogPlus mReallyDialog;
    private Holder mReallyHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("ljh30633x FMyVideoSub onCreateView");
        layout = R.layout.f_myvideo_subview;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log("onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // Read before initView so the pager opens on the requested item and mPosition matches it.
        Bundle extra = getArguments();
        if (extra != null) {
            mSelectedPos = extra.getInt("MyVideo_Index");
        }
        // Registered before the views exist, so the onEventMainThread handlers below assume
        // initView has finished by the time events arrive; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onResume() {
        log("ljh30633x FMyVideoSub onResume");
        isOn = true;
        // Rebinds the pages on every resume, because mRecorded can change while another screen is
        // in front.
        mFeedAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
        super.onResume();
    }

    @Override
    public void onPause() {
        log("ljh30633x FMyVideoSub onPause");
        isOn = false;
        paused = true;
        EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        log("ljh30633x FMyVideoSub onDestroy");
        isOn = false;
        // Drops the resource manager's reference to this fragment once it is destroyed.
        getResManager().f_MyVideoSub = null;
        EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void updateData(Bundle args) {
    }

    /**
     * Same state switch as onHiddenChanged, minus the reload. The delete button calls it with true
     * before showing the confirmation, and Cancel calls it with false.
     */
    private void HiddenPage(boolean pHidden) {
        if (pHidden) {
            isOn = false;
            if (mFeedViewer != null) {
                EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
            }
        } else {
            isOn = true;
            if (mFeedViewer != null) {
                EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
            }
        }
    }

    private void initShadow() {
        mTopShadow = (ImageView) findViewById(R.id.top_shadow);
        mBottomShadow = (ImageView) findViewById(R.id.bottom_shadow);
    }
    
    /**
     * Order matters: mPosition is set before initDialog, because initReallyDialog reads
     * mRecorded.get(mPosition). The page listener uses mCB_Volume, which is assigned later in
     * initBottomView; this only works because the callbacks fire after setup.
     */
    private void initView() {
        isOn = true;
        mFeedViewer = (FeedViewer_MyVideo) findViewById(R.id.Feed_Viewpager);
        mFeedAdapter = new MyVideoSubPagerAdapter(getActivity().getSupportFragmentManager(), getResManager());
        mFeedViewer.setAdapter(mFeedAdapter);
        mFeedViewer.setCurrentItem(mSelectedPos);
        mPosition = mSelectedPos;

        mFeedViewer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 during a drag, so the volume toggle fades as the
                // page leaves: an offset of 0.25 gives alpha 0.75. Every non-zero offset also
                // posts MainFeedMyVideoSwipeUpdateView, which this fragment handles by bringing
                // back hidden controls.
                if (positionOffset != 0) {
                    EventBus.getDefault().post(new Events.MainFeedMyVideoSwipeUpdateView());
                    float alpha = 1.0f - positionOffset;
                    mCB_Volume.setAlpha(alpha);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The one place a user swipe updates the shared index.
                mPosition = position;
                mCB_Volume.setAlpha(1.0f);
                EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling settles, the toggle is shown at full opacity again, even if a tap
                // had hidden it.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mCB_Volume.setAlpha(1.0f);
                    mCB_Volume.setVisibility(View.VISIBLE);
                }
            }
        });

        // Refresh callback that does nothing.
        mFeedViewer.setRefresh(new FeedViewer_MyVideo.OnRefresh() {
            @Override
            public void onRefresh() {
            }
        });

        initShadow();
        initBottomView();
        initControlView();

        initDialog();
    }

    private void initBottomView() {
        // The toggle's checked state mirrors the CZ_Is_Music_Vol_On preference.
        mCB_Volume = (CheckBox) findViewById(R.id.feed_volume);
        setVolumecheckButtonStateListDrawable();
        mCB_Volume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disable briefly so rapid taps don't flood volume changes
                mCB_Volume.setEnabled(false);
                // The preference is written before MusicVolSetting is posted, so subscribers that
                // read it get the new value. The toggle is enabled again 1000 ms later.
                Manager_Pref.CZ_Is_Music_Vol_On.set(mCB_Volume.isChecked());
                EventBus.getDefault().post(new Events.MusicVolSetting());
                Tool_App.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mCB_Volume.setEnabled(true);
                    }
                },
                1000);
            }
        });
    }

    private void setVolumecheckButtonStateListDrawable() {
        log("setLikecheckButtonStateListDrawable");
        if (mCB_Volume != null) {
            // A StateListDrawable uses the first entry that matches. The checked state is added
            // first, and the empty state set matches anything, so it serves as the "volume off"
            // fallback.
            StateListDrawable lSLD = new StateListDrawable();
            lSLD.addState(new int[] { android.R.attr.state_checked }, Tool_App.createButtonDrawable(R.drawable.zz_volume_on_n, R.drawable.zz_volume_on_p));
            lSLD.addState(new int[] {}, Tool_App.createButtonDrawable(R.drawable.zz_volume_off_n, R.drawable.zz_volume_off_p));
            Tool_App.setBackgroundDrawable(mCB_Volume, lSLD);

            mCB_Volume.setChecked(Manager_Pref.CZ_Is_Music_Vol_On.get());
        }
    }

    private void initControlView() {
        mSL_Bottom = (ScalableLayout) findViewById(R.id.myvideosub_bottom);
        
        // Positions are in ScalableLayout units; each icon is 109 wide and 84 high at y 46. With
        // download: delete at 161.5, upload at 161.5+109+296 = 566.5, download at 161.5+218+592 =
        // 971.5. Without download the margin becomes 309.5 and the gap 405, which puts upload at
        // 309.5+109+405 = 823.5.
        float ICON_LEFT_MARGIN = 161.5f;
        int ICON_GAP = 296;
        
        // Without the download icon, the remaining two icons are spread out to fill the bar
        if(USE_DOWNNLOAD == false) {
        	ICON_LEFT_MARGIN += (148);
			ICON_GAP += 109;
        }
        

        mIV_Delete = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_delete_n, R.drawable.c3my_myvideo_icon_delete_p), ICON_LEFT_MARGIN + (ICON_GAP * 0), 46, 109, 84);

        mIV_Upload = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_upload_n, R.drawable.c3my_myvideo_icon_upload_p), ICON_LEFT_MARGIN + 109 + (ICON_GAP * 1), 46, 109, 84);
        
        if(USE_DOWNNLOAD){
	        mIV_Download = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_download_n, R.drawable.c3my_myvideo_icon_download_p), ICON_LEFT_MARGIN + 218 + (ICON_GAP * 2), 46, 109, 84);
	    	mIV_Download.setOnClickListener(mDownloadClickListener);
        }

        mIV_Delete.setOnClickListener(mDeleteClickListener);
        mIV_Upload.setOnClickListener(mUploadClickListener);
    }

    /**
     * Goes straight to the confirmation dialog and sets its title from the current item's type
     * first. The title set when the dialog was built could belong to another page.
     */
    private View.OnClickListener mDeleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            HiddenPage(true);
            TextView lTV_Title_Delete = (TextView) mReallyHolder.getInflatedView().findViewById(R.id.video_delete_title);
            // Requires mRecorded to hold an entry at mPosition.
            if (getResManager().mRecorded.get(mPosition).mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
                lTV_Title_Delete.setText(LSAT.MyVideo.DoYouWishToDeleteThisPhoto.get());
            } else {
                lTV_Title_Delete.setText(LSAT.MyVideo.DeleteVideo.get());
            }
            mReallyDialog.show();
        }
    };

    private View.OnClickListener mUploadClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The activity gets the record index rather than a file. For image items the thumbnail
            // path is also put on the resource manager, and PICTUREMODE is set.
            Intent intent = new Intent(FMyVideoSub.this.getActivity(), AUpLoad.class);

            intent.putExtra("MyVideo_Recorded", true);
            intent.putExtra("MyVideo_Recorded_Idx", mPosition);

            if (getResManager().mRecorded.get(mPosition).mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
                String lFilePath = Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(getResManager().mRecorded.get(mPosition).mRecordFileName).getPath();
                getResManager().thumb = lFilePath;
                log("minhee45 mUploadClickListener lFilePath:" + lFilePath);
                intent.putExtra("PICTUREMODE", true);
            }

            FMyVideoSub.this.getActivity().startActivity(intent);
        }
    };

    private View.OnClickListener mDownloadClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			log("mDownloadClickListener");
			// The current position goes out in the event under the key "downloadPos".
			Events.downloadMyVideo e = new Events.downloadMyVideo();
            e.setParam("downloadPos", mPosition);
            EventBus.getDefault().post(e);
		}
	};

    private void initDialog() {
        initDeleteDialog();
        initReallyDialog();
    }

    private void initReallyDialog() {
        // Not cancelable, so it can only be closed with its Cancel or OK button.
        mReallyHolder = new ViewHolder(R.layout.d_videodelete);

        mReallyDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mReallyHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();

        TextView lTV_Title_Delete = (TextView) mReallyHolder.getInflatedView().findViewById(R.id.video_delete_title);
        TextView lTV_Content_Delete = (TextView) mReallyHolder.getInflatedView().findViewById(R.id.video_delete_content);

        Button lDelteCancel_btn = (Button) mReallyHolder.getInflatedView().findViewById(R.id.video_delete_cancel_btn);
        Button lDeleteOk_btn = (Button) mReallyHolder.getInflatedView().findViewById(R.id.video_delete_ok_btn);

        // The title is chosen from the item at mPosition when the dialog is built, and again
        // each time the confirmation is shown.
        if (getResManager().mRecorded.get(mPosition).mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
            lTV_Title_Delete.setText(LSAT.MyVideo.DoYouWishToDeleteThisPhoto.get());
        } else {
            lTV_Title_Delete.setText(LSAT.MyVideo.DeleteVideo.get());
        }
        lTV_Content_Delete.setText(LSAT.MyVideo.DoYouWishToDeleteThisVideo.get());
        lDelteCancel_btn.setText(LSAT.Basic.Cancel.get());
        lDeleteOk_btn.setText(LSAT.Basic.Confirm.get());

        Tool_App.setBackgroundDrawable(lDelteCancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
        lDelteCancel_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // HiddenPage(false) sets isOn again and announces the change, undoing what the
                // delete button did.
                mReallyDialog.dismiss();
                HiddenPage(false);
            }
        });

        Tool_App.setBackgroundDrawable(lDeleteOk_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
        lDeleteOk_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The activity is finished before the event is posted. Removing the item is left
                // to deletedMyVideo subscribers, which receive mPosition under "deletePos".
                mReallyDialog.dismiss();
                getActivity().finish();
                Events.deletedMyVideo e = new Events.deletedMyVideo();
                e.setParam("deletePos", mPosition);
                EventBus.getDefault().post(e);
            }
        });
    }

    /**
     * Builds the menu dialog: a centered, fake-bold title in the main color, then a 1242x220 row
     * at y 182 with a delete icon and label, plus a close button. Tapping the row swaps this
     * dialog for the confirmation.
     */
    private void initDeleteDialog() {
        mDeleteHolder = new ViewHolder(R.layout.d_my_delete);

        mDeleteDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mDeleteHolder).setGravity(Gravity.BOTTOM).setCancelable(false).create();

        ScalableLayout lSL_othermoreMain = (ScalableLayout) mDeleteHolder.getInflatedView().findViewById(R.id.d_delete_main);

        TextView lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.MyVideo.ManageVideo.get(), 60, 0, 80, 1242, 100);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Tool_App.getMainColor());

        // The row is its own ScalableLayout, so the whole strip, icon and label together, takes
        // the tap.
        ScalableLayout lSL_Share = new ScalableLayout(getActivity(), 1242, 220);
        lSL_othermoreMain.addView(lSL_Share, 0, 182, 1242, 220);

        lSL_Share.addNewImageView(R.drawable.c1_icon_delete, 105, 78, 62, 64);
        TextView lTV_Share = lSL_Share.addNewTextView(LSAT.MyVideo.DeleteVideo.get(), 56, 209, 0, 700, 220);
        lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        Button lBT_CancelOther = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.dialog_cancel_btn);
        lBT_CancelOther.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(lBT_CancelOther, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
        lSL_Share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                log("ljh30633x delete btn clicked");

                mDeleteDialog.dismiss();
                // Show the confirmation once the first dialog has closed
                Tool_App.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mReallyDialog.show();
                    }
                }, 500);

            }
        });

        lBT_CancelOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDeleteDialog.dismiss();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        log("ljh30633x !!!!!!!!!!!!!!!!!!!!!!!! onHiddenChanged hidden=" + hidden + " isOn=" + isOn);
        if (hidden) {
            isOn = false;
            if (mFeedViewer != null) {
                EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
            }
        } else {
            isOn = true;
            if (mFeedViewer != null) {
                // Coming back into view, the pages are rebound right away. A fuller reload is
                // scheduled if needReload is set, and the change is announced.
                mFeedAdapter.notifyDataSetChanged();
                reloadPage();
                EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
            }
        }
        super.onHiddenChanged(hidden);
    }

    // Schedules a delayed pager refresh when the resource manager marks the data as stale
    private void reloadPage() {
        if (getResManager().needReload) {
            // Removing pending callbacks first means repeated unhides within 500 ms lead to a
            // single reload.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            log("ljh30633x !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            // The flag is cleared first, so later reloadPage calls schedule nothing until the
            // resource manager sets it again.
            getResManager().needReload = false;
            mFeedAdapter.notifyDataSetChanged();
            // ViewPager clamps an index past the end to the last page, so reading it back keeps
            // mPosition valid: 5 with four items becomes 3.
            mFeedViewer.setCurrentItem(mPosition);
            mPosition = mFeedViewer.getCurrentItem();
            EventBus.getDefault().post(new Events.MyVideoFeedPageChanged());
        }
    };

    /**
     * True while the controls are hidden by a feed tap.
     */
    private boolean isClicked = false;

    public void onEventMainThread(Events.ClickFeed e) {
        // Taps are ignored while CONSTANTS.mIsPushFeedScreen is set.
        if (!CONSTANTS.mIsPushFeedScreen) {
            if (!isClicked) {
                // Fade out the controls and make them non-clickable while hidden
                isClicked = true;
                mSL_Bottom.startAnimation(Tool_App.animationFadeOut(500));
                mCB_Volume.startAnimation(Tool_App.animationFadeOut(500));
                mSL_Bottom.setClickable(false);
                mIV_Delete.setClickable(false);
                mIV_Upload.setClickable(false);
                if(USE_DOWNNLOAD){
                	mIV_Download.setClickable(false);
                }
                
                mCB_Volume.setClickable(false);
                mTopShadow.setVisibility(View.INVISIBLE);
                mBottomShadow.setVisibility(View.INVISIBLE);
                mCB_Volume.setVisibility(View.INVISIBLE);
                // The bar is hidden 400 ms in, while its 500 ms fade is still running. The
                // isClicked check stops this from hiding it again if a second tap already brought
                // it back.
                Tool_App.postDelayed(new Runnable() {
                    public void run() {
                        if (isClicked) {
                            mSL_Bottom.setVisibility(View.INVISIBLE);
                        }
                    }
                },
                400);
            } else {
                isClicked = false;
                mSL_Bottom.setVisibility(View.VISIBLE);
                mSL_Bottom.setClickable(true);
                mIV_Delete.setClickable(true);
                mIV_Upload.setClickable(true);
                if(USE_DOWNNLOAD){
                	mIV_Download.setClickable(true);
                }
                
                mCB_Volume.setClickable(true);
                mTopShadow.setVisibility(View.VISIBLE);
                mBottomShadow.setVisibility(View.VISIBLE);
                mCB_Volume.setVisibility(View.VISIBLE);
                mSL_Bottom.startAnimation(Tool_App.animationFadeIn(500));
                mCB_Volume.startAnimation(Tool_App.animationFadeIn(500));
            }

        }

    }

    /**
     * Rebinds the pages when another component reports an adapter change.
     */
    public void onEventMainThread(Events.MainFeedMyVideoAdapterChanged e) {
        mFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only when the bar is hidden. Unlike the tap handler's restore, only the bar fades in;
     * the volume toggle simply reappears.
     */
    public void onEventMainThread(Events.MainFeedMyVideoSwipeUpdateView e) {
        if (mSL_Bottom.getVisibility() == View.INVISIBLE) {
            isClicked = false;
            mSL_Bottom.setVisibility(View.VISIBLE);
            mSL_Bottom.setClickable(true);
            mIV_Delete.setClickable(true);
            mIV_Upload.setClickable(true);
            if(USE_DOWNNLOAD){
            	mIV_Download.setClickable(true);
            }
            mCB_Volume.setClickable(true);
            mTopShadow.setVisibility(View.VISIBLE);
            mBottomShadow.setVisibility(View.VISIBLE);
            mCB_Volume.setVisibility(View.VISIBLE);
            mSL_Bottom.startAnimation(Tool_App.animationFadeIn(500));
        }
    }

    /**
     * Sets the toggle from the event's VOL_CHANGED flag and posts MusicVolSetting again. The
     * preference itself is not written here.
     */
    public void onEventMainThread(Events.FeedVolumeChanged e) {
        if (mCB_Volume != null) {
            mCB_Volume.setChecked(e.getParams().getBoolean("VOL_CHANGED"));
            EventBus.getDefault().post(new Events.MusicVolSetting());
        }
    }

}
