/*
 * Shows the intro screen: a pager fragment fills the upper block, and two buttons lead either to
 * login or straight into the main screen as a guest. The login button opens the login screen, and
 * onResume forwards to the main screen once a login exists. The guest button installs an empty
 * user, records false in a preference and finishes this screen through the static instance
 * reference. That reference is set in onCreate and cleared in onDestroy only while it still points
 * to the same instance.
 */
package kr.co.lorbemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;

public class AIntro extends BaseActivity {

    private RelativeLayout mViewPaperFrame;
    private int mScreenWidth = 320;
    private int mScreenHeight = 240;
    /**
     * Static handle to the live intro instance. It lets the guest click handler finish the intro
     * even though the handler runs inside an anonymous listener. It stays null before onCreate and
     * after this instance is destroyed.
     */
    public static Activity IntroActivity;

    static void log(String pLog) {
        JMLog.e("AIntro] " + pLog);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.a_intro);
        removeLoading();
        initView();
        IntroActivity = this;
    }

    @Override
    public void onBackPressed() {
        log("minhee45 onBackPressed getSupportFragmentManager().getBackStackEntryCount(): " + getSupportFragmentManager().getBackStackEntryCount());
        // With exactly one back-stack entry left, back closes the whole screen and clears the
        // app-running flag rather than popping that entry; with more entries the default pop runs.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            CONSTANTS.mISAppRunning = false;
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, including the return from the login screen, so a completed
        // login moves on to the main screen and removes the intro from the stack.
        if (Manager_Login.isLogined()) {
            Intent intent = new Intent(this, AMain.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 인트로 화면 ViewPager Fragment 를 추가한다.
     */
    private void initViewPaper() {
        mViewPaperFrame = (RelativeLayout) findViewById(R.id.intro_pager_block);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mScreenWidth = displaymetrics.widthPixels;
        mScreenHeight = displaymetrics.heightPixels;
        FIntroViewPager f_IntroViewPager = new FIntroViewPager();
        pushFragment(f_IntroViewPager, R.id.intro_pager_block, "2130903111");
    }

    /**
     * 로그인/회원가입 및 로그인 없이 둘러보기 버튼 관련 ClickListener 를 설정한다.
     */
    private void initLayoutView() {
        // LoginRegister
        Button lLoginBTN = (Button) findViewById(R.id.intro_login_btn);
        lLoginBTN.setText(LSAT.Membership.LoginRegister.get());
        lLoginBTN.setTextColor(0xFFFFFFFF);
        // The pressed and normal resources are combined into one state drawable used as the button
        // background.
        Tool_App.setBackgroundDrawable(lLoginBTN, Tool_App.createButtonDrawable(R.drawable.zg_intro_login_n, R.drawable.zg_intro_login_p));
        lLoginBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("minhee45 lLoginBTN");
                Intent intent = new Intent(AIntro.this, ALogin.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.stay);
                // The preference records true on the login path and false on the guest path, so
                // later screens can tell which route was taken.
                Manager_Pref.CZZ_GoFeedAfterLogin.set(true);
            }
        });

        // Guest
        Button lGuestBTN = (Button) findViewById(R.id.intro_guest_btn);
        lGuestBTN.setText(LSAT.Membership.Guest.get());
        lGuestBTN.setTextColor(Tool_App.getMainColor());
        Tool_App.setBackgroundDrawable(lGuestBTN, Tool_App.createButtonDrawable(R.drawable.zg_intro_guest_n, R.drawable.zg_intro_guest_p));
        lGuestBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("minhee45 lGuestBTN");
                // A freshly constructed user with no fields filled in stands for the guest
                // session.
                SNUser user = new SNUser();     //guest user
                Manager_Login.setUser(user);
                Intent intent = new Intent(AIntro.this, AMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Manager_Pref.CZZ_GoFeedAfterLogin.set(false);
                // Finishes through the static reference, which points to this instance while it is
                // alive, so the intro drops out of the stack behind the main screen.
                IntroActivity.finish();
            }
        });
    }

    private void initView() {
        new Bundle().putBoolean("Frag_Intro", true);
        initLayoutView();
        initViewPaper();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points to this instance, so a late destroy of an older intro
        // cannot wipe out a newer one that already replaced it.
        if (IntroActivity == this) {
            IntroActivity = null;
        }
    }
}
