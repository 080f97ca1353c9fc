/*
 * Shows a bottom-sheet screen with Like and Reply tabs over one content area, plus a translate
 * toggle that is visible only on the Reply tab. init runs three steps in order: it picks the
 * starting tab, either from a saved preference or forced to Reply when a push payload arrives in
 * the intent. It then places the matching cached fragment from the resource manager into the
 * content area, and finally wires and styles the tab bar. The saved tab index and mTmpIdx together
 * track the current tab. The two fragment instances live in the resource manager and are dropped
 * when this screen is destroyed.
 */
package kr.co.lorbemex;

import android.content.Intent;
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
import kr.co.lorbemex.lib.structure.GCMSNPush;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.drawable.RoundRectDrawable;

public class AMainFeed_Write extends BaseActivity {

    /**
     * Holds the push payload as fragment arguments; only the push path fills it, and otherwise it
     * stays empty.
     */
    private Bundle mBundle = new Bundle();
    private RelativeLayout mRL_LikeTabArea;
    private ImageView mIV_LikeTabLine;
    private ImageView mIV_CommnetTabLine;
    private TextView mTV_LikeTabTxt;
    private TextView mTV_CommnetTabTxt;
    private RelativeLayout mRL_CommentTabArea;
    private RelativeLayout mRL_TransTabArea;
    private TextView mTV_Trans;
    private ImageView mIV_Trans;

    private Intent mPushIntent;
    private GCMSNPush mPush;
    private boolean mIsPush = false;
    /**
     * Index of the tab currently shown. The click handlers compare it against the freshly written
     * preference to skip taps on the tab that is already active.
     */
    private int mTmpIdx;


