/*
 * Shows and manages the comment thread of one posting, the one at getResManager().mMyChGroupList
 * index mCurIdx_MyChannel. After the activity is created it registers on EventBus and asks the
 * server for the comments in popular order, which decides the starting tab. Only when that reply
 * arrives are the write bar, the list with its header and all dialogs built. Every server call is
 * a JMM message sent through Tool_App.createSender, and its result listener updates the shared
 * comment list, the posting's comment count or the adapter. The adapter and other screens drive
 * this fragment through EventBus events: they open action sheets, update likes, trigger paging and
 * stop the refresh spinner. mCommentPositon, set when an action sheet opens, is the index that
 * every later edit, copy, delete or report reads from getResManager().mCommentList_MyChannel.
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
import com.cyrerio.everyshot.server.message.JMM_UserPosting_Modify;
import com.cyrerio.everyshot.server.structure.E_OrderType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPosting;
import com.cyrerio.everyshot.server.structure.Tool_Common;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import kr.co.lorbemex.adapter.FMainFeed_CommentAdapter_MyChannel_Group;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.view.MLRadioButton;
import kr.co.lorbemex.util.HashTag;

/**
 * Views, the adapter and all dialogs are created only inside the first server reply handled by
 * init, so these fields stay null until that reply has arrived.
 */
public class FMainFeed_Comment_MyChannel_Group extends BaseFrag {
    /**
     * Bottom action sheet for the user's own comment, with an edit row and a delete row.
     */
    private DialogPlus mMyDialog;
    private Holder mMyHolder;
    /**
     * Bottom action sheet for another user's comment, with a copy row and a report row.
     */
    private DialogPlus mOtherDialog;
    private Holder mOtherHolder;
    /**
     * Report dialog with four radio choices; a choice is sent together with the comment's
     * identifying fields.
     */
    private DialogPlus mReportDialog;
    private Holder mReportHolder;
    private ScrollView mReportScrollView;
    private ImageView mIV_Empty;
    private TextView mTV_Empty;
    /**
     * Top dialog for editing an existing comment; its input is limited to 45 characters.
     */
    private DialogPlus mCommentEditDialog;
    private Holder mCommentEditHolder;
    private EditText mET_EditComment;
    private EditText mET_EditPosting;
    /**
     * Top dialog for editing the posting's own text; it is opened from the pencil icon in the list
     * header.
     */
    private DialogPlus mEditDialog;
    private Holder mEditHolder;
    /**
     * Image in the posting edit dialog; it is filled with the logged-in user's profile picture
     * each time the dialog opens.
     */
    private ImageView mIV_Thumb;
    /**
     * Every log line is prefixed with the class name and written at error level through JMLog.e,
     * so it shows up even when verbose levels are filtered out.
     */
    static void log(String pLog) {
        JMLog.e("FMainFeed_Comment_MyChannel_Group] " + pLog);
    }

    /**
     * Holds the text being submitted, because the write field is cleared before submitComment
     * builds its request; submitComment sends this value and not the field.
     */
    private String mTmpComment;
    private FMainFeed_CommentAdapter_MyChannel_Group mAdapter;
    private PinnedSectionListView mListView;
    private LinearLayout mLL_Empty;
    private EditText mET_WriteComment;
    private Button mBT_Submit;
    private View mRL_Header;

    private SwipyRefreshLayout mSwipeRefreshLayout;

    private ImageView mIV_PosterProfile;
    private ImageView mIV_PosterCommentEdit;
    private TextView mTV_PosterComment;
    private ImageView mIV_Favorite;
    private ViewStub mStub;

    private ScalableLayout mSL_Main;
    /**
     * Index into mCommentList_MyChannel of the comment whose action sheet was opened last. It
     * stays -1 until a FMainCommentShowDialog_My or _Other event sets it. Edit, copy, delete and
     * report all read it again when they run.
     */
    private int mCommentPositon = -1;
    /**
     * Current report category. It starts as ViolenceHazardous, which matches the radio button
     * preselected in initReportDialog. Nothing resets it after a report is sent, so the next
     * report starts with the last choice.
     */
    private E_ReportType mReportType = E_ReportType.ViolenceHazardous;

