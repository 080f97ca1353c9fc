/*
 * A screen where the user types an email address and asks the server to send a password-change
 * email. init builds the title bar and one ScalableLayout holding a label, an email field and
 * Cancel and Send buttons, and stores the email field for the click listeners. Send checks the
 * address, hides the keyboard and sends JMM_User_ZZ_RequestEmailToChangePassword on a background
 * task. It then shows the server's reply message and either reports failure or pops this fragment.
 * addmClauseText appends a tappable terms strip that pushes the cached FClause fragment.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_User_ZZ_RequestEmailToChangePassword;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.ssomai.android.scalablelayout.ScalableLayout;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.view.CMTitleBar;

public class FLoginFindPassword extends BaseFrag {

    private BaseActivity        mAmain;
    private LinearLayout        mLL_Field;
    private EditText            mET_InputEmail;

    static void log(String pLog) {
        JMLog.e("FLoginSignup] " + pLog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("onCreateView");
        // The layout id is assigned before delegating to super.onCreateView, so the base class
        // call sees this fragment's layout.
        layout = R.layout.f_findpassword;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // ----------------------------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // init runs after the base call because it needs getActivity() and the created view for
        // its findViewById lookups.
        init();
    }

    @Override
    public void updateData(Bundle args) {
    }

    private void init() {
        log("init");
        // mAmain is kept for the clause strip's click handler, which asks it for the showing
        // fragment and pushes a new one.
        mAmain = (BaseActivity) getActivity();

        FrameLayout lSL_TitleBar = (FrameLayout) findViewById(R.id.findpassword_titlebar);
        CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.Membership.SearchPassword.get());
        FrameLayout.LayoutParams params_TitleBar = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lSL_TitleBar.addView(lTitleBar, params_TitleBar);

        FrameLayout mFL_Main = (FrameLayout) findViewById(R.id.findpassword_content);

        mLL_Field = new LinearLayout(getActivity());
        FrameLayout.LayoutParams params_Field = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mFL_Main.addView(mLL_Field, params_Field);

        // Layout Set
        mLL_Field.setBackgroundColor(0xffffffff);
        mLL_Field.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // ----------------------------------------

        ScalableLayout lSL_InputEmail = new ScalableLayout(getActivity(), 1242, 1760);
        lSL_InputEmail.setBackgroundColor(Clrs.Background_Login_Gray.getARGB());
        // Children of lSL_InputEmail are placed in its own 1242 x 1760 coordinate space through
        // ScalableLayout's addNew* calls (text size first where there is one, then x, y, width,
        // height).
        mLL_Field.addView(lSL_InputEmail, params);

        // The label spans the full 1242 width at y = 70, with height 188 (200 - 12).
        TextView lTV_InputEmail = lSL_InputEmail.addNewTextView(LSAT.Membership.ResetPassword.get(), 50, 0, 70, 1242, 200 - 12);
        lTV_InputEmail.setTextColor(Clrs.Text_Login_GrayDark.getARGB());
        lTV_InputEmail.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        // The field sits at x = 60 with width 1122, leaving 1242 - 60 - 1122 = 60 on the right, so
        // it is centred.
        mET_InputEmail = lSL_InputEmail.addNewEditText(50, 60, 258, 1122, 200 - 20);
        mET_InputEmail.setHint(LSAT.Membership.InputEmail.get());
        mET_InputEmail.setHintTextColor(Clrs.Text_Login_GrayLight.getARGB());
        mET_InputEmail.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mET_InputEmail.setMaxLines(1);
        // Single-line mode keeps the field to one line, so Enter cannot add a line break to the
        // address.
        mET_InputEmail.setSingleLine();
        mET_InputEmail.setBackgroundColor(Color.WHITE);

        // ----------------------------------------

        ImageView lCancelBtn = lSL_InputEmail.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_findemail_btn_cancel_n, R.drawable.zz_findemail_btn_cancel_p), 60, 495, 180 * 3, 200 - 20);
        // The two 540-wide buttons sit at x = 60 and x = 642: Cancel ends at 600, a 42-unit gap
        // follows, and Send ends at 1182, leaving the same 60 margin as the field.
        lCancelBtn.setOnClickListener(mCancelBtnClickListener);
        // The label has the same rectangle as the button image, so the text is drawn over the
        // button graphic.
        TextView lTV_Cancel = lSL_InputEmail.addNewTextView(LSAT.Basic.Cancel.get(), 60, 60, 495, 180 * 3, 200 - 20);
        lTV_Cancel.setTextColor(Color.WHITE);
        lTV_Cancel.setGravity(Gravity.CENTER);
        lTV_Cancel.setPaintFlags(lTV_Cancel.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

        // ----------------------------------------

        ImageView lSendBtn = lSL_InputEmail.addNewImageView(Tool_App.createButtonDrawable(R.drawable.zz_findemail_btn_send_n, R.drawable.zz_findemail_btn_send_p), 642, 495, 180 * 3, 200 - 20);
        lSendBtn.setOnClickListener(mSendBtnClickListener);

        TextView lTV_Send = lSL_InputEmail.addNewTextView(LSAT.Basic.Send.get(), 60, 642, 495, 180 * 3, 200 - 20);
        lTV_Send.setTextColor(Color.WHITE);
        lTV_Send.setGravity(Gravity.CENTER);
        lTV_Send.setPaintFlags(lTV_Cancel.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    /**
     * Cancel only hides the soft keyboard for the email field's window; it neither clears the
     * field nor leaves the screen.
     */
    private View.OnClickListener mCancelBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            log("tagdev3 mCancelBtnClickListener");
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mET_InputEmail.getWindowToken(), 0);
        }
    };

    /**
     * 요청 서버 통신 : JMM_User_ZZ_RequestEmailToChangePassword
     */
    private View.OnClickListener mSendBtnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            log("tagdev3 mSendBtnClickListener");

            // The address is read once here and captured as a final value by the background task
            // below.
            final String lEmail = mET_InputEmail.getText().toString();

            // The only format check is that both "@" and "." appear anywhere, so "user@host" is
            // rejected with a toast and no request, while "a.b@c" passes.
            if (!(lEmail.contains("@") && lEmail.contains("."))) {
                Tool_App.toastL(LSAT.Error.EmailWrittenInNotSuitableFormat.get());
                return;
            }

            // The keyboard is hidden only after the address passes the check, so a rejected entry
            // leaves it open for editing.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mET_InputEmail.getWindowToken(), 0);

            new AsyncTask_Void() {

                // mJMM is shared between the background step, which fills it, and the post-execute
                // step, which reads its reply message.
                private JMM_User_ZZ_RequestEmailToChangePassword mJMM;

                @Override
                public void task2_InBackground() throws Throwable {
                    log("task2_InBackground");

                    mJMM = new JMM_User_ZZ_RequestEmailToChangePassword();
                    mJMM.Call_Email = lEmail;

                    // A failed send and an unsuccessful server reply are both turned into an
                    // exception, so post-execute sees a non-null e in either case.
                    if (!Tool_App.sendJMM(mJMM) || !mJMM.isSuccess()) {
                        throw new IllegalStateException("통신 실패");
                    }
                }

                @Override
                public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
                    super.task9_InPostExecute(e, pIsCancelled);
                    log("task9_InPostExecute");

                    // If the task was cancelled, nothing is shown and the screen stays as it is.
                    if (!pIsCancelled) {
                        // The server's reply message is toasted before the outcome is checked, so
                        // it appears on success and on failure.
                        Tool_App.toastL(mJMM.Reply_ZZ_ResultMessage);
                        if (e != null) {
                            Tool_App.toast(LSAT.Error.FailedByUnknownReason.get());
                            JMLog.uex(e);
                        } else {
                            // Only a successful request closes this screen and returns to the
                            // previous fragment.
                            popFragment();
                        }
                    }
                }
            }.executeAsyncTask();
        }
    };

    /**
     * Adds a 1242 x 248 gray strip showing HTML-formatted terms text to mLL_Field. It depends on
     * init having set mLL_Field and mAmain first.
     */
    private void addmClauseText() {
        ScalableLayout lSL_ClauseText = new ScalableLayout(getActivity(), 1242, 248);
        lSL_ClauseText.setBackgroundColor(Clrs.Background_Login_Gray.getARGB());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLL_Field.addView(lSL_ClauseText, params);

        TextView lTV_Text = lSL_ClauseText.addNewTextView("", 43, 0, 82, 1242, 92);
        lTV_Text.setText(Html.fromHtml(LSAT.Basic.Bysiginginyouagree.get()));
        lTV_Text.setTextColor(Clrs.Text_Login_GrayLight.getARGB());
        lTV_Text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        lSL_ClauseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the activity reports no showing fragment, the cached find-password fragment
                // is the one hidden behind the pushed screen.
                BaseFrag hideF = mAmain.getShowingFrag();
                if (hideF == null) {
                    hideF = getResManager().f_Findpassword;
                }

                // The clause fragment is created lazily once and then reused from the resource
                // manager on later taps.
                if (getResManager().f_Clause == null) {
                    getResManager().f_Clause = new FClause();
                }
                mAmain.pushFragment(getResManager().f_Clause, null, R.id.content, "2130903096", true, BaseActivity.FragmentAnimationType.SlidInOut, hideF);
            }
        });
    }
}
