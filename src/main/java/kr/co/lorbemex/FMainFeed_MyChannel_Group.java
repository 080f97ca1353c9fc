/*
 * Shows postings from the resource manager's shared group list one per page in a swipeable pager,
 * and draws the header, caption, counts and music strip of the current page over it. Each page
 * change goes through setData, which records mPosition and redraws both overlays. The like, edit,
 * share and view-count actions work on the posting at mPosition, and delete uses cPageIdx; each
 * sends a server message whose reply updates the shared list. Feed taps, swipes and volume changes
 * arrive as EventBus events, and lifecycle changes are announced with
 * MainFeedMyChannelPageChanged. The static isOn and cPageIdx fields expose visibility and the
 * current page beyond this instance.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Delete;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Like;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_View;
import com.cyrerio.everyshot.server.structure.E_StarPosting_Group_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_List_Type;
import com.cyrerio.everyshot.server.structure.E_UserPosting_View_Type;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.lorbemex.adapter.FeedAdapter_MyChannel_Group;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.compo.FeedViewer_MyChannel;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Corner;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.util.Cache;
import kr.co.lorbemex.util.HashTag;
import kr.co.lorbemex.util.MediaScanning;
import kr.co.lorbemex.util.SimpleLog;

/**
 * findViewById, getResManager, showLoading, removeLoading, getApplicationContext, the layout field
 * and aQuery are inherited from BaseFrag. Nearly every method indexes
 * getResManager().mMyChGroupList, so that list must hold entries before init runs.
 */
public class FMainFeed_MyChannel_Group extends BaseFrag {
    /**
     * Static, so every instance shares it. It holds the pager's current page and is written in
     * init, onPageSelected, loadTimeLine, deletePosting and the reload runnable. deletePosting
     * reads it to choose the posting to remove, and modifyPosting reads it to redraw after a
     * successful edit.
     */
    public static int cPageIdx = 0;
    /**
     * Static visibility flag: true after init, onResume, onHiddenChanged(false), HiddenPage(false)
     * and successful edit or delete replies; false in onPause, onDestroy, onHiddenChanged(true)
     * and HiddenPage(true). Almost every change is followed by a MainFeedMyChannelPageChanged
     * post, so listeners can read the new value.
     */
    public static boolean isOn = false;
    ImageLoader imageLoader = ImageLoader.getInstance();
    Handler handler = new Handler();
    /**
     * Set true when the list holds fewer than 20 postings. While it is false, selecting the last
     * page calls loadTimeLine(false, false) again.
     */
    boolean isEnd = false;
    /**
     * Read from the "isGroupType" argument. It decides which enum type is cast from "myChaTabIdx".
     * It also picks the layout: the group type hides the bottom icon bar and shows the more
     * button, and the other type does the reverse.
     */
    private boolean mIsGroupType = false;
    private E_StarPosting_Group_List_Type mGroupListType;
    private E_UserPosting_List_Type mListType;
    /**
     * Starting page taken from the "myChaSelectIdx" argument. It stays 0 when no arguments were
     * passed.
     */
    private int mSelectedPos = 0;
    /**
     * Index into mMyChGroupList of the posting whose details are on screen. Only setData assigns
     * it. It can lag behind cPageIdx while a page change is still being handled.
     */
    private int mPosition;
    private LinearLayout mLL_Bottom_Content;
    private LinearLayout mLL_Bottom_Write_Area;
    private TextView mTV_Comment;
    private CheckBox mCB_Volume;
    private ImageView mIV_Ranking;
    private ImageView mIV_Download;
    private RelativeLayout mRL_TopLayout;
    private ImageView mIV_PosterImg;
    private TextView mTV_PosterNickName;
    /**
     * Captured in initTopLayout before any posting is drawn, so setTopItemView can restore the
     * stock nickname colors for non-official users.
     */
    private ColorStateList mNickNameDefaultColors;
    /**
     * Stock top margin of the nickname, restored for star and manager accounts. Other users get a
     * 5 dp margin instead.
     */
    private int mNickNameDefaultTopMargin;
    private TextView mTV_LikeCount;
    private TextView mTV_CommentCount;
    private TextView mTV_PlayCount;
    private RelativeLayout mRL_ProfileImgArea;
    private LinearLayout mLL_ProfileNickNameArea;
    /**
     * Official-account badge inside the edit dialog. It is bound in initDialog, unlike
     * mIV_favorite, which sits in the page header.
     */
    private ImageView mIV_Favorite;
    /**
     * Official-account badge in the page header. setTopItemView shows or hides it for each
     * posting.
     */
    private ImageView mIV_favorite;

    private CheckBox mCB_LikeCheckBtn;

    private LinearLayout mLL_MusicThumbArea;
    private LinearLayout mLL_MusicInfoArea;
    private LinearLayout mLL_MusicThumbInfoArea;
    private RelativeLayout mRL_HiddentMusicInfo;
    private ImageView mIV_PostingMusicThumb;
    private TextView mTV_MTitle;
    private TextView mTV_MSinger;
    private ImageView mIV_PostingMore;
    private TextView mTV_TickerTxt;
    private ImageView mIV_Equalizer;
    /**
     * Frame animation taken from the equalizer view's background and started once in
     * initMusicEqualizerView. It keeps running whether the music info row is visible or gone.
     */
    private AnimationDrawable mEqualizerAni;

    /**
     * bottom UI
     */
    private ScalableLayout mSL_Bottom;

    /**
     * bottom UI Edit mode Button
     */

    private ImageView mIV_Delete;
    private ImageView mIV_Modify;
    private ImageView mIV_Share;
    private ImageView mIV_Thumb;
    private EditText mET_EditComment;
    private ImageView mIV_ModifyPosting_EditorPickCheck;
    private TextView mTV_ModifyPosting_EditorPickCheck;
    /**
     * Created lazily by downloadPosting and set to null every time it is dismissed, so the next
     * save builds a fresh dialog.
     */
    private EveryShotProgress mPostingDownloadDlg;

    /**
     * Edit Dialog
     */
    private Holder mMyHolder;
    /**
     * The DialogPlus sheets are all built once in initDialog and reused: my-posting actions,
     * other, star, edit and delete-confirm.
     */
    private DialogPlus mMyDialog;
    private Holder mOtherHolder;
    private DialogPlus mOtherDialog;
    private Holder mStarHolder;
    private DialogPlus mStarDialog;

