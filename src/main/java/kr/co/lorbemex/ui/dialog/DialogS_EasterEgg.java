/*
 * Unlocks a hidden developer-settings dialog through a click sequence on two views supplied by the
 * caller. Clicking the first view arms a flag and stamps the time, and clicking the second view
 * soon after completes a pair. Each pair raises a counter that CountCheck examines. Once there are
 * enough pairs, the user is logged in and the static throttle allows it, a JMM_ZZZ_CountryChoice
 * query is sent, and only a reply with result code 0 and Reply_IsExist set builds the dialog. The
 * dialog loads language, country, debugging and ad-off preferences into controls, and its OK
 * button writes them back, sends an update request, and on success ends the process.
 */
package kr.co.lorbemex.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_ZZZ_CountryChoice;
import com.cyrerio.everyshot.server.structure.LSAT;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.ui.view.MLRadioButton;
import kr.co.lorbemex.ui.view.MLScalableLayout;
import kr.co.lorbemex.ui.view.MLTextView;
import kr.co.lorbemex.ui.view.MLToggleButton;

public class DialogS_EasterEgg {

    private Context mContext;
    /**
     * Index 0 is set by a click on the first view and index 1 by an in-time click on the second. A
     * pair counts only when both are true, and both are cleared after every counted pair or late
     * click.
     */
    private boolean[] mIsClicked = {
            false,
            false
    };
    /**
     * Time of the latest first-view click; the second-view handler measures its 2000 window from
     * here.
     */
    private long mCurrentTime = 0L;
    /**
     * Number of completed pairs; CountCheck needs at least 2. It is cleared on a late second
     * click, when the query is sent, and when the dialog is cancelled.
     */
    private int mCount = 0;
    /**
     * Static, so the 30-minute throttle in CountCheck is shared by every instance in the process
     * rather than reset when a new instance is built.
     */
    private static long sLastTryedTime = 0L;

    private DialogPlus mDialog;
    private Holder mHolder;

    private Button mSubmit;
    private TextView mView1;
    private TextView mView2;
    private MLRadioButton mRB_LanguageISO[];
    private MLRadioButton mRB_CountryISO[];

    private MLToggleButton mTB_DevMode;
    private MLToggleButton mTB_AddOffMode;
    private MLToggleButton mTB_ChromecastMode;
    private MLToggleButton mTB_Chromecast_Teardown;

    static void log(String pLog) {
        JMLog.e("DialogS_EasterEgg] " + pLog);
    }

