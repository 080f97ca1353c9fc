/*
 * Runs the group variant of the two-tab like/comment screen: main_area holds either
 * FMainFeed_Like_MyChannel_Group or FMainFeed_Comment_MyChannel_Group, and a translate toggle is
 * shown only on the comment tab. It shares the preference C1_FMainFeed_Write_Tab_Idx (0 = like, 1
 * = comment) and C1_FMainFeed_Comment_Translate with the non-group screen, so a tab chosen on one
 * screen opens first on the other. init attaches the fragment for the stored index before
 * initTabBar binds the views and handlers. Tab clicks write the preference first, and setTab and
 * moveFragment then switch on it. The fragments live in getResManager() fields and are reused
 * across visits.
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

public class AMainFeed_Write_MyChannel_Group extends BaseActivity {

    private RelativeLayout mRL_LikeTabArea, mRL_CommentTabArea;
    private ImageView mIV_LikeTabLine, mIV_CommnetTabLine, mIV_Trans;
    private TextView mTV_LikeTabTxt, mTV_CommnetTabTxt, mTV_Trans;
    private RelativeLayout mRL_TransTabArea;

    /**
     * Last tab index switched to, copied from the preference in init. It lets the click handlers
     * skip a tab that is already selected.
     */
    private int mTmpIdx;

    /**
     * Writes the message at error level through JMLog, prefixed with the class name.
     */
    static void log(String pLog) {
        JMLog.e("AMainFeed_Write_MyChannel_Group] " + pLog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mainfeed_write);
        // Slide-in-from-bottom enter animation, paired with the slide-out in finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);

        init();

    }


    /**
     * Order matters only for consistency: mTmpIdx, the attached fragment and the painted tab bar
     * all come from the same stored index.
     */
    private void init() {
        mTmpIdx = Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get();
        log("dev41872x AMainFeed_Write init mTmpIdx=" + mTmpIdx);

        initFragment();
        initTabBar();
    }

    /**
     * The group fragments are created lazily and kept in getResManager(), so each visit reuses the
     * same instances. A stored index other than 0 or 1 adds no fragment here.
     */
    private void initFragment() {
        if (getResManager().mFMainFeed_Like_MyChannel_Group == null)
            getResManager().mFMainFeed_Like_MyChannel_Group = new FMainFeed_Like_MyChannel_Group();

        if (getResManager().mFMainFeed_Comment_MyChannel_Group == null)
            getResManager().mFMainFeed_Comment_MyChannel_Group = new FMainFeed_Comment_MyChannel_Group();

        FragmentManager lFragmentManager = getSupportFragmentManager();
        // Fragments restored from saved state are removed so only the cached instances are shown.
        Fragment lRestored;
        // Each removal is applied immediately by executePendingTransactions, so findFragmentById
        // sees the next fragment or null; otherwise the same fragment would be found forever.
        while ((lRestored = lFragmentManager.findFragmentById(R.id.main_area)) != null) {
            lFragmentManager.beginTransaction().remove(lRestored).commit();
            lFragmentManager.executePendingTransactions();
        }
        FragmentTransaction lFragmentTransaction = lFragmentManager.beginTransaction();

        if (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get() == 0)
            lFragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Like_MyChannel_Group);
        else if (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get() == 1)
            lFragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Comment_MyChannel_Group);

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
        // The two drawables match in shape and stroke style and differ only in fill, white versus
        // rgb(226, 226, 226). Tool_App.createButtonDrawable merges them into one background.
        RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1242f, 155f, new RectF(40, 2, 40, 2), 0xffffffff, 50, 50, Paint.Style.FILL_AND_STROKE);
        RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1242f, 155f, new RectF(40, 2, 40, 2), Color.rgb(226, 226, 226), 50, 50, Paint.Style.FILL_AND_STROKE);
        Tool_App.setBackgroundDrawable(mRL_TransTabArea, Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

        mTV_Trans = (TextView) findViewById(R.id.tv_translate);
        mIV_Trans = (ImageView) findViewById(R.id.iv_translate);
        mTV_Trans.setText(LSAT.Posting.Translate.get());

        // The drawable mapping here (true gives the _off icon, false gives the _on icon) is the
        // same one the translate click handler applies after toggling.
        if (Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_off));
        } else {
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_on));
        }
        mTV_LikeTabTxt.setText(LSAT.Basic.Like.get());
        mTV_CommnetTabTxt.setText(LSAT.Basic.Reply.get());

        // setTab switches on the preference, which init has just copied into mTmpIdx, so the
        // painted tab matches the attached fragment.
        setTab();

        mRL_LikeTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: starting on tab 0 with mTmpIdx 0, a tap here stores 0 and the values
                // match, so nothing runs. Had mTmpIdx been 1, it becomes 0 and the tab bar and
                // fragment switch.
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

                // Stores 1 before the comparison because setTab and moveFragment read the
                // preference rather than mTmpIdx.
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
                // Disabled for the 1000 passed to Tool_App.postDelayed, so further taps during
                // that delay do nothing.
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
                // Posted only after the preference flip, so a subscriber reading
                // C1_FMainFeed_Comment_Translate gets the updated value.
                EventBus.getDefault().post(new Events.FMainCommentTranslate_MyChannel());
                EventBus.getDefault().post(new Events.FMainPostingTranslate_MyChannel());
            }
        });
    }

    /**
     * Index 0 highlights the like tab and hides the translate area; index 1 highlights the comment
     * tab and shows it. The highlighted tab uses Text_Settings_Login_GrayDark and a visible
     * underline, and the other tab uses Text_Clause_GrayLight with its underline invisible.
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
     * Brings the selected group fragment forward by showing it if it is already added, or adding
     * it otherwise, and hides the other one if it is added. Trace: opened on tab 1, only the
     * comment fragment is present. Tapping like adds the like fragment and hides the comment one.
     * Tapping comment then shows it and hides the like one.
     */
    private void moveFragment() {
        log("dev41872x moveFragment showFrag getCurFragment=" + getCurFragment());
        log("dev41872x moveFragment showFrag getShowFrag=" + getShowingFrag());
        log("dev41872x moveFragment showFrag getFragStackCount=" + getFragStackCount());

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
            case 0:
                if (getResManager().mFMainFeed_Like_MyChannel_Group.isAdded())
                    ft.show(getResManager().mFMainFeed_Like_MyChannel_Group);
                else
                    ft.add(R.id.main_area, getResManager().mFMainFeed_Like_MyChannel_Group);

                if (getResManager().mFMainFeed_Comment_MyChannel_Group.isAdded())
                    ft.hide(getResManager().mFMainFeed_Comment_MyChannel_Group);

                ft.commit();
                break;

            case 1:
                if (getResManager().mFMainFeed_Comment_MyChannel_Group.isAdded())
                    ft.show(getResManager().mFMainFeed_Comment_MyChannel_Group);
                else
                    ft.add(R.id.main_area, getResManager().mFMainFeed_Comment_MyChannel_Group);

                if (getResManager().mFMainFeed_Like_MyChannel_Group.isAdded())
                    ft.hide(getResManager().mFMainFeed_Like_MyChannel_Group);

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
        // Must follow super.finish so the slide-to-bottom exit animation is used in place of the
        // default transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_bottom_out);
    }
}
