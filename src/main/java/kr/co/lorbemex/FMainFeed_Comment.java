/*
 * Shows one feed post with its comment list. Users can write, edit, delete, copy and report
 * comments, and the post's owner can edit the post text. The post comes from one of two places: a
 * push payload in the arguments, which is fetched from the server by UUID, or the shared lists in
 * getResManager().mTotalPosting, picked by FMainFeed's static tab index and grid row. Setup runs
 * as a chain: onActivityCreated, an optional post fetch, then a popular-comment query that stores
 * the starting comment tab, then initSubmitView, initListView (which adds the header) and
 * initDialog. EventBus events open the comment menus and refresh, translate or page the list, and
 * the chosen comment's index is kept in mCommentPositon for the dialog actions that follow.
 */
package kr.co.lorbemex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Delete;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Get_List;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Make;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Modify;
import com.cyrerio.everyshot.server.message.JMM_UserPostingComment_Report;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Get;
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import kr.co.lorbemex.adapter.FMainFeed_CommentAdapter;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Login.OnLoginedListener;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.lib.structure.GCMSNPush;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.view.MLRadioButton;
import kr.co.lorbemex.ui.view.MLRadioButton.OnMLCheckedChangeListener;
import kr.co.lorbemex.util.HashTag;

/**
 * 메인 피드의 코멘트 화면 fragment, 개별 피드의 코멘트도 이 화면을 사용한다.
 * 해당 피드가 포함된 리스트에서 피드 정보를 가져온다.
 */

public class FMainFeed_Comment extends BaseFrag {

    /**
     * Writes at error level through JMLog, with a fixed class prefix on every message from this
     * screen.
     */
    static void log(String pLog) {
        JMLog.e("FMainFeed_Comment] " + pLog);
    }
    // GCM 에서 넘어 왔는지 체크를 위한 변수
    private boolean mIsPush = false;
    private Bundle mBundle;
    /**
     * Push payload read from the GCMSNPUSH argument. A non-null value switches the whole screen to
     * push mode.
     */
    private GCMSNPush mPush;
    /**
     * Post fetched by UUID in push mode. Each method that needs the current post reads this
     * instead of the shared feed lists when mIsPush is true.
     */
    private SNUserPosting mPushData;
    // --------------------------------------

    // header view varialbe
    private View mRL_Header;
    private ImageView mIV_PosterProfile;
    private ImageView mIV_Favorite;
    /**
     * Shows the post text with hashtag spans. convertHashTag rebuilds it at setup, after a post
     * edit and when the translate setting changes.
     */
    private TextView mTV_PosterComment;
    /**
     * Edit icon for the post text. It is shown only when the logged-in user owns the post.
     */
    private ImageView mIV_PosterCommentEdit;
    // --------------------------------------
    private ImageView mIV_Empty;
    private TextView mTV_Empty;

    /**
     * Input field for a new comment. Its window token is also the one used to hide the keyboard
     * throughout the screen.
     */
    private EditText mET_WriteComment;
    private Button mBT_Submit;

    /**
     * Holder and bottom menu for the user's own comment, offering edit and delete.
     */
    private Holder mMyHolder;
    private DialogPlus mMyDialog;
    /**
     * Holder and bottom menu for another user's comment, offering copy and report.
     */
    private Holder mOtherHolder;
    private DialogPlus mOtherDialog;
    /**
     * Report dialog with reason radio buttons. It is opened from the other-comment menu only for
     * logged-in users.
     */
    private DialogPlus mReportDialog;
    private Holder mReportHolder;
    private ScrollView mReportScrollView;
    private ScalableLayout mSL_Main;

    /**
     * Built with the push post in push mode and without a post otherwise. A new instance is
     * created each time initListView runs.
     */
    private FMainFeed_CommentAdapter mAdapter;
    /**
     * Index into getResManager().mCommentList of the comment whose menu was last opened. It stays
     * -1 until a ShowDialog event sets it, and edit, delete, copy and report all read it.
     */
    private int mCommentPositon = -1;

    private LinearLayout mLL_Empty;
    private PinnedSectionListView mListView;
    private SwipyRefreshLayout mSwipeRefreshLayout;

    /**
     * Text captured from the write field just before the field is cleared. submitComment sends
     * this value rather than reading the field.
     */
    private String mTmpComment;

    // 0 : 신규 코멘트 / 1 : 인기 코멘트
    private int mComentTabIdx;
    /**
     * Thumbnail inside the post edit dialog. Each time the header edit icon is clicked, it is
     * filled with the logged-in user's own profile picture, not the poster's.
     */
    private ImageView mIV_Thumb;
    private DialogPlus mEditDialog;
    private Holder mEditHolder;
    private DialogPlus mCommentEditDialog;
    private Holder mCommentEditHolder;
    /**
     * Text field of the post edit dialog. It is capped at Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX
     * characters.
     */
    private EditText mET_EditPosting;
    /**
     * Text field of the comment edit dialog. It is capped at 45 characters by the filter set in
     * initCommentModifyDialog.
     */
    private EditText mET_EditComment;
    /**
     * Heart icon in the post edit dialog. It is set once, from the post owner's user type.
     */
    private ImageView mIV_Star;

    private ViewStub mStub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Assigned before the base call. The root returned below comes from super.onCreateView,
        // not from inflating here.
        layout = R.layout.f_feed_comment;
        log("devA " + "FMainFeed_Comment " + "onCreateView");

        View root = super.onCreateView(inflater, container, savedInstanceState);