    /**
     * Only wires click listeners onto the two given views, and nothing is shown until the sequence
     * completes. Both views must be non-null because listeners are set on them immediately.
     */
    public DialogS_EasterEgg(Context pContext, TextView pView1, TextView pView2) {
        mContext = pContext;
        mView1 = pView1;
        mView2 = pView2;

        mView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mIsClicked[0] = true;
                mCurrentTime = JMDate.getCurrentTime();

                log("==========클릭1");
            }
        });
        mView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A second click counts only when isNotInInterval returns false for the 2000
                // window from mCurrentTime; otherwise the whole sequence, including the pair
                // count, starts over.
                if (!JMDate.isNotInInterval(mCurrentTime, 2000)) {
                    mIsClicked[1] = true;
                    log("==========클릭2");

                    // mIsClicked[0] rejects a second-view click that had no first-view click
                    // before it. Example: click1, click2, click1, click2 gives mCount 2, which
                    // lets CountCheck proceed.
                    if (mIsClicked[0] && mIsClicked[1]) {
                        mCount++;
                        CountCheck();

                        log("==========mCount: " + mCount);

                        // Cleared so the next pair needs a fresh first-view click.
                        mIsClicked[0] = false;
                        mIsClicked[1] = false;

                    }
                } else {
                    mIsClicked[0] = false;
                    mIsClicked[1] = false;
                    mCount = 0;
                }
            }
        });
    }

    private void CountCheck() {
        // Pairs made while logged out are still counted but not acted on, because mCount is only
        // reset in this method inside the throttle branch.
        if (Manager_Login.isLogined()) {

            log("CountCheck JMDate.isNotInInterval(sLastTryedTime, 30*JMDate.TIME_Minute)=" +JMDate.isNotInInterval(sLastTryedTime, 30*JMDate.TIME_Minute) + " sLastTryedTime="+sLastTryedTime);

            // Requires two pairs and at least 30 minutes since the last query by the JMDate check.
            // The timestamp is taken before the request, so a failing or negative reply still
            // blocks further tries for that period.
            if(mCount >= 2 && JMDate.isNotInInterval(sLastTryedTime, 30*JMDate.TIME_Minute)){
                mCount = 0;

                sLastTryedTime = JMDate.getCurrentTime();

                JMM_ZZZ_CountryChoice jmm = new JMM_ZZZ_CountryChoice();
                jmm.Call_Email = Manager_Login.getUser().mEmail;
                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZZ_CountryChoice>() {
                    @Override
                    public void onResult(JMM_ZZZ_CountryChoice pJMM) {
                        // The dialog opens only for result code 0 with Reply_IsExist true; any
                        // other reply does nothing, and mCount is already 0.
                        if (pJMM.Reply_ZZ_ResultCode == 0) {
                            if (pJMM.Reply_IsExist) {
                                openCountryChoiceDialog();
                            }
                        }
                    }
                }).start();
            }

        }
    }

    private void openCountryChoiceDialog() {

        // A new holder and dialog are built on each open, replacing the fields left from any
        // earlier open.
        mHolder = new ViewHolder(R.layout.d_eateregg);

        mDialog = DialogPlus.newDialog(mContext).setContentHolder(mHolder).setBackgroundColorResId(R.color.background_black_transparent).setGravity(Gravity.CENTER).setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus pDialog) {
                // Resetting mCount means the click sequence must be repeated after a cancel; the
                // throttle timestamp is left unchanged.
                mCount = 0;
                pDialog.dismiss();
            }
        }).setCancelable(true).create();
        LinearLayout lLL = (LinearLayout) mHolder.getInflatedView().findViewById(R.id.content);
        // Children are placed in an 860 by 1040 coordinate space, and the positions below are
        // given in those units.
        MLScalableLayout lSL = new MLScalableLayout(mContext, 860, 1040);
        lLL.addView(lSL.getView());

        mSubmit = (Button) mHolder.getInflatedView().findViewById(R.id.d_ok_btn);
        MLTextView lTV_Title = lSL.addNewTextView(LSAT.u("개발자 설정"), 48, 0, 10, 860, 130);
        lTV_Title.setTextColor(Tool_App.getMainColor());
        lTV_Title.setGravity(Gravity.CENTER);

        MLTextView lTV_Title1 = lSL.addNewTextView(LSAT.u("언어"), 35, 30, 130, 200, 60);
        lTV_Title1.getView().setTextColor(Color.WHITE);

        String lLanguageISO[] = {
                JMLanguage.ZZ.getISOCode(),
                JMLanguage.Korean.getISOCode(),
                JMLanguage.Japanese.getISOCode(),
                JMLanguage.Thai.getISOCode(),
                JMLanguage.English.getISOCode(),
                JMLanguage.Chinese.getISOCode()
        };

        String lLanguageISO_Text[] = {
                LSAT.u("미설정"),
                LSAT.u("한국어"),
                LSAT.u("일본어"),
                LSAT.u("태국어"),
                LSAT.u("영어"),
                LSAT.u("중국어")
        };

        mRB_LanguageISO = new MLRadioButton[lLanguageISO.length];
        int i;
        // Buttons sit four per row, each 200 wide, with rows 110 apart. For i = 5: x = 30 + 1*200
        // = 230 and y = 100 + 110*1 + 100 = 310; for i = 0: x = 30 and y = 200.
        for (i = 0; i < lLanguageISO.length; i++) {
            mRB_LanguageISO[i] = new MLRadioButton(mContext, MLRadioButton.MLRadioButton_Style.Pink, lLanguageISO_Text[i]);
            // Every button is given the whole array as its radio group.
            mRB_LanguageISO[i].setRadioGroup(mRB_LanguageISO);
            lSL.addView(mRB_LanguageISO[i].getView(), 30 + (i % 4) * 200, 100 + (110) * (i / 4) + 100, 200, 80);
            // The button whose ISO code exactly equals the stored preference starts selected; if
            // none match, no button is selected.
            if (Manager_Pref.CZZ_LanguageISO.get().compareTo(lLanguageISO[i]) == 0) {
                mRB_LanguageISO[i].setSelected(true);
            }
        }

        lSL.addNewImageView(new ColorDrawable(Color.rgb(97,97,97)), 30, 430, 800, 2);

        MLTextView lTV_Title2 = lSL.addNewTextView(LSAT.u("국가"), 35, 30, 460, 200, 60);
        lTV_Title2.getView().setTextColor(Color.WHITE);

        String lCountryISO[] = {
                JMCountry.ZZ.getISOCode(),
                JMCountry.Korea.getISOCode(),
                JMCountry.Japan.getISOCode(),
                JMCountry.Thailand.getISOCode(),
                JMCountry.USA.getISOCode(),
                JMCountry.China.getISOCode(),
                JMCountry.Philippines.getISOCode(),
                JMCountry.England.getISOCode()
        };

        String lCountryISO_Text[] = {
                LSAT.u("미설정"),
                LSAT.u("한국"),
                LSAT.u("일본"),
                LSAT.u("태국"),
                LSAT.u("미국"),
                LSAT.u("중국"),
                LSAT.u("필리핀"),
                LSAT.u("영국")
        };

        mRB_CountryISO = new MLRadioButton[lCountryISO.length];
        for (i = 0; i < lCountryISO.length; i++) {
            mRB_CountryISO[i] = new MLRadioButton(mContext, MLRadioButton.MLRadioButton_Style.Pink, lCountryISO_Text[i]);
            mRB_CountryISO[i].setRadioGroup(mRB_CountryISO);
            // The same four-column grid, shifted down. For i = 7: x = 30 + 3*200 = 630 and y = 300
            // + 110*1 + 100 + 30 = 540.
            lSL.addView(mRB_CountryISO[i].getView(), 30 + (i % 4) * 200, 300 + (110) * (i / 4) + 100 + 30, 200, 80);
            log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get(): "+Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get()+" lCountryISO["+i+"]"+lCountryISO[i]);
            if (Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get().compareTo(lCountryISO[i]) == 0) {
                log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get(): " + Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.get());
                mRB_CountryISO[i].setSelected(true);
            }
        }

        lSL.addNewImageView(new ColorDrawable(Color.rgb(97, 97, 97)), 30, 760, 800, 2);

        MLTextView lTV_Title3 = lSL.addNewTextView(LSAT.u("개발모드"), 35, 30, 790, 200, 60);
        lTV_Title3.getView().setTextColor(Color.WHITE);

        mTB_DevMode = new MLToggleButton(mContext);
        lSL.addView(mTB_DevMode.getView(), 0, 860, 200, 80);
        mTB_DevMode.setIcon(R.drawable.zz_large_radiobtn_n, R.drawable.zz_large_radiobtn_p, 45, 45);
        // The toggle shows the inverse of CZZ_Debugging, so checked means the stored value is
        // false. The submit handler applies the same inversion, so an untouched toggle writes back
        // the stored value.
        if (Manager_Pref.CZZ_Debugging.get()) {
            mTB_DevMode.setChecked(false);
        } else {
            mTB_DevMode.setChecked(true);
        }

        // This listener only logs; the toggle state is read through isChecked when OK is pressed.
        mTB_DevMode.setOnCheckedChangeListener(new MLToggleButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLToggleButton pButton, boolean pIsChecked) {
                if (pIsChecked) {
                    log("토글 버튼 off");
                } else {
                    log("토글 버튼 on");
                }
            }
        });

        MLTextView lTV_Title4 = lSL.addNewTextView(LSAT.u("광고off"), 35, 240, 790, 200, 60);
        lTV_Title4.getView().setTextColor(Color.WHITE);

        mTB_AddOffMode = new MLToggleButton(mContext);
        lSL.addView(mTB_AddOffMode.getView(), 200, 860, 200, 80);
        mTB_AddOffMode.setIcon(R.drawable.zz_large_radiobtn_n, R.drawable.zz_large_radiobtn_p, 45, 45);
        // Same inversion as the dev-mode toggle: checked stands for CZZ_EasterEgg_AddOffMode being
        // false.
        if (Manager_Pref.CZZ_EasterEgg_AddOffMode.get()) {
            mTB_AddOffMode.setChecked(false);
        } else {
            mTB_AddOffMode.setChecked(true);
        }

        mTB_AddOffMode.setOnCheckedChangeListener(new MLToggleButton.OnMLCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MLToggleButton pButton, boolean pIsChecked) {
                if (pIsChecked) {
                    log("토글 버튼 off");
                } else {
                    log("토글 버튼 on");
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i;
                // The first selected button wins. With no selection the loop saves nothing, and
                // the stored language stays as it was.
                for (i = 0; i < mRB_LanguageISO.length; i++) {
                    if (mRB_LanguageISO[i].isSelected()) {
                        Manager_Pref.CZZ_LanguageISO.set(lLanguageISO[i]);
                        break;
                    }
                }

                // Same rule for the country: the first selected code is saved, and with no
                // selection the stored value is kept.
                for (i = 0; i < mRB_CountryISO.length; i++) {
                    log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(lCountryISO[i]) mRB_CountryISO[i].isSelected():" + mRB_CountryISO[i].isSelected());
                    if (mRB_CountryISO[i].isSelected()) {
                        log("Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(lCountryISO[i]):" + lCountryISO[i]);
                        Manager_Pref.CZZ_EasterEgg_Setting_CountryISO.set(lCountryISO[i]);
                        break;
                    }
                }

                // Checked writes false, matching the inverted load above.
                if (mTB_DevMode.isChecked()) {
                    Manager_Pref.CZZ_Debugging.set(false);
                } else {
                    Manager_Pref.CZZ_Debugging.set(true);
                }

                if (mTB_AddOffMode.isChecked()) {
                    log("AddOffMode 체크가 안되어있음");
                    Manager_Pref.CZZ_EasterEgg_AddOffMode.set(false);
                } else {
                    log("AddOffMode 체크가 되어있음");
                    Manager_Pref.CZZ_EasterEgg_AddOffMode.set(true);
                }

                // Preferences are already saved locally before this update request, so they stay
                // changed even if the server reply is not code 0.
                JMM_ZZZ_CountryChoice jmm = new JMM_ZZZ_CountryChoice();
                jmm.Call_Email = Manager_Login.getUser().mEmail;
                jmm.Call_IsUpdate = true;
                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZZZ_CountryChoice>() {
                    @Override
                    public void onResult(JMM_ZZZ_CountryChoice pJMM) {
                        // On code 0 the dialog closes and System.exit ends the process. On any
                        // other code the dialog stays open, and pressing OK again re-saves the
                        // preferences and sends another update.
                        if (pJMM.Reply_ZZ_ResultCode == 0) {
                            mDialog.dismiss();
                            System.exit(0);
                        }
                    }
                }).start();
            }
        });
        // Shown only after every control and listener is in place.
        mDialog.show();
    }
}