    /**
     * Does nothing with the bundle; this screen takes all of its input from getResManager() and
     * preferences.
     */
    @Override
    public void updateData(Bundle pBundle) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        log("devuser1 FMainFeed_Comment onActivityCreated");
        // The isRegistered guard makes a second onActivityCreated harmless, because greenrobot
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Registration comes first, so this fragment is already subscribed while init's server
        // request is still pending.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource is assigned before super.onCreateView runs, so anything the base
        // class does with the inherited layout field sees the comment screen's resource.
        layout = R.layout.f_feed_comment;
        log("devuser1 FMainFeed_Comment onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The current posting is read from the shared group list by index. The popular-order fetch
     * only decides the tab: if the posting has at least one comment, the tab preference becomes 1
     * (popular); with zero comments the stored tab is kept. The comment data itself is loaded
     * later by the adapter.
     */
    private void init() {
        int lPositon = getResManager().mCurIdx_MyChannel;
        SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);

        JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
        jmm.Call_OrderType = E_OrderType.Popular;
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List pJMM) {
                if (pJMM.isSuccess()) {
                    if (pJMM.Reply_List_UserPostingComments.size() > 0) {
                        // For example, a posting with 3 comments opens on the popular tab, while a
                        // posting with none keeps whichever tab was stored before.
                        Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(1);
                    }
                } else {
                    Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                }
                // The UI is built on success and on failure alike. The order matters: initListView
                // also builds the header, and initDialog creates the dialogs and fields
                // (mET_EditPosting, mIV_Thumb) that the header's edit click uses later.
                initSubmitView();
                initListView();
                initDialog();
            }
        }).start();
    }

    private void initListView() {

        mListView = (PinnedSectionListView) findViewById(R.id.list_posting_comment); // setAdapter 는 나중에
        mLL_Empty = (LinearLayout) findViewById(R.id.empty_view);
        // The empty view stays hidden until a ShowCommentEmptyView event asks for it.
        mLL_Empty.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_main_color, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_bright);

        // The adapter has to exist before initListHeaderView runs, and the header has to be added
        // before setAdapter is called further down.
        mAdapter = new FMainFeed_CommentAdapter_MyChannel_Group(Tool_App.getContext(), R.layout.row_comment);
        initListHeaderView();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection pDirection) {
                // Pulling down from the top re-checks the list. Pulling up from the bottom pages
                // only on the latest tab (index 0). The popular tab has no further pages, so its
                // spinner is simply stopped after 300 ms.
                if (pDirection == SwipyRefreshLayoutDirection.TOP) {
                    refreshListComment();
                } else if (pDirection == SwipyRefreshLayoutDirection.BOTTOM) {
                    if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) { // 최신 탭일 때
                        showMoreUpdate();
                    } else {    // 인기 탭일 때
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, 300);
                    }
                }
            }
        });

        // Adapter attached only after addHeaderView in initListHeaderView, because older Android
        // versions throw when a header is added to a ListView that already has an adapter.
        mListView.setAdapter(mAdapter);
    }

    /**
     * Flags the adapter for a more-load and a refresh, then lets it fetch the next page. The
     * bottom spinner stops when a FMainCommentRefreshComplete event arrives.
     */
    private void showMoreUpdate() {
        mAdapter.setIsMoreLoad(true);
        mAdapter.setIsRefresh(true);
        mAdapter.getCommentList();
    }

    /**
     * Shows the container and registers it as the list's empty view. The icon and message views
     * are looked up again and refilled on every call.
     */
    private void showEmptyView() {
        mLL_Empty.setVisibility(View.VISIBLE);
        mListView.setEmptyView(mLL_Empty);
        mIV_Empty = (ImageView) findViewById(R.id.iv_empth);
        mTV_Empty = (TextView) findViewById(R.id.tv_message);
        mIV_Empty.setImageDrawable(getResources().getDrawable(R.drawable.c2_icon_comment_empty));
        mTV_Empty.setText(LSAT.Posting.PressLikeIfLoveThisPost.get());
    }

    public void onEventMainThread(final Events.ShowCommentEmptyView pEvent) {
        // A Bundle without the SHOW_EMPTY_VIEW key reads as false, so it takes the hide branch,
        // which also detaches the empty view from the list.
        if (pEvent.getParams().getBoolean("SHOW_EMPTY_VIEW")) {
            log("showEmptyView call");
            showEmptyView();
        } else {
            log("showEmptyView not call");
            mLL_Empty.setVisibility(View.GONE);
            mListView.setEmptyView(null);
        }
    }

    /**
     * The request's order follows the current tab: tab 1 asks for Popular, any other value asks
     * for New. An empty reply or an unchanged first comment stops the spinner here. When the
     * adapter regenerates instead, the spinner is left running for the adapter's completion event
     * to stop.
     */
    private void refreshListComment() { // 각각 비교 후 안되면 pull to refresh 멈추기
        final int curTabIdx = Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get();
        final int lPositon = getResManager().mCurIdx_MyChannel;
        final SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);
        JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
        jmm.Call_OrderType = E_OrderType.New;
        if (curTabIdx == 1) {
            jmm.Call_OrderType = E_OrderType.Popular;
        }
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List pJMM) {
                if (pJMM.isSuccess()) {

                    // No comments on the server means there is nothing to show, so the list is not
                    // regenerated.
                    if (pJMM.Reply_List_UserPostingComments.size() == 0) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // Only the creation times of the first cached comment and the first fetched
                    // comment are compared. For example, cached head at 1000 ms and fetched head
                    // at 1000 ms means no reload; a fetched head at 1200 ms makes the adapter
                    // regenerate. Edits to existing comments, or changes further down the list, do
                    // not trigger a reload.
                    if (getResManager().mCommentList_MyChannel != null && getResManager().mCommentList_MyChannel.size() > 0
                            && getResManager().mCommentList_MyChannel.get(0).mDateTime_Created.getTime() == pJMM.Reply_List_UserPostingComments.get(0).mDateTime_Created.getTime()) {
                        log("devuser1 refreshListComment not refresh");
                        mSwipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    log("devuser1 refreshListComment refresh");
                    // The refresh flag is set before genrateDataSet(true) so the adapter treats
                    // the rebuild as a pull-to-refresh.
                    mAdapter.setIsRefresh(true);
                    mAdapter.genrateDataSet(true);

                } else {
                    Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }).start();


    }

    private void initSubmitView() {

        mET_WriteComment = (EditText) findViewById(R.id.et_write);
        mBT_Submit = (Button) findViewById(R.id.submit_btn);

        // The hint and the empty-text toast on submit use the same localized string.
        mET_WriteComment.setHint(LSAT.Posting.WriteComment.get());
        mET_WriteComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View pV, boolean pHasFocus) {
                // If the user is not logged in when the field gains focus, the field is disabled
                // at once. After 500 ms the keyboard is hidden, the login flow starts and the
                // field is enabled again. The login listener is empty, so nothing resumes after
                // login.
                if (pHasFocus) {
                    if (!Manager_Login.isLogined()) {
                        mET_WriteComment.setEnabled(false);
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard_WriteComment();
                                Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
                                    @Override
                                    public void onLoginUpdated() {
                                        // 로그인 되었다면
                                        // 여기서는 아무 일도 하지 않는다.
                                        // 누군가에서 더 할 일이 있으면 이 곳에서 할 일을 추가한다.
                                    }
                                });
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
        // Text size is set in code and overrides whatever size the layout gave the button.
        mBT_Submit.setTextSize(17);
        mBT_Submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                // When not logged in, the button only starts the login flow after 500 ms. Typed
                // text stays in the field and nothing is sent.
                if (!Manager_Login.isLogined()) {
                    Tool_App.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard_WriteComment();
                            Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
                                @Override
                                public void onLoginUpdated() {
                                    // 로그인 되었다면
                                    // 여기서는 아무 일도 하지 않는다.
                                    // 누군가에서 더 할 일이 있으면 이 곳에서 할 일을 추가한다.
                                }
                            });
                        }
                    }, 500);
                    return;
                }
                log("devuser1 mET_WriteComment.getText()=" + mET_WriteComment.getText());
                log("devuser1 mET_WriteComment.getText() length=" + mET_WriteComment.getText().length());
                log("devuser1 mET_WriteComment.getText() length 2=" + mET_WriteComment.getText().toString().length());

                // The button is disabled for the whole validation and request. Every early exit
                // below re-enables it, and the successful path re-enables it in submitComment's
                // result listener.
                mBT_Submit.setEnabled(false);
                // Only empty text is rejected: a comment of a single space has length 1 and
                // passes.
                if (mET_WriteComment.getText().toString().length() < 1) {
                    Tool_App.toast(LSAT.Posting.WriteComment.get());
                    mET_WriteComment.requestFocus();
                    mBT_Submit.setEnabled(true);
                } else {
                    // Banned keywords depend on the device country. Each entry is used as a
                    // regular expression through String.matches, which must match the whole
                    // comment text. Whether a comment that contains a banned word among other text
                    // is blocked therefore depends on how each pattern is written.
                    String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
                    for (int i = 0; i < lBanned.length; i++) {
                        log("Banned " + lBanned[i] + " " + mET_WriteComment.getText());
                        if (mET_WriteComment.getText().toString().matches(lBanned[i])) {
                            Tool_App.toast(LSAT.Posting.ConsistsinappropriateWord.get());
                            mBT_Submit.setEnabled(true);
                            return;
                        }
                    }
                    // The text is saved before the field is cleared, because submitComment reads
                    // mTmpComment and the field is already empty by then.
                    mTmpComment = mET_WriteComment.getText().toString();
                    mET_WriteComment.setText("");
                    hideKeyboard_WriteComment();
                    submitComment();
                }
            }
        });
    }

    private void initListHeaderView() {

        // The header is inflated with no parent and added to the list, so it scrolls with the
        // comments.
        mRL_Header = getLayoutInflater().inflate(R.layout.f_feed_comment_header, null);
        mListView.addHeaderView(mRL_Header);

        // Every header view is looked up inside mRL_Header, not the fragment layout, because these
        // ids belong to the header layout.
        mIV_PosterProfile = (ImageView) mRL_Header.findViewById(R.id.iv_profile);
        mIV_Favorite = (ImageView) mRL_Header.findViewById(R.id.iv_favorite);
        mTV_PosterComment = (TextView) mRL_Header.findViewById(R.id.tv_comment);
        mIV_PosterCommentEdit = (ImageView) mRL_Header.findViewById(R.id.iv_edit);
        mIV_PosterCommentEdit.setVisibility(View.GONE);

        int lPositon = getResManager().mCurIdx_MyChannel;
        final SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);
        // Owner's profile image, loaded from its S3 key and clipped to a circle; the default
        // drawable is used while it loads or when it is missing.
        Tool_App.setBackgroundDrawable(mIV_PosterProfile, Manager_Login
                .getUserProfileDrawable_S3_Direct(posting.mS3Key_UserImage.mS3Key, R.drawable.zz_signup_profile_default)
                .addOption(new RDOption_Circle()));

        // The header shows the badge only for star users, while the posting edit dialog
        // (initPostingEditDialog) shows it for star and manager users.
        if (posting.mPosting_OwnerUser.mUserType == E_UserType.star) {
            mIV_Favorite.setVisibility(View.VISIBLE);
        } else {
            mIV_Favorite.setVisibility(View.GONE);
        }
        convertHashTag(posting);

        // The pencil icon is VISIBLE only when the posting owner's UUID compares equal to the
        // logged-in user's UUID; otherwise it is INVISIBLE and still takes up space.
        if (posting.mPosting_OwnerUser.mUserUUID == Manager_Login.getUserUUID()) {
            mIV_PosterCommentEdit.setVisibility(View.VISIBLE);
        } else {
            mIV_PosterCommentEdit.setVisibility(View.INVISIBLE);
        }
        mIV_PosterCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                log("initListHeaderView mIV_PosterCommentEdit onClick");
                // The 500 ms delay runs before the dialog is filled. The dialog starts with the
                // posting's original text, not the translation, and with the logged-in user's
                // image sized by the thumbnail's current width.
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIV_Thumb.setImageDrawable(Manager_Login
                                .getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(mIV_Thumb.getWidth()),
                                        R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));

                        mET_EditPosting.setText(posting.mPosting);
                        mEditDialog.show();

                        mET_EditPosting.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mET_EditPosting, 0);

                    }
                }, 500);
            }
        });
    }

    /**
     * Picks the original posting text or its translation, depending on the translate preference.
     * Each range that Tool_App.getSpans returns for '#' gets a HashTag span. For example, a range
     * {0,4} on "#cat video" styles "#cat", since setSpan's end index is exclusive.
     */
    private void convertHashTag(final SNUserPosting pPosting) {
        final String commentsText;
        if (Manager_Pref.C1_FMainFeed_Comment_Translate.get() == false) {
            commentsText = pPosting.mPosting;
        } else {
            commentsText = pPosting.mPosting_Translation;
        }
        ArrayList<int[]> hashtagSpans = Tool_App.getSpans(commentsText, '#');
        SpannableString commentsContent = new SpannableString(commentsText);
        for (int i = 0; i < hashtagSpans.size(); i++) {
            int[] span = hashtagSpans.get(i);
            int hashTagStart = span[0];
            int hashTagEnd = span[1];
            commentsContent.setSpan(new HashTag(Tool_App.getContext()), hashTagStart, hashTagEnd, 0);
        }
        // LinkMovementMethod makes the TextView pass touches to clickable spans in its text;
        // without it, taps on tags would do nothing.
        mTV_PosterComment.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty text shows a gray prompt instead, so the header never looks blank.
        if (commentsContent.length() == 0) {
            mTV_PosterComment.setTextColor(Color.LTGRAY);
            mTV_PosterComment.setText(LSAT.Posting.WriteDescription.get());
        } else {
            mTV_PosterComment.setTextColor(Color.BLACK);
            mTV_PosterComment.setText(commentsContent);
        }
    }

    /**
     * Sends mTmpComment for the current posting. On success the posting's local comment count goes
     * up by one. The latest tab asks the adapter to reload new comments. The popular tab inserts
     * the reply while the count is under 15, and otherwise switches to latest and rebuilds.
     */
    private void submitComment() {          // 댓글 서버로 보내기

        log("devuser2 submitComment");
        final int lPositon = getResManager().mCurIdx_MyChannel;
        final SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);
        log("devuser2 submitComment posting.mUserPostingUUID: " + posting.mUserPostingUUID);
        log("devuser2 submitComment mET_WriteComment.getText().toString: " + mET_WriteComment.getText().toString());
        JMM_UserPostingComment_Make jmm = new JMM_UserPostingComment_Make();
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        jmm.Call_Comment = mTmpComment;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Make>() {
            @Override
            public void onResult(JMM_UserPostingComment_Make pJMM) {
                if (pJMM.isSuccess()) {
                    log("devuser2 lCount_Comment before: " + posting.mCount_Comment);
                    // posting was read from this same list entry earlier, so unless that entry is
                    // replaced in between, posting.mCount_Comment already includes this increment
                    // when it is checked below.
                    getResManager().mMyChGroupList.get(lPositon).mCount_Comment = getResManager().mMyChGroupList.get(lPositon).mCount_Comment + 1L;
                    log("devuser2 lCount_Comment after: " + getResManager().mMyChGroupList.get(lPositon).mCount_Comment);

                    log("devuser2 submitComment isSuccess");
                    if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {     // 최신
                        log("devuser2 submitComment isSuccess 0");
                        mAdapter.updateNewCommentList();

                    } else if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 1) {
                        log("devuser2 submitComment isSuccess 1");
                        // The count is checked after the increment: a count that was 13 becomes 14
                        // and the comment is inserted into the popular list; a count that was 14
                        // becomes 15 and the screen switches to the latest tab.
                        if (posting.mCount_Comment < 15) {
                            mAdapter.updatePopularCommentList(pJMM.Reply_UserPostingComment);
                        } else {
                            Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(0); // 인기 -> 최신으로 전환
                            mAdapter.genrateDataSet(true);
                        }
                    }
                } else {
                    log("devuser2 submitComment fail");
                    Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                }
                // The button is re-enabled on both outcomes, ending the disable that began in the
                // submit click handler.
                mBT_Submit.setEnabled(true);
            }
        }).start();
    }

    /**
     * Builds the two bottom action sheets in code. ScalableLayout coordinates are in a
     * 1242-unit-wide design space. Both sheets are non-cancelable, so they close only through
     * their own rows or the close button. The report, comment edit and posting edit dialogs are
     * created at the end.
     */
    private void initDialog() {
        /*************************************
         * 나의 댓글 더보기 ACTION SHEET
         *************************************/
        /** holder */
        mMyHolder = new ViewHolder(R.layout.d_feedcomment_my);


        /** create dialog */
        mMyDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mMyHolder).setGravity(Gravity.BOTTOM)
                .setCancelable(false).create();


        /** main */
        ScalableLayout lSL_othermoreMain = (ScalableLayout) mMyHolder.getInflatedView().findViewById(R.id.d_feedcomment_my_main);


        /** A 제목 */
        TextView lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.CommentManage.get(), 60.f, 0.f, 80.f, 1242.f, 100.f);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Tool_App.getMainColor());
        /** B 수정 */
        ScalableLayout lSL_Modify = new ScalableLayout(getActivity(), 1242.f, 220.f);
        Tool_App.setBackgroundDrawable(lSL_Modify,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
        // Rows are 220 units tall and stacked: the first starts at y 182, the second at 402 (182 +
        // 220), both below the title.
        lSL_othermoreMain.addView(lSL_Modify, 0.f, 182.f, 1242.f, 220.f);

        /** B Image */
        lSL_Modify.addNewImageView(R.drawable.c1_icon_modify, 105.f, 77.5f, 62.f, 65.f);

        /** B Title */
        TextView lTV_Modify = lSL_Modify.addNewTextView(LSAT.Posting.EditReply.get(),
                56.f, 209.f, 0.f, 700.f, 220.f);
        lTV_Modify.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Modify.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        /** 닫기 버튼 */
        Button lBT_CancelMy = (Button) mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelMy.setText(LSAT.Basic.Close.get());
        Tool_App.setBackgroundDrawable(lBT_CancelMy,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));

        // Closes the sheet first, then after 500 ms loads the selected comment into the edit field
        // and shows the keyboard. Whether the original or the translated text is loaded follows
        // the translate preference, and that text is what the edit dialog sends if it is
        // confirmed.
        lSL_Modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                log("devuser2 Modify onClick");
                mMyDialog.dismiss();
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String lComment;

                        if (Manager_Pref.C1_FMainFeed_Comment_Translate.get() == false) {
                            lComment = getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment;
                        } else {
                            lComment = getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment_Translation;
                        }
                        log("devuser2 Modify onClick lComment:" + lComment);

                        mET_EditComment.setText(lComment);
                        mCommentEditDialog.show();

                        mET_EditComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mET_EditComment, 0);
                    }
                }, 500);
            }
        });

        /** C 삭제 */
        ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242.f, 220.f);
        Tool_App.setBackgroundDrawable(lSL_Delete,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain.addView(lSL_Delete, 0.f, 402.f, 1242.f, 220.f);

        /** C Image */
        lSL_Delete.addNewImageView(R.drawable.c1_comment_icon_delete, 105.f, 78.f, 62.f, 64.f);

        /** C Title */
        TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.DeleteReply.get(),
                56.f, 209.f, 0.f, 700.f, 220.f);
        lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Delete.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);


        lSL_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                log("devuser2 Delete onClick");
                // Deletion starts right away with no confirmation step.
                mMyDialog.dismiss();
                deleteComment();
            }
        });

        lBT_CancelMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                mMyDialog.dismiss();
            }
        });


        /*************************************
         * 다른 사람 댓글 더보기 ACTION SHEET
         *************************************/
        /** holder */
        mOtherHolder = new ViewHolder(R.layout.d_feedcomment_other);

        /** create dialog */
        mOtherDialog = DialogPlus.newDialog(getActivity()).setContentHolder(mOtherHolder).setGravity(Gravity.BOTTOM)
                .setCancelable(false).create();

        /** main */
        ScalableLayout lSL_othermoreMain1 = (ScalableLayout) mOtherHolder.getInflatedView().findViewById(R.id.d_feedcomment_other_main);


        /** A 제목 */
        lTV_Title = lSL_othermoreMain1.addNewTextView(LSAT.Posting.CommentManage.get(), 60.f, 0.f, 80.f, 1242.f, 100.f);
        lTV_Title.setGravity(Gravity.CENTER);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());


        /** B 복사 */
        ScalableLayout lSL_Copy = new ScalableLayout(getActivity(), 1242.f, 220.f);
        Tool_App.setBackgroundDrawable(lSL_Copy,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain1.addView(lSL_Copy, 0.f, 182.f, 1242.f, 220.f);

        /** B Image */
        lSL_Copy.addNewImageView(R.drawable.c1_comment_icon_copy, 105.f, 78.f, 62.f, 64.f);

        /** B Title */
        TextView lTV_Copy = lSL_Copy.addNewTextView(LSAT.Posting.CopyReply.get(),
                56.f, 209.f, 0.f, 700.f, 220.f);
        lTV_Copy.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Copy.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);


        /** 닫기 버튼 */
        Button lBT_CancelOther = (Button) mOtherHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelOther.setText(LSAT.Basic.Close.get());
        Tool_App.setBackgroundDrawable(lBT_CancelOther,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));


        lSL_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                mOtherDialog.dismiss();

                // Copies the comment's original or translated text, following the translate
                // preference, as a plain-text clip labeled "label", then confirms with a toast.
                ClipboardManager mClip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String lComment;
                if (Manager_Pref.C1_FMainFeed_Comment_Translate.get() == false) {
                    lComment = getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment;
                } else {
                    lComment = getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment_Translation;
                }
                log("devuser2 Copy onClick : " + lComment);
                ClipData clip = ClipData.newPlainText("label", lComment);
                mClip.setPrimaryClip(clip);

                Tool_App.toast(LSAT.Posting.CopyReplyCompleted.get());
            }
        });

        /** C 신고 */
        ScalableLayout lSL_Report = new ScalableLayout(getActivity(), 1242.f, 220.f);
        Tool_App.setBackgroundDrawable(lSL_Report,
                Tool_App.createCheckButtonDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain1.addView(lSL_Report, 0.f, 402.f, 1242.f, 220.f);

        /** C Image */
        lSL_Report.addNewImageView(R.drawable.c1_icon_report, 105.f, 78.f, 62.f, 64.f);

        /** C Title */
        TextView lTV_Report = lSL_Report.addNewTextView(LSAT.Posting.ReportReply.get(),
                56.f, 209.f, 0.f, 700.f, 220.f);
        lTV_Report.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Report.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);


        lSL_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                // A logged-in user gets the report dialog 500 ms after the sheet closes. Otherwise
                // only the login flow starts, and its listener is empty, so the report dialog is
                // not opened after logging in.
                if (Manager_Login.isLogined()) { // 만약 로그인한 뒤의 View 오픈이면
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
                            Manager_Login.doLoginedJob(getActivity(), new Manager_Login.OnLoginedListener() {
                                @Override
                                public void onLoginUpdated() {
                                }
                            });
                        }
                    }, 500);

                }
            }
        });
        lBT_CancelOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                mOtherDialog.dismiss();
            }
        });

        // initPostingEditDialog assigns mIV_Favorite again. From then on the field refers to the
        // dialog's badge instead of the header badge set earlier.
        initReportDialog();
        initCommentModifyDialog();
        initPostingEditDialog();
    }

    /**
     * A comment is identified by three values together: its creation time, its posting UUID and
     * its commenter's UUID. On success it is removed from the shared list at mCommentPositon, the
     * posting's count goes down by one and the adapter rebuilds. On failure only the server's
     * message is shown.
     */
    private void deleteComment() {
        JMM_UserPostingComment_Delete jmm = new JMM_UserPostingComment_Delete();
        jmm.Call_DateTime_Created = getResManager().mCommentList_MyChannel.get(mCommentPositon).mDateTime_Created;
        jmm.Call_UserPostingUUID = getResManager().mCommentList_MyChannel.get(mCommentPositon).mUserPostingUUID;
        jmm.Call_UserUUID_Commented = getResManager().mCommentList_MyChannel.get(mCommentPositon).mUser_Commented.mUserUUID;
        log("devuser2 Call_UserPostingUUID: " + getResManager().mCommentList_MyChannel.get(mCommentPositon).mUserPostingUUID);
        log("devuser2 Call_UserUUID_Commented: " + getResManager().mCommentList_MyChannel.get(mCommentPositon).mUser_Commented.mUserUUID);
        log("devuser2 mComment: " + getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment);

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Delete>() {
            @Override
            public void onResult(JMM_UserPostingComment_Delete pJMM) {
                if (pJMM.isSuccess()) {

                    log(" getResManager().mCommentList size before:" + getResManager().mCommentList_MyChannel.size());
                    // List.remove(int) removes by index, so the removal uses mCommentPositon as it
                    // is when the reply arrives.
                    getResManager().mCommentList_MyChannel.remove(mCommentPositon);
                    log(" getResManager().mCommentList size after:" + getResManager().mCommentList_MyChannel.size());

                    int lPositon = getResManager().mCurIdx_MyChannel;

                    log("devuser2 lCount_Comment before: " + getResManager().mMyChGroupList.get(lPositon).mCount_Comment);
                    getResManager().mMyChGroupList.get(lPositon).mCount_Comment = getResManager().mMyChGroupList.get(lPositon).mCount_Comment - 1L;
                    log("devuser2 lCount_Comment after: " + getResManager().mMyChGroupList.get(lPositon).mCount_Comment);


                    mAdapter.setIsRefresh(true);
                    mAdapter.genrateDataSet(true);


                    Tool_App.toast(LSAT.Posting.DeleteReplyCompleted.get());
                } else {
                    Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }

    /**
     * 신고 Dialog Init 함수
     */
    private void initReportDialog() {
        // 화면 처리
        mReportHolder = new ViewHolder(R.layout.d_report_comment);

        /** create dialog */
        mReportDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mReportHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false).create();

        // Holds the dialog's scroll view; the radio rows are added to mSL_Main inside it.
        mReportScrollView = (ScrollView) mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_scroll);
        mSL_Main = (ScalableLayout) mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_main);

        /**  Report  */
        TextView lTV_Title = mSL_Main.addNewTextView(LSAT.Report.Title.get(), 60.f, 0.f, 100.f, 1242.f, 100.f);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());


        /** 폭력 / 위해 행위 */
        MLRadioButton lType_ViolenceHazardous =
                new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.ViolenceHazardous.get());
        // Radio rows start every 200 units at y 200, 400, 600 and 800, each 210 tall. Dividers at
        // 408, 608 and 808 sit just under each row's top 200 units.
        mSL_Main.addView(lType_ViolenceHazardous.getView(), 220.f, 200.f, 800.f, 210.f);
        View div1 = new View(getActivity());
        div1.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        mSL_Main.addView(div1, 195.f, 408.f, 852.f, 2.f);
        /** 스팸 / 사기 */
        MLRadioButton lType_SpamFraud =
                new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.SpamFraud.get());
        mSL_Main.addView(lType_SpamFraud.getView(), 220.f, 400.f, 800.f, 210.f);
        View div2 = new View(getActivity());
        div2.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        mSL_Main.addView(div2, 195.f, 608.f, 852.f, 2.f);


        /** 음란물 */
        MLRadioButton lType_Sexualcontent =
                new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Sexualcontent.get());
        mSL_Main.addView(lType_Sexualcontent.getView(), 220.f, 600.f, 800.f, 210.f);
        View div3 = new View(getActivity());
        div3.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        mSL_Main.addView(div3, 195.f, 808.f, 852.f, 2.f);


        /** 저작권 / 사칭 */
        MLRadioButton lType_CopyrightImpersonation =
                new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.CopyrightImpersonation.get());
        mSL_Main.addView(lType_CopyrightImpersonation.getView(), 220.f, 800.f, 800.f, 210.f);


        // Every button is given the same four-button group, so each one knows all of its siblings;
        // the fifth type, Etc, has no button.
        lType_ViolenceHazardous.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_SpamFraud.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_Sexualcontent.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_CopyrightImpersonation.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);


        // Preselected to match the initial value of mReportType.
        lType_ViolenceHazardous.setSelected(true);


        // Each listener assigns its own category whenever its change callback fires, without
        // reading pIsSelected.
        lType_ViolenceHazardous.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                log("devuser2 onCheckedChanged ViolenceHazardous");
                mReportType = E_ReportType.ViolenceHazardous;
            }
        });


        lType_SpamFraud.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                log("devuser2 onCheckedChanged SpamFraud");
                mReportType = E_ReportType.SpamFraud;
            }
        });


        lType_Sexualcontent.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                log("devuser2 onCheckedChanged Sexualcontent");
                mReportType = E_ReportType.Sexualcontent;
            }
        });


        lType_CopyrightImpersonation.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                log("devuser2 onCheckedChanged CopyrightImpersonation");
                mReportType = E_ReportType.CopyrightImpersonation;
            }
        });


        /** 버튼 */
        Button lButton_Cancel = (Button) mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_cancel_btn);
        lButton_Cancel.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(lButton_Cancel,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
        lButton_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                mReportDialog.dismiss();
            }
        });

        Button lButton_OK = (Button) mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_ok_btn);
        lButton_OK.setText(LSAT.Basic.Send.get());
        Tool_App.setBackgroundDrawable(lButton_OK,
                Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
        lButton_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                pV.requestFocus();
                // The text sent as the report is the enum constant's label from LSAT.u, not its
                // name.
                final String lReportComment = mReportType.getReportType();
                log("devuser2 inquiryType: " + lReportComment);

                JMM_UserPostingComment_Report jmm = new JMM_UserPostingComment_Report();
                jmm.Call_ReportComment = lReportComment;
                jmm.Call_UserPostingUUID = getResManager().mCommentList_MyChannel.get(mCommentPositon).mUserPostingUUID;
                jmm.Call_UserUUID_Commented = getResManager().mCommentList_MyChannel.get(mCommentPositon).mUser_Commented.mUserUUID;
                jmm.Call_DateTime_Created = getResManager().mCommentList_MyChannel.get(mCommentPositon).mDateTime_Created;

                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Report>() {
                    @Override
                    public void onResult(JMM_UserPostingComment_Report pMessage) {
                        // The dialog closes and the server's message is shown as a long toast
                        // whether the report succeeded or failed.
                        mReportDialog.dismiss();
                        Tool_App.toastL(pMessage.Reply_ZZ_ResultMessage);
                    }
                }).start();
            }
        });
    }

    private void initCommentModifyDialog() {
        // 화면 처리
        mCommentEditHolder = new ViewHolder(R.layout.d_posting_comment_edit);

        /** create dialog */
        mCommentEditDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mCommentEditHolder)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        log("devuser2 mCommentEditDialog on Backpressed");
                        dialogPlus.dismiss();
                    }
                })
                .create();


        TextView lTV_Title_Edit = (TextView) mCommentEditHolder.getInflatedView().findViewById(R.id.d_posting_comment_edit_title_txt);

        // The comment input is read from the dialog's own inflated view, not from the fragment
        // layout.
        mET_EditComment = (EditText) mCommentEditHolder.getInflatedView().findViewById(R.id.d_posting_comment_edit_input);
        log("devuser2 edit text: " + mET_EditComment);
        mET_EditComment.setGravity(Gravity.TOP | Gravity.LEFT);

        InputFilter[] lFilterArray = new InputFilter[1];
        // setFilters replaces any filters set in the layout, so 45 characters is the only limit;
        // longer pasted text is cut to 45.
        lFilterArray[0] = new InputFilter.LengthFilter(45);
        mET_EditComment.setFilters(lFilterArray);

        lTV_Title_Edit.setText(LSAT.Posting.EditReply.get());

        ImageView lIV_EditFinish_btn = (ImageView) mCommentEditHolder.getInflatedView().findViewById(R.id.d_posting_comment_edit_finish_btn);
        // Shows loading, sends the edit and closes the dialog without waiting; removeLoading runs
        // in modifyComment's result listener. Unlike the submit button, this path checks for
        // neither empty text nor banned keywords before sending.
        lIV_EditFinish_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                showLoading();
                modifyComment(mET_EditComment.getText().toString());
                mCommentEditDialog.dismiss();
            }
        });
    }

    private void initPostingEditDialog() {
        // 화면 처리
        mEditHolder = new ViewHolder(R.layout.d_positng_edit);

        /** create dialog */
        mEditDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(mEditHolder)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        log("devuser1 mEditDialog on Backpressed");
                        dialogPlus.dismiss();
                    }
                })
                .create();


        TextView lTV_Title_Edit = (TextView) mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
        // This image is filled each time the header's edit icon opens the dialog.
        mIV_Thumb = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video);

        mET_EditPosting = (EditText) mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);
        log("devuser1 edit text=" + mET_EditPosting);
        mET_EditPosting.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
        mET_EditPosting.setGravity(Gravity.TOP | Gravity.LEFT);

        InputFilter[] lFilterArray = new InputFilter[1];
        // The posting text is limited to Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX characters; this
        // replaces any filters from the layout.
        lFilterArray[0] = new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX);
        mET_EditPosting.setFilters(lFilterArray);

        lTV_Title_Edit.setText(LSAT.Posting.Edit.get());

        ImageView lIV_EditFinish_btn = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn);
        // Like the comment edit path, the dialog closes at once while editPosting's request is
        // still pending.
        lIV_EditFinish_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View pV) {
                showLoading();
                editPosting();
                mEditDialog.dismiss();
            }
        });

        mIV_Favorite = (ImageView) mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);
        int lPositon = getResManager().mCurIdx_MyChannel;
        SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);

        SNUser user = posting.mPosting_OwnerUser;
        log("devuser2 user.mUserType: " + user.mUserType);
        // Star and manager owners both get the badge, drawn with the same drawable for normal and
        // pressed states; for other users the image is cleared and hidden.
        if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
            mIV_Favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
            mIV_Favorite.setVisibility(View.VISIBLE);
        } else {
            mIV_Favorite.setImageDrawable(null);
            mIV_Favorite.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the edited text for the current posting. removeLoading runs first on every outcome. On
     * success the posting's text and translation are overwritten with the server's reply, not the
     * local input, and the header is redrawn through convertHashTag.
     */
    private void editPosting() {
        int lPositon = getResManager().mCurIdx_MyChannel;
        SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);
        JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        jmm.Call_Posting = mET_EditPosting.getText().toString();

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
            @Override
            public void onResult(JMM_UserPosting_Modify pJMM) {
                removeLoading();
                if (pJMM.isSuccess()) {
                    log("devuser2 editPosting: " + pJMM.Call_UserPostingUUID);
                    log("devuser2 editPosting mET_EditPosting: " + mET_EditPosting.getText().toString());

                    mET_EditPosting.getText().toString();
                    int lPositon = getResManager().mCurIdx_MyChannel;
                    SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);
                    posting.mPosting = pJMM.Reply_UserPosting.mPosting;
                    posting.mPosting_Translation = pJMM.Reply_UserPosting.mPosting_Translation;
                    convertHashTag(posting);

                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden with the edit field's window token after the dialog
                    // has closed.
                    imm.hideSoftInputFromWindow(mET_EditPosting.getWindowToken(), 0);

                } else {
                    Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                }

            }
        }).start();
    }

    /**
     * Identifies the comment at mCommentPositon by the same three fields that delete uses. On
     * success both the original and the translated text are replaced from the server's reply, so
     * the translation stays in step with the edit. The list row is then redrawn in place.
     */
    private void modifyComment(String pComment) {
        log("modifyComment");
        String lComment = pComment;
        JMM_UserPostingComment_Modify jmm = new JMM_UserPostingComment_Modify();
        jmm.Call_UserPostingUUID = getResManager().mCommentList_MyChannel.get(mCommentPositon).mUserPostingUUID;
        jmm.Call_UserUUID_Commented = getResManager().mCommentList_MyChannel.get(mCommentPositon).mUser_Commented.mUserUUID;
        jmm.Call_DateTime_Created = getResManager().mCommentList_MyChannel.get(mCommentPositon).mDateTime_Created;
        jmm.Call_Comment = lComment;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Modify>() {
            @Override
            public void onResult(JMM_UserPostingComment_Modify pJMM) {
                removeLoading();
                if (pJMM.isSuccess()) {
                    log("devuser2 modifyPosting");
                    getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment = pJMM.Reply_UserPostingComment.mComment;
                    getResManager().mCommentList_MyChannel.get(mCommentPositon).mComment_Translation = pJMM.Reply_UserPostingComment.mComment_Translation;
                    // notifyDataSetChanged is enough here, because the entry is changed in place
                    // and no row is added or removed.
                    mAdapter.notifyDataSetChanged();
                    Tool_App.toast(LSAT.Posting.EditReplyCompleted.get());
                    hideKeyboard_WriteComment();
                } else {
                    Tool_App.toast(pJMM.Reply_ZZ_ResultMessage);
                }

            }
        }).start();
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentTapPageChanged pEvent) {
        // A tab change rebuilds the data set, since the two tabs use different orderings.
        mAdapter.genrateDataSet(true);
        mAdapter.notifyDataSetChanged();

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentUpdateLikeState pEvent) {
        // getInt returns 0 when MAINWRITE_POSITION is missing, so a bare event updates the first
        // row.
        int position = pEvent.getParams().getInt("MAINWRITE_POSITION");


        mAdapter.updateLikeState(position);
    }


    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentMoreUpdate pEvent) {
        // Paging happens only on the latest tab. Unlike showMoreUpdate, this path does not set the
        // adapter's refresh flag.
        if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
            mAdapter.setIsMoreLoad(true);
            mAdapter.getCommentList();
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentRefreshComplete pEvent) {
        // The null check covers events that arrive before initListView has run, since the layout
        // is built only after init's first server reply.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentTranslate_MyChannel pEvent) {

        // Rows re-read the translate preference when the adapter redraws them.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainPostingTranslate_MyChannel pEvent) {
        int lPositon = getResManager().mCurIdx_MyChannel;
        final SNUserPosting posting = getResManager().mMyChGroupList.get(lPositon);
        // Redraws the header in the language that the translate preference now selects.
        convertHashTag(posting);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentShowDialog_My pEvent) {

        // The position is stored before the sheet opens, because every action in the sheet reads
        // mCommentPositon; a missing COMMENT_POSITION key reads as 0.
        int position = pEvent.getParams().getInt("COMMENT_POSITION");
        mCommentPositon = position;
        hideKeyboard_WriteComment();
        mMyDialog.show();
        log("FMainCommentShowDialog_My position: " + position);


    }

    @SuppressWarnings("unused")
    public void onEventMainThread(Events.FMainCommentShowDialog_Other pEvent) {
        int position = pEvent.getParams().getInt("COMMENT_POSITION");
        // The other-user sheet records its position the same way, for copy and report to use.
        mCommentPositon = position;
        hideKeyboard_WriteComment();
        mOtherDialog.show();
        log("FMainCommentShowDialog_Other position: " + position);


    }

    @Override
    public void onResume() {
        super.onResume();
        log("devuser1 FMainFeed_Comment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("devuser1 FMainFeed_Comment onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onActivityCreated, so the bus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        log("devuser1 FMainFeed_Comment onDestroy");
    }

    /**
     * Report categories, each with a label built by LSAT.u; getReportType returns that label,
     * which is sent as the report text. Etc has no radio button in the dialog, so it is never
     * chosen from the UI.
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
     * Hides the keyboard using the write field's window token. The token belongs to the whole
     * window, so this also closes a keyboard opened for another field in the same window.
     */
    private void hideKeyboard_WriteComment() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mET_WriteComment.getWindowToken(), 0);
    }
}