    private Holder mEditHolder;
    private DialogPlus mEditDialog;
    private Holder mDeleteHolder;
    private DialogPlus mDeleteDialog;
    /**
     * Tapping the avatar or nickname area returns to the previous screen. changeProfileArea
     * switches these areas' clickability when the overlays hide or show.
     */
    private View.OnClickListener mProfileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    };
    /**
     * Compile-time switch. While it is false, no download icon is created, and initBottomLayout
     * spreads the remaining three icons over wider gaps.
     */
    private final boolean USE_DOWNNLOAD = false;
    /**
     * Opens the write activity for the current posting. The posting is identified only through
     * mCurIdx_MyChannel, which is set right after the launch is requested.
     */
    private View.OnClickListener mCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), AMainFeed_Write_MyChannel_Group.class);
            startActivity(intent);

            // IDX 값 전달
            getResManager().mCurIdx_MyChannel = mPosition;
        }
    };
    private View.OnClickListener mDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks the page hidden and posts the change before the confirm sheet opens. The
            // sheet's cancel button undoes this through HiddenPage(false).
            HiddenPage(true);
            mDeleteDialog.show();
        }
    };
    private View.OnClickListener mModifyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HiddenPage(true);
            // The edit sheet is filled and shown 500 ms later. mIV_Thumb.getWidth() picks the
            // profile image size at that moment, so the image size follows the thumbnail's width
            // as laid out then.
            Tool_App.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SNUserPosting posting = getResManager().mMyChGroupList.get(mPosition);
                    mIV_Thumb.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Thumb.getWidth()),
                            R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
                    mET_EditComment.setText(posting.mPosting);

                    // 에디터픽
                    mIsModifyPosting_EditorPick = posting.mIsPickAgree;

                    if(mIsModifyPosting_EditorPick){
                        mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
                    }else{
                        mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
                    }

                    mEditDialog.show();
                    mET_EditComment.requestFocus();
                    // The keyboard is requested only after the edit field has focus, so typing
                    // starts in the comment box.
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mET_EditComment, 0);
                }
            }, 500);

        }
    };
    private View.OnClickListener mShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tryShare();
        }
    };

    private View.OnClickListener mDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            log("minhee45 mDownloadClickListener");
            downloadPosting();
        }
    };

    /**
     * Every trace in this class goes through here with a fixed class-name prefix at JMLog's error
     * level.
     */
    static void log(String pLog) {
        JMLog.e("FMainFeed_MyChannel_Group] " + pLog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout id is assigned before delegating, because the base onCreateView inflates
        // whatever the layout field holds at call time.
        layout = R.layout.f_feed_mychannel;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration makes the onEventMainThread handlers below receive events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // 번들에서 목록 타입과 선택 위치 받기
        Bundle extra = getArguments();
        // With no arguments, the defaults stay: not the group type, start page 0, and both list
        // types null. Only one of mGroupListType and mListType is ever set, depending on
        // mIsGroupType.
        if (extra != null) {
            mIsGroupType = extra.getBoolean("isGroupType");
            if (mIsGroupType)
                mGroupListType = (E_StarPosting_Group_List_Type) extra.get("myChaTabIdx");
            else
                mListType = (E_UserPosting_List_Type) extra.get("myChaTabIdx");
            mSelectedPos = extra.getInt("myChaSelectIdx");
            log("ljh30633x onActivityCreated mListType=" + mListType);
            log("ljh30633x onActivityCreated mSelectedPos=" + mSelectedPos);
            log("ljh30633x onActivityCreated cPageIdx=" + cPageIdx);
            log("ljh30633x onActivityCreated mIsGroupType=" + mIsGroupType);
            log("ljh30633x onActivityCreated mGroupListType=" + mGroupListType);

        }


        // init runs after the arguments are read, because it uses mSelectedPos for the first page
        // and mIsGroupType to lay out the bottom views.
        init();
    }

    @Override
    public void updateData(Bundle args) {
        // Arguments passed here are only logged; nothing on screen changes.
        SimpleLog.showD("ljh30633x updateData args=" + args);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        log("ljh30633x onStop");
        super.onStop();
    }

    FeedAdapter_MyChannel_Group adapter;
    public FeedViewer_MyChannel pager;

    /**
     * Binds the pager to an adapter over the resource manager, so the pages come from the same
     * shared list the overlays read. The order below matters. initBottomLayout must run before
     * initMusicThumbAreaView reads mSL_Bottom. All views and dialogs must exist before
     * loadTimeLine calls setData to draw the first posting.
     */
    private void init() {
        isOn = true;
        pager = (FeedViewer_MyChannel) findViewById(R.id.Feed_Viewpager);
        adapter = new FeedAdapter_MyChannel_Group(getActivity().getSupportFragmentManager(), getResManager());
        pager.setAdapter(adapter);
        log("ljh30633x setCurrentItem before 1 cPageIdx=" + cPageIdx);
        log("ljh30633x setCurrentItem before 1 mPosition=" + mSelectedPos);

        // The page listener is attached only afterwards, so this jump does not fire
        // onPageSelected. The overlays are drawn for the first time by the loadTimeLine call at
        // the end of init.
        pager.setCurrentItem(mSelectedPos);
        // cPageIdx mirrors the requested page. loadTimeLine later reads the pager's clamped value
        // back into it.
        cPageIdx = mSelectedPos;
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                log("ljh30633x onPageSelected position=" + position);
                cPageIdx = position;
                // Redraws the overlays for the new posting and resets their alpha to fully opaque.
                // onPageScrolled may have left them partly faded at the end of a swipe.
                setData(position);
                mRL_TopLayout.setAlpha(1.0f);
                mLL_Bottom_Content.setAlpha(1.0f);
                mLL_MusicThumbArea.setAlpha(1.0f);
                EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());

                // 마지막 페이지에 도달하면 다음 목록 로드
                if (!isEnd && position + 1 == adapter.getCount()) {

                    loadTimeLine(false, false);

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                log("ljh30633 FeedMain positionOffset=" + positionOffset);
                log("ljh30633 FeedMain positionOffsetPixels=" + positionOffsetPixels);
                // positionOffset is the fraction scrolled toward the next page, so an offset of
                // 0.25 gives alpha 0.75 on all three overlays. A settled page reports 0, which
                // skips both the fade and the SwipeUpdateView post that brings hidden overlays
                // back.
                if (positionOffset != 0.0f) {
                    EventBus.getDefault().post(new Events.MainFeedMyChannelSwipeUpdateView());
                    float alpha = 1.0f - positionOffset;
                    mRL_TopLayout.setAlpha(alpha);
                    mLL_Bottom_Content.setAlpha(alpha);
                    mLL_MusicThumbArea.setAlpha(alpha);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                log("ljh30633 FeedMain state=" + state);
                // State 0 is ViewPager's idle state. It restores full alpha when a drag ends back
                // on the same page without onPageSelected firing.
                if (state == 0) {
                    mRL_TopLayout.setAlpha(1.0f);
                    mLL_Bottom_Content.setAlpha(1.0f);
                    mLL_MusicThumbArea.setAlpha(1.0f);
                }
            }
        });


        pager.setRefresh(new FeedViewer_MyChannel.OnRefresh() {
            @Override
            public void onRefresh() {

            }
        });

        initShadow();
        initTopLayout();
        initBottomLayout();
        initDialog();
        loadTimeLine(false, false);
    }

    /**
     * When logged in, the checked state shows the like image and the unchecked state shows the
     * unlike image. When logged out, both states show the unlike image, so the check mark has no
     * visible effect. It is called again for every drawn page, so a login made meanwhile shows up
     * on the next redraw.
     */
    private void setLikecheckButtonStateListDrawable(){
        log("setLikecheckButtonStateListDrawable");
        if (mCB_LikeCheckBtn != null) {
            if(Manager_Login.isLogined()){
                StateListDrawable lSLD = new StateListDrawable();
                lSLD.addState(new int[]{android.R.attr.state_checked}, new RD_Resource(R.drawable.c1_btn_like_n));
                lSLD.addState(new int[]{}, new RD_Resource(R.drawable.c1_btn_unlike_n));
                Tool_App.setBackgroundDrawable(mCB_LikeCheckBtn, lSLD);
            }else{
                StateListDrawable lSLD = new StateListDrawable();
                lSLD.addState(new int[]{android.R.attr.state_checked}, new RD_Resource(R.drawable.c1_btn_unlike_n));
                lSLD.addState(new int[]{}, new RD_Resource(R.drawable.c1_btn_unlike_n));
                Tool_App.setBackgroundDrawable(mCB_LikeCheckBtn, lSLD);
            }
        }
    }

    /**
     * Records the nickname's default colors and top margin before any posting changes them. Then
     * it wires the like button and the profile areas.
     */
    private void initTopLayout() {

        mRL_TopLayout = (RelativeLayout) findViewById(R.id.Top_layout);
        mIV_PosterImg = (ImageView) findViewById(R.id.poster_image);
        mTV_PosterNickName = (TextView) findViewById(R.id.poster_nickname);
        mNickNameDefaultColors = mTV_PosterNickName.getTextColors();
        mNickNameDefaultTopMargin = ((LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams()).topMargin;
        mCB_LikeCheckBtn = (CheckBox) findViewById(R.id.like_checkbtn);
        mIV_favorite = (ImageView) findViewById(R.id.poster_iv_favorite);

        log("isLogined mCB_LikeCheckBtn setOnClickListener");
        setLikecheckButtonStateListDrawable();

        mCB_LikeCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The like work runs inside the callback handed to doLoginedJob. A CheckBox
                // toggles before its click listener runs, so isChecked below is already the new
                // state.
                Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
                    @Override
                    public void onLoginUpdated() {
                        log("onLoginUpdated");
                        // Disables the button for one second, so rapid taps cannot send
                        // overlapping like requests.
                        mCB_LikeCheckBtn.setEnabled(false);
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCB_LikeCheckBtn.setEnabled(true);
                            }
                        }, 1000);


                        // A like grows the button from 1 to 1.6 over 300 ms and a second
                        // animation, started 300 ms later, shrinks it back. An unlike dips to 0.8
                        // and returns the same way.
                        if (mCB_LikeCheckBtn.isChecked()) {
                            upDataLikeState(true);
                            mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 1, 1.6f));
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 1.6f, 1, 100));
                                }
                            }, 300);
                        } else {
                            upDataLikeState(false);
                            mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 1, 0.8f));
                            Tool_App.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mCB_LikeCheckBtn.startAnimation(Tool_App.animationScale(300, 0.8f, 1, 100));
                                }
                            }, 300);
                        }
                    }
                });
            }
        });
        initProfileAreaView();


    }

    /**
     * Gradient overlays hidden and restored together with the other overlays in the ClickFeed and
     * SwipeUpdateView handlers.
     */
    private ImageView mTopShadow, mBottomShadow;

    private void initShadow() {
        mTopShadow = (ImageView) findViewById(R.id.top_shadow);
        mBottomShadow = (ImageView) findViewById(R.id.bottom_shadow);

    }

    /**
     * Shown only for star and manager accounts by setTopItemView.
     */
    private RelativeLayout mRL_Official_Area;

    private void initProfileAreaView() {
        mRL_ProfileImgArea = (RelativeLayout) findViewById(R.id.poster_image_area);
        mLL_ProfileNickNameArea = (LinearLayout) findViewById(R.id.poster_nickname_area);
        mRL_Official_Area = (RelativeLayout) findViewById(R.id.poster_official_Area);
        mRL_ProfileImgArea.setOnClickListener(mProfileClickListener);
        mLL_ProfileNickNameArea.setOnClickListener(mProfileClickListener);
    }

    /**
     * Makes the avatar and nickname areas clickable or not. ClickFeed passes the overlay state
     * from before the toggle, so the areas lose clicks as the overlays hide and regain them as
     * they show.
     */
    private void changeProfileArea(boolean pIsExist) {
        mRL_ProfileImgArea.setClickable(pIsExist);
        mLL_ProfileNickNameArea.setClickable(pIsExist);
    }

    /**
     * pPostion must be a valid index into mMyChGroupList, or get throws. setData checks only that
     * the list is non-empty.
     */
    private void setTopItemView(int pPostion) {
        log("ljh30633x setTopItemView pPostion=" + pPostion);
        log("ljh30633x setTopItemView getResManager().mMyChGroupList=" + getResManager().mMyChGroupList);
        log("ljh30633x setTopItemView getResManager().mMyChGroupList=" + getResManager().mMyChGroupList.size());
        SNUserPosting posting = getResManager().mMyChGroupList.get(pPostion);
        log("ljh30633x setTopItemView 1");
        SNUser user = posting.mPosting_OwnerUser;
        log("ljh30633x setTopItemView 2 mIV_PosterImg="+mIV_PosterImg);
        Tool_App.setBackgroundDrawable(mIV_PosterImg, Manager_Login.getUserProfileDrawable_S3_Direct(posting.mS3Key_UserImage.mS3Key, R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
        log("ljh30633x setTopItemView 3 mTV_PosterNickName="+mTV_PosterNickName);
        // 공식계정
        if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
            mTV_PosterNickName.setTextColor(Tool_App.createColorDrawable(Color.WHITE, Tool_App.getMainColor()));
        } else {
            mTV_PosterNickName.setTextColor(mNickNameDefaultColors);
        }
        mTV_PosterNickName.setText(posting.mPosting_OwnerUser.mNickName);

        log("ljh30633x setTopItemView posting.mIsLike=" + posting.mIsLike);
        setLikecheckButtonStateListDrawable();

        // The drawable is refreshed first, so the checked state set here shows with the current
        // login's images.
        mCB_LikeCheckBtn.setChecked(posting.mIsLike);

        // Official accounts show the badge and the official area and keep the stock nickname
        // margin. All others hide both and use a 5 dp top margin.
        if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
            mIV_favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
            mIV_favorite.setVisibility(View.VISIBLE);
            mRL_Official_Area.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTV_PosterNickName.getLayoutParams();
            params.topMargin = mNickNameDefaultTopMargin;
            mTV_PosterNickName.setLayoutParams(params);
        } else {
            mIV_favorite.setImageDrawable(null);
            mIV_favorite.setVisibility(View.GONE);
            mRL_Official_Area.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams ) mTV_PosterNickName.getLayoutParams();
            params.topMargin = Tool_App.getPixelFromDP(5);
            mTV_PosterNickName.setLayoutParams(params);
        }
    }

    /**
     * Called from the like button after the checkbox has toggled, with its new state.
     */
    private void upDataLikeState(boolean pIsLike) {
        log("ljh30633x upDataLikeState mPosition=" + mPosition);
        log("ljh30633x upDataLikeState before IsLike=" + getResManager().mMyChGroupList.get(mPosition).mIsLike);
        // The like state is written before the request goes out. A failed reply flips the flag and
        // the checkbox back. A successful reply replaces the count with the server total.
        // The reply is applied to the posting the request was sent for.
        getResManager().mMyChGroupList.get(mPosition).mIsLike = pIsLike;
        log("ljh30633x upDataLikeState after IsLike=" + pIsLike);
        log("ljh30633x upDataLikeState before like count=" + getResManager().mMyChGroupList.get(mPosition).mCount_Like);

        // Example: a like is sent on page 3 and the user swipes to page 4 before the reply.
        // indexOf returns 3, which differs from mPosition 4, so neither the count label nor the
        // checkbox is touched. The posting object still stores the new value, which is drawn when
        // page 3 is shown again.
        final SNUserPosting likedPosting = getResManager().mMyChGroupList.get(mPosition);
        JMM_UserPosting_Like jmm = new JMM_UserPosting_Like();
        // This is the flag just written above, so it always equals pIsLike.
        jmm.Call_IsLike = getResManager().mMyChGroupList.get(mPosition).mIsLike;
        jmm.Call_UserPostingUUID = getResManager().mMyChGroupList.get(mPosition).mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Like>() {

            @Override
            public void onResult(JMM_UserPosting_Like jmm) {
                if (jmm.isSuccess()) {
                    log("ljh30633x upDataLikeState after like count=" + jmm.Reply_LikeCountTotal);
                    likedPosting.mCount_Like = jmm.Reply_LikeCountTotal;
                    if (getResManager().mMyChGroupList.indexOf(likedPosting) == mPosition)
                        mTV_LikeCount.setText(Long.toString(likedPosting.mCount_Like));
                } else {
                    Tool_App.toast("네트워크 상태가 좋지 않습니다.");
                    boolean shown = getResManager().mMyChGroupList.indexOf(likedPosting) == mPosition;
                    // A failure inverts whatever the flag holds now. After a like of true it
                    // becomes false again, and the checkbox follows only if that posting is still
                    // the one on screen.
                    if (likedPosting.mIsLike) {
                        likedPosting.mIsLike = false;
                        if (shown) mCB_LikeCheckBtn.setChecked(false);
                    } else {
                        likedPosting.mIsLike = true;
                        if (shown) mCB_LikeCheckBtn.setChecked(true);
                    }
                }
            }
        }).start();
    }

    /**
     * Adds the icons to the bottom ScalableLayout in its own scale units. With USE_DOWNNLOAD
     * false, the left margin is 103 + 54 = 157 and the gap is 300. Delete then sits at x 157,
     * modify at 157 + 109 + 300 = 566, and share at 157 + 218 + 600 = 975. Each icon is 109 by 84
     * at y 46.
     */
    private void initBottomLayout() {
        mSL_Bottom = (ScalableLayout) findViewById(R.id.mychannel_bottom);
        int ICON_LEFT_MARGIN = 103;
        int ICON_GAP = 200;
        if (!USE_DOWNNLOAD) {
            ICON_LEFT_MARGIN += 108 / 2;
            ICON_GAP = 600 / 2;
        }
        mIV_Delete = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_delete_n, R.drawable.c3my_myvideo_icon_delete_p),
                ICON_LEFT_MARGIN, 46, 109, 84);
        mIV_Modify = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_modify_n, R.drawable.c3my_myvideo_icon_modify_p),
                ICON_LEFT_MARGIN + 109 + ICON_GAP * 1, 46, 109, 84);
        mIV_Share = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_share_n, R.drawable.c3my_myvideo_icon_share_p),
                ICON_LEFT_MARGIN + 218 + ICON_GAP * 2, 46, 109, 84);

        if (USE_DOWNNLOAD) {
            mIV_Download = mSL_Bottom.addNewImageView(Tool_App.createButtonDrawable(R.drawable.c3my_myvideo_icon_download_n, R.drawable.c3my_myvideo_icon_download_p),
                    ICON_LEFT_MARGIN + ICON_GAP * 3, 46, 109, 84);
            mIV_Download.setOnClickListener(mDownloadClickListener);
        }



        mIV_Delete.setOnClickListener(mDeleteClickListener);
        mIV_Modify.setOnClickListener(mModifyClickListener);
        mIV_Share.setOnClickListener(mShareClickListener);

        // The caption may use at most 70 percent of the stored device width, truncated to an int.
        // For example, a width of 1080 gives 756 pixels.
        int txtMarginWidth = (int) (Manager_Pref.CZZ_Device_WIDTH.get() * 0.7);
        mLL_Bottom_Content = (LinearLayout) findViewById(R.id.Bottom_content);

        mTV_Comment = (TextView) findViewById(R.id.comment);
        mTV_Comment.setMaxWidth(txtMarginWidth);
        mIV_Ranking = (ImageView) findViewById(R.id.ranking_icon);
        mLL_Bottom_Write_Area = (LinearLayout) findViewById(R.id.posting_info);
        mTV_LikeCount = (TextView) findViewById(R.id.posting_info_like_count);
        mTV_CommentCount = (TextView) findViewById(R.id.posting_comment_count);
        mTV_PlayCount = (TextView) findViewById(R.id.posting_play_count);
        mCB_Volume = (CheckBox) findViewById(R.id.feed_volume);
        // Outside the group type, the volume button gets a 20 dp bottom margin. In the group type
        // it keeps the layout's margin.
        if (!mIsGroupType) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCB_Volume.getLayoutParams();
            params.bottomMargin = Tool_App.getPixelFromDP(20);
            mCB_Volume.setLayoutParams(params);
        }
        setVolumecheckButtonStateListDrawable();
        // The checkbox has already toggled when this runs. Its new state is saved as the
        // music-volume preference and announced with MusicVolSetting. The button is then blocked
        // for one second.
        mCB_Volume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCB_Volume.setEnabled(false);
                Manager_Pref.CZ_Is_Music_Vol_On.set(mCB_Volume.isChecked());
                EventBus.getDefault().post(new Events.MusicVolSetting());

                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCB_Volume.setEnabled(true);
                    }
                }, 1000);
            }
        });

        mTV_Comment.setOnClickListener(mCommentClickListener);
        mLL_Bottom_Write_Area.setOnClickListener(mCommentClickListener);

        initMusicThumbAreaView();
    }

    /**
     * Requires mSL_Bottom from initBottomLayout. The group type hides the icon bar and shows a
     * more button. That button opens the my-posting sheet when the current posting's owner matches
     * the logged-in user, and the star sheet otherwise.
     */
    private void initMusicThumbAreaView() {
        mLL_MusicThumbArea = (LinearLayout) findViewById(R.id.music_thumb_area);

        mLL_MusicThumbInfoArea = (LinearLayout) findViewById(R.id.music_thumb_info_area);
        mRL_HiddentMusicInfo = (RelativeLayout) findViewById(R.id.hidden_music_info_area);
        mIV_PostingMusicThumb = (ImageView) findViewById(R.id.posting_music_thumb);
        mTV_MTitle = (TextView) findViewById(R.id.music_title);
        mTV_MSinger = (TextView) findViewById(R.id.music_singer);
        mIV_PostingMore = (ImageView) findViewById(R.id.feed_post_more);

        if (mIsGroupType) {
            mSL_Bottom.setVisibility(View.GONE);
            mIV_PostingMore.setVisibility(View.VISIBLE);
            mIV_PostingMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SNUserPosting posting = getResManager().mMyChGroupList.get(mPosition);
                    SNUser user = posting.mPosting_OwnerUser;
                    if (user.mUserUUID == Manager_Login.getUserUUID()) {
                        log("ljh30633x star my posting");
                        mMyDialog.show();
                    } else {
                        log("ljh30633x star posting");
                        mStarDialog.show();
                    }
                }
            });
        } else {
            mSL_Bottom.setVisibility(View.VISIBLE);
            mIV_PostingMore.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onViewCreated with the new root view, so these views exist before
     * onActivityCreated runs init. Selecting the ticker text is what lets a marquee TextView
     * scroll. The info row starts gone until a posting with a song is drawn.
     */
    private void initMusicEqualizerView(View view) {
        mLL_MusicInfoArea = (LinearLayout) view.findViewById(R.id.music_info_area);
        mLL_MusicInfoArea.setVisibility(View.GONE);
        mTV_TickerTxt = (TextView) view.findViewById(R.id.music_info_text);
        mTV_TickerTxt.setSelected(true);
        mIV_Equalizer = (ImageView) view.findViewById(R.id.music_equalizer);
        mIV_Equalizer.setBackgroundResource(R.anim.music_equalizer_ani);
        mEqualizerAni = (AnimationDrawable) mIV_Equalizer.getBackground();
        mEqualizerAni.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initMusicEqualizerView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void setMusicEqualizerInfoView(SNUserPosting pPosting) {
        // A song UUID of 0 means the posting has no song. The row is hidden and the ticker
        // cleared.
        if (pPosting.mSong.mSongUUID == 0) {
            mLL_MusicInfoArea.setVisibility(View.GONE);
            mTV_TickerTxt.setText("");
        } else {
            mLL_MusicInfoArea.setVisibility(View.VISIBLE);
            // The text "artist - song" is padded with a run of spaces and repeated three times, so
            // the marquee scrolls a long, evenly spaced loop of the same text.
            String musicInfoTxt = pPosting.mSong.mArtistName + " - " + pPosting.mSong.mSongName + "                                     ";
            mTV_TickerTxt.setText(musicInfoTxt + musicInfoTxt + musicInfoTxt);
        }

    }

    /**
     * The checked state maps to the volume-on images and the unchecked state to volume-off. The
     * stored preference then sets the initial checked state. It runs once, from initBottomLayout.
     */
    private void setVolumecheckButtonStateListDrawable() {
        log("setLikecheckButtonStateListDrawable");
        if (mCB_Volume != null) {
            StateListDrawable lSLD = new StateListDrawable();
            lSLD.addState(new int[]{android.R.attr.state_checked}, Tool_App.createButtonDrawable(R.drawable.zz_volume_on_n, R.drawable.zz_volume_on_p));
            lSLD.addState(new int[]{}, Tool_App.createButtonDrawable(R.drawable.zz_volume_off_n, R.drawable.zz_volume_off_p));
            Tool_App.setBackgroundDrawable(mCB_Volume, lSLD);
            mCB_Volume.setChecked(Manager_Pref.CZ_Is_Music_Vol_On.get());
        }
    }

    /**
     * Saves the current posting's video to the download folder. It builds a signed CloudFront URL
     * for the video's S3 key. On a cache hit it copies the cached file straight away. Otherwise
     * AQuery downloads into a temp file and calls callback, which caches the file and calls this
     * method again, so the second pass takes the cache branch.
     */
    public void downloadPosting() {
        // The dialog cannot be cancelled, so it stays until a success or failure path dismisses
        // it.
        if (mPostingDownloadDlg == null) {
            mPostingDownloadDlg = new EveryShotProgress(getActivity());
            mPostingDownloadDlg.setCancelable(false);
        }
        mPostingDownloadDlg.show();

        Uri uPath = null;
        String lPosting_url = "";

        try {
            // If the signed URL cannot be built, the dialog is closed and the save stops with an
            // error.
            lPosting_url = Manager_CDN.createSignedURLForCloudFront(getResManager().mMyChGroupList.get(mPosition).mS3Key_Video.mS3Key);
            uPath = Uri.parse(lPosting_url);
            log("minhee45 video_url: " + lPosting_url);
            log("minhee45 uPath: " + uPath);
        } catch (Exception e) {
            log("minhee45 setVideo CloudFrontServiceException err=" + e.getMessage());
            if (mPostingDownloadDlg != null) {
                mPostingDownloadDlg.dismiss();
                mPostingDownloadDlg = null;
            }
            e.printStackTrace();
            Tool_App.toast(LSAT.Posting.PostingSaveError.get());
            return;
        }

        log("minhee45 setVieo video_url=" + lPosting_url);

        // The cache is keyed by the full signed URL, so the check only hits when this exact URL
        // was stored by callback.
        if (Cache.checkCache(lPosting_url)) {
            log("minhee45 setVideo in setVideo uPath: " + uPath);
            File fileVideoPath = new File(Cache.getFile(lPosting_url).getAbsolutePath());
            copyFile(fileVideoPath);

        } else {
            log("minhee45 setVideo in setVideo X22");
            File file = Cache.getTempFile();
            aQuery = new AQuery(Tool_App.getContext());
            // AQuery looks up the method named "callback" on this object by reflection. Its public
            // signature (String, File, AjaxStatus) must therefore stay as is.
            aQuery.download(lPosting_url, file, this,
                    "callback");
        }
    }

    /**
     * A null file means the download failed: the dialog is closed and an error toast shown. On
     * success the file is cached under the URL and downloadPosting runs again, reusing the
     * still-open dialog.
     */
    public void callback(String url, File file, AjaxStatus status) {
        log("minhee45 callback url=" + url);
        log("minhee45 callback file=" + file);
        if (file != null) {
            Cache.saveCache(file, url);
            downloadPosting();
        } else {
            if (mPostingDownloadDlg != null) {
                mPostingDownloadDlg.dismiss();
                mPostingDownloadDlg = null;
            }
            Tool_App.toast(LSAT.Posting.PostingSaveError.get());
        }
    }

    /**
     * Names the saved file after the posting's creation time. A date of the form YYYY-MM-DD with
     * time HH:MM:SS becomes YYYYMMDD_HHMM. The time text must have at least four characters once
     * the colons are removed, or substring throws.
     */
    public void copyFile(File pFile) {
        log("minhee45 copyFile");
        String tDate = getResManager().mMyChGroupList.get(mPosition).mDateTime_Created.toStringForDate();
        String tTime = getResManager().mMyChGroupList.get(mPosition).mDateTime_Created.toStringForTime();
        String lDate;
        String lTime;
        String lFileName;
        // A date starting with "19" is treated as unset, and the current time is used instead.
        // Integer.toString adds no zero padding, so single-digit parts make a shorter name.
        if (tDate.startsWith("19")) {
            log("minhee45 copyFile 1");
            JMDate d = new JMDate(JMDate.getCurrentTime());
            lDate = Integer.toString(d.getYear()) + Integer.toString(d.getMonth()) + Integer.toString(d.getDayOfMonth());
            lTime = Integer.toString(d.getHour()) + Integer.toString(d.getMinute());
            tDate = lDate;
            tTime = lTime;
            lFileName = tDate + "_" + tTime;
        } else {
            log("minhee45 copyFile 2");
            lDate = tDate.replace("-", "");
            lTime = tTime.replace(":", "").substring(0, 4);
            lFileName = lDate + "_" + lTime;
        }
        log("minhee45 copyFile");
        log("minhee45 copyFile lFileName: " + lFileName);
        log("minhee45 copyFile pFile.getAbsolutePath(): " + pFile.getAbsolutePath());
        File lFile = Manager_File.getFile_DownLoadVideo_mp4(lFileName);
        String pTempFilePath = lFile.getPath();
        log("minhee45 copyFile pTempFilePath: " + pTempFilePath);

        // The progress dialog is closed before copying, so it does not stay open if the copy
        // throws.
        if (mPostingDownloadDlg != null) {
            mPostingDownloadDlg.dismiss();
            mPostingDownloadDlg = null;
        }

        try {

            // The success toast and the media scan follow only a completed copy. An IOException is
            // printed and no toast appears.
            Manager_File.copyFile(pFile.getAbsolutePath(), pTempFilePath);
            Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
            log("============ lFile: " + pTempFilePath);

            new MediaScanning(getApplicationContext(), lFile);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bottom sheets once. Each action row is a 1242 by 220 ScalableLayout placed 218
     * units below the previous row, starting at y 182, with a 2-unit divider line at y 218 inside
     * the row. The three option sheets cannot be cancelled, so only their buttons close them.
     */
    private void initDialog() {
        mMyHolder = new ViewHolder(R.layout.d_feed_mymore);
        mMyDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mMyHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .create();

        ScalableLayout lSL_MymoreMain = (ScalableLayout) mMyHolder.getInflatedView().findViewById(R.id.d_feed_mymore_main);
        TextView lTV_Title = lSL_MymoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Tool_App.getMainColor());
        // 공유하기
        ScalableLayout lSL_Share = new ScalableLayout(getActivity(), 1242, 220);
        lSL_MymoreMain.addView(lSL_Share, 0, 182, 1242, 220);

        lSL_Share.addNewImageView(R.drawable.c1_icon_share, 205, 78, 62, 64);
        TextView lTV_Share = lSL_Share.addNewTextView(LSAT.Posting.Share.get(), 56, 309, 0, 700, 220);
        lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        lSL_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the share chooser opens, so the sheet is gone when the
                // user comes back from the chooser.
                mMyDialog.dismiss();
                tryShare();
            }
        });
        View ShareDiv = new View(getActivity());
        ShareDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        lSL_Share.addView(ShareDiv, 195, 218, 852, 2);
        // 수정 하기
        ScalableLayout lSL_Edit = new ScalableLayout(getActivity(), 1242, 220);
        lSL_MymoreMain.addView(lSL_Edit, 0, 400, 1242, 220);

        lSL_Edit.addNewImageView(R.drawable.c1_icon_modify, 205, 78, 62, 64);
        TextView lTV_Edit = lSL_Edit.addNewTextView(LSAT.Posting.Edit.get(), 56, 309, 0, 700, 220);
        lTV_Edit.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Edit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        lSL_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet, then fills and opens the edit dialog 500 ms later. The text
                // and editor-pick flag come from the posting at mPosition at that moment.
                mMyDialog.dismiss();
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIV_Thumb.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Thumb.getWidth()),
                                R.drawable.zs_setting_icon_profilethumbnail).addOption(new RDOption_Corner()));
                        mET_EditComment.setText(getResManager().mMyChGroupList.get(mPosition).mPosting);
                        mIsModifyPosting_EditorPick = getResManager().mMyChGroupList.get(mPosition).mIsPickAgree;
                        if (mIsModifyPosting_EditorPick) {
                            mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
                        } else {
                            mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
                        }
                        mEditDialog.show();
                        mET_EditComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mET_EditComment, 0);

                    }
                }, 500);
            }
        });

        View EditDiv = new View(getActivity());
        EditDiv.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        lSL_Edit.addView(EditDiv, 195, 218, 852, 2);

        // 삭제 하기
        ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242, 220);
        lSL_MymoreMain.addView(lSL_Delete, 0, 618, 1242, 220);

        lSL_Delete.addNewImageView(R.drawable.c1_icon_delete, 205, 78, 62, 64);
        TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.Delete.get(), 56, 309, 0, 700, 220);
        lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Delete.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        lSL_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                // The delete confirmation opens 500 ms after the sheet closes.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDeleteDialog.show();
                    }
                }, 500);
            }
        });

        Button lBT_Cancel_My = (Button) mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_Cancel_My.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(lBT_Cancel_My, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
        lBT_Cancel_My.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });

        mOtherHolder = new ViewHolder(R.layout.d_feed_othermore);
        mOtherDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mOtherHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .create();

        ScalableLayout lSL_othermoreMain = (ScalableLayout) mOtherHolder.getInflatedView().findViewById(R.id.d_feed_othermore_main);
        lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Tool_App.getMainColor());
        // 공유하기
        ScalableLayout lSL_Share1 = new ScalableLayout(getActivity(), 1242, 220);
        lSL_othermoreMain.addView(lSL_Share1, 0, 182, 1242, 220);

        lSL_Share1.addNewImageView(R.drawable.c1_icon_share, 205, 78, 62, 64);
        lTV_Share = lSL_Share1.addNewTextView(LSAT.Posting.Share.get(), 56, 309, 0, 700, 220);
        lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        Button lBT_CancelOther = (Button) mOtherHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelOther.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(lBT_CancelOther, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));


        lSL_Share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryShare();
            }
        });

        lBT_CancelOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtherDialog.dismiss();
            }
        });


        mStarHolder = new ViewHolder(R.layout.d_feed_starmore);
        mStarDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mStarHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .create();

        ScalableLayout lSL_starmoreMain = (ScalableLayout) mStarHolder.getInflatedView().findViewById(R.id.d_feed_starmore_main);
        lTV_Title = lSL_starmoreMain.addNewTextView(LSAT.Posting.ManagePosts.get(), 60, 0, 80, 1242, 100);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Tool_App.getMainColor());

        // 공유하기
        ScalableLayout lSL_Share2 = new ScalableLayout(getActivity(), 1242, 220);
        // Pressed and normal backgrounds for the star sheet's share row: white normally and the
        // light background color otherwise.
        Tool_App.setBackgroundDrawable(lSL_Share2, Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_starmoreMain.addView(lSL_Share2, 0, 182, 1242, 220);

        lSL_Share2.addNewImageView(R.drawable.c1_icon_share, 105, 77.5f, 62, 65);
        lTV_Share = lSL_Share2.addNewTextView(LSAT.Posting.Share.get(), 56, 209, 0, 700, 220);
        lTV_Share.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Share.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        Button lBT_CancelOther1 = (Button) mStarHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelOther1.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(lBT_CancelOther1, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));

        lSL_Share2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStarDialog.dismiss();
                tryShare();
            }
        });

        lBT_CancelOther1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStarDialog.dismiss();
            }
        });


        mDeleteHolder = new ViewHolder(R.layout.d_postingdelete);
        mDeleteDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mDeleteHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .create();

        TextView lTV_Title_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.posting_delete_title);
        TextView lTV_Content_Delete = (TextView) mDeleteHolder.getInflatedView().findViewById(R.id.content_des);
        Button lDelteCancel_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.cancel_btn);
        Button lDeleteOk_btn = (Button) mDeleteHolder.getInflatedView().findViewById(R.id.dialog_ok_btn_delete);

        lTV_Title_Delete.setText(LSAT.Posting.Delete.get());
        lTV_Content_Delete.setText(LSAT.Posting.DoYouWishToDelete.get());
        lDelteCancel_btn.setText(LSAT.Basic.Cancel.get());
        lDeleteOk_btn.setText(LSAT.Basic.Confirm.get());

        Tool_App.setBackgroundDrawable(lDelteCancel_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
        lDelteCancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling undoes the HiddenPage(true) made before the confirmation opened.
                mDeleteDialog.dismiss();
                HiddenPage(false);
            }
        });

        Tool_App.setBackgroundDrawable(lDeleteOk_btn, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
        lDeleteOk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once. The list and pager change only when the delete reply
                // arrives.
                deletePosting();
                mDeleteDialog.dismiss();
            }
        });

        // Unlike the option sheets, this dialog can be cancelled. Its back-press handler closes it
        // and marks the page shown again through HiddenPage(false).
        mEditHolder = new ViewHolder(R.layout.d_positng_edit_witheditpick);
        mEditDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mEditHolder)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        log("ljh30633x setOnBackPressListener in");
                        dialogPlus.dismiss();
                        HiddenPage(false);
                    }
                })
                .create();

        TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
        mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);
        mET_EditComment = (EditText) mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);
        mET_EditComment.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
        mET_EditComment.setGravity(Gravity.TOP | Gravity.LEFT);
        // Input longer than STANDARD_POSTINGTEXT_LENGTH_MAX characters is cut off by the length
        // filter, both when typed and when pasted.
        InputFilter[] lFilterArray = new InputFilter[1];
        lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
        mET_EditComment.setFilters(lFilterArray);
        lTV_Title_Edit.setText(LSAT.Posting.Edit.get());
        mIV_Favorite = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);
        // 에디터픽 추가.
        mIV_ModifyPosting_EditorPickCheck = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_icon);
        // Both the icon and its label flip the editor-pick toggle.
        mIV_ModifyPosting_EditorPickCheck.setOnClickListener(mModifyPosting_EditorPickClickListener);
        mTV_ModifyPosting_EditorPickCheck = (TextView) mEditHolder.getInflatedView().findViewById(R.id.Write_editorpick_txt);
        mTV_ModifyPosting_EditorPickCheck.setText(LSAT.Posting.AgreeToEditorsPick.get());
        mTV_ModifyPosting_EditorPickCheck.setOnClickListener(mModifyPosting_EditorPickClickListener);

        ImageView lIV_Finish_btn = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn);

        lIV_Finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading view shown here is removed in modifyPosting's reply handler. The
                // keyboard is hidden after the dialog closes.
                showLoading();
                modifyPosting();
                mEditDialog.dismiss();
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mET_EditComment.getWindowToken(), 0);
            }
        });


        // This reads the posting at mPosition, which is still 0 during init, so the shared list
        // must hold at least one entry before init runs. The edit dialog's badge is set from that
        // posting's owner only once.
        SNUserPosting posting = getResManager().mMyChGroupList.get(mPosition);
        SNUser user = posting.mPosting_OwnerUser;

        if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
            mIV_Favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
            mIV_Favorite.setVisibility(View.VISIBLE);
        } else {
            mIV_Favorite.setImageDrawable(null);
            mIV_Favorite.setVisibility(View.GONE);
        }
    }

    /**
     * 에디터픽 추가.
     */

    private boolean mIsModifyPosting_EditorPick = false;

    /**
     * Stores the toggle and swaps the check image. Turning the pick on shows an explanatory toast
     * only while the stored counter is below 2. A counter of 0 shows the toast and stores 1, 1
     * shows it and stores 2, and 2 stays silent from then on.
     */
    private void setEditorPick(boolean pIsEditorPick) {
        log("minhee45 setAutoLogin");

        mIsModifyPosting_EditorPick = pIsEditorPick;

        if (!mIsModifyPosting_EditorPick) {

            mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_checkbox_gray_n, R.drawable.zz_icon_checkbox_gray_p));
        } else {
            mIV_ModifyPosting_EditorPickCheck.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_icon_login_checkpink_n, R.drawable.zz_icon_login_checkpink_p));
            int count = Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.get();
            if (count < 2) {
                Tool_App.toast(LSAT.Posting.IfYouAgreeToEditorsPick.get());
                count++;
                Manager_Pref.CZZ_Uplaod_Toast_Count_AgreeToEditorsPick.set(count);
            }
        }
    }

    private View.OnClickListener mModifyPosting_EditorPickClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setEditorPick(!mIsModifyPosting_EditorPick);
        }
    };


    // 포스팅 수정
    private void modifyPosting() {
        log("ljh30633x modifyPosting getResManager().mMyChGroupList.get(mPosition).mPosting=" + getResManager().mMyChGroupList.get(mPosition).mPosting);
        log("ljh30633x modifyPosting changed text=" + mET_EditComment.getText().toString());

        // local update
        final SNUserPosting lPosting = getResManager().mMyChGroupList.get(mPosition);
        final String lOldPosting = lPosting.mPosting;
        getResManager().mMyChGroupList.get(mPosition).mPosting = mET_EditComment.getText().toString();

        JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
        jmm.Call_UserPostingUUID = getResManager().mMyChGroupList.get(mPosition).mUserPostingUUID;
        jmm.Call_Posting = mET_EditComment.getText().toString();
        jmm.Call_IsPickAgree = mIsModifyPosting_EditorPick;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {

            @Override
            public void onResult(JMM_UserPosting_Modify jmm) {
                removeLoading();
                if (jmm.isSuccess()) {
                    log("ljh30633x modifyPosting cPageIdx=" + cPageIdx + " mPosition=" + mPosition);
                    // On success only mIsPicked is taken from the reply, written to the entry at
                    // mPosition when the reply arrives. The page at cPageIdx is then redrawn.
                    getResManager().mMyChGroupList.get(mPosition).mIsPicked = jmm.Reply_UserPosting.mIsPicked;
                    setData(cPageIdx);
                    isOn = true;
                    EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());

                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                    // The rollback goes to the captured posting object, so it restores the right
                    // entry even if the page changed meanwhile.
                    lPosting.mPosting = lOldPosting;
                    HiddenPage(false);
                }
            }
        }).start();
    }

    /**
     * Sends the delete request and, on success, removes the same posting from the shared list and
     * rebuilds the pager.
     */
    private void deletePosting() {
        JMM_UserPosting_Delete jmm = new JMM_UserPosting_Delete();
        // The item to delete is chosen by cPageIdx, the pager's current page, not by mPosition.
        // The same posting is removed from the list when the reply succeeds.
        final SNUserPosting deletedPosting = getResManager().mMyChGroupList.get(cPageIdx);
        jmm.Call_UserPostingUUID = deletedPosting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Delete>() {
            @Override
            public void onResult(JMM_UserPosting_Delete jmm) {
                if (jmm.isSuccess()) {
                    getResManager().mMyChGroupList.remove(deletedPosting);
                    adapter.notifyDataSetChanged();
                    // Detaching and reattaching the adapter makes the pager rebuild its pages from
                    // the shortened list.
                    pager.setAdapter(null);
                    pager.setAdapter(adapter);
                    if (getResManager().mMyChGroupList.size() != 0) {
                        log("ljh30633x loadTimeLine delete cPageIdx=" + cPageIdx);
                        isEnd = getResManager().mMyChGroupList.size() < 20;
                        // Moves to the previous page: deleting page 3 shows page 2, while deleting
                        // page 0 stays on page 0, which now holds the former page 1. When the list
                        // becomes empty, none of this runs and no posting is redrawn.
                        if (cPageIdx == 0) {
                            pager.setCurrentItem(cPageIdx);
                        } else {
                            pager.setCurrentItem(cPageIdx - 1);
                        }
                        // The pager's own value is read back in case it clamped the requested
                        // index.
                        cPageIdx = pager.getCurrentItem();
                        setData(cPageIdx);
                        isOn = true;
                        EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
                    }

                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                    HiddenPage(false);
                }
            }
        }).start();


    }


    /**
     * Builds the share text from the localized format filled with the owner's nickname, followed
     * by a newline and the posting's URL. It then offers it as plain text through the system
     * chooser.
     */
    private void tryShare() {
        SNUserPosting posting = getResManager().mMyChGroupList.get(mPosition);
        String message = LSAT.Posting.ShareMessageFormat.get(posting.mPosting_OwnerUser.mNickName);
        message += "\n" + Tool_Common.getURL_UserPosting(posting.mUserPostingUUID);
        Intent intentSend = new Intent(Intent.ACTION_SEND);
        intentSend.setType("text/plain");
        intentSend.putExtra(Intent.EXTRA_TEXT, message);
        getActivity().startActivity(Intent.createChooser(intentSend, LSAT.Posting.Share.get()));
    }

    /**
     * Redraws caption and counts, then the music strip. Without a song (UUID 0) the thumbnail and
     * info are hidden and the strip gets a 74 dp bottom margin. With a song they show the cover
     * from S3 with a default image and rounded corners, and the margin is 104 dp. Title and singer
     * are set in either case.
     */
    private void setBottomView(int pPostion) {
        setPostingData(pPostion);
        SNUserPosting posting = getResManager().mMyChGroupList.get(pPostion);
        if (posting.mSong.mSongUUID == 0) {
            mLL_MusicThumbInfoArea.setVisibility(View.GONE);
            resizeMusicThumbArea(false);
        } else {
            mLL_MusicThumbInfoArea.setVisibility(View.VISIBLE);
            resizeMusicThumbArea(true);
            mIV_PostingMusicThumb.setImageDrawable(new RD_S3_CloudFront(posting.mSong.mS3Key_SongImage.mS3Key, posting.mSong.mS3Key_SongImage.mS3Bucket).
                    setDefaultBitmapResource(R.drawable.c1_posting_music_thumb_p).addOption(new RDOption_Corner()));

        }
        setMusicEqualizerInfoView(posting);
        mIV_Ranking.setVisibility(View.GONE);
        mTV_MTitle.setText(posting.mSong.mSongName);
        mTV_MSinger.setText(posting.mSong.mArtistName);
    }


    private void resizeMusicThumbArea(boolean pIsMusicExist) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLL_MusicThumbArea.getLayoutParams();
        if (pIsMusicExist)
            params.bottomMargin = Tool_App.getPixelFromDP(104);
        else
            params.bottomMargin = Tool_App.getPixelFromDP(74);
        mLL_MusicThumbArea.setLayoutParams(params);
    }

    /**
     * Escapes the caption so markup typed by users shows as text. It puts a content-type icon in
     * front: a camera for image postings and a recording icon otherwise. Hashtag spans are then
     * laid over the result.
     */
    private void convertHashTag(final SNUserPosting pPosting) {
        String commentsText = pPosting.mPosting;
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                if (source.equals("icon")) {
                    if (pPosting.mUserPosting_ContentType == E_UserPosting_ContentType.Image) {
                        drawable = getResources().getDrawable(R.drawable.c1_icon_camera);
                    } else {
                        drawable = getResources().getDrawable(R.drawable.c1_icon_recording);
                    }
                    // Html.fromHtml draws an image only with non-empty bounds, so the intrinsic
                    // size is applied here. Sources other than "icon" return null.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }

                return drawable;
            }
        };
        String convert = Tool_App.escapeHtml(commentsText);
        Spanned htmlText = Html.fromHtml("<img src=\"icon\" width=64 height=55> " + convert, imgGetter, null);
        SpannableString commentsContent = new SpannableString(htmlText);
        // The offsets come from the plain text of the same Spanned. There the image is a single
        // replacement character, so they line up with commentsContent.
        ArrayList<int[]> hashtagSpans = Tool_App.getSpans(htmlText.toString(), '#');
        for (int i = 0; i < hashtagSpans.size(); i++) {
            int[] span = hashtagSpans.get(i);
            int hashTagStart = span[0];
            // set the hashtag span
            int hashTagEnd = span[1];
            commentsContent.setSpan(new HashTag(Tool_App.getContext()), hashTagStart, hashTagEnd, 0);
        }
        mTV_Comment.setText(commentsContent, TextView.BufferType.SPANNABLE);
    }

    /**
     * Like and comment counts go through countConvertToString, and the view count through
     * toNumFormat.
     */
    private void setPostingData(int pPostion) {
        SNUserPosting posting = getResManager().mMyChGroupList.get(pPostion);
        convertHashTag(posting);
        mTV_LikeCount.setText(Tool_App.countConvertToString(posting.mCount_Like));
        mTV_CommentCount.setText(Tool_App.countConvertToString(posting.mCount_Comment));
        mTV_PlayCount.setText(Tool_App.toNumFormat(posting.mCount_View));
    }

    /**
     * With needRefresh true, it fetches the logged-in user's channel list and replaces the shared
     * lists. With false, it only re-syncs the pager and overlays with the existing list. Both
     * calls in this class pass false.
     */
    private void loadTimeLine(boolean needRefresh, boolean pIsDelete) {
        log("ljh30633x loadTimeLine needRefresh=" + needRefresh + " pIsDelete=" + pIsDelete);
        if (needRefresh) {
            showLoading();
            JMM_UserPosting_Get_List jmm = new JMM_UserPosting_Get_List();
            jmm.Call_Posting_OwnerUserUUID = Manager_Login.getUserUUID();
            jmm.Call_UserPosting_View_Type = E_UserPosting_View_Type.MyCh;
            jmm.Call_ImageSize = 356;
            jmm.Call_UserPosting_List_Type = mListType;

            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get_List>() {
                @Override
                public void onResult(JMM_UserPosting_Get_List jmm) {
                    removeLoading();
                    if (jmm.isSuccess()) {
                        // On success the group list takes the reply's list object. For the New or
                        // Best list type, the matching cached list is pointed at that same object.
                        getResManager().mMyChGroupList.clear();
                        if (mListType == E_UserPosting_List_Type.New) {
                            getResManager().mMyNewList.clear();
                            getResManager().mMyNewList = jmm.Reply_List_UserPostings;

                        } else if (mListType == E_UserPosting_List_Type.Best) {
                            getResManager().mMyLikeList.clear();
                            getResManager().mMyLikeList = jmm.Reply_List_UserPostings;
                        }
                        getResManager().mMyChGroupList = jmm.Reply_List_UserPostings;
                        adapter.notifyDataSetChanged();

                        // After a delete, the pager steps back one page unless it is already on
                        // page 0. Otherwise it returns to cPageIdx.
                        if (pIsDelete) {
                            if (getResManager().mMyChGroupList.size() != 0) {
                                log("ljh30633x loadTimeLine delete cPageIdx=" + cPageIdx);
                                if (cPageIdx == 0) {
                                    pager.setCurrentItem(cPageIdx);
                                } else {
                                    pager.setCurrentItem(cPageIdx - 1);
                                }
                            }
                        } else
                            pager.setCurrentItem(cPageIdx);
                        cPageIdx = pager.getCurrentItem();

                        // Fewer than 20 results marks the end. For example, 12 postings set isEnd
                        // true and 20 leave it false.
                        isEnd = jmm.Reply_List_UserPostings.size() < 20;
                        setData(cPageIdx);
                        pager.refreshComplete();

                        isOn = true;
                        EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
                    } else {
                        Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                        log("ljh30633x JMM_UserPosting_Get_List err = " + jmm.Reply_ZZ_ResultMessage);
                    }
                }

            }).start();

        } else { // 내부에서 새로 호출
            // Re-syncs without a request: the adapter is notified, the current page is reselected
            // and read back, isEnd is recomputed from the list size, and the overlays are redrawn.
            // Unlike the fetch path, it does not set isOn.
            adapter.notifyDataSetChanged();
            log("ljh30633x setCurrentItem before 2 cPageIdx=" + cPageIdx);
            log("ljh30633x setCurrentItem before 2 mSelectedPos=" + mSelectedPos);
            pager.setCurrentItem(cPageIdx);
            cPageIdx = pager.getCurrentItem();
            log("ljh30633x setCurrentItem before 2 getCurrentItem after cPageIdx=" + cPageIdx);
            isEnd = getResManager().mMyChGroupList.size() < 20;
            setData(cPageIdx);
            pager.refreshComplete();
            EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
        }

    }

    /**
     * mPosition is updated even when the list is empty. The views are redrawn only when there is
     * at least one posting.
     */
    private void setData(int position) {

        mPosition = position;
        if (getResManager().mMyChGroupList.size() > 0) {
            setTopItemView(position);
            setBottomView(position);
        }

    }

    /**
     * Hiding clears isOn. Showing sets it, notifies the adapter and may schedule a reload. The
     * pager check skips the adapter work and event posts when the fragment is hidden or shown
     * before init has run.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        log("ljh30633x onHiddenChanged hidden=" + hidden + " isOn=" + isOn);
        if (hidden) {
            isOn = false;
            if (pager != null) {
                EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
            }
        } else {
            isOn = true;
            if (pager != null) {
                adapter.notifyDataSetChanged();
                reloadPage();
                EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
            }

        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Does the same as onHiddenChanged without touching the adapter. The action dialogs use it to
     * mark the page as covered and uncovered.
     */
    private void HiddenPage(boolean pHidden) {
        if (pHidden) {
            isOn = false;
            if (pager != null) {
                EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
            }
        } else {
            isOn = true;
            if (pager != null) {
                EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());

            }
        }
    }

    boolean paused = false;

    /**
     * Any open edit dialog is closed, so it does not stay over the screen while paused. Then isOn
     * false is announced.
     */
    @Override
    public void onPause() {
        log("ljh30633x onPause");
        isOn = false;
        paused = true;
        if (mEditDialog.isShowing()) {
            mEditDialog.dismiss();
        }
        EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());

        super.onPause();
    }

    /**
     * This runs after onActivityCreated has built the adapter in init, so notifying it here is
     * valid on every resume.
     */
    @Override
    public void onResume() {
        log("ljh30633x FMainFeed_MyChannel onResume=");
        getResManager().mCurIdx = 1;
        // This redraws counts and text for mPosition when the group list holds that index.
        if (mPosition < getResManager().mMyChGroupList.size())
            setPostingData(mPosition);
        isOn = true;
        adapter.notifyDataSetChanged();

        EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
        super.onResume();
    }



    /**
     * Acts only when the resource manager flags a reload. Removing pending callbacks first means
     * several calls within 500 ms lead to a single run.
     */
    private void reloadPage() {
        log("ljh30633x FMainFeed reloadPage getResManager().needReload=" + getResManager().needMyChannelReload);
        log("ljh30633x FMainFeed reloadPage paused" + paused);
        if (getResManager().needMyChannelReload) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }
    }

    /**
     * Clears the reload flag before redrawing, then jumps to the first page and draws it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            log("ljh30633x FMainFeed runnable in getResManager().needReload=" + getResManager().needMyChannelReload);
            getResManager().needMyChannelReload = false;
            adapter.notifyDataSetChanged();
            pager.setCurrentItem(0);
            cPageIdx = pager.getCurrentItem();
            setData(cPageIdx);
            EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
        }
    };

    /**
     * The final state is announced while still registered, and no further events reach this
     * instance after unregister.
     */
    @Override
    public void onDestroy() {
        log("ljh30633x onDestroy");
        isOn = false;

        EventBus.getDefault().post(new Events.DestoryMyChGroupMainFeedTexture());
        EventBus.getDefault().post(new Events.MainFeedMyChannelPageChanged());
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * True while a feed tap has hidden the overlays. The next tap, or a swipe, shows them again.
     */
    boolean isClicked = false;

    /**
     * Each feed tap toggles the overlays, and nothing happens while the push feed screen is
     * active. Hiding fades them out over 500 ms and makes them invisible 400 ms later. That
     * delayed step checks isClicked, so a second tap within 400 ms brings them back without the
     * late step hiding them again.
     */
    public void onEventMainThread(Events.ClickFeed e) {
        if (!CONSTANTS.mIsPushFeedScreen) {
            changeProfileArea(isClicked);
            if (!isClicked) {
                isClicked = true;
                mRL_TopLayout.startAnimation(Tool_App.animationFadeOut(500));
                mLL_Bottom_Content.startAnimation(Tool_App.animationFadeOut(500));
                // The bottom icon bar takes part only outside the group type, where it is visible.
                if(!mIsGroupType)
                    mSL_Bottom.startAnimation(Tool_App.animationFadeOut(500));
                mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeOut(500));
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isClicked) {
                            mRL_TopLayout.setVisibility(View.INVISIBLE);
                            mLL_Bottom_Content.setVisibility(View.INVISIBLE);
                            if (!mIsGroupType)
                                mSL_Bottom.setVisibility(View.INVISIBLE);
                            mLL_MusicThumbArea.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 400);

                // Clicks are disabled at once, so taps during the fade cannot trigger actions.
                mCB_LikeCheckBtn.setClickable(false);
                mRL_TopLayout.setClickable(false);
                mIV_PostingMore.setClickable(false);
                if(!mIsGroupType)
                    mSL_Bottom.setClickable(false);
                mIV_Delete.setClickable(false);
                mIV_Modify.setClickable(false);
                mIV_Share.setClickable(false);
                if (USE_DOWNNLOAD) {
                    mIV_Download.setClickable(false);
                }
                mTV_Comment.setClickable(false);
                mCB_Volume.setClickable(false);
                mLL_Bottom_Write_Area.setClickable(false);
                mTopShadow.setVisibility(View.INVISIBLE);
                mBottomShadow.setVisibility(View.INVISIBLE);
            } else {
                // Showing sets visibility at once and fades everything in over 500 ms.
                isClicked = false;
                mRL_TopLayout.setVisibility(View.VISIBLE);
                mLL_Bottom_Content.setVisibility(View.VISIBLE);
                mLL_MusicThumbArea.setVisibility(View.VISIBLE);
                mTopShadow.setVisibility(View.VISIBLE);
                mBottomShadow.setVisibility(View.VISIBLE);
                mRL_TopLayout.setClickable(true);
                mIV_PostingMore.setClickable(true);
                mIV_Delete.setClickable(true);
                mIV_Modify.setClickable(true);
                mIV_Share.setClickable(true);
                if (USE_DOWNNLOAD) {
                    mIV_Download.setClickable(true);
                }
                mCB_LikeCheckBtn.setClickable(true);
                mTV_Comment.setClickable(true);
                mCB_Volume.setClickable(true);
                mLL_Bottom_Write_Area.setClickable(true);

                if (!mIsGroupType) {
                    mSL_Bottom.setVisibility(View.VISIBLE);
                    mSL_Bottom.setClickable(true);
                    mSL_Bottom.startAnimation(Tool_App.animationFadeIn(500));
                }
                mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
                mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
                mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));
            }
        }
    }

    /**
     * Any UpdateViewCount_MyChannel event makes this instance report a view of the posting at
     * mPosition.
     */
    public void onEventMainThread(Events.UpdateViewCount_MyChannel e) {
        log("minhee45 UpdateViewCount_MyChannel in mPosition=");
        updateViewCount();
    }

    /**
     * Reports a view of the current posting. A successful reply writes the server's total to the
     * entry at mPosition at reply time and redraws that page's counts. Failures are ignored.
     */
    private void updateViewCount() {
        SNUserPosting posting = getResManager().mMyChGroupList.get(mPosition);
        JMM_UserPosting_View jmm = new JMM_UserPosting_View();
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_View>() {
            @Override
            public void onResult(JMM_UserPosting_View jmm) {
                if (jmm.isSuccess()) {
                    getResManager().mMyChGroupList.get(mPosition).mCount_View = jmm.Reply_ViewCountTotal;
                    setPostingData(mPosition);
                }
            }
        }).start();
    }

    /**
     * Posted from onPageScrolled. It acts only once the overlays are INVISIBLE, which happens 400
     * ms after a hiding tap. It then shows everything again and resets isClicked, so the next tap
     * hides them once more.
     */
    public void onEventMainThread(Events.MainFeedMyChannelSwipeUpdateView e) {
        if (mRL_TopLayout.getVisibility() == View.INVISIBLE) {
            isClicked = false;
            mRL_TopLayout.startAnimation(Tool_App.animationFadeIn(500));
            mLL_Bottom_Content.startAnimation(Tool_App.animationFadeIn(500));
            mLL_MusicThumbArea.startAnimation(Tool_App.animationFadeIn(500));
            mCB_LikeCheckBtn.startAnimation(Tool_App.animationFadeIn(500));

            mRL_TopLayout.setVisibility(View.VISIBLE);
            mLL_Bottom_Content.setVisibility(View.VISIBLE);
            mLL_MusicThumbArea.setVisibility(View.VISIBLE);
            mTopShadow.setVisibility(View.VISIBLE);
            mBottomShadow.setVisibility(View.VISIBLE);
            mRL_TopLayout.setClickable(true);
            mLL_Bottom_Content.setClickable(true);
            mIV_PostingMore.setClickable(true);
            if (!mIsGroupType) {
                mSL_Bottom.setVisibility(View.VISIBLE);
                mSL_Bottom.startAnimation(Tool_App.animationFadeIn(500));
                mSL_Bottom.setClickable(true);
            }
            mIV_Delete.setClickable(true);
            mIV_Modify.setClickable(true);
            mCB_LikeCheckBtn.setClickable(true);
            mCB_Volume.setClickable(true);
            changeProfileArea(true);
            mIV_Share.setClickable(true);
            if (USE_DOWNNLOAD) {
                mIV_Download.setClickable(true);
            }

            mTV_Comment.setClickable(true);
            mLL_Bottom_Write_Area.setClickable(true);
        }
    }

    /**
     * Copies the "VOL_CHANGED" value from the event into the checkbox, then passes it on as
     * MusicVolSetting. setChecked does not fire the click listener, so the preference is not
     * rewritten here. Events arriving before the views are bound are ignored.
     */
    public void onEventMainThread(Events.FeedVolumeChanged e) {
        if (mCB_Volume != null) {
            mCB_Volume.setChecked(e.getParams().getBoolean("VOL_CHANGED"));

            EventBus.getDefault().post(new Events.MusicVolSetting());
        }
    }
}