        return root;
    }

    /**
     * Overrides the base hook with no action. This screen takes its input from the arguments in
     * onActivityCreated instead.
     */
    @Override
    public void updateData(Bundle args) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        log("devA " + "FMainFeed_Comment " + "onActivityCreated");

        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The arguments may be null. In that case mPush stays null and the feed-list path is
        // taken.
        mBundle = getArguments();

        // push 에서 호출됬는지 체크
        if (mBundle != null) {
            mPush = (GCMSNPush) mBundle.getSerializable("GCMSNPUSH");
        }

        // A missing bundle and a bundle without a GCMSNPUSH entry both lead to feed mode. In push
        // mode, init waits until the post fetch has succeeded.
        if (mPush == null) {
            mIsPush = false;
            init();
        } else {
            // Push 에서 호출되었을 때 처리, 서버에서 푸시에 있는 피드 데이터를 가져와준다.
            mIsPush = true;
            getPushData();
        }
    }

    /**
     * Loads the post named by the push UUID. On success it stores the post and starts init. On
     * failure it only shows a toast, so the list, input bar and dialogs are never set up.
     * removeLoading runs in both cases.
     */
    private void getPushData() {

        JMM_UserPosting_Get jmm = new JMM_UserPosting_Get();
        jmm.Call_Target_UserPostingUUID = mPush.mUUID;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Get>() {

            @Override
            public void onResult(JMM_UserPosting_Get jmm) {

                if (jmm.isSuccess()) {
                    mPushData = jmm.Reply_UserPosting;
                    init();
                } else {
                    Tool_App.toast(LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get());
                }
                removeLoading();
            }
        }).start();
    }

    /**
     * Queries the post's comments in Popular order only to choose the starting tab. The three view
     * setups then run in the reply callback whatever the outcome: input bar first, then list and
     * header, then the dialogs that the header's edit icon uses.
     */
    private void init() {

        JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();

        jmm.Call_OrderType = E_OrderType.Popular;

        if (mIsPush) {
            jmm.Call_UserPostingUUID = mPushData.mUserPostingUUID;
        } else {
            // In feed mode, the post is the one at FMainFeed's current tab and that tab's selected
            // grid row. For example, tab 1 and row 3 read mTotalPosting.get(1).get(3). The same
            // lookup is repeated wherever the post is needed.
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            SNUserPosting lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
            jmm.Call_UserPostingUUID = lSNUserPosting.mUserPostingUUID;
            jmm.Call_OrderType = E_OrderType.Popular;
        }

        Tool_App.createSender(jmm).setResultListener(
                new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {

                    @Override
                    public void onResult(JMM_UserPostingComment_Get_List jmm) {

                        if (jmm.isSuccess()) {
                            // Type 0 : 신규 / 1 : 인기
                            log("devA best jmm.Reply_List_UserPostingComments.size()="
                                    + jmm.Reply_List_UserPostingComments.size());
                            // For example, three popular comments store 1 so the popular tab
                            // opens, and zero popular comments store 0 so the newest tab opens. A
                            // failed call leaves the stored tab as it was.
                            if (jmm.Reply_List_UserPostingComments.size() > 0) {
                                Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(1);
                            } else {
                                Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(0);
                            }
                        } else {
                            Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                        }

                        // These run even after a failed query, so the screen still gets its input
                        // bar, list and menus.
                        initSubmitView();
                        initListView();
                        initDialog();
                    }
                }).start();
    }

    /**
     * Finds the list and the refresh container, and hides the empty panel until a
     * ShowCommentEmptyView event asks for it. It builds the adapter for the current mode, adds the
     * header, then wires the swipe directions: top reloads on any tab, while bottom pages only on
     * the newest tab.
     */
    private void initListView() {

        mListView = (PinnedSectionListView) findViewById(R.id.list_posting_comment);
        mLL_Empty = (LinearLayout) findViewById(R.id.empty_view);
        mLL_Empty.setVisibility(View.GONE);

        mSwipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_main_color,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);

        if (mIsPush) {
            // 개별 데이터에서 사용될 어뎁터
            mAdapter = new FMainFeed_CommentAdapter(Tool_App.getContext(), R.layout.row_comment,
                    mPushData);
        } else {
            // 통합 데이터에서 사용될 어뎁터
            mAdapter = new FMainFeed_CommentAdapter(Tool_App.getContext(), R.layout.row_comment);
        }
        // On Android versions before 4.4, ListView accepts header views only before setAdapter.
        // That is why the header is added here, ahead of the setAdapter call at the end.
        initListHeaderView();
        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh(SwipyRefreshLayoutDirection direction) {

                        if (direction == SwipyRefreshLayoutDirection.TOP) {
                            // A top pull re-queries the server and reloads only when the first
                            // comment differs.
                            refreshListComment();

                        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

                            // 최신 코멘트 탭일때만 스크롤 맨 아래로 끌어내리면 데이터 업데이트
                            if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
                                showMoreUpdate();
                            } else {
                                // On the popular tab a bottom pull loads nothing, and the spinner
                                // is stopped after 300 ms so it does not stay on.
                                Tool_App.postDelayed(new Runnable() {
                                    public void run() {
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    }
                                }, 300);
                            }
                        }
                    }

                });

        mListView.setAdapter(mAdapter);
    }

    /**
     * Asks the adapter for the next page of comments with both the more-load and refresh flags
     * set.
     */
    private void showMoreUpdate() {

        mAdapter.setIsMoreLoad(true);
        mAdapter.setIsRefresh(true);
        mAdapter.getCommentList();

    }

    /**
     * Shows the empty-list panel with the empty-comment icon and a prompt text. It also registers
     * the panel as the list's empty view.
     */
    private void showEmptyView() {

        mLL_Empty.setVisibility(View.VISIBLE);
        mListView.setEmptyView(mLL_Empty);

        mIV_Empty = (ImageView) findViewById(R.id.iv_empth);
        mTV_Empty = (TextView) findViewById(R.id.tv_message);

        mIV_Empty.setImageDrawable(getResources().getDrawable(R.drawable.c2_icon_comment_empty));
        mTV_Empty.setText(LSAT.Posting.PressLikeIfLoveThisPost.get());

    }

    /**
     * SHOW_EMPTY_VIEW true shows the panel. False hides it and detaches it from the list, so the
     * list no longer swaps itself for the panel.
     */
    public void onEventMainThread(Events.ShowCommentEmptyView e) {
        if (e.getParams().getBoolean("SHOW_EMPTY_VIEW")) {
            log("showEmptyView call");
            showEmptyView();
        } else {
            log("showEmptyView not call");
            mLL_Empty.setVisibility(View.GONE);
            mListView.setEmptyView(null);
        }
    }

    /**
     * Handles a pull from the top. It queries comments in the order of the stored tab (0 New, 1
     * Popular) and compares the creation time of the first local comment with that of the first
     * reply item. Equal times only stop the spinner. Otherwise the adapter is flagged for refresh
     * and regenerates its data.
     */
    private void refreshListComment() {

        SNUserPosting lSNUserPosting;

        if (mIsPush) {
            lSNUserPosting = mPushData;
        } else {
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
        }
        int lTabIndex = Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get();

        JMM_UserPostingComment_Get_List jmm;
        jmm = new JMM_UserPostingComment_Get_List();
        jmm.Call_OrderType = E_OrderType.New;

        if (lTabIndex == 1)
            jmm.Call_OrderType = E_OrderType.Popular;

        jmm.Call_UserPostingUUID = lSNUserPosting.mUserPostingUUID;

        Tool_App.createSender(jmm).setResultListener(
                new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {

                    @Override
                    public void onResult(JMM_UserPostingComment_Get_List jmm) {

                        if (jmm.isSuccess()) {
                            // With an empty reply there is nothing to load, so the spinner is just
                            // stopped. With no local comments, any reply is loaded.
                            if (jmm.Reply_List_UserPostingComments.size() == 0) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                // For example, a local first comment created at 1000 ms with a
                                // reply whose first item is at 1000 ms means no reload. A reply
                                // first item at 1500 ms calls genrateDataSet(true). A null or
                                // empty local list always reloads.
                                if (getResManager().mCommentList != null
                                        && getResManager().mCommentList.size() > 0
                                        && getResManager().mCommentList.get(0).mDateTime_Created.getTime() == jmm.Reply_List_UserPostingComments
                                        .get(0).mDateTime_Created.getTime()) {
                                    log("devA refreshListComment not refresh");
                                    mSwipeRefreshLayout.setRefreshing(false);
                                } else {
                                    log("devA refreshListComment refresh");
                                    mAdapter.setIsRefresh(true);
                                    mAdapter.genrateDataSet(true);
                                }
                            }
                        } else {
                            Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }).start();
    }

    /**
     * Sets up the write field and the submit button. Both start the login flow for a logged-out
     * user after a 500 ms delay. A logged-in submit goes through empty and banned-word checks,
     * then stores the text in mTmpComment, clears the field and calls submitComment.
     */
    private void initSubmitView() {

        mET_WriteComment = (EditText) findViewById(R.id.et_write);

        mBT_Submit = (Button) findViewById(R.id.submit_btn);

        mET_WriteComment.setHint(LSAT.Posting.WriteComment.get());
        mET_WriteComment.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus by a logged-out user, the field is disabled. 500 ms later the keyboard
                // is hidden, the login flow starts and the field is enabled again. The login
                // listener is empty, so nothing else happens once login completes.
                if (hasFocus) {
                    // 비로그인 사용자에게 로그인 실행
                    if (!Manager_Login.isLogined()) {
                        // 로그인 처리 중 입력 비활성화
                        mET_WriteComment.setEnabled(false);
                        Tool_App.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                hideKeyboard_WriteComment();
                                Manager_Login.doLoginedJob(getActivity(),
                                        new OnLoginedListener() {
                                            @Override
                                            public void onLoginUpdated() {

                                            }
                                        });
                                // Re-enabled right after doLoginedJob is called, inside the same
                                // delayed runnable.
                                mET_WriteComment.setEnabled(true);
                            }
                        }, 500);
                    } else {
                        mET_WriteComment.setEnabled(true);
                    }
                }
            }
        });
        mBT_Submit.setText(LSAT.Posting.CommentPost.get());
        // TextView.setTextSize with a bare float is in scaled pixels, so this is 17 sp.
        mBT_Submit.setTextSize(17);
        mBT_Submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // 비로그인 사용자에게 로그인 실행
                if (!Manager_Login.isLogined()) {
                    // The logged-out path never disables the button, so it needs no re-enabling.
                    Tool_App.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            hideKeyboard_WriteComment();
                            Manager_Login.doLoginedJob(getActivity(), new OnLoginedListener() {
                                @Override
                                public void onLoginUpdated() {

                                }
                            });
                        }
                    }, 500);
                } else {
                    log("devA " + "mET_WriteComment.getText()=" + mET_WriteComment.getText());

                    log("devA " + "mET_WriteComment.getText() length="
                            + mET_WriteComment.getText().length());
                    log("devA " + "mET_WriteComment.getText() length 2="
                            + mET_WriteComment.getText().toString().length());

                    // submitComment() 중복 호출 방지
                    mBT_Submit.setEnabled(false);
                    // Length is counted on the plain string, so a single space is one character
                    // and passes this check.
                    if (mET_WriteComment.getText().toString().length() < 1) {
                        Tool_App.toast(LSAT.Posting.WriteComment.get());
                        mET_WriteComment.requestFocus();
                        mBT_Submit.setEnabled(true);
                    } else {
                        // 비속어 체크
                        String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
                        // Each entry is a regular expression applied through String.matches, which
                        // must match the whole text. A pattern "foo" flags "foo" but not "foo
                        // bar". The first match shows a toast, re-enables the button and ends the
                        // submit.
                        for (int i = 0; i < lBanned.length; i++) {
                            log("Banned " + lBanned[i] + " " + mET_WriteComment.getText());
                            if (mET_WriteComment.getText().toString().matches(lBanned[i])) {
                                Tool_App.toast(LSAT.Posting.ConsistsinappropriateWord.get());
                                mBT_Submit.setEnabled(true);
                                return;
                            }
                        }

                        // 전송할 코멘트 저장
                        mTmpComment = mET_WriteComment.getText().toString();

                        // The field is cleared before submitComment runs, and a failed send does
                        // not put the text back.
                        mET_WriteComment.setText("");
                        hideKeyboard_WriteComment();

                        submitComment();

                    }// 비속어 체크 완료
                }
            }
        });
    }

    /**
     * Inflates the post header, adds it to the list, and fills it from the current post. It shows
     * the star badge for star owners, a circular profile picture, the hashtag-styled text, and an
     * edit icon that only the owner can see.
     */
    private void initListHeaderView() {

        mRL_Header = getLayoutInflater().inflate(R.layout.f_feed_comment_header, null);
        mListView.addHeaderView(mRL_Header);

        mIV_PosterProfile = (ImageView) mRL_Header.findViewById(R.id.iv_profile);
        mIV_Favorite = (ImageView) mRL_Header.findViewById(R.id.iv_favorite);
        mTV_PosterComment = (TextView) mRL_Header.findViewById(R.id.tv_comment);
        mIV_PosterCommentEdit = (ImageView) mRL_Header.findViewById(R.id.iv_edit);

        // The icon starts as GONE and is switched below to VISIBLE for the owner or INVISIBLE for
        // others. INVISIBLE keeps the icon's space in the header.
        mIV_PosterCommentEdit.setVisibility(View.GONE);

        SNUserPosting lSNUserPosting = null;

        if (mIsPush) {
            lSNUserPosting = mPushData;
        } else {
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
        }

        // Only the star type shows this badge. The heart in the post edit dialog also accepts the
        // manager type.
        if (lSNUserPosting.mPosting_OwnerUser.mUserType == E_UserType.star) {
            mIV_Favorite.setVisibility(View.VISIBLE);
        } else {
            mIV_Favorite.setVisibility(View.GONE);
        }

        Tool_App.setBackgroundDrawable(mIV_PosterProfile, Manager_Login
                .getUserProfileDrawable_S3_Direct(lSNUserPosting.mS3Key_UserImage.mS3Key,
                        R.drawable.zz_signup_profile_default)
                .addOption(new RDOption_Circle()));

        convertHashTag(lSNUserPosting);

        // 자신의 피드에 대한 수정버튼 추가
        if (lSNUserPosting.mPosting_OwnerUser.mUserUUID == Manager_Login.getUserUUID()) {
            mIV_PosterCommentEdit.setVisibility(View.VISIBLE);
        } else {// 다른 사용자의 피드일 경우 버튼 숨김
            mIV_PosterCommentEdit.setVisibility(View.INVISIBLE);
        }
        // Final copy so the click listener below can read the post.
        final SNUserPosting posting = lSNUserPosting;

        mIV_PosterCommentEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                log("initListHeaderView mIV_PosterCommentEdit onClick");
                // After 500 ms this fills the edit dialog with the logged-in user's picture, sized
                // by the thumb's current width, and the post's original text rather than its
                // translation. It then shows the dialog and raises the keyboard. mIV_Thumb,
                // mET_EditPosting and mEditDialog come from initPostingEditDialog, which init runs
                // right after this header is built, in the same callback.
                Tool_App.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mIV_Thumb
                                .setImageDrawable(
                                        Manager_Login
                                                .getUserProfileDrawable_S3_Direct(Manager_Login
                                                        .getUser()
                                                        .getS3Key_User_Image(mIV_Thumb.getWidth()),
                                                        R.drawable.zz_signup_profile_default)
                                                .addOption(new RDOption_Circle()));

                        mET_EditPosting.setText(posting.mPosting);

                        mEditDialog.show();
                        mET_EditPosting.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                        // 키패드 올리기
                        imm.showSoftInput(mET_EditPosting, 0);
                    }
                }, 500);
            }
        });

    }

    /**
     * Picks the original or translated post text according to the translate preference. Every
     * range that Tool_App.getSpans reports for '#' gets a HashTag span. For example, ranges [0,5]
     * and [10,14] cover characters 0-4 and 10-13, because the span end is exclusive.
     * LinkMovementMethod lets the text view pass touches on to spans that handle clicks.
     */
    private void convertHashTag(SNUserPosting pSNUserPosting) {
        String commentsText;

        if (!Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
            commentsText = pSNUserPosting.mPosting;
        } else {
            commentsText = pSNUserPosting.mPosting_Translation;
        }

        ArrayList<int[]> spans = Tool_App.getSpans(commentsText, '#');
        SpannableString commentsContent = new SpannableString(commentsText);

        for (int i = 0; i < spans.size(); i++) {
            int[] range = spans.get(i);
            int start = range[0];
            int end = range[1];
            commentsContent.setSpan(new HashTag(Tool_App.getContext()), start, end, 0);
        }

        mTV_PosterComment.setMovementMethod(LinkMovementMethod.getInstance());
        mTV_PosterComment.setText(commentsContent);

    }

    /**
     * Sends mTmpComment as a new comment on the current post. On success it updates the list
     * according to the stored tab. On failure it shows the server message. The submit button is
     * enabled again in both cases, which ends the lock set in the click handler.
     */
    private void submitComment() {
        log("devB submitComment");
        SNUserPosting lSNUserPosting;

        if (mIsPush) {
            lSNUserPosting = mPushData;
        } else {
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
        }

        final SNUserPosting posting = lSNUserPosting;
        log("devB submitComment posting.mUserPostingUUID: " + posting.mUserPostingUUID);

        log("devB submitComment mET_WriteComment.getText().toString: " + mET_WriteComment.getText().toString());

        JMM_UserPostingComment_Make jmm = new JMM_UserPostingComment_Make();
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        jmm.Call_Comment = mTmpComment;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Make>() {

            @Override
            public void onResult(JMM_UserPostingComment_Make jmm) {

                if (jmm.isSuccess()) {
                    //개별피드가 아닐때만 코멘트 카운트 증가
                    if (!mIsPush)
                        posting.mCount_Comment++;
                    log("devB submitComment isSuccess");
                    // 코멘트 탭이 최신 코멘트 탭일 경우
                    if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
                        log("devB submitComment isSuccess 0");
                        mAdapter.updateNewCommentList();

                        // 코멘트 탭이 인기 코멘트 탭일 경우
                    } else if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 1) {
                        log("devB submitComment isSuccess 1");

                        // 15 미만일 경우 바로 목록에 추가
                        if (posting.mCount_Comment < 15) {
                            // For example, a feed-mode post with 13 comments becomes 14 after the
                            // increment above, so the new comment is added to the popular list.
                            // With 14 it becomes 15 and the screen moves to the newest tab. In
                            // push mode the count is not incremented, so the fetched count
                            // decides.
                            mAdapter.updatePopularCommentList(jmm.Reply_UserPostingComment);
                        }
                        // 15 이상일 경우 신규 코멘트 탭으로 전환
                        else {
                            // The stored tab becomes 0 before genrateDataSet runs.
                            Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(0);
                            mAdapter.genrateDataSet(true);
                        }
                    }
                } else {
                    log("devB submitComment fail");
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
                mBT_Submit.setEnabled(true);
            }
        }).start();
    }

    /**
     * Builds the two bottom comment menus, then the report, comment-edit and post-edit dialogs.
     * The menus are for the user's own comment (edit, delete) and for another user's comment
     * (copy, report). Rows are ScalableLayouts in a design space 1242 units wide, under a title
     * 100 units tall at top 80. The first row sits at top 182 and the second at 402, each 220
     * tall, so the second starts exactly where the first ends.
     */
    @SuppressWarnings("deprecation")
    private void initDialog() {

        mMyHolder = new ViewHolder(R.layout.d_feedcomment_my);
        // Gravity 80 equals Gravity.BOTTOM, so the menu is anchored to the bottom of the screen.
        mMyDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mMyHolder).setGravity(80)
                .setCancelable(false).create();

        ScalableLayout lSL_othermoreMain = (ScalableLayout) mMyHolder.getInflatedView()
                .findViewById(R.id.d_feedcomment_my_main);

        // The ScalableLayout arguments are text, text size, left, top, width and height, all in
        // the parent's design units.
        TextView lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.CommentManage.get(),
                60.0F, 0, 80.0F, 1242.0F, 100.0F);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Tool_App.getMainColor());

        // Each row is its own 1242 by 220 ScalableLayout. The icon sits at left 105 and the label
        // at left 209, with text size 56, so each row scales as a unit.
        ScalableLayout lSL_Modify = new ScalableLayout(getActivity(), 1242.0F, 220.0F);
        Tool_App.setBackgroundDrawable(
                lSL_Modify,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(
                        Clrs.Background_Light.getARGB())));
        lSL_othermoreMain.addView(lSL_Modify, 0.0F, 182.0F, 1242.0F, 220.0F);
        lSL_Modify.addNewImageView(R.drawable.c1_icon_modify, 105.0F, 77.5F, 62.0F, 65.0F);
        TextView lTV_Modify = lSL_Modify.addNewTextView(LSAT.Posting.EditReply.get(), 56.0F,
                209.0F, 0, 700.0F, 220.0F);
        lTV_Modify.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Modify.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        Button lBT_CancelMy = (Button) mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelMy.setText(LSAT.Basic.Close.get());
        Tool_App.setBackgroundDrawable(
                lBT_CancelMy,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n,
                        R.drawable.zz_dialog_close_p));

        lSL_Modify.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                log("devB Modify onClick");
                mMyDialog.dismiss();

                // The edit dialog opens 500 ms after the menu is dismissed. It loads the comment
                // at mCommentPositon from the shared list, as original or translated text
                // according to the translate preference.
                Tool_App.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        String lComment = "";
                        if (!Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
                            lComment = getResManager().mCommentList.get(mCommentPositon).mComment;
                        } else {
                            lComment = getResManager().mCommentList.get(mCommentPositon).mComment_Translation;
                        }

                        log("devB Modify onClick lComment:" + lComment);
                        mET_EditComment.setText(lComment);
                        mCommentEditDialog.show();

                        mET_EditComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                        // 키패드 올리기
                        imm.showSoftInput(mET_EditComment, 0);
                    }
                }, 500);
            }
        });

        ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242.0F, 220.0F);
        Tool_App.setBackgroundDrawable(
                lSL_Delete,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(
                        Clrs.Background_Light.getARGB())));
        lSL_othermoreMain.addView(lSL_Delete, 0.0F, 402.0F, 1242.0F, 220.0F);
        lSL_Delete.addNewImageView(R.drawable.c1_comment_icon_delete, 105.0F, 78.0F, 62.0F, 64.0F);
        TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.DeleteReply.get(), 56.0F,
                209.0F, 0, 700.0F, 220.0F);
        lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Delete.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        lSL_Delete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                log("devB Delete onClick");
                mMyDialog.dismiss();
                // Delete is sent immediately, with no confirmation step.
                deleteComment();
            }
        });

        lBT_CancelMy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

        mOtherHolder = new ViewHolder(R.layout.d_feedcomment_other);
        // Same bottom anchoring as the own-comment menu. Its title uses the dark dialog text color
        // instead of the app's main color.
        mOtherDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mOtherHolder)
                .setGravity(80).setCancelable(false).create();

        ScalableLayout lSL_othermoreMain1 = (ScalableLayout) mOtherHolder.getInflatedView()
                .findViewById(R.id.d_feedcomment_other_main);
        lTV_Title = lSL_othermoreMain1.addNewTextView(LSAT.Posting.CommentManage.get(), 60.0F,
                0, 80.0F, 1242.0F, 100.0F);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());

        ScalableLayout lSL_Copy = new ScalableLayout(getActivity(), 1242.0F, 220.0F);
        Tool_App.setBackgroundDrawable(
                lSL_Copy,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(
                        Clrs.Background_Light.getARGB())));
        lSL_othermoreMain1.addView(lSL_Copy, 0.0F, 182.0F, 1242.0F, 220.0F);
        lSL_Copy.addNewImageView(R.drawable.c1_comment_icon_copy, 105.0F, 78.0F, 62.0F, 64.0F);
        TextView lTV_Copy = lSL_Copy.addNewTextView(LSAT.Posting.CopyReply.get(), 56.0F, 209.0F,
                0, 700.0F, 220.0F);
        lTV_Copy.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Copy.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        Button lBT_CancelOther = (Button) mOtherHolder.getInflatedView()
                .findViewById(R.id.cancel_btn);
        lBT_CancelOther.setText(LSAT.Basic.Close.get());
        Tool_App.setBackgroundDrawable(
                lBT_CancelOther,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n,
                        R.drawable.zz_dialog_close_p));

        lSL_Copy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOtherDialog.dismiss();
                // Copies the comment in the language chosen by the translate preference to the
                // system clipboard under the label "label", then confirms with a toast.
                ClipboardManager mClip = (ClipboardManager) getActivity().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                String lComment = "";
                if (!Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
                    lComment = getResManager().mCommentList.get(mCommentPositon).mComment;
                } else {
                    lComment = getResManager().mCommentList.get(mCommentPositon).mComment_Translation;
                }
                log("devB Copy onClick : " + lComment);
                ClipData clip = ClipData.newPlainText("label", lComment);
                mClip.setPrimaryClip(clip);
                Tool_App.toast(LSAT.Posting.CopyReplyCompleted.get());
            }
        });

        ScalableLayout lSL_Report = new ScalableLayout(getActivity(), 1242.0F, 220.0F);
        Tool_App.setBackgroundDrawable(
                lSL_Report,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(
                        Clrs.Background_Light.getARGB())));
        lSL_othermoreMain1.addView(lSL_Report, 0.0F, 402.0F, 1242.0F, 220.0F);
        lSL_Report.addNewImageView(R.drawable.c1_icon_report, 105.0F, 78.0F, 62.0F, 64.0F);
        TextView lTV_Report = lSL_Report.addNewTextView(LSAT.Posting.ReportReply.get(), 56.0F,
                209.0F, 0, 700.0F, 220.0F);
        lTV_Report.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Report.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        lSL_Report.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // A logged-in user gets the report dialog 500 ms after the menu closes. A
                // logged-out user gets the login flow instead, with an empty listener, so the
                // report dialog does not open after login.
                if (Manager_Login.isLogined()) {
                    mOtherDialog.dismiss();

                    Tool_App.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mReportDialog.show();
                        }
                    }, 500);

                } else {

                    mOtherDialog.dismiss();

                    Tool_App.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Manager_Login.doLoginedJob(getActivity(), new OnLoginedListener() {
                                @Override
                                public void onLoginUpdated() {

                                }
                            });
                        }
                    }, 500);

                }
            }
        });

        lBT_CancelOther.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOtherDialog.dismiss();
            }
        });

        // Built last, after the menus whose rows open the report and comment-edit dialogs.
        initReportDialog();
        initCommentModifyDialog();
        initPostingEditDialog();
    }

    /**
     * Deletes the comment at mCommentPositon, which the server identifies by post UUID, commenter
     * UUID and creation time. On success it removes the same index from the shared list, lowers
     * the post's count by one in both push and feed mode, and regenerates the list. The index is
     * read again in the callback, so it must still point at the same comment when the reply
     * arrives.
     */
    private void deleteComment() {
        JMM_UserPostingComment_Delete jmm = new JMM_UserPostingComment_Delete();
        jmm.Call_DateTime_Created = getResManager().mCommentList.get(mCommentPositon).mDateTime_Created;
        jmm.Call_UserPostingUUID = getResManager().mCommentList.get(mCommentPositon).mUserPostingUUID;
        jmm.Call_UserUUID_Commented = getResManager().mCommentList.get(mCommentPositon).mUser_Commented.mUserUUID;
        log("devB Call_UserPostingUUID: " + getResManager().mCommentList.get(mCommentPositon).mUserPostingUUID);
        log("devB Call_UserUUID_Commented: " + getResManager().mCommentList.get(mCommentPositon).mUser_Commented.mUserUUID);
        log("devB mComment: " + getResManager().mCommentList.get(mCommentPositon).mComment);

        Tool_App.createSender(jmm).setResultListener(
                new OnJMMResultListener<JMM_UserPostingComment_Delete>() {

                    @Override
                    public void onResult(JMM_UserPostingComment_Delete jmm) {

                        if (jmm.isSuccess()) {
                            log(" getResManager().mCommentList size before:"
                                    + getResManager().mCommentList.size());
                            getResManager().mCommentList.remove(mCommentPositon);
                            log(" getResManager().mCommentList size after:"
                                    + getResManager().mCommentList.size());

                            // 코멘트 수량을 다시 계산해서 보여줌
                            SNUserPosting lSNUserPosting;
                            if (mIsPush) {
                                lSNUserPosting = mPushData;
                            } else {
                                int lTabIdx = FMainFeed.mTabIdx;
                                int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
                                lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
                            }

                            // Unlike the increment in submitComment, this decrement also applies
                            // in push mode.
                            lSNUserPosting.mCount_Comment -= 1;
                            mAdapter.setIsRefresh(true);
                            mAdapter.genrateDataSet(true);
                            Tool_App.toast(LSAT.Posting.DeleteReplyCompleted.get());
                        } else {
                            Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                        }

                    }
                }).start();

    }

    /**
     * Report reasons. Each constant holds a label built by LSAT.u, and getReportType returns that
     * label, which is sent as the report text. Etc has no radio button in the report dialog, so it
     * is never chosen there.
     */
    public enum E_ReportType {

        ViolenceHazardous(LSAT.u("폭력/위해 행위")),
        SpamFraud(LSAT.u("스팸 / 사기")),
        Sexualcontent(LSAT.u("음란물")),
        CopyrightImpersonation(LSAT.u("저작권 / 사칭")),
        Etc(LSAT.u("기타"));

        private String type;

        E_ReportType(String pType) {
            type = pType;
        }

        public String getReportType() {
            return type;
        }
    }

    /**
     * Defaults to the first reason, matching the button preselected in initReportDialog. The
     * checked listeners overwrite it, and it keeps its last value from one opening of the dialog
     * to the next.
     */
    private E_ReportType mReportType = E_ReportType.ViolenceHazardous;

    /**
     * Builds the report dialog: a title, four radio buttons with dividers, and cancel and send
     * buttons. Rows are 200 units apart starting at top 200, and each is 210 tall, so each row
     * overlaps the next by 10. For example, row one spans 200-410 and row two starts at 400. The
     * 2-unit dividers at 408, 608 and 808 fall inside those overlaps.
     */
    @SuppressWarnings("deprecation")
    private void initReportDialog() {
        mReportHolder = new ViewHolder(R.layout.d_report_comment);

        mReportDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mReportHolder)
                .setGravity(80).setCancelable(false).create();

        mReportScrollView = (ScrollView) mReportHolder.getInflatedView().findViewById(
                R.id.d_report_comment_scroll);
        mSL_Main = (ScalableLayout) mReportHolder.getInflatedView().findViewById(
                R.id.d_report_comment_main);

        TextView lTV_Title = mSL_Main.addNewTextView(LSAT.Report.Title.get(), 60.0F, 0, 100.0F,
                1242.0F, 100.0F);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());

        MLRadioButton lType_ViolenceHazardous = new MLRadioButton(getActivity(),
                MLRadioButton.MLRadioButton_Style.Pink_Large,
                LSAT.Report.ViolenceHazardous.get());
        mSL_Main.addView(lType_ViolenceHazardous.getView(), 220.0F, 200.0F, 800.0F, 210.0F);
        View div1 = new View(getActivity());
        div1.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        mSL_Main.addView(div1, 195.0F, 408.0F, 852.0F, 2.0F);

        MLRadioButton lType_SpamFraud = new MLRadioButton(getActivity(),
                MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.SpamFraud.get());
        mSL_Main.addView(lType_SpamFraud.getView(), 220.0F, 400.0F, 800.0F, 210.0F);
        View div2 = new View(getActivity());
        div2.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        mSL_Main.addView(div2, 195.0F, 608.0F, 852.0F, 2.0F);

        MLRadioButton lType_Sexualcontent = new MLRadioButton(getActivity(),
                MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Sexualcontent.get());
        mSL_Main.addView(lType_Sexualcontent.getView(), 220.0F, 600.0F, 800.0F, 210.0F);
        View div3 = new View(getActivity());
        div3.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        mSL_Main.addView(div3, 195.0F, 808.0F, 852.0F, 2.0F);

        MLRadioButton lType_CopyrightImpersonation = new MLRadioButton(getActivity(),
                MLRadioButton.MLRadioButton_Style.Pink_Large,
                LSAT.Report.CopyrightImpersonation.get());
        mSL_Main.addView(lType_CopyrightImpersonation.getView(), 220.0F, 800.0F, 800.0F, 210.0F);

        // Each of the four buttons is given the same four-member group, itself included.
        lType_ViolenceHazardous.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud,
                lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_SpamFraud.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud,
                lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_Sexualcontent.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud,
                lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_CopyrightImpersonation.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud,
                lType_Sexualcontent, lType_CopyrightImpersonation);

        lType_ViolenceHazardous.setSelected(true);
        // Each listener stores its reason without looking at pIsSelected, so any checked-state
        // callback from a button sets that button's reason.
        lType_ViolenceHazardous.setOnCheckedListener(new OnMLCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {

                log("devB onCheckedChanged ViolenceHazardous");

                mReportType = E_ReportType.ViolenceHazardous;
            }

        });

        lType_SpamFraud.setOnCheckedListener(new OnMLCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {

                log("devB onCheckedChanged SpamFraud");

                mReportType = E_ReportType.SpamFraud;
            }

        });

        lType_Sexualcontent.setOnCheckedListener(new OnMLCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {

                log("devB onCheckedChanged Sexualcontent");

                mReportType = E_ReportType.Sexualcontent;
            }

        });

        lType_CopyrightImpersonation.setOnCheckedListener(new OnMLCheckedChangeListener() {

            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {

                log("devB onCheckedChanged CopyrightImpersonation");

                mReportType = E_ReportType.CopyrightImpersonation;
            }
        });

        Button lButton_Cancel = (Button) mReportHolder.getInflatedView().findViewById(
                R.id.d_report_comment_cancel_btn);
        lButton_Cancel.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(
                lButton_Cancel,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n,
                        R.drawable.zz_dialog_btn_cancel_p));
        lButton_Cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mReportDialog.dismiss();
            }
        });

        Button lButton_OK = (Button) mReportHolder.getInflatedView().findViewById(
                R.id.d_report_comment_ok_btn);
        lButton_OK.setText(LSAT.Basic.Send.get());
        Tool_App.setBackgroundDrawable(
                lButton_OK,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n,
                        R.drawable.zz_dialog_btn_ok_p));
        lButton_OK.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                v.requestFocus();
                // Reads the comment at mCommentPositon from the shared list and sends the chosen
                // reason's label. The reply closes the dialog and shows the server message in a
                // long toast, whether or not the report succeeded.
                final String lReportComment = mReportType.getReportType();
                log("devB inquiryType: " + lReportComment);

                JMM_UserPostingComment_Report jmm = new JMM_UserPostingComment_Report();
                jmm.Call_ReportComment = lReportComment;
                jmm.Call_UserPostingUUID = getResManager().mCommentList.get(mCommentPositon).mUserPostingUUID;
                jmm.Call_UserUUID_Commented = getResManager().mCommentList.get(mCommentPositon).mUser_Commented.mUserUUID;
                jmm.Call_DateTime_Created = getResManager().mCommentList.get(mCommentPositon).mDateTime_Created;

                Tool_App.createSender(jmm).setResultListener(
                        new OnJMMResultListener<JMM_UserPostingComment_Report>() {
                            @Override
                            public void onResult(JMM_UserPostingComment_Report jmm) {

                                mReportDialog.dismiss();

                                Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                            }
                        }).start();

            }
        });
    }

    /**
     * Builds the comment edit dialog, anchored to the top (48 equals Gravity.TOP), which a back
     * press dismisses. The finish icon shows loading, sends the text through modifyComment, and
     * closes the dialog without waiting for the reply.
     */
    private void initCommentModifyDialog() {

        mCommentEditHolder = new ViewHolder(R.layout.d_posting_comment_edit);
        mCommentEditDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mCommentEditHolder).setGravity(48).setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {

                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {

                        log("devB mCommentEditDialog on Backpressed");
                        dialogPlus.dismiss();
                    }
                }).create();

        TextView lTV_Title_Edit = (TextView) mCommentEditHolder.getInflatedView().findViewById(
                R.id.d_posting_comment_edit_title_txt);
        mET_EditComment = (EditText) mCommentEditHolder.getInflatedView().findViewById(
                R.id.d_posting_comment_edit_input);
        log("devB edit text: " + mET_EditComment);
        mET_EditComment.setGravity(Gravity.LEFT | Gravity.TOP);
        InputFilter[] FilterArray = new InputFilter[1];
        // Filters also apply to setText. A 60-character comment loaded for editing therefore
        // appears cut to its first 45 characters, and that cut text is what gets sent if
        // unchanged.
        FilterArray[0] = new InputFilter.LengthFilter(45);
        mET_EditComment.setFilters(FilterArray);

        lTV_Title_Edit.setText(LSAT.Posting.EditReply.get());

        ImageView lIV_EditFinish_btn = (ImageView) mCommentEditHolder.getInflatedView().findViewById(
                R.id.d_posting_comment_edit_finish_btn);
        lIV_EditFinish_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showLoading();
                modifyComment(mET_EditComment.getText().toString());
                mCommentEditDialog.dismiss();
            }
        });
    }

    /**
     * Builds the top-anchored post edit dialog, with a thumbnail, a length-capped text field and a
     * finish icon that shows loading, calls editPosting and closes the dialog. It also sets the
     * heart icon once from the post owner's type: shown for star or manager owners and cleared
     * otherwise.
     */
    private void initPostingEditDialog() {

        mEditHolder = new ViewHolder(R.layout.d_positng_edit);
        mEditDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mEditHolder)
                .setGravity(48).setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {

                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        log("devA mEditDialog on Backpressed");
                        dialogPlus.dismiss();
                    }
                }).create();

        TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(
                R.id.upload_title_txt);
        mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);
        mET_EditPosting = (EditText) mEditHolder.getInflatedView().findViewById(
                R.id.Write_et_input);
        log("devA edit text=" + mET_EditPosting);
        mET_EditPosting.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
        mET_EditPosting.setGravity(Gravity.LEFT | Gravity.TOP);
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
        mET_EditPosting.setFilters(FilterArray);

        lTV_Title_Edit.setText(LSAT.Posting.Edit.get());

        ImageView lIV_EditFinish_btn = (ImageView) mEditHolder.getInflatedView().findViewById(
                R.id.edit_finish_btn);
        lIV_EditFinish_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                showLoading();
                editPosting();
                mEditDialog.dismiss();
            }
        });

        // 포스팅 작성자 스타 유저/매니저 일 경우 하트 버튼 활성화
        mIV_Star = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);

        SNUserPosting lSNUserPosting;
        if (mIsPush) {
            lSNUserPosting = mPushData;
        } else {
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
        }

        SNUser lPosterUser = lSNUserPosting.mPosting_OwnerUser;

        if (lPosterUser.mUserType == E_UserType.star
                || lPosterUser.mUserType == E_UserType.manager) {
            // The normal and pressed states use the same drawable, so the heart does not change
            // when pressed.
            mIV_Star.setImageDrawable(Tool_App
                    .createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n,
                            R.drawable.c1_comment_btn_favorite_on_n));
            mIV_Star.setVisibility(View.VISIBLE);
        } else {
            mIV_Star.setImageDrawable(null);
            mIV_Star.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the edit field's text as the current post's new text. On success the shared post
     * object takes the server's text and translation, the header is redrawn from the reply, and
     * the keyboard is hidden. On failure the server message is shown. removeLoading runs first in
     * either case and ends the loading started by the finish icon.
     */
    private void editPosting() {

        SNUserPosting lSNUserPosting;
        if (mIsPush) {
            lSNUserPosting = mPushData;
        } else {
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
        }

        final SNUserPosting posting = lSNUserPosting;
        JMM_UserPosting_Modify jmm;
        jmm = new JMM_UserPosting_Modify();
        jmm.Call_UserPostingUUID = lSNUserPosting.mUserPostingUUID;
        jmm.Call_Posting = mET_EditPosting.getText().toString();

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {

                    @Override
                    public void onResult(JMM_UserPosting_Modify jmm) {
                        removeLoading();

                        if (jmm.isSuccess()) {
                            log("devB editPosting: " + jmm.Call_UserPostingUUID);
                            log("devB editPosting mET_EditPosting: "
                                    + mET_EditPosting.getText().toString());
                            mET_EditPosting.getText().toString();

                            // Updating the shared object carries the new text to every reader of
                            // that post, such as the feed list in feed mode. The header itself is
                            // drawn from the reply.
                            posting.mPosting = jmm.Reply_UserPosting.mPosting;
                            posting.mPosting_Translation = jmm.Reply_UserPosting.mPosting_Translation;

                            convertHashTag(jmm.Reply_UserPosting);

                            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mET_EditPosting.getWindowToken(), 0);
                        } else {
                            Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                        }
                    }
                }).start();
    }

    /**
     * Sends new text for the comment at mCommentPositon, using the same key fields as delete and
     * report. On success only the local entry's text and translation change and the adapter
     * redraws, without regenerating its data set. removeLoading always runs first.
     */
    private void modifyComment(String pComment) {
        log("modifyComment");
        String lComment = pComment;
        JMM_UserPostingComment_Modify jmm;
        jmm = new JMM_UserPostingComment_Modify();
        jmm.Call_UserPostingUUID = getResManager().mCommentList.get(mCommentPositon).mUserPostingUUID;
        jmm.Call_UserUUID_Commented = getResManager().mCommentList.get(mCommentPositon).mUser_Commented.mUserUUID;
        jmm.Call_DateTime_Created = getResManager().mCommentList.get(mCommentPositon).mDateTime_Created;
        jmm.Call_Comment = lComment;

        Tool_App.createSender(jmm).setResultListener(
                new OnJMMResultListener<JMM_UserPostingComment_Modify>() {

                    @Override
                    public void onResult(JMM_UserPostingComment_Modify jmm) {
                        removeLoading();

                        if (jmm.isSuccess()) {
                            log("devB modifyPosting");
                            getResManager().mCommentList.get(mCommentPositon).mComment = jmm.Reply_UserPostingComment.mComment;
                            getResManager().mCommentList.get(mCommentPositon).mComment_Translation = jmm.Reply_UserPostingComment.mComment_Translation;
                            mAdapter.notifyDataSetChanged();
                            Tool_App.toast(LSAT.Posting.EditReplyCompleted.get());
                            // Uses the write field's window token, not the edit dialog field's.
                            hideKeyboard_WriteComment();
                        } else {
                            Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                        }
                    }
                }).start();
    }

    public void onEventMainThread(Events.FMainCommentTapPageChanged e) {
        // 코멘트 탭 변경시 데이터 셋 다시 만듬
        mAdapter.genrateDataSet(true);
        // Follows the regeneration so the list redraws with the data set of the newly selected
        // tab.
        mAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(Events.FMainCommentUpdateLikeState e) {
        // MAINWRITE_POSITION is passed to the adapter as the row whose like state changed.
        int position = e.getParams().getInt("MAINWRITE_POSITION");
        mAdapter.updateLikeState(position);
    }

    public void onEventMainThread(Events.FMainCommentMoreUpdate e) {
        // 최신 코멘트 탭일때만 스크롤 맨 아래로 끌어내리면 데이터 업데이트
        if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
            // Unlike showMoreUpdate, this sets only the more-load flag, not the refresh flag.
            mAdapter.setIsMoreLoad(true);
            mAdapter.getCommentList();
        }
    }

    public void onEventMainThread(Events.FMainCommentRefreshComplete e) {

        // The swipe layout exists only after initListView, which waits on network replies, so an
        // event that arrives earlier is ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onEventMainThread(Events.FMainCommentTranslate e) {

        // The adapter is null until initListView runs. Redrawing lets rows switch between original
        // and translated comment text.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the header text so it follows the translate preference now in effect.
     */
    public void onEventMainThread(Events.FMainPostingTranslate e) {

        SNUserPosting lSNUserPosting;

        if (mIsPush) {
            lSNUserPosting = mPushData;
        } else {
            int lTabIdx = FMainFeed.mTabIdx;
            int lGridIdx = FMainFeed.mGridIdx[lTabIdx].getRow();
            lSNUserPosting = getResManager().mTotalPosting.get(lTabIdx).get(lGridIdx);
        }

        convertHashTag(lSNUserPosting);
    }

    /**
     * Stores the tapped row's index for the edit and delete actions, then hides the keyboard and
     * opens the own-comment menu. The index is kept until the next menu event.
     */
    public void onEventMainThread(Events.FMainCommentShowDialog_My e) {

        int position = e.getParams().getInt("COMMENT_POSITION");
        mCommentPositon = position;

        // 키패드 숨기기
        hideKeyboard_WriteComment();
        mMyDialog.show();
        log("FMainCommentShowDialog_My position: " + position);
    }

    /**
     * Stores the tapped row's index for the copy and report actions, then hides the keyboard and
     * opens the other-comment menu.
     */
    public void onEventMainThread(Events.FMainCommentShowDialog_Other e) {

        int position = e.getParams().getInt("COMMENT_POSITION");
        mCommentPositon = position;

        // 키패드 숨기기
        hideKeyboard_WriteComment();
        mOtherDialog.show();
        log("FMainCommentShowDialog_Other position: " + position);
    }

    /**
     * Hides the soft keyboard through the write field's window token, whichever field raised the
     * keyboard.
     */
    private void hideKeyboard_WriteComment() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mET_WriteComment.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        // Apart from the base call, this lifecycle hook and onPause only log.
        super.onResume();
        log("devA " + "FMainFeed_Comment " + "onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        log("devA " + "FMainFeed_Comment " + "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated, so no events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);

        log("devA " + "FMainFeed_Comment " + "onDestroy");
    }
}
