/*
 * Hosts a two-tab screen whose main_area shows either the like-list fragment or the comment-list
 * fragment, with a translate toggle that is visible only on the comment tab. The selected tab is
 * stored in the preference C1_FMainFeed_Write_Tab_Idx (0 = like, 1 = comment). init attaches the
 * fragment for the stored index first, then initTabBar binds the views, paints the tab state
 * through setTab and installs the click handlers. A tab click writes the preference before calling
 * setTab and moveFragment, because both of them read it back. Both fragment instances are kept in
 * getResManager() fields and reused rather than recreated.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.drawable.RoundRectDrawable;

public class AMainFeed_Write_MyChannel extends BaseActivity {

    private RelativeLayout mRL_LikeTabArea, mRL_CommentTabArea;
    private ImageView mIV_LikeTabLine, mIV_CommnetTabLine, mIV_Trans;
    private TextView mTV_LikeTabTxt, mTV_CommnetTabTxt, mTV_Trans;
    private RelativeLayout mRL_TransTabArea;

    /**
     * Tab index the screen last switched to, seeded from the preference in init. The click
     * handlers compare against it, so tapping the tab that is already selected does nothing.
     */
    private int mTmpIdx;

    /**
     * Prefixes each message with the class name and writes it at error level through JMLog.
     */
    static void log(String pLog) {
        JMLog.e("AMainFeed_Write_MyChannel] " + pLog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mainfeed_write);
        // Plays the slide-in-from-bottom enter animation; finish plays the matching slide-out.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);

        init();

    }


    /**
     * Seeds mTmpIdx from the stored tab index, then attaches the fragment for that index, then
     * builds and paints the tab bar for the same index.
     */
    private void init() {
        mTmpIdx = Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get();
        log("dev41872x AMainFeed_Write init mTmpIdx=" + mTmpIdx);

        initFragment();
        initTabBar();
    }

    /**
     * Each cached fragment is created only when its getResManager() field is null, so later visits
     * reuse the same instance. If the stored index is neither 0 nor 1, the transaction below adds
     * nothing and main_area stays empty until a tab is tapped.
     */
    private void initFragment() {
        if (getResManager().mFMainFeed_Like_MyChannel == null)
            getResManager().mFMainFeed_Like_MyChannel = new FMainFeed_Like_MyChannel();

        if (getResManager().mFMainFeed_Comment_MyChannel == null)
            getResManager().mFMainFeed_Comment_MyChannel = new FMainFeed_Comment_MyChannel();

        FragmentManager lFragmentManager = getSupportFragmentManager();
        // Fragments restored from saved state are removed so only the cached instances are shown.
        Fragment lRestored;
        // executePendingTransactions applies each removal at once. Without it, findFragmentById
        // would keep returning the same fragment and the loop would never end.
        while ((lRestored = lFragmentManager.findFragmentById(R.id.main_area)) != null) {
            lFragmentManager.beginTransaction().remove(lRestored).commit();
            lFragmentManager.executePendingTransactions();
        }
        FragmentTransaction lFragmentTransaction = lFragmentManager.beginTransaction();

        if (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get() == 0)
            lFragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Like_MyChannel);
        else if (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get() == 1)
            lFragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Comment_MyChannel);

        lFragmentTransaction.commit();
    }

    private void initTabBar() {
        mRL_LikeTabArea = (RelativeLayout) findViewById(R.id.like_tab);
        mRL_CommentTabArea = (RelativeLayout) findViewById(R.id.comment_tab);
        mTV_LikeTabTxt = (TextView) findViewById(R.id.like_tab_txt);
        mTV_CommnetTabTxt = (TextView) findViewById(R.id.comment_tab_txt);
        mIV_LikeTabLine = (ImageView) findViewById(R.id.like_tab_line);
        mIV_CommnetTabLine = (ImageView) findViewById(R.id.comment_tab_line);

        mRL_TransTabArea = (RelativeLayout) findViewById(R.id.translate_area);
        // Builds two rounded-rectangle backgrounds that differ only in fill colour, white and
        // rgb(226, 226, 226), and combines them with Tool_App.createButtonDrawable into the
        // translate area's background.
        RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1242f, 155f, new RectF(40, 2, 40, 2), 0xffffffff, 50, 50, Paint.Style.FILL_AND_STROKE);
        RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1242f, 155f, new RectF(40, 2, 40, 2), Color.rgb(226, 226, 226), 50, 50, Paint.Style.FILL_AND_STROKE);
        Tool_App.setBackgroundDrawable(mRL_TransTabArea, Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

        mTV_Trans = (TextView) findViewById(R.id.tv_translate);
        mIV_Trans = (ImageView) findViewById(R.id.iv_translate);
        mTV_Trans.setText(LSAT.Posting.Translate.get());

        // A true preference shows the c1_comment_toggle_translate_off drawable and false shows the
        // _on drawable; the click handler below keeps this same mapping.
        if (Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_off));
        } else {
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_on));
        }
        mTV_LikeTabTxt.setText(LSAT.Basic.Like.get());
        mTV_CommnetTabTxt.setText(LSAT.Basic.Reply.get());

        // setTab reads the preference, not mTmpIdx; both hold the same value here because init has
        // just copied it.
        setTab();

        mRL_LikeTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: on tab 1 (mTmpIdx 1), a tap here stores 0. That differs from 1, so
                // mTmpIdx becomes 0 and the like fragment is brought forward. A second tap stores
                // 0 again, which matches, so nothing changes.
                Manager_Pref.C1_FMainFeed_Write_Tab_Idx.set(0);

                if (mTmpIdx != Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
                    mTmpIdx = 0;
                    setTab();
                    moveFragment();
                }

            }
        });

        mRL_CommentTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the like tab, with index 1; the preference is written first because
                // setTab and moveFragment switch on it.
                Manager_Pref.C1_FMainFeed_Write_Tab_Idx.set(1);

                if (mTmpIdx != Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
                    mTmpIdx = 1;
                    setTab();
                    moveFragment();
                }

            }
        });

        mRL_TransTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the translate area and re-enables it through Tool_App.postDelayed with
                // 1000, so taps during that delay are ignored.
                mRL_TransTabArea.setEnabled(false);
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRL_TransTabArea.setEnabled(true);
                    }
                }, 1000);
                if (Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
                    Manager_Pref.C1_FMainFeed_Comment_Translate.set(false);
                    mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_on));
                } else {
                    Manager_Pref.C1_FMainFeed_Comment_Translate.set(true);
                    mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_off));

                }
                // Both events are posted after the preference has been written, so a subscriber
                // that reads C1_FMainFeed_Comment_Translate sees the new value.
                EventBus.getDefault().post(new Events.FMainCommentTranslate_MyChannel());
                EventBus.getDefault().post(new Events.FMainPostingTranslate_MyChannel());
            }
        });
    }

    /**
     * Paints the tab bar for the stored index. The active tab's text gets
     * Text_Settings_Login_GrayDark and its underline is visible, and the translate area is shown
     * only for index 1. Any other value matches no case and leaves the views unchanged.
     */
    private void setTab() {
        switch (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
            case 0:
                mTV_LikeTabTxt.setTextColor(Clrs.Text_Settings_Login_GrayDark.getARGB());
                mTV_CommnetTabTxt.setTextColor(Clrs.Text_Clause_GrayLight.getARGB());
                mIV_LikeTabLine.setVisibility(View.VISIBLE);
                mIV_CommnetTabLine.setVisibility(View.INVISIBLE);

                mRL_TransTabArea.setVisibility(View.INVISIBLE);

                break;

            case 1:
                mTV_LikeTabTxt.setTextColor(Clrs.Text_Clause_GrayLight.getARGB());
                mTV_CommnetTabTxt.setTextColor(Clrs.Text_Settings_Login_GrayDark.getARGB());
                mIV_LikeTabLine.setVisibility(View.INVISIBLE);
                mIV_CommnetTabLine.setVisibility(View.VISIBLE);

                mRL_TransTabArea.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Switches main_area with show and hide rather than replace, so after the first switch both
     * fragments stay added. Trace: after initFragment on tab 0, only the like fragment is added.
     * Tapping comment adds the comment fragment and hides the like one. Tapping like again shows
     * the like fragment and hides the comment one.
     */
    private void moveFragment() {
        log("dev41872x moveFragment showFrag getCurFragment=" + getCurFragment());
        log("dev41872x moveFragment showFrag getShowFrag=" + getShowingFrag());
        log("dev41872x moveFragment showFrag getFragStackCount=" + getFragStackCount());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
            case 0:
                if (getResManager().mFMainFeed_Like_MyChannel.isAdded())
                    ft.show(getResManager().mFMainFeed_Like_MyChannel);
                else
                    ft.add(R.id.main_area, getResManager().mFMainFeed_Like_MyChannel);

                if (getResManager().mFMainFeed_Comment_MyChannel.isAdded())
                    ft.hide(getResManager().mFMainFeed_Comment_MyChannel);

                ft.commit();
                break;

            case 1:
                if (getResManager().mFMainFeed_Comment_MyChannel.isAdded())
                    ft.show(getResManager().mFMainFeed_Comment_MyChannel);
                else
                    ft.add(R.id.main_area, getResManager().mFMainFeed_Comment_MyChannel);

                if (getResManager().mFMainFeed_Like_MyChannel.isAdded())
                    ft.hide(getResManager().mFMainFeed_Like_MyChannel);

                ft.commit();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide-to-bottom exit animation replaces the
        // default transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_bottom_out);
    }
}
