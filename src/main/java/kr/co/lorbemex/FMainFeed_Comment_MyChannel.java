/*
 * Shows and manages the comment thread of the posting picked from the user's own channel feed. The
 * posting is getResManager().mMyChannelFeedList at index mCurIdx_MyChannel, its comments are
 * cached in getResManager().mCommentList_MyChannel, and FMainFeed_CommentAdapter_MyChannel draws
 * them. On creation the fragment registers with EventBus and asks the server for popular comments
 * to choose the stored tab in Manager_Pref.C1_FMainFeed_Comment_Tab_Idx; only then does it wire
 * the input bar, the list with its posting header, and the dialogs. Row actions reach the fragment
 * as EventBus events that store the row index in mCommentPositon, which the modify, delete, copy
 * and report paths then read. Each server call is a JMM message started through
 * Tool_App.createSender, and its reply handler updates the cached data and the adapter.
 */
package kr.co.lorbemex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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

import kr.co.lorbemex.adapter.FMainFeed_CommentAdapter_MyChannel;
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
 * The unqualified helpers used below (findViewById, getResManager, getLayoutInflater, showLoading,
 * removeLoading, getApplicationContext) and the layout field come from BaseFrag or its ancestors;
 * the fragment keeps no comment list of its own, only the selected index and the pending text.
 */
public class FMainFeed_Comment_MyChannel extends BaseFrag {
    /**
     * Index into mCommentList_MyChannel of the comment whose action sheet was last opened; it
     * stays -1 until an FMainCommentShowDialog_My or FMainCommentShowDialog_Other event sets it,
     * and it is read by modify, delete, copy and report.
     */
    private int mCommentPositon = -1;
    /**
     * Null until initListView runs inside init's reply callback; the translate event handler
     * checks for that case before using it.
     */
    private FMainFeed_CommentAdapter_MyChannel mAdapter;
    private Button mBT_Submit;
    /**
     * Top-anchored dialog around mET_EditComment, built once in initCommentModifyDialog and
     * reopened for each comment from the modify row of mMyDialog.
     */
    private DialogPlus mCommentEditDialog;
    private Holder mCommentEditHolder;
    private EditText mET_EditComment;
    private EditText mET_EditPosting;
    private EditText mET_WriteComment;
    /**
     * Top-anchored dialog for editing the posting's own text, opened from the header's edit icon
     * and built once in initPostingEditDialog.
     */
    private DialogPlus mEditDialog;
    private Holder mEditHolder;
    private ImageView mIV_Empty;
    /**
     * First points to the header's star icon in initListHeaderView, then is reassigned in
     * initPostingEditDialog to the edit dialog's icon; the header icon keeps the visibility it was
     * given before the reassignment.
     */
    private ImageView mIV_Favorite;
    private ImageView mIV_PosterCommentEdit;
    private ImageView mIV_PosterProfile;
    private ImageView mIV_Thumb;
    private LinearLayout mLL_Empty;
    private PinnedSectionListView mListView;
    /**
     * Bottom action sheet for a comment the user owns, with modify and delete rows; opened by the
     * FMainCommentShowDialog_My event.
     */
    private DialogPlus mMyDialog;
    private Holder mMyHolder;
    /**
     * Bottom action sheet for another user's comment, with copy and report rows; opened by the
     * FMainCommentShowDialog_Other event.
     */
    private DialogPlus mOtherDialog;
    private Holder mOtherHolder;
    private View mRL_Header;
    /**
     * Report dialog with one radio row per category, opened from the report row of mOtherDialog
     * once the user is logged in.
     */
    private DialogPlus mReportDialog;
    private Holder mReportHolder;
    private ScrollView mReportScrollView;
    private ScalableLayout mSL_Main;
    private ViewStub mStub;
    private SwipyRefreshLayout mSwipeRefreshLayout;
    private TextView mTV_Empty;
    private TextView mTV_PosterComment;
    /**
     * Holds the text being sent, because the click handler clears the input field before
     * submitComment builds its request.
     */
    private String mTmpComment;
    /**
     * Category sent by the report dialog; it starts as ViolenceHazardous to match the radio button
     * preselected there, and because the dialog is built once it keeps the last choice across
     * openings.
     */
    private E_ReportType mReportType = E_ReportType.ViolenceHazardous;

    /**
     * Every message goes through JMLog.e with the class name as prefix, so these traces are logged
     * at error level.
     */
    static void log(String pLog) {
        JMLog.e("FMainFeed_Comment_MyChannel] " + pLog);
    }