    static void log(String pLog) {
        JMLog.e("AMainFeed_Write] " + pLog);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.a_mainfeed_write);
        // Slide-in on open pairs with the slide-out applied in finish.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        init();
    }

    private void init() {
        // Must run first, because initFragment reads mIsPush, mTmpIdx and mBundle, and setTab
        // reads the tab preference that this step may overwrite.
        initPushData();
        log("ljh30633x AMainFeed_Write init mTmpIdx=" + mTmpIdx);
        initFragment();
        initTabBar();
    }

    private void initPushData() {
        mPushIntent = getIntent();
        log("wjddus5 getintent mPushIntent=" +mPushIntent);
        log("wjddus5 getintent mPushIntent=" +mPushIntent.getExtras());
        // A missing extra yields null, which selects the non-push path.
        mPush = (GCMSNPush) mPushIntent.getSerializableExtra("GCMSNPUSH");
        if(mPush==null){
            mIsPush=false;
            // Restores the last chosen tab. A stored value other than 0 or 1 adds no fragment in
            // initFragment and styles nothing in setTab.
            mTmpIdx = Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get();
        }else {
            mIsPush=true;
            // A push always opens the Reply tab. The index is also written to the preference, so
            // setTab and the tab click checks agree with what is shown.
            mTmpIdx = 1;
            log("wjddus5 serial test  mPush uuid="+mPush.mUUID);
            log("wjddus5 serial test  mPush type="+mPush.mPageType);
            Manager_Pref.C1_FMainFeed_Write_Tab_Idx.set(mTmpIdx);
            mBundle.putSerializable("GCMSNPUSH", mPush);
        }
    }

    private void initFragment() {
        // The fragments are created lazily and reused for as long as the resource manager holds
        // them; onDestroy nulls them.
        if (getResManager().mFMainFeed_Like == null) {
            getResManager().mFMainFeed_Like = new FMainFeed_Like();
        }
        if (getResManager().mFMainFeed_Comment == null) {
            getResManager().mFMainFeed_Comment = new FMainFeed_Comment();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments restored from saved state are removed so only the cached instances are shown.
        Fragment lRestored;
        // executePendingTransactions makes each removal take effect at once. Without it,
        // findFragmentById would keep returning the same fragment and the loop would never end.
        while ((lRestored = fragmentManager.findFragmentById(R.id.main_area)) != null) {
            fragmentManager.beginTransaction().remove(lRestored).commit();
            fragmentManager.executePendingTransactions();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if(mIsPush==false) {
            // Clears push arguments that an earlier push open may have left on the reused Like
            // fragment.
            getResManager().mFMainFeed_Like.setArguments(null);
            if (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get() == 0) {
                fragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Like);
            } else if (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get() == 1) {
                fragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Comment);
            }
        }else{
            // mTmpIdx was set to 1 in initPushData, so on this path the Reply fragment receives
            // the push bundle.
            if(mTmpIdx==0) {
                getResManager().mFMainFeed_Like.setArguments(mBundle);
                fragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Like);
            }else if(mTmpIdx==1){
                getResManager().mFMainFeed_Comment.setArguments(mBundle);
                fragmentTransaction.add(R.id.main_area, getResManager().mFMainFeed_Comment);
            }
        }

        fragmentTransaction.commit();
    }

    private void initTabBar(){
        mRL_LikeTabArea = (RelativeLayout)findViewById(R.id.like_tab);
        mRL_CommentTabArea = (RelativeLayout)findViewById(R.id.comment_tab);
        mTV_LikeTabTxt = (TextView)findViewById(R.id.like_tab_txt);
        mTV_CommnetTabTxt = (TextView)findViewById(R.id.comment_tab_txt);
        mIV_LikeTabLine = (ImageView)findViewById(R.id.like_tab_line);
        mIV_CommnetTabLine = (ImageView)findViewById(R.id.comment_tab_line);

        mRL_TransTabArea = (RelativeLayout)findViewById(R.id.translate_area);
        // Both backgrounds share one rounded shape and differ only in fill, white when normal and
        // light gray when pressed.
        RoundRectDrawable lCD_BackgroundN = new RoundRectDrawable(1242, 155, new RectF(40, 2, 40, 2), Color.WHITE, 50, 50, Paint.Style.FILL_AND_STROKE);
        RoundRectDrawable lCD_BackgroundP = new RoundRectDrawable(1242, 155, new RectF(40, 2, 40, 2), Color.rgb(226, 226, 226), 50, 50, Paint.Style.FILL_AND_STROKE);
        Tool_App.setBackgroundDrawable(mRL_TransTabArea, Tool_App.createButtonDrawable(lCD_BackgroundN, lCD_BackgroundP));

        mTV_Trans = (TextView)findViewById(R.id.tv_translate);
        mIV_Trans = (ImageView)findViewById(R.id.iv_translate);
        mTV_Trans.setText(LSAT.Posting.Translate.get());

        // A true preference shows the "off" drawable and false shows the "on" drawable; the click
        // handler below keeps the same mapping.
        if(Manager_Pref.C1_FMainFeed_Comment_Translate.get()){
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_off));
        }else{
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_on));
        }

        mTV_LikeTabTxt.setText(LSAT.Basic.Like.get());
        mTV_CommnetTabTxt.setText(LSAT.Basic.Reply.get());

        // Styles the tabs from the preference before any listener is attached.
        setTab();

        mRL_LikeTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Manager_Pref.C1_FMainFeed_Write_Tab_Idx.set(0);
                // The preference is written before the comparison. Example: while Reply is shown
                // (mTmpIdx 1), tapping Like stores 0, and 1 != 0 triggers the restyle and the
                // fragment swap; tapping Like again stores 0 and does nothing else.
                if(mTmpIdx != Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
                    mTmpIdx = 0;
                    setTab();
                    moveFragment();
                }
            }
        });

        mRL_CommentTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Manager_Pref.C1_FMainFeed_Write_Tab_Idx.set(1);
                if(mTmpIdx != Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()) {
                    mTmpIdx = 1;
                    setTab();
                    moveFragment();
                }
            }
        });

        mRL_TransTabArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled for 500 ms so rapid taps cannot flip the preference and icon several
                // times and post a burst of events.
                mRL_TransTabArea.setEnabled(false);
                Tool_App.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRL_TransTabArea.setEnabled(true);
                    }
                }, 500);

                if(Manager_Pref.C1_FMainFeed_Comment_Translate.get()){
                    Manager_Pref.C1_FMainFeed_Comment_Translate.set(false);
                    mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_on));
                }else{
                    Manager_Pref.C1_FMainFeed_Comment_Translate.set(true);
                    mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_off));
                }
                // Posted after the preference is updated, so any receiver that reads it sees the
                // new value; both comment and posting listeners are notified.
                EventBus.getDefault().post(new Events.FMainCommentTranslate());
                EventBus.getDefault().post(new Events.FMainPostingTranslate());

            }
        });

    }

    private void checkTransable(){
        int colIdx = FMainFeed.mTabIdx;
        // The current column comes from FMainFeed's selected tab, and the row from that column's
        // grid position. Both index into the resource manager's posting lists.
        int rowIdx = FMainFeed.mGridIdx[colIdx].getRow();

        String lPosting = getResManager().mTotalPosting.get(colIdx).get(rowIdx).mPosting;

        // A post with no comments and empty text has nothing to translate. The toggle is disabled,
        // shown as "off", and the preference is forced to true.
        if(getResManager().mTotalPosting.get(colIdx).get(rowIdx).mCount_Comment==0 && lPosting.length()==0){
            mRL_TransTabArea.setEnabled(false);
            mIV_Trans.setImageDrawable(new RD_Resource(R.drawable.c1_comment_toggle_translate_off));
            Manager_Pref.C1_FMainFeed_Comment_Translate.set(true);
        }else{
            mRL_TransTabArea.setEnabled(true);
        }
    }

    private void setTab(){
        // Index 0 highlights Like and hides the translate area, 1 does the reverse, and any other
        // value leaves every view unchanged.
        switch (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()){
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

            default:
                break;
        }
    }

    private void moveFragment() {
        log("ljh30633x moveFragment showFrag getCurFragment="+getCurFragment());
        log("ljh30633x moveFragment showFrag getShowFrag="+getShowingFrag());
        log("ljh30633x moveFragment showFrag getFragStackCount="+getFragStackCount());

        // The target fragment is shown if it is already added and added otherwise, and the other
        // one is only hidden. Both instances therefore keep their state across tab switches.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (Manager_Pref.C1_FMainFeed_Write_Tab_Idx.get()){
            case 0:
                if(getResManager().mFMainFeed_Like.isAdded()){
                    ft.show(getResManager().mFMainFeed_Like);
                } else {
                    ft.add(R.id.main_area, getResManager().mFMainFeed_Like);
                }

                if(getResManager().mFMainFeed_Comment.isAdded()){
                    ft.hide(getResManager().mFMainFeed_Comment);
                }
                ft.commit();
            break;

            case 1:
                if(getResManager().mFMainFeed_Comment.isAdded()){
                    ft.show(getResManager().mFMainFeed_Comment);
                } else {
                    ft.add(R.id.main_area, getResManager().mFMainFeed_Comment);
                }

                if(getResManager().mFMainFeed_Like.isAdded()){
                    ft.hide(getResManager().mFMainFeed_Like);
                }
                ft.commit();
                break;

            default:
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

        // Drops the cached fragments so the next open of this screen creates new instances.
        getResManager().mFMainFeed_Like = null;
        getResManager().mFMainFeed_Comment = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-out exit animation replaces the default one.
        overridePendingTransition(R.anim.stay, R.anim.slide_bottom_out);
    }

}