    /**
     * Registers for EventBus before init so the onEventMainThread handlers can receive events; the
     * isRegistered check stops a second call from registering twice, which greenrobot EventBus
     * rejects with an exception. onDestroy undoes the registration.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        log("ljh30633x FMainFeed_Comment onActivityCreated");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // The layout resource is assigned before delegating to the base class, which receives no
        // layout argument of its own.
        this.layout = R.layout.f_feed_comment;
        log("ljh30633x FMainFeed_Comment onCreateView");
        return super.onCreateView(pInflater, pContainer, pSavedInstanceState);
    }

    /**
     * Fetches the posting's comments in Popular order only to choose the starting tab: a non-empty
     * reply stores tab 1 and an empty one tab 0, and the reply list itself is not kept. On failure
     * a toast shows the server message and the stored tab stays as it was. Either way the three
     * setup steps then run in this order, so the input bar, list and dialogs exist only after the
     * reply arrives.
     */
    private void init() {
        int lPositon = getResManager().mCurIdx_MyChannel;
        // The posting is looked up in the shared feed cache by index; the methods here repeat this
        // lookup each time rather than keeping the posting in a field.
        final SNUserPosting posting = getResManager().mMyChannelFeedList.get(lPositon);
        JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
        jmm.Call_OrderType = E_OrderType.Popular;
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List jmm) {
                if (jmm.isSuccess()) {
                    if (jmm.Reply_List_UserPostingComments.size() > 0) {
                        Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(1);
                    } else {
                        Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(0);
                    }
                } else {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
                FMainFeed_Comment_MyChannel.this.initSubmitView();
                FMainFeed_Comment_MyChannel.this.initListView();
                FMainFeed_Comment_MyChannel.this.initDialog();
            }
        }).start();
    }

    /**
     * Wires the comment list: finds the list, empty container and swipe layout, builds the adapter
     * and header, and attaches the adapter last.
     */
    private void initListView() {
        this.mListView = (PinnedSectionListView) findViewById(R.id.list_posting_comment);
        this.mLL_Empty = (LinearLayout) findViewById(R.id.empty_view);
        // Starts hidden; the ShowCommentEmptyView event decides later whether the empty state
        // appears.
        this.mLL_Empty.setVisibility(View.GONE);
        this.mSwipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipe_container);
        // One resource per spinner colour; the swipe layout cycles through them while refreshing.
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.app_theme_main_color, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_bright);
        // The adapter gets the application context and the row layout; it is the object that later
        // fetches pages and regenerates the data set.
        this.mAdapter = new FMainFeed_CommentAdapter_MyChannel(Tool_App.getContext(), R.layout.row_comment);
        // Runs before setAdapter because on older Android versions ListView accepts header views
        // only before an adapter is set.
        initListHeaderView();
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection pDirection) {
                // Pulling from the top reloads the first page; pulling from the bottom loads more
                // only on tab 0.
                if (pDirection == SwipyRefreshLayoutDirection.TOP) {
                    FMainFeed_Comment_MyChannel.this.refreshListComment();
                } else if (pDirection == SwipyRefreshLayoutDirection.BOTTOM) {
                    if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
                        FMainFeed_Comment_MyChannel.this.showMoreUpdate();
                    } else {
                        // Tab 1 has no further pages here, so the spinner that the pull started is
                        // simply stopped 300 ms later.
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FMainFeed_Comment_MyChannel.this.mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, 300);
                    }
                }
            }
        });
        this.mListView.setAdapter(this.mAdapter);
    }

    /**
     * Sets both the more-load and refresh flags before getCommentList starts the request; the
     * FMainCommentMoreUpdate handler instead sets only the more-load flag.
     */
    private void showMoreUpdate() {
        this.mAdapter.setIsMoreLoad(true);
        this.mAdapter.setIsRefresh(true);
        this.mAdapter.getCommentList();
    }

    /**
     * Shows the empty container, hands it to the list as its empty view, then fills its icon and
     * message; the two inner views are looked up again on each call.
     */
    private void showEmptyView() {
        this.mLL_Empty.setVisibility(View.VISIBLE);
        this.mListView.setEmptyView(this.mLL_Empty);
        this.mIV_Empty = (ImageView) findViewById(R.id.iv_empth);
        this.mTV_Empty = (TextView) findViewById(R.id.tv_message);
        this.mIV_Empty.setImageDrawable(getResources().getDrawable(R.drawable.c2_icon_comment_empty));
        this.mTV_Empty.setText(LSAT.Posting.PressLikeIfLoveThisPost.get());
    }

    /**
     * Empty-state signal from the adapter: a true SHOW_EMPTY_VIEW flag shows the empty view, while
     * false or a missing key (Bundle.getBoolean returns false then) hides it and detaches it from
     * the list.
     */
    public void onEventMainThread(Events.ShowCommentEmptyView pEvent) {
        if (pEvent.getParams().getBoolean("SHOW_EMPTY_VIEW")) {
            log("showEmptyView call");
            showEmptyView();
            return;
        }
        log("showEmptyView not call");
        this.mLL_Empty.setVisibility(View.GONE);
        this.mListView.setEmptyView(null);
    }

    /**
     * Pull-from-top refresh. It fetches the first page in the current tab's order and reloads the
     * adapter only when the newest cached comment differs from the reply's first comment.
     */
    private void refreshListComment() {
        int curTabIdx = Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get();
        int lPositon = getResManager().mCurIdx_MyChannel;
        SNUserPosting posting = getResManager().mMyChannelFeedList.get(lPositon);
        JMM_UserPostingComment_Get_List jmm = new JMM_UserPostingComment_Get_List();
        // New is the default; only tab 1 switches to Popular, so any other stored index refreshes
        // in New order.
        jmm.Call_OrderType = E_OrderType.New;
        if (curTabIdx == 1) {
            jmm.Call_OrderType = E_OrderType.Popular;
        }
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Get_List>() {
            @Override
            public void onResult(JMM_UserPostingComment_Get_List jmm) {
                // A failed request shows the server message and stops the spinner, leaving the
                // list unchanged.
                if (!jmm.isSuccess()) {
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                    FMainFeed_Comment_MyChannel.this.mSwipeRefreshLayout.setRefreshing(false);
                } else if (jmm.Reply_List_UserPostingComments.size() == 0) {
                    FMainFeed_Comment_MyChannel.this.mSwipeRefreshLayout.setRefreshing(false);
                } else if (FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel != null && FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.size() > 0 && FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(0).mDateTime_Created.getTime() == jmm.Reply_List_UserPostingComments.get(0).mDateTime_Created.getTime()) {
                    FMainFeed_Comment_MyChannel.log("ljh30633x refreshListComment not refresh");
                    FMainFeed_Comment_MyChannel.this.mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    FMainFeed_Comment_MyChannel.log("ljh30633x refreshListComment refresh");
                    FMainFeed_Comment_MyChannel.this.mAdapter.setIsRefresh(true);
                    FMainFeed_Comment_MyChannel.this.mAdapter.genrateDataSet(true);
                }
            }
        }).start();
    }

    /**
     * Wires the input bar: a focus listener that sends logged-out users to login, and a submit
     * button that checks the text and hands it to submitComment.
     */
    private void initSubmitView() {
        this.mET_WriteComment = (EditText) findViewById(R.id.et_write);
        this.mBT_Submit = (Button) findViewById(R.id.submit_btn);
        this.mET_WriteComment.setHint(LSAT.Posting.WriteComment.get());
        this.mET_WriteComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View pV, boolean pHasFocus) {
                // Only gaining focus matters; losing focus does nothing.
                if (pHasFocus) {
                    if (!Manager_Login.isLogined()) {
                        // Disabling the field drops the focus the logged-out user just gave it;
                        // the delayed task hides the keyboard and starts the login flow.
                        FMainFeed_Comment_MyChannel.this.mET_WriteComment.setEnabled(false);
                        Tool_App.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FMainFeed_Comment_MyChannel.this.hideKeyboard_WriteComment();
                                // The listener body is empty, so after a successful login nothing
                                // is retried; the user taps the field again.
                                Manager_Login.doLoginedJob(FMainFeed_Comment_MyChannel.this.getActivity(), new Manager_Login.OnLoginedListener() {
                                    @Override
                                    public void onLoginUpdated() {
                                    }
                                });
                                // Re-enabled right after the login flow starts so the field can
                                // take focus again later.
                                FMainFeed_Comment_MyChannel.this.mET_WriteComment.setEnabled(true);
                            }
                        }, 500);
                        return;
                    }
                    // A logged-in user keeps the field enabled, which also undoes a disable left
                    // by an earlier logged-out focus.
                    FMainFeed_Comment_MyChannel.this.mET_WriteComment.setEnabled(true);
                }
            }
        });
        // Label and size are set in code rather than in the layout, and the label comes from the
        // localized LSAT table.
        this.mBT_Submit.setText(LSAT.Posting.CommentPost.get());
        this.mBT_Submit.setTextSize(17.0f);
        this.mBT_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                // The login check comes before the button is disabled, so a logged-out tap leaves
                // the button enabled and only starts the login flow 500 ms later.
                if (!Manager_Login.isLogined()) {
                    Tool_App.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FMainFeed_Comment_MyChannel.this.hideKeyboard_WriteComment();
                            Manager_Login.doLoginedJob(FMainFeed_Comment_MyChannel.this.getActivity(), new Manager_Login.OnLoginedListener() {
                                @Override
                                public void onLoginUpdated() {
                                }
                            });
                        }
                    }, 500);
                    return;
                }
                FMainFeed_Comment_MyChannel.log("ljh30633x mET_WriteComment.getText()=" + FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText());
                FMainFeed_Comment_MyChannel.log("ljh30633x mET_WriteComment.getText() length=" + FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText().length());
                FMainFeed_Comment_MyChannel.log("ljh30633x mET_WriteComment.getText() length 2=" + FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText().toString().length());
                // Disabled so repeated taps cannot send twice; it is enabled again on empty input
                // or a banned word here and in submitComment's reply, on success and on failure.
                FMainFeed_Comment_MyChannel.this.mBT_Submit.setEnabled(false);
                // Empty text is rejected with the hint message as a toast, and focus returns to
                // the field.
                if (FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText().toString().length() < 1) {
                    Tool_App.toast(LSAT.Posting.WriteComment.get());
                    FMainFeed_Comment_MyChannel.this.mET_WriteComment.requestFocus();
                    FMainFeed_Comment_MyChannel.this.mBT_Submit.setEnabled(true);
                    return;
                }
                // The banned list depends on the device's country, and each entry is used as a
                // regular expression in the loop below.
                String[] lBanned = Tool_Common.getBannedKeywords(Tool_App.getCountry());
                for (int i = 0; i < lBanned.length; i++) {
                    FMainFeed_Comment_MyChannel.log("Banned " + lBanned[i] + " " + FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText());
                    // String.matches must match the whole text, so an entry triggers only when the
                    // entire comment fits its pattern, not when it merely contains it. A match
                    // shows the localized message and ends the click, and nothing is sent.
                    if (FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText().toString().matches(lBanned[i])) {
                        Tool_App.toast(LSAT.Posting.ConsistsinappropriateWord.get());
                        FMainFeed_Comment_MyChannel.this.mBT_Submit.setEnabled(true);
                        return;
                    }
                }
                // Copy the text before clearing the field, since submitComment reads mTmpComment
                // and not the field.
                FMainFeed_Comment_MyChannel.this.mTmpComment = FMainFeed_Comment_MyChannel.this.mET_WriteComment.getText().toString();
                FMainFeed_Comment_MyChannel.this.mET_WriteComment.setText("");
                FMainFeed_Comment_MyChannel.this.hideKeyboard_WriteComment();
                // The button stays disabled from here until submitComment's reply arrives.
                FMainFeed_Comment_MyChannel.this.submitComment();
            }
        });
    }

    /**
     * Builds the list header from the posting: owner avatar, star badge, posting text with
     * hashtags, and an edit icon for the owner.
     */
    private void initListHeaderView() {
        this.mRL_Header = getLayoutInflater().inflate(R.layout.f_feed_comment_header, null);
        this.mListView.addHeaderView(this.mRL_Header);
        this.mIV_PosterProfile = (ImageView) this.mRL_Header.findViewById(R.id.iv_profile);
        this.mIV_Favorite = (ImageView) this.mRL_Header.findViewById(R.id.iv_favorite);
        this.mTV_PosterComment = (TextView) this.mRL_Header.findViewById(R.id.tv_comment);
        this.mIV_PosterCommentEdit = (ImageView) this.mRL_Header.findViewById(R.id.iv_edit);
        // Hidden by default, then set again below once the owner check is done.
        this.mIV_PosterCommentEdit.setVisibility(View.GONE);
        int lPositon = getResManager().mCurIdx_MyChannel;
        SNUserPosting posting = getResManager().mMyChannelFeedList.get(lPositon);
        // The avatar is loaded straight from the posting's S3 image key, with the default profile
        // drawable as fallback and a circle crop option added.
        Tool_App.setBackgroundDrawable(this.mIV_PosterProfile, Manager_Login.getUserProfileDrawable_S3_Direct(posting.mS3Key_UserImage.mS3Key, R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
        // The star badge is shown only for owners of type star; other owner types hide it and free
        // its space.
        if (posting.mPosting_OwnerUser.mUserType == E_UserType.star) {
            this.mIV_Favorite.setVisibility(View.VISIBLE);
        } else {
            this.mIV_Favorite.setVisibility(View.GONE);
        }
        convertHashTag(posting);
        // Only the posting's owner sees the edit icon; for anyone else it becomes INVISIBLE, which
        // hides it but keeps its space in the header.
        if (posting.mPosting_OwnerUser.mUserUUID == Manager_Login.getUserUUID()) {
            this.mIV_PosterCommentEdit.setVisibility(View.VISIBLE);
        } else {
            this.mIV_PosterCommentEdit.setVisibility(View.INVISIBLE);
        }
        this.mIV_PosterCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                FMainFeed_Comment_MyChannel.log("initListHeaderView mIV_PosterCommentEdit onClick");
                // Captures the posting read when the header was built, so the edit dialog opens
                // with that posting's text.
                final SNUserPosting snUserPosting = posting;
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The thumbnail shows the logged-in user's own profile image, with the S3
                        // key chosen for the thumbnail's current width.
                        FMainFeed_Comment_MyChannel.this.mIV_Thumb.setImageDrawable(Manager_Login.getUserProfileDrawable_S3_Direct(Manager_Login.getUser().getS3Key_User_Image(FMainFeed_Comment_MyChannel.this.mIV_Thumb.getWidth()), R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
                        // The dialog is filled with the original posting text, not the
                        // translation, even when translation is switched on.
                        FMainFeed_Comment_MyChannel.this.mET_EditPosting.setText(snUserPosting.mPosting);
                        FMainFeed_Comment_MyChannel.this.mEditDialog.show();
                        FMainFeed_Comment_MyChannel.this.mET_EditPosting.requestFocus();
                        ((InputMethodManager) FMainFeed_Comment_MyChannel.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(FMainFeed_Comment_MyChannel.this.mET_EditPosting, 0);
                    }
                }, 500);
            }
        });
    }

    /**
     * Renders the posting text in the header with tappable hashtag spans, or a grey-style
     * placeholder when the text is empty.
     */
    private void convertHashTag(SNUserPosting pPosting) {
        String commentsText;
        // The translation preference picks which text is shown; the
        // FMainPostingTranslate_MyChannel event calls this again after the preference changes.
        if (!Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
            commentsText = pPosting.mPosting;
        } else {
            commentsText = pPosting.mPosting_Translation;
        }
        // Each entry is a start and end index pair for one run that begins with '#'; each pair
        // gets its own HashTag span.
        ArrayList<int[]> hashtagSpans = Tool_App.getSpans(commentsText, '#');
        SpannableString commentsContent = new SpannableString(commentsText);
        for (int i = 0; i < hashtagSpans.size(); i++) {
            int[] span = hashtagSpans.get(i);
            int hashTagStart = span[0];
            int hashTagEnd = span[1];
            commentsContent.setSpan(new HashTag(Tool_App.getContext()), hashTagStart, hashTagEnd, 0);
        }
        // LinkMovementMethod lets spans in the text react to touches; without it the hashtag spans
        // would draw but receive no taps.
        this.mTV_PosterComment.setMovementMethod(LinkMovementMethod.getInstance());
        // The check runs on the spanned text, so a posting whose chosen text is empty shows the
        // localized description hint instead.
        if (commentsContent.length() == 0) {
            this.mTV_PosterComment.setTextColor(-3355444);
            this.mTV_PosterComment.setText(LSAT.Posting.WriteDescription.get());
            return;
        }
        this.mTV_PosterComment.setTextColor(-16777216);
        this.mTV_PosterComment.setText(commentsContent);
    }

    /**
     * Sends mTmpComment as a new comment on the current posting, then updates the comment count
     * and the list according to the tab.
     */
    private void submitComment() {
        log("minhee45 submitComment");
        final int lPositon = getResManager().mCurIdx_MyChannel;
        final SNUserPosting posting = getResManager().mMyChannelFeedList.get(lPositon);
        log("minhee45 submitComment posting.mUserPostingUUID: " + posting.mUserPostingUUID);
        // By this point the click handler has cleared the field, so this logs an empty text; the
        // request uses mTmpComment.
        log("minhee45 submitComment mET_WriteComment.getText().toString: " + this.mET_WriteComment.getText().toString());
        JMM_UserPostingComment_Make jmm = new JMM_UserPostingComment_Make();
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        jmm.Call_Comment = this.mTmpComment;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Make>() {
            @Override
            public void onResult(JMM_UserPostingComment_Make jmm) {
                if (jmm.isSuccess()) {
                    FMainFeed_Comment_MyChannel.log("minhee45 lCount_Comment before: " + posting.mCount_Comment);
                    // Increments the cached count so the feed shows the new total without
                    // reloading.
                    FMainFeed_Comment_MyChannel.this.getResManager().mMyChannelFeedList.get(lPositon).mCount_Comment++;
                    FMainFeed_Comment_MyChannel.log("minhee45 lCount_Comment after: " + FMainFeed_Comment_MyChannel.this.getResManager().mMyChannelFeedList.get(lPositon).mCount_Comment);
                    FMainFeed_Comment_MyChannel.log("minhee45 submitComment isSuccess");
                    // Tab 0 (New order) asks the adapter to refresh its newest comments; tab 1
                    // inserts the reply's comment into the popular list while the list is small.
                    if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
                        FMainFeed_Comment_MyChannel.log("minhee45 submitComment isSuccess 0");
                        FMainFeed_Comment_MyChannel.this.mAdapter.updateNewCommentList();
                    } else if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 1) {
                        FMainFeed_Comment_MyChannel.log("minhee45 submitComment isSuccess 1");
                        // Reads the count after the increment when the cache still holds the same
                        // object at that index. Example: 13 before becomes 14, which is under 15,
                        // so the new comment is inserted into the popular list; 14 becomes 15,
                        // which is not, so the tab switches to New and the list is rebuilt.
                        if (posting.mCount_Comment < 15) {
                            FMainFeed_Comment_MyChannel.this.mAdapter.updatePopularCommentList(jmm.Reply_UserPostingComment);
                        } else {
                            Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.set(0);
                            FMainFeed_Comment_MyChannel.this.mAdapter.genrateDataSet(true);
                        }
                    }
                } else {
                    FMainFeed_Comment_MyChannel.log("minhee45 submitComment fail");
                    Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
                }
                // Re-enabled on success and failure alike, ending the disable that the submit
                // click started.
                FMainFeed_Comment_MyChannel.this.mBT_Submit.setEnabled(true);
            }
        }).start();
    }

    /**
     * Builds the two action sheets (own comment: modify and delete; other's comment: copy and
     * report), then the report, comment-edit and posting-edit dialogs they open.
     */
    private void initDialog() {
        this.mMyHolder = new ViewHolder(R.layout.d_feedcomment_my);
        // Gravity 80 is Gravity.BOTTOM, so the sheet rises from the bottom; setCancelable(false)
        // means it closes only through a row action or the Close button.
        this.mMyDialog = DialogPlus.newDialog(getActivity()).setContentHolder(this.mMyHolder).setGravity(80).setCancelable(false).create();
        ScalableLayout lSL_othermoreMain = (ScalableLayout) this.mMyHolder.getInflatedView().findViewById(R.id.d_feedcomment_my_main);
        // Title text is placed in the sheet's ScalableLayout coordinates; every position below is
        // in the same 1242-wide space.
        TextView lTV_Title = lSL_othermoreMain.addNewTextView(LSAT.Posting.CommentManage.get(), 60.0f, 0.0f, 80.0f, 1242.0f, 100.0f);
        lTV_Title.setGravity(17);
        // OR-ing in 32 adds Paint.FAKE_BOLD_TEXT_FLAG while keeping the existing paint flags.
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | 32);
        lTV_Title.setTextColor(Tool_App.getMainColor());
        // Each action row is its own 1242 by 220 ScalableLayout; the modify row sits at y 182 and
        // the delete row directly below it at y 402.
        final ScalableLayout lSL_Modify = new ScalableLayout(getActivity(), 1242.0f, 220.0f);
        // The check-button drawable gives the row one background normally and the light background
        // colour when pressed.
        Tool_App.setBackgroundDrawable(lSL_Modify, Tool_App.createCheckButtonDrawable(new ColorDrawable(-1), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain.addView(lSL_Modify, 0.0f, 182.0f, 1242.0f, 220.0f);
        lSL_Modify.addNewImageView(R.drawable.c1_icon_modify, 105.0f, 77.5f, 62.0f, 65.0f);
        TextView lTV_Modify = lSL_Modify.addNewTextView(LSAT.Posting.EditReply.get(), 56.0f, 209.0f, 0.0f, 700.0f, 220.0f);
        lTV_Modify.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Modify.setGravity(19);
        Button lBT_CancelMy = (Button) this.mMyHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelMy.setText(LSAT.Basic.Close.get());
        Tool_App.setBackgroundDrawable(lBT_CancelMy, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
        // Closes the sheet first and opens the edit dialog 500 ms later, filled with the comment
        // at mCommentPositon.
        lSL_Modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FMainFeed_Comment_MyChannel.log("minhee45 Modify onClick");
                FMainFeed_Comment_MyChannel.this.mMyDialog.dismiss();
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String lComment;
                        // Prefills with the same text the user sees: the original comment, or its
                        // translation when translation is on.
                        if (!Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
                            lComment = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mComment;
                        } else {
                            lComment = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mComment_Translation;
                        }
                        FMainFeed_Comment_MyChannel.log("minhee45 Modify onClick lComment:" + lComment);
                        FMainFeed_Comment_MyChannel.this.mET_EditComment.setText(lComment);
                        FMainFeed_Comment_MyChannel.this.mCommentEditDialog.show();
                        // Focus is requested before showSoftInput so the keyboard opens for the
                        // edit field.
                        FMainFeed_Comment_MyChannel.this.mET_EditComment.requestFocus();
                        ((InputMethodManager) FMainFeed_Comment_MyChannel.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(FMainFeed_Comment_MyChannel.this.mET_EditComment, 0);
                    }
                }, 500);
            }
        });
        final ScalableLayout lSL_Delete = new ScalableLayout(getActivity(), 1242.0f, 220.0f);
        Tool_App.setBackgroundDrawable(lSL_Delete, Tool_App.createCheckButtonDrawable(new ColorDrawable(-1), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain.addView(lSL_Delete, 0.0f, 402.0f, 1242.0f, 220.0f);
        lSL_Delete.addNewImageView(R.drawable.c1_comment_icon_delete, 105.0f, 78.0f, 62.0f, 64.0f);
        TextView lTV_Delete = lSL_Delete.addNewTextView(LSAT.Posting.DeleteReply.get(), 56.0f, 209.0f, 0.0f, 700.0f, 220.0f);
        lTV_Delete.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Delete.setGravity(19);
        // Delete runs immediately with no confirmation step; deleteComment reads mCommentPositon,
        // which was set when this sheet opened.
        lSL_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FMainFeed_Comment_MyChannel.log("minhee45 Delete onClick");
                FMainFeed_Comment_MyChannel.this.mMyDialog.dismiss();
                FMainFeed_Comment_MyChannel.this.deleteComment();
            }
        });
        lBT_CancelMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FMainFeed_Comment_MyChannel.this.mMyDialog.dismiss();
            }
        });
        // The second sheet mirrors the first in layout and behaviour, with copy and report rows in
        // the same two slots.
        this.mOtherHolder = new ViewHolder(R.layout.d_feedcomment_other);
        this.mOtherDialog = DialogPlus.newDialog(getActivity()).setContentHolder(this.mOtherHolder).setGravity(80).setCancelable(false).create();
        ScalableLayout lSL_othermoreMain2 = (ScalableLayout) this.mOtherHolder.getInflatedView().findViewById(R.id.d_feedcomment_other_main);
        TextView lTV_Title2 = lSL_othermoreMain2.addNewTextView(LSAT.Posting.CommentManage.get(), 60.0f, 0.0f, 80.0f, 1242.0f, 100.0f);
        lTV_Title2.setGravity(17);
        lTV_Title2.setPaintFlags(lTV_Title2.getPaintFlags() | 32);
        // This title uses the dialog text colour, while the own-comment sheet's title uses the
        // app's main colour.
        lTV_Title2.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        ScalableLayout lSL_Copy = new ScalableLayout(getActivity(), 1242.0f, 220.0f);
        Tool_App.setBackgroundDrawable(lSL_Copy, Tool_App.createCheckButtonDrawable(new ColorDrawable(-1), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain2.addView(lSL_Copy, 0.0f, 182.0f, 1242.0f, 220.0f);
        lSL_Copy.addNewImageView(R.drawable.c1_comment_icon_copy, 105.0f, 78.0f, 62.0f, 64.0f);
        TextView lTV_Copy = lSL_Copy.addNewTextView(LSAT.Posting.CopyReply.get(), 56.0f, 209.0f, 0.0f, 700.0f, 220.0f);
        lTV_Copy.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Copy.setGravity(19);
        Button lBT_CancelOther = (Button) this.mOtherHolder.getInflatedView().findViewById(R.id.cancel_btn);
        lBT_CancelOther.setText(LSAT.Basic.Close.get());
        Tool_App.setBackgroundDrawable(lBT_CancelOther, Tool_App.createButtonDrawable(R.drawable.zz_dialog_close_n, R.drawable.zz_dialog_close_p));
        // Copies the comment text shown on screen (original or translation, per preference) to the
        // clipboard and confirms with a toast.
        lSL_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FMainFeed_Comment_MyChannel.this.mOtherDialog.dismiss();
                ClipboardManager mClip = (ClipboardManager) FMainFeed_Comment_MyChannel.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String lComment;
                if (!Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
                    lComment = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mComment;
                } else {
                    lComment = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mComment_Translation;
                }
                FMainFeed_Comment_MyChannel.log("minhee45 Copy onClick : " + lComment);
                // The clip label is a fixed string and only the comment text is user data.
                ClipData clip = ClipData.newPlainText("label", lComment);
                mClip.setPrimaryClip(clip);
                Tool_App.toast(LSAT.Posting.CopyReplyCompleted.get());
            }
        });
        ScalableLayout lSL_Report = new ScalableLayout(getActivity(), 1242.0f, 220.0f);
        Tool_App.setBackgroundDrawable(lSL_Report, Tool_App.createCheckButtonDrawable(new ColorDrawable(-1), new ColorDrawable(Clrs.Background_Light.getARGB())));
        lSL_othermoreMain2.addView(lSL_Report, 0.0f, 402.0f, 1242.0f, 220.0f);
        lSL_Report.addNewImageView(R.drawable.c1_icon_report, 105.0f, 78.0f, 62.0f, 64.0f);
        TextView lTV_Report = lSL_Report.addNewTextView(LSAT.Posting.ReportReply.get(), 56.0f, 209.0f, 0.0f, 700.0f, 220.0f);
        lTV_Report.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        lTV_Report.setGravity(19);
        // Reporting needs a login: a logged-in user gets the report dialog 500 ms after the sheet
        // closes, others get the login flow after the same delay.
        lSL_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Manager_Login.isLogined()) {
                    FMainFeed_Comment_MyChannel.this.mOtherDialog.dismiss();
                    Tool_App.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FMainFeed_Comment_MyChannel.this.mReportDialog.show();
                        }
                    }, 500);
                    return;
                }
                FMainFeed_Comment_MyChannel.this.mOtherDialog.dismiss();
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The empty listener means a login that succeeds does not reopen the
                        // report dialog.
                        Manager_Login.doLoginedJob(FMainFeed_Comment_MyChannel.this.getActivity(), new Manager_Login.OnLoginedListener() {
                            @Override
                            public void onLoginUpdated() {
                            }
                        });
                    }
                }, 500);
            }
        });
        lBT_CancelOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FMainFeed_Comment_MyChannel.this.mOtherDialog.dismiss();
            }
        });
        // These three dialogs are built after the action sheets; the posting-edit dialog comes
        // last, so its mIV_Favorite lookup is the field's final value.
        initReportDialog();
        initCommentModifyDialog();
        initPostingEditDialog();
    }

    /**
     * Deletes the comment at mCommentPositon; the server identifies it by posting UUID, commenter
     * UUID and creation time.
     */
    private void deleteComment() {
        JMM_UserPostingComment_Delete jmm = new JMM_UserPostingComment_Delete();
        jmm.Call_DateTime_Created = getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mDateTime_Created;
        jmm.Call_UserPostingUUID = getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mUserPostingUUID;
        jmm.Call_UserUUID_Commented = getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mUser_Commented.mUserUUID;
        log("minhee45 Call_UserPostingUUID: " + getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mUserPostingUUID);
        log("minhee45 Call_UserUUID_Commented: " + getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mUser_Commented.mUserUUID);
        log("minhee45 mComment: " + getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mComment);
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Delete>() {
            @Override
            public void onResult(JMM_UserPostingComment_Delete jmm) {
                if (jmm.isSuccess()) {
                    FMainFeed_Comment_MyChannel.log(" getResManager().mCommentList size before:" + FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.size());
                    // The cached entry is removed at the same index, which must still point to the
                    // same comment as when the request was built.
                    FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.remove(FMainFeed_Comment_MyChannel.this.mCommentPositon);
                    FMainFeed_Comment_MyChannel.log(" getResManager().mCommentList size after:" + FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.size());
                    int lPositon = FMainFeed_Comment_MyChannel.this.getResManager().mCurIdx_MyChannel;
                    FMainFeed_Comment_MyChannel.log("minhee45 lCount_Comment before: " + FMainFeed_Comment_MyChannel.this.getResManager().mMyChannelFeedList.get(lPositon).mCount_Comment);
                    // Decrements the posting's cached count so the feed total matches without a
                    // reload.
                    FMainFeed_Comment_MyChannel.this.getResManager().mMyChannelFeedList.get(lPositon).mCount_Comment--;
                    FMainFeed_Comment_MyChannel.log("minhee45 lCount_Comment after: " + FMainFeed_Comment_MyChannel.this.getResManager().mMyChannelFeedList.get(lPositon).mCount_Comment);
                    // The adapter rebuilds its rows from the shortened cache, and a toast confirms
                    // the deletion.
                    FMainFeed_Comment_MyChannel.this.mAdapter.setIsRefresh(true);
                    FMainFeed_Comment_MyChannel.this.mAdapter.genrateDataSet(true);
                    Tool_App.toast(LSAT.Posting.DeleteReplyCompleted.get());
                    return;
                }
                // On failure the cache and the count are left untouched and only the server
                // message is shown.
                Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
            }
        }).start();
    }

    /**
     * Report categories; each constant carries a label string passed through LSAT.u, and that
     * label is what the report request sends as its comment.
     */
    public enum E_ReportType {
        ViolenceHazardous(LSAT.u("폭력/위해 행위")),
        SpamFraud(LSAT.u("스팸 / 사기")),
        Sexualcontent(LSAT.u("음란물")),
        CopyrightImpersonation(LSAT.u("저작권 / 사칭")),
        Etc(LSAT.u("기타"));
        
        private String type;

        private E_ReportType(String pType) {
            this.type = pType;
        }

        /**
         * Returns the stored label; the report OK handler puts it into Call_ReportComment.
         */
        public String getReportType() {
            return this.type;
        }
    }

    /**
     * Builds the report dialog: four mutually exclusive radio rows with dividers, a cancel button
     * and a send button that posts the chosen category.
     */
    private void initReportDialog() {
        this.mReportHolder = new ViewHolder(R.layout.d_report_comment);
        this.mReportDialog = DialogPlus.newDialog(getActivity()).setContentHolder(this.mReportHolder).setGravity(80).setCancelable(false).create();
        this.mReportScrollView = (ScrollView) this.mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_scroll);
        this.mSL_Main = (ScalableLayout) this.mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_main);
        TextView lTV_Title = this.mSL_Main.addNewTextView(LSAT.Report.Title.get(), 60.0f, 0.0f, 100.0f, 1242.0f, 100.0f);
        lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | 32);
        lTV_Title.setTextColor(Clrs.Text_Dialog_BlackLight.getARGB());
        MLRadioButton lType_ViolenceHazardous = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.ViolenceHazardous.get());
        // Rows are 210 tall and placed every 200 units from y 200, with 2-unit dividers at y 408,
        // 608 and 808 in the same coordinate space.
        this.mSL_Main.addView(lType_ViolenceHazardous.getView(), 220.0f, 200.0f, 800.0f, 210.0f);
        View div1 = new View(getActivity());
        div1.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        this.mSL_Main.addView(div1, 195.0f, 408.0f, 852.0f, 2.0f);
        MLRadioButton lType_SpamFraud = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.SpamFraud.get());
        this.mSL_Main.addView(lType_SpamFraud.getView(), 220.0f, 400.0f, 800.0f, 210.0f);
        View div2 = new View(getActivity());
        div2.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        this.mSL_Main.addView(div2, 195.0f, 608.0f, 852.0f, 2.0f);
        MLRadioButton lType_Sexualcontent = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.Sexualcontent.get());
        this.mSL_Main.addView(lType_Sexualcontent.getView(), 220.0f, 600.0f, 800.0f, 210.0f);
        View div3 = new View(getActivity());
        div3.setBackgroundColor(Clrs.Text_line_Gray.getARGB());
        this.mSL_Main.addView(div3, 195.0f, 808.0f, 852.0f, 2.0f);
        MLRadioButton lType_CopyrightImpersonation = new MLRadioButton(getActivity(), MLRadioButton.MLRadioButton_Style.Pink_Large, LSAT.Report.CopyrightImpersonation.get());
        this.mSL_Main.addView(lType_CopyrightImpersonation.getView(), 220.0f, 800.0f, 800.0f, 210.0f);
        // Each button gets the same list of all four, so selecting one can clear the others in the
        // group.
        lType_ViolenceHazardous.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_SpamFraud.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_Sexualcontent.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        lType_CopyrightImpersonation.setRadioGroup(lType_ViolenceHazardous, lType_SpamFraud, lType_Sexualcontent, lType_CopyrightImpersonation);
        // Preselects the row that matches the initial mReportType, so an untouched dialog reports
        // ViolenceHazardous.
        lType_ViolenceHazardous.setSelected(true);
        // The listeners set mReportType on any change and ignore pIsSelected; the value left is
        // that of the last button whose listener ran.
        lType_ViolenceHazardous.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                FMainFeed_Comment_MyChannel.log("minhee45 onCheckedChanged ViolenceHazardous");
                FMainFeed_Comment_MyChannel.this.mReportType = E_ReportType.ViolenceHazardous;
            }
        });
        lType_SpamFraud.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                FMainFeed_Comment_MyChannel.log("minhee45 onCheckedChanged SpamFraud");
                FMainFeed_Comment_MyChannel.this.mReportType = E_ReportType.SpamFraud;
            }
        });
        lType_Sexualcontent.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                FMainFeed_Comment_MyChannel.log("minhee45 onCheckedChanged Sexualcontent");
                FMainFeed_Comment_MyChannel.this.mReportType = E_ReportType.Sexualcontent;
            }
        });
        lType_CopyrightImpersonation.setOnCheckedListener(new MLRadioButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLRadioButton pRB, boolean pIsSelected) {
                FMainFeed_Comment_MyChannel.log("minhee45 onCheckedChanged CopyrightImpersonation");
                FMainFeed_Comment_MyChannel.this.mReportType = E_ReportType.CopyrightImpersonation;
            }
        });
        Button lButton_Cancel = (Button) this.mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_cancel_btn);
        lButton_Cancel.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(lButton_Cancel, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_cancel_n, R.drawable.zz_dialog_btn_cancel_p));
        lButton_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                FMainFeed_Comment_MyChannel.this.mReportDialog.dismiss();
            }
        });
        Button lButton_OK = (Button) this.mReportHolder.getInflatedView().findViewById(R.id.d_report_comment_ok_btn);
        lButton_OK.setText(LSAT.Basic.Send.get());
        Tool_App.setBackgroundDrawable(lButton_OK, Tool_App.createButtonDrawable(R.drawable.zz_dialog_btn_ok_n, R.drawable.zz_dialog_btn_ok_p));
        // Sends the chosen category for the comment at mCommentPositon, identified by posting
        // UUID, commenter UUID and creation time.
        lButton_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pV) {
                pV.requestFocus();
                String lReportComment = FMainFeed_Comment_MyChannel.this.mReportType.getReportType();
                FMainFeed_Comment_MyChannel.log("minhee45 inquiryType: " + lReportComment);
                JMM_UserPostingComment_Report jmm = new JMM_UserPostingComment_Report();
                jmm.Call_ReportComment = lReportComment;
                jmm.Call_UserPostingUUID = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mUserPostingUUID;
                jmm.Call_UserUUID_Commented = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mUser_Commented.mUserUUID;
                jmm.Call_DateTime_Created = FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mDateTime_Created;
                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Report>() {
                    @Override
                    public void onResult(JMM_UserPostingComment_Report jmm) {
                        // The dialog closes and the server message is shown as a long toast
                        // whether the report succeeded or failed.
                        FMainFeed_Comment_MyChannel.this.mReportDialog.dismiss();
                        Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                    }
                }).start();
            }
        });
    }

    /**
     * Builds the dialog for editing one comment: gravity 48 (Gravity.TOP), closable by back press
     * or outside touch, with input capped at 45 characters.
     */
    private void initCommentModifyDialog() {
        this.mCommentEditHolder = new ViewHolder(R.layout.d_posting_comment_edit);
        this.mCommentEditDialog = DialogPlus.newDialog(getActivity()).setContentHolder(this.mCommentEditHolder).setGravity(48).setCancelable(true).setOnBackPressListener(new OnBackPressListener() {
            @Override
            public void onBackPressed(DialogPlus pDialogPlus) {
                FMainFeed_Comment_MyChannel.log("minhee45 mCommentEditDialog on Backpressed");
                pDialogPlus.dismiss();
            }
        }).create();
        TextView lTV_Title_Edit = (TextView) this.mCommentEditHolder.getInflatedView().findViewById(R.id.d_posting_comment_edit_title_txt);
        this.mET_EditComment = (EditText) this.mCommentEditHolder.getInflatedView().findViewById(R.id.d_posting_comment_edit_input);
        log("minhee45 edit text: " + this.mET_EditComment);
        this.mET_EditComment.setGravity(51);
        // The LengthFilter cuts typed or pasted text at 45 characters, so longer edits cannot
        // reach modifyComment.
        InputFilter[] lFilterArray = {new InputFilter.LengthFilter(45)};
        this.mET_EditComment.setFilters(lFilterArray);
        lTV_Title_Edit.setText(LSAT.Posting.EditReply.get());
        ((ImageView) this.mCommentEditHolder.getInflatedView().findViewById(R.id.d_posting_comment_edit_finish_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showLoading is paired with removeLoading in modifyComment's reply handler, which
                // runs on success and failure.
                FMainFeed_Comment_MyChannel.this.showLoading();
                FMainFeed_Comment_MyChannel.this.modifyComment(FMainFeed_Comment_MyChannel.this.mET_EditComment.getText().toString());
                FMainFeed_Comment_MyChannel.this.mCommentEditDialog.dismiss();
            }
        });
    }

    /**
     * Builds the posting-edit dialog with its thumbnail, text field and finish button, then sets
     * the star icon for the posting owner's type.
     */
    private void initPostingEditDialog() {
        this.mEditHolder = new ViewHolder(R.layout.d_positng_edit);
        this.mEditDialog = DialogPlus.newDialog(getActivity()).setContentHolder(this.mEditHolder).setGravity(48).setCancelable(true).setOnBackPressListener(new OnBackPressListener() {
            @Override
            public void onBackPressed(DialogPlus pDialogPlus) {
                FMainFeed_Comment_MyChannel.log("ljh30633x mEditDialog on Backpressed");
                pDialogPlus.dismiss();
            }
        }).create();
        TextView lTV_Title_Edit = (TextView) this.mEditHolder.getInflatedView().findViewById(R.id.upload_title_txt);
        this.mIV_Thumb = (ImageView) this.mEditHolder.getInflatedView().findViewById(R.id.video);
        this.mET_EditPosting = (EditText) this.mEditHolder.getInflatedView().findViewById(R.id.Write_et_input);
        log("ljh30633x edit text=" + this.mET_EditPosting);
        this.mET_EditPosting.setHint(LSAT.Record.InputDtailsOfYourPosting.get());
        this.mET_EditPosting.setGravity(51);
        // The maximum length comes from Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX.
        InputFilter[] lFilterArray = {new InputFilter.LengthFilter(Tool_App.STANDARD_POSTINGTEXT_LENGTH_MAX)};
        this.mET_EditPosting.setFilters(lFilterArray);
        lTV_Title_Edit.setText(LSAT.Posting.Edit.get());
        ((ImageView) this.mEditHolder.getInflatedView().findViewById(R.id.edit_finish_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is removed in editPosting's reply handler, on success and
                // failure.
                FMainFeed_Comment_MyChannel.this.showLoading();
                FMainFeed_Comment_MyChannel.this.editPosting();
                FMainFeed_Comment_MyChannel.this.mEditDialog.dismiss();
            }
        });
        this.mIV_Favorite = (ImageView) this.mEditHolder.getInflatedView().findViewById(R.id.video_iv_favorite);
        int lPositon = getResManager().mCurIdx_MyChannel;
        SNUserPosting posting = getResManager().mMyChannelFeedList.get(lPositon);
        SNUser user = posting.mPosting_OwnerUser;
        log("minhee45 user.mUserType: " + user.mUserType);
        // Unlike the header badge, this icon also shows for manager owners; any other type clears
        // the image and hides the view.
        if (user.mUserType == E_UserType.star || user.mUserType == E_UserType.manager) {
            this.mIV_Favorite.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.c1_comment_btn_favorite_on_n, R.drawable.c1_comment_btn_favorite_on_n));
            this.mIV_Favorite.setVisibility(View.VISIBLE);
            return;
        }
        this.mIV_Favorite.setImageDrawable(null);
        this.mIV_Favorite.setVisibility(View.GONE);
    }

    /**
     * Sends the edited posting text, then copies the server's text and translation into the cached
     * posting and redraws the header.
     */
    private void editPosting() {
        int lPositon = getResManager().mCurIdx_MyChannel;
        final SNUserPosting posting = getResManager().mMyChannelFeedList.get(lPositon);
        JMM_UserPosting_Modify jmm = new JMM_UserPosting_Modify();
        jmm.Call_UserPostingUUID = posting.mUserPostingUUID;
        // Reads the field when the request is built, before the dialog is dismissed by the finish
        // handler.
        jmm.Call_Posting = this.mET_EditPosting.getText().toString();
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPosting_Modify>() {
            @Override
            public void onResult(JMM_UserPosting_Modify jmm) {
                // Removed first so the indicator goes away on both success and failure.
                FMainFeed_Comment_MyChannel.this.removeLoading();
                if (jmm.isSuccess()) {
                    FMainFeed_Comment_MyChannel.log("minhee45 editPosting: " + jmm.Call_UserPostingUUID);
                    FMainFeed_Comment_MyChannel.log("minhee45 editPosting mET_EditPosting: " + FMainFeed_Comment_MyChannel.this.mET_EditPosting.getText().toString());
                    FMainFeed_Comment_MyChannel.this.mET_EditPosting.getText().toString();
                    int lPositon = FMainFeed_Comment_MyChannel.this.getResManager().mCurIdx_MyChannel;
                    SNUserPosting posting = FMainFeed_Comment_MyChannel.this.getResManager().mMyChannelFeedList.get(lPositon);
                    // The cache takes the server's reply, not the local field text, so the header
                    // shows exactly what the server stored.
                    posting.mPosting = jmm.Reply_UserPosting.mPosting;
                    posting.mPosting_Translation = jmm.Reply_UserPosting.mPosting_Translation;
                    // Redraws the header hashtags from the updated cache, using the current
                    // translation preference.
                    FMainFeed_Comment_MyChannel.this.convertHashTag(posting);
                    ((InputMethodManager) FMainFeed_Comment_MyChannel.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(FMainFeed_Comment_MyChannel.this.mET_EditPosting.getWindowToken(), 0);
                    return;
                }
                Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
            }
        }).start();
    }

    /**
     * Sends the new text for the comment at mCommentPositon, identified the same way as in delete
     * and report.
     */
    private void modifyComment(String pComment) {
        log("modifyComment");
        String lComment = pComment;
        JMM_UserPostingComment_Modify jmm = new JMM_UserPostingComment_Modify();
        jmm.Call_UserPostingUUID = getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mUserPostingUUID;
        jmm.Call_UserUUID_Commented = getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mUser_Commented.mUserUUID;
        jmm.Call_DateTime_Created = getResManager().mCommentList_MyChannel.get(this.mCommentPositon).mDateTime_Created;
        jmm.Call_Comment = lComment;
        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_UserPostingComment_Modify>() {
            @Override
            public void onResult(JMM_UserPostingComment_Modify jmm) {
                FMainFeed_Comment_MyChannel.this.removeLoading();
                if (jmm.isSuccess()) {
                    FMainFeed_Comment_MyChannel.log("minhee45 modifyPosting");
                    // Updates the cached comment and its translation from the reply, so either
                    // view mode shows the server's version after notifyDataSetChanged.
                    FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mComment = jmm.Reply_UserPostingComment.mComment;
                    FMainFeed_Comment_MyChannel.this.getResManager().mCommentList_MyChannel.get(FMainFeed_Comment_MyChannel.this.mCommentPositon).mComment_Translation = jmm.Reply_UserPostingComment.mComment_Translation;
                    FMainFeed_Comment_MyChannel.this.mAdapter.notifyDataSetChanged();
                    Tool_App.toast(LSAT.Posting.EditReplyCompleted.get());
                    // Hides the keyboard using the input bar's window token, and a toast confirms
                    // the edit.
                    FMainFeed_Comment_MyChannel.this.hideKeyboard_WriteComment();
                    return;
                }
                Tool_App.toast(jmm.Reply_ZZ_ResultMessage);
            }
        }).start();
    }

    /**
     * A tab change rebuilds the adapter's data for the new tab, then tells the list to redraw.
     */
    public void onEventMainThread(Events.FMainCommentTapPageChanged pEvent) {
        this.mAdapter.genrateDataSet(true);
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the row index from the MAINWRITE_POSITION extra to the adapter, which updates that
     * row's like state.
     */
    public void onEventMainThread(Events.FMainCommentUpdateLikeState pEvent) {
        this.mAdapter.updateLikeState(pEvent.getParams().getInt("MAINWRITE_POSITION"));
    }

    /**
     * Paging on demand works only on tab 0, matching the bottom-pull rule in initListView.
     */
    public void onEventMainThread(Events.FMainCommentMoreUpdate pEvent) {
        if (Manager_Pref.C1_FMainFeed_Comment_Tab_Idx.get() == 0) {
            this.mAdapter.setIsMoreLoad(true);
            this.mAdapter.getCommentList();
        }
    }

    public void onEventMainThread(Events.FMainCommentRefreshComplete pEvent) {
        // Guarded because the swipe layout stays null until init's reply has run initListView.
        if (this.mSwipeRefreshLayout != null) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onEventMainThread(Events.FMainCommentTranslate_MyChannel pEvent) {
        // The cached rows already hold both texts, so a redraw is enough; the rows presumably pick
        // the text by preference.
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-renders the header text after the translation preference changes.
     */
    public void onEventMainThread(Events.FMainPostingTranslate_MyChannel pEvent) {
        int lPositon = getResManager().mCurIdx_MyChannel;
        convertHashTag(getResManager().mMyChannelFeedList.get(lPositon));
    }

    /**
     * Stores the tapped row's index for the actions in the sheet, hides the keyboard and shows the
     * own-comment sheet.
     */
    public void onEventMainThread(Events.FMainCommentShowDialog_My pEvent) {
        int position = pEvent.getParams().getInt("COMMENT_POSITION");
        this.mCommentPositon = position;
        hideKeyboard_WriteComment();
        this.mMyDialog.show();
        log("FMainCommentShowDialog_My position: " + position);
    }

    /**
     * Same as the own-comment handler, but opens the sheet with copy and report.
     */
    public void onEventMainThread(Events.FMainCommentShowDialog_Other pEvent) {
        int position = pEvent.getParams().getInt("COMMENT_POSITION");
        this.mCommentPositon = position;
        hideKeyboard_WriteComment();
        this.mOtherDialog.show();
        log("FMainCommentShowDialog_Other position: " + position);
    }

    /**
     * Hides the keyboard through the input bar's window token; the other dialogs also call it
     * after their edits.
     */
    private void hideKeyboard_WriteComment() {
        ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.mET_WriteComment.getWindowToken(), 0);
    }

    /**
     * Left empty; this fragment takes its data from getResManager() and the events above instead.
     */
    @Override
    public void updateData(Bundle pExtras) {
    }

    @Override
    public void onResume() {
        super.onResume();
        log("ljh30633x FMainFeed_Comment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        log("ljh30633x FMainFeed_Comment onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so a destroyed fragment no longer
        // receives events.
        EventBus.getDefault().unregister(this);
        log("ljh30633x FMainFeed_Comment onDestroy");
    }
}
