/*
 * Keeps the app's single signed-in user in memory and in a private file, and drives sign-in,
 * sign-up and profile changes against the server. Successful sign-ins, sign-ups and modifications
 * end in setUser. With auto-login, setUser stamps the time and writes the user to the userdata
 * file; otherwise the user lives only in sUserData. getUserUUID and getUser first call
 * checkAutoLogin_IsInactive, which reloads the file when no user is in memory and drops it after
 * 180 idle days or when the server reports the account inactive. Sign-up and modify requests run
 * on Thread_SignUp and Thread_Modify, which show a progress dialog, send the request on a worker
 * thread and hand the reply back through a posted Runnable, while SNS sign-ins report outcomes
 * through EventBus events and toasts.
 */
package kr.co.lorbemex.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.igaworks.liveops.core.LiveOpsUser;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.io.JMFileStream;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.dbstr_enum.E_S3Bucket;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everyshot.server.message.JMM_User_Get;
import com.cyrerio.everyshot.server.message.JMM_User_IsInactive;
import com.cyrerio.everyshot.server.message.JMM_User_Modify;
import com.cyrerio.everyshot.server.message.JMM_User_Profile_Set;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_Facebook;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_GooglePlus;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_KaKaoTalk;
import com.cyrerio.everyshot.server.message.JMM_User_SignIn_With_CyreRio;
import com.cyrerio.everyshot.server.message.JMM_User_SignUpCheck_NickName_Duplicated;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_EverySing;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_Facebook;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_GooglePlus;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_KaKaoTalk;
import com.cyrerio.everyshot.server.message.JMM_User_SignUp_With_CyreRio;
import com.cyrerio.everyshot.server.message.JMM____Common;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNDate;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.TimeZone;

import kr.co.lorbemex.FLoginLogin;
import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.gcm.ShotGcmListenerService;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.SNUser_SNSLogin;
import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_CloudFront;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_Direct;

import org.json.JSONObject;

public class Manager_Login
{
    static final int IMAGE_MAX_SIZE = 40000;

    /**
     * Every log line from this class goes through JMLog.d with a "Manager_Login] " prefix, so the
     * class's output can be filtered by that text.
     */
    static void log(String pLog) { JMLog.d("Manager_Login] " + pLog); }

    /**
     * Holds the dialog most recently built by showNeedToLoginDialog; its two button handlers
     * dismiss it through this static field.
     */
    private static DialogPlus mDialog;

    /**
     * Callback for doLoginedJob, invoked only when a user is logged in at the moment the posted
     * check runs.
     */
    public interface OnLoginedListener
    {
        public void onLoginUpdated();
    }

    /**
     * The persisted session record: sUserData is written whole to the userdata file by
     * updateUserDataToFile and read back in place by checkAutoLogin_IsInactive and checkAutoLogin.
     */
    public static class UserData extends JMStructure
    {
        /**
         * isLogined treats a UUID in this user above zero as logged in; that is the only login
         * test used in this class.
         */
        public SNUser mUser = new SNUser();
        public long mUserPolicy_LastUpdatedDateTime = 0L;
        /**
         * Zero until setUser(..., true) stamps JMDate.getCurrentTime(); checkAutoLogin_IsInactive
         * treats zero as "ask the server" and any other value as the start of the 180-day local
         * window.
         */
        public long mDateTime_LastLogined = 0;

    }

    /**
     * The one shared session. clearUserFile replaces this object rather than emptying it, so
     * callers should read it through this field each time instead of keeping a reference to an
     * older UserData.
     */
    public static UserData sUserData = new UserData();

    /**
     * Ends the session by resetting memory and deleting the saved file, then points the analytics
     * user and push setting at the logged-out state.
     */
    public static void logout()
    {
        Manager_Login.log("logout");
        clearUserFile();

        // The analytics user is switched to "0", the same value getUserUUID returns when nobody is
        // logged in.
        LiveOpsUser.login(Tool_App.getApplication().getAppContext(), "0");
        ShotGcmListenerService.updateReceivePush(true);
    }

    /**
     * Restores a saved session when none is in memory and decides whether it may stay. With a
     * last-login stamp of zero the server is asked through JMM_User_IsInactive and the stream is
     * closed in its callback; with a stamp, the 180-day check is done locally. A missing file, an
     * unreadable one, or one whose UUID is not positive resets the session through clearUserFile.
     */
    public static void checkAutoLogin_IsInactive()
    {
        log("dev1 checkAutoLogin_IsInactive");
        // Once a user is in memory the whole check is skipped, which keeps the frequent calls from
        // getUserUUID and getUser cheap.
        if (sUserData.mUser.mUserUUID <= 0)
        {
            if (getFile_UserData().exists())
            {
                log("dev1 checkAutoLogin_IsInactive File_UserData exists");
                // The stream is created once here and closed on every branch below; on the
                // server-check path it is closed inside the reply callback rather than before the
                // request.
                final JMFileStream fs = new JMFileStream(getFile_UserData());
                try
                {
                    // read fills the shared sUserData in place; any exception lands in the catch
                    // below, which logs, closes and clears, so a corrupt file ends the session.
                    sUserData.read(fs);
                    if (0 < sUserData.mUser.mUserUUID)
                    {
                        log("dev1 checkAutoLogin_IsInactive sUserData.mDateTime_LastLogined " + Manager_Login.sUserData.mDateTime_LastLogined);
                        if (Manager_Login.sUserData.mDateTime_LastLogined == 0)
                        {
                            // No local stamp exists, so the server decides; until its reply
                            // arrives, the user just read from the file stays in sUserData and
                            // counts as logged in.
                            JMM_User_IsInactive jmm = new JMM_User_IsInactive();
                            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_IsInactive>()
                            {
                                @Override
                                public void onResult(JMM_User_IsInactive jmm)
                                {
                                    // A non-zero result code leaves the loaded user in memory;
                                    // only the stream is closed.
                                    if (jmm.Reply_ZZ_ResultCode == 0)
                                    {
                                        Manager_Login.log("dev1 checkAutoLogin_IsInactive jmm.Reply_IsInactive: " + jmm.Reply_IsInactive);
                                        if (jmm.Reply_IsInactive)
                                        {
                                            Manager_Login.logout();
                                            fs.close();
                                            Manager_Login.clearUserFile();
                                        }
                                        else
                                        {
                                            fs.close();
                                            checkAutoLogin();
                                        }
                                    }
                                    else
                                    {
                                        fs.close();
                                    }
                                }
                            }).start();
                        }
                        else
                        {
                            // 180L forces long arithmetic: 180 × 24 × 60 × 60 × 1000 =
                            // 15,552,000,000 ms, which would overflow an int whose maximum is
                            // 2,147,483,647. Inside the window the file's user stays loaded with
                            // no server call.
                            log("dev1 checkAutoLogin_IsInactive sUserData.mDateTime_LastLogined != 0");
                            // 180 days
                            if (Tool_Common.isNotInInterval(sUserData.mDateTime_LastLogined, 180L * 24 * 60 * 60 * 1000))
                            {
                                log("dev1 checkAutoLogin_IsInactive isNotInInterval 180*JMDate.TIME_Day");
                                Manager_Login.logout();
                                fs.close();
                                Manager_Login.clearUserFile();
                            }
                            else
                            {
                                fs.close();
                            }
                        }
                    }
                    else
                    {
                        // A stored UUID of zero or less is treated as no session, and the file is
                        // removed.
                        fs.close();
                        clearUserFile();
                    }
                }
                catch (Throwable e)
                {
                    JMLog.ex(e);
                    fs.close();
                    clearUserFile();
                }
            }
            else
            {
                // No file means no session; clearUserFile still replaces sUserData with an empty
                // record.
                clearUserFile();
            }
        }
    }

    /**
     * Reloads the saved user as checkAutoLogin_IsInactive does, then, when the network is
     * available, refreshes it from the server with JMM_User_Get. Offline, or when the request
     * fails, the file's copy stays in memory unchanged.
     */
    public static void checkAutoLogin()
    {
        if (sUserData.mUser.mUserUUID <= 0)
        {
            if (getFile_UserData().exists())
            {
                final JMFileStream fs = new JMFileStream(getFile_UserData());
                try
                {
                    sUserData.read(fs);
                    if (0 < sUserData.mUser.mUserUUID)
                    {
                        // The file has been read in full, so the stream is closed before the
                        // request instead of in its callback.
                        fs.close();

                        if (Tool_App.isNetworkAvailable())
                        {
                            // The time zone is sent as whole hours, truncated toward zero by
                            // integer division: a raw offset of 32,400,000 ms gives 9, and
                            // 19,800,000 ms (5.5 hours) gives 5.
                            JMM_User_Get jmm = new JMM_User_Get();
                            // raw offset in hours
                            jmm.Call_TimeZone = (int) (TimeZone.getDefault().getRawOffset() / 3600000L);
                            // sUserData now holds a positive UUID, so the inactivity check inside
                            // getUserUUID returns at once and this yields the stored UUID.
                            jmm.Call_UserUUID = Manager_Login.getUserUUID();
                            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Get>()
                            {
                                @Override
                                public void onResult(JMM_User_Get jmm)
                                {
                                    // A failed request leaves the file-loaded user as it is.
                                    if (jmm.isSuccess())
                                    {
                                        log("dev2 mDateTime_LastPasswordChanged: " +
                                                jmm.Reply_User.mDateTime_LastPasswordChanged.getTime() +
                                                ">" + Manager_Login.sUserData.mUser.mDateTime_LastPasswordChanged.getTime());
                                        // The server copy is kept only for a joined account whose
                                        // password was not changed after the stored copy: stored
                                        // 1000 and server 1000 keep the session, server 2000 logs
                                        // out. A kept copy goes through setUser(..., true), which
                                        // restamps the last-login time and rewrites the file.
                                        if (jmm.Reply_User.mUserStatusType == E_UserStatusType.O1_Joined && jmm.Reply_User.mDateTime_LastPasswordChanged.getTime() <= Manager_Login.sUserData.mUser.mDateTime_LastPasswordChanged.getTime())
                                        {
                                            Manager_Login.setUser(jmm.Reply_User, true);
                                        }
                                        else
                                        {
                                            Manager_Login.logout();
                                        }
                                    }
                                }
                            }).start();
                        }
                    }
                    else
                    {
                        fs.close();
                        clearUserFile();
                    }
                }
                catch (Throwable e)
                {
                    JMLog.ex(e);
                    fs.close();
                    clearUserFile();
                }
            }
            else
            {
                clearUserFile();
            }
        }
    }

    /**
     * Looks only at memory and never loads the saved file, unlike getUserUUID and getUser.
     */
    public static boolean isLogined()
    {
        return sUserData.mUser.mUserUUID > 0;
    }

    /**
     * Loads any saved session first, then returns the UUID, or 0 when nobody is logged in.
     */
    public static long getUserUUID()
    {
        checkAutoLogin_IsInactive();

        return isLogined() ? sUserData.mUser.mUserUUID : 0;
    }

    /**
     * Loads any saved session first; the returned SNUser is the object held in sUserData, so
     * changes to it alter the in-memory session but not the file.
     */
    public static SNUser getUser()
    {
        checkAutoLogin_IsInactive();

        return sUserData.mUser;
    }

    /**
     * The login state is tested when the posted Runnable runs, not at call time, and with
     * isLogined, which does not load the saved file. A null listener is allowed and simply
     * skipped.
     */
    public static void doLoginedJob(final Context pContext, final OnLoginedListener pListener)
    {
        Tool_App.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(!isLogined()) showNeedToLoginDialog(pContext);
                else if(pListener != null) pListener.onLoginUpdated();
            }
        });
    }

    /**
     * Builds a non-cancelable bottom dialog from R.layout.d_needtologin; Cancel dismisses it and
     * posts Events.LoginCancel, Login opens the sign-in screen through ResourceManager and then
     * dismisses.
     */
    private static void showNeedToLoginDialog(final Context pContext)
    {
        Holder mHolder = new ViewHolder(R.layout.d_needtologin);
        mDialog = DialogPlus.newDialog(pContext)
                .setContentHolder(mHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .create();

        TextView lTitle = (TextView) mHolder.getInflatedView().findViewById(R.id.d_needtologin_title);
        TextView lContent = (TextView) mHolder.getInflatedView().findViewById(R.id.d_needtologin_content);
        Button l_Cancel_Button = (Button) mHolder.getInflatedView().findViewById(R.id.d_needtologin_cancel_btn);
        Button l_Ok_Button = (Button) mHolder.getInflatedView().findViewById(R.id.d_needtologin_ok_btn);

        // Title, message and both button labels come from the localized LSAT.Basic strings.
        lTitle.setText(LSAT.Basic.YouNeedToLoginTitle.get());
        lContent.setText(LSAT.Basic.YouNeedToLoginMessage.get());

        l_Cancel_Button.setText(LSAT.Basic.Cancel.get());
        Tool_App.setBackgroundDrawable(
                l_Cancel_Button,
                Tool_App.createButtonDrawable(
                        R.drawable.zz_dialog_btn_cancel_n,
                        R.drawable.zz_dialog_btn_cancel_p));
        // With setCancelable(false) the two buttons are the way out of the dialog, so each handler
        // must dismiss it.
        l_Cancel_Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialog.dismiss();
                EventBus.getDefault().post(new Events.LoginCancel());
            }
        });

        l_Ok_Button.setText(LSAT.Basic.Login.get());
        Tool_App.setBackgroundDrawable(
                l_Ok_Button,
                Tool_App.createButtonDrawable(
                        R.drawable.zz_dialog_btn_ok_n,
                        R.drawable.zz_dialog_btn_ok_p));
        l_Ok_Button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ResourceManager.launchSignin(pContext);
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Direct S3 image built from the current user, falling back to the default sign-up profile
     * picture.
     */
    public static RobustDrawable getUserProfileDrawable()
    {
        return new RD_S3_Direct(getUser()).setDefaultBitmapResource(R.drawable.zz_signup_profile_default);
    }

    /**
     * pPath is handed to RD_S3_Direct as it is; pResource is the fallback bitmap.
     */
    public static RobustDrawable getUserProfileDrawable_S3_Direct(final String pPath, int pResource)
    {
        return new RD_S3_Direct(pPath).setDefaultBitmapResource(pResource);
    }

    /**
     * Loads pPath through CloudFront from the EveryShot bucket, with pResource as the fallback
     * bitmap.
     */
    public static RobustDrawable getUserProfileDrawable_EveryShot(final String pPath, int pResource)
    {
        return new RD_S3_CloudFront(pPath, E_S3Bucket.EveryShot).setDefaultBitmapResource(pResource);
    }

    /**
     * Size-specific S3 key from getS3Key_User_Image, served through RD_S3_CloudFront from the
     * EverySing bucket, unlike the EveryShot bucket used by getUserProfileDrawable_EveryShot.
     */
    public static RobustDrawable getUserProfileDrawable(int pSize)
    {
        return new RD_S3_CloudFront(getUser().getS3Key_User_Image(pSize), E_S3Bucket.EverySing).setDefaultBitmapResource(R.drawable.zz_signup_profile_default);
    }

    /**
     * Same source as the one-argument overload, with a caller-chosen fallback resource.
     */
    public static RobustDrawable getUserProfileDrawable(int pSize, int pResource)
    {
        return new RD_S3_CloudFront(getUser().getS3Key_User_Image(pSize), E_S3Bucket.EverySing).setDefaultBitmapResource(pResource);
    }


    /**
     * Builds a new File each call for the private directory plus "/userdata"; the file may not
     * exist, and this method does not create it.
     */
    public static File getFile_UserData()
    {
        return new File(Manager_File.getDir_Private().getAbsolutePath() + "/userdata");
    }

    public static boolean isExistUserData()
    {
        return getFile_UserData().exists();
    }

    /**
     * Non-auto login: the user is kept in memory only, and any saved file is deleted.
     */
    public static void setUser(SNUser pUser)
    {
        setUser(pUser, false);
    }


    /**
     * Deletes the locally cached original image file that RD_S3_Direct keeps for this user; the
     * result of delete is ignored, so a missing file is not an error.
     */
    public static void deleteUserProfileImage(SNUser pUser)
    {
        RD_S3_Direct lKey_User = new RD_S3_Direct(pUser);

        final File l_ResourceFile = lKey_User.getRDCS().getCacheFile_Original();
        l_ResourceFile.delete();
    }

    public static void setUser(SNUser pUser, boolean pIsAutoLogin)
    {
        if (pIsAutoLogin == true)
        {
            // Auto-login: store, stamp now, and persist, so checkAutoLogin_IsInactive can restore
            // this user later and measure its 180-day window from this moment.
            sUserData.mUser = pUser;
            sUserData.mDateTime_LastLogined = JMDate.getCurrentTime();

            updateUserDataToFile();
        }
        else
        {
            // clearUserFile must run first: it replaces sUserData with a new UserData, so
            // assigning mUser before it would be lost. The new session keeps mDateTime_LastLogined
            // at 0 and lives only in memory.
            clearUserFile();

            sUserData.mUser = pUser;
        }
    }

    /**
     * Synchronized on the class so two writers cannot interleave on the same file. A failed write
     * deletes the file and, through clearUserFile, also resets the in-memory session.
     */
    private static synchronized void updateUserDataToFile()
    {
        final JMFileStream fs = new JMFileStream(getFile_UserData());
        try
        {
            fs.writeObject(Manager_Login.sUserData);
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
            clearUserFile();
        }
        finally
        {
            // The stream is closed on every path, including after clearUserFile has deleted the
            // file.
            fs.close();
        }
    }

    /**
     * sUserData is replaced before the file is deleted, so isLogined turns false even if the
     * delete fails.
     */
    public static void clearUserFile()
    {
        Manager_Login.sUserData = new UserData();

        if (getFile_UserData().exists())
        {
            getFile_UserData().delete();
        }
    }

    /**
     * Returns true only when the server confirms the nickname is free; a send failure, an
     * unsuccessful reply and a duplicate all return false, so false alone does not mean taken. The
     * request runs on the caller's thread, since its reply fields are read right after sendJMM
     * returns.
     */
    public static boolean CheckDuplicateNickName(String pNickName)
    {
        JMM_User_SignUpCheck_NickName_Duplicated l_JMM = new JMM_User_SignUpCheck_NickName_Duplicated();
        l_JMM.Call_NickName = pNickName;

        if (Tool_App.sendJMM(l_JMM) == false) return false;
        if (l_JMM.isSuccess() == false) return false;

        // 중복된다는거니까 반대로 리턴을 줌
        return !l_JMM.Reply_IsDuplicated;
    }


    /**
     * Both ID and password are trimmed, and the password is sent as Tool_JMM.encyrpt of its UTF-8
     * bytes. pListener is required: it is called with the reply on success and failure, and with a
     * made-up reply of code -1 and a generic message if building or sending the request throws.
     */
    public static void signin_WithEverySing_Async(final Context pContext, final String pID, final String pPassword, final boolean pIsAutoLogin, final boolean pIsRememberEmail, final OnJMMResultListener<JMM_User_SignIn_With_EverySing> pListener)
    {
        log("signin_WithEverySing_Async");

        final boolean l_IsAutoLogin = pIsAutoLogin;
        final boolean l_IsRememberEmail = pIsRememberEmail;

        try
        {
            JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
            jmm.Call_Email = pID.trim();
            jmm.Call_Password = Tool_JMM.encyrpt(pPassword.trim().getBytes("UTF-8"));

            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_EverySing>()
            {
                @Override
                public void onResult(JMM_User_SignIn_With_EverySing jmm)
                {
                    if (jmm.Reply_ZZ_ResultCode == 0)
                    {
                        log("signin_WithEverySing_Async ResultCode_OK");

                        // A checked remember box stores the e-mail the server returned, not the
                        // typed one; otherwise the stored e-mail is blanked.
                        if (l_IsRememberEmail)
                        {
                            Manager_Pref.CZZZ_RememberUserEmail.set(jmm.Reply_User.mEmail);
                        }
                        else
                        {
                            Manager_Pref.CZZZ_RememberUserEmail.set("");
                        }
                        // The session is set before the listener runs, so the listener already
                        // sees the user as logged in; pIsAutoLogin decides whether it is written
                        // to the userdata file.
                        Manager_Login.setUser(jmm.Reply_User, l_IsAutoLogin);
                        Manager_Pref.CUser_LastLoginMethod.set("Everysing");
                        Manager_Analytics.sendEvent("Account","Login_completed","EverysingLogin",1L);
                        ShotGcmListenerService.updateReceivePush(true);

                        // The analytics user becomes the decimal form of the UUID, the counterpart
                        // of the "0" set by logout.
                        igaWorkUpdateLoginInfo(jmm.Reply_User);
                        pListener.onResult(jmm);
                    }
                    else
                    {
                        pListener.onResult(jmm);
                    }
                }
            }).start();
        }
        catch (Throwable e)
        {
            JMLog.ex(e);
            // The failure reply is delivered through Tool_App.post rather than from inside this
            // catch.
            Tool_App.post(new Runnable()
            {
                @Override
                public void run()
                {
                    JMM_User_SignIn_With_EverySing jmm = new JMM_User_SignIn_With_EverySing();
                    jmm.Reply_ZZ_ResultCode = -1;
                    jmm.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                    pListener.onResult(jmm);
                }
            });
        }
    }

    /**
     * The password is trimmed and encrypted as in sign-in, and gender becomes "M" or "F". The
     * chosen profile file is passed with no URL, so Thread_SignUp skips its download step when the
     * file is present.
     */
    public static void signup_WithEverySing_Async(final Activity pActivity,
                                                  final String pEmail,
                                                  final String pPassword,
                                                  final String pUserName,
                                                  final SNDate pBirthDay,
                                                  final boolean pIsMale,
                                                  final String pNickName,
                                                  final File pProfileFile,
                                                  final OnJMMResultListener<JMM_User_SignUp_With_EverySing> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_EverySing>(pActivity, new JMM_User_SignUp_With_EverySing(), pProfileFile, null, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Password = Tool_JMM.encyrpt(pPassword.trim().getBytes("UTF-8"));
                getJMM_SignUp().Call_Name = pUserName;
                getJMM_SignUp().Call_NickName = pNickName;
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }

    /**
     * Tells LiveOpsUser which user is active using the UUID as a string, e.g. 12345 becomes
     * "12345".
     */
    public static void igaWorkUpdateLoginInfo(SNUser pReply_User)
    {
        long lUUID = pReply_User.mUserUUID;
        String uuid = Long.toString(lUUID);

        log("dev2 User ReLogin UUID=" + uuid);
        LiveOpsUser.login(Tool_App.getApplication().getAppContext(), uuid);
    }

    /**
     * Sends birthday and gender only; with a non-null pProfileImageFile, Thread_Modify also
     * uploads it after the change succeeds, and with null the image step is skipped.
     */
    public static void modify_UserInfo_Async(Activity pActivity, File pProfileImageFile, SNDate pBirthDay, String pGender, OnJMMResultListener<JMM_User_Modify> pListener)
    {
        new Thread_Modify<JMM_User_Modify>(pActivity, new JMM_User_Modify(), pProfileImageFile, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_Modify().Call_BirthDay = pBirthDay;
                getJMM_Modify().Call_Gender = pGender;
            }

            @Override
            protected SNUser getReplyUser_Modify()
            {
                return getJMM_Modify().Reply_User;
            }
        }.start();
    }

    /**
     * Same as the overload above, plus a new nickname.
     */
    public static void modify_UserInfo_Async(Activity pActivity, File pProfileImageFile, SNDate pBirthDay, String pGender, String pNickName, OnJMMResultListener<JMM_User_Modify> pListener)
    {
        new Thread_Modify<JMM_User_Modify>(pActivity, new JMM_User_Modify(), pProfileImageFile, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_Modify().Call_BirthDay = pBirthDay;
                getJMM_Modify().Call_Gender = pGender;
                getJMM_Modify().Call_NickName = pNickName;
            }

            @Override
            protected SNUser getReplyUser_Modify()
            {
                return getJMM_Modify().Reply_User;
            }
        }.start();
    }

    /**
     * With pPasswordIsExist the old and new passwords are both sent, otherwise only the new one.
     * Unlike sign-in, the passwords are encrypted as given, without trimming. No profile file is
     * passed, so no image is uploaded.
     */
    public static void modify_UserPassword_Async(Activity pActivity, final boolean pPasswordIsExist, final String pOldPassword, final String pNewPassword, OnJMMResultListener<JMM_User_Modify> pListener)
    {
        new Thread_Modify<JMM_User_Modify>(pActivity, new JMM_User_Modify(), null, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                if (pPasswordIsExist)
                {
                    byte[] mPassword = Tool_JMM.encyrpt(pOldPassword.getBytes("UTF-8"));
                    byte[] mNewPassword = Tool_JMM.encyrpt(pNewPassword.getBytes("UTF-8"));
                    getJMM_Modify().Call_OldPassword = mPassword;
                    getJMM_Modify().Call_NewPassword = mNewPassword;
                }
                else
                {
                    byte[] mNewPassword = Tool_JMM.encyrpt(pNewPassword.getBytes("UTF-8"));
                    getJMM_Modify().Call_NewPassword = mNewPassword;
                }
            }

            @Override
            protected SNUser getReplyUser_Modify()
            {
                return getJMM_Modify().Reply_User;
            }
        }.start();
    }


    /**
     * URL variant: Thread_SignUp gets no file, so it downloads pSNS_ProfileURL into a temp cache
     * file and uploads that as the profile image, while the same URL is also sent in the sign-up
     * call.
     */
    public static void signup_WithGooglePlus_Async_URL(final Activity pActivity,
                                                       final String pEmail,
                                                       final String pName,
                                                       final String pNickName,
                                                       final SNDate pBirthDay,
                                                       final boolean pIsMale,
                                                       final String pSNS_ID,
                                                       final String pSNS_ProfileURL,
                                                       OnJMMResultListener<JMM_User_SignUp_With_GooglePlus> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_GooglePlus>(pActivity, new JMM_User_SignUp_With_GooglePlus(), null, pSNS_ProfileURL, pListener)
                {
                    @Override
                    protected void setCall() throws Exception
                    {
                        getJMM_SignUp().Call_BirthDay = pBirthDay;
                        getJMM_SignUp().Call_Email = pEmail;
                        getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                        getJMM_SignUp().Call_Name = pName;
                        getJMM_SignUp().Call_NickName = pNickName;

                        getJMM_SignUp().Call_GooglePlusID = pSNS_ID;
                        getJMM_SignUp().Call_GooglePlus_ProfileURL = pSNS_ProfileURL;
                    }

                    @Override
                    protected SNUser getReplyUser()
                    {
                        return getJMM_SignUp().Reply_User;
                    }
                }.start();
    }

    /**
     * File variant: the picked file is uploaded directly and the Google profile URL field is sent
     * as an empty string.
     */
    public static void signup_WithGooglePlus_Async_File(final Activity pActivity,
                                                        final String pEmail,
                                                        final String pName,
                                                        final String pNickName,
                                                        final SNDate pBirthDay,
                                                        final boolean pIsMale,
                                                        final String pSNS_ID,
                                                        final File pSNS_ProfileFile,
                                                        OnJMMResultListener<JMM_User_SignUp_With_GooglePlus> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_GooglePlus>(pActivity, new JMM_User_SignUp_With_GooglePlus(), pSNS_ProfileFile, null, pListener)
                {
                    @Override
                    protected void setCall() throws Exception
                    {
                        getJMM_SignUp().Call_BirthDay = pBirthDay;
                        getJMM_SignUp().Call_Email = pEmail;
                        getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                        getJMM_SignUp().Call_Name = pName;
                        getJMM_SignUp().Call_NickName = pNickName;

                        getJMM_SignUp().Call_GooglePlusID = pSNS_ID;
                        getJMM_SignUp().Call_GooglePlus_ProfileURL = "";
                    }

                    @Override
                    protected SNUser getReplyUser()
                    {
                        return getJMM_SignUp().Reply_User;
                    }
                }.start();
    }


    /**
     * Same flow as the Google URL variant; pNeedEmailSign is passed through as
     * Call_Need_To_Email_Sign.
     */
    public static void signup_WithFacebook_Async_URL(final Activity pActivity,
                                                     final String pEmail,
                                                     final String pName,
                                                     final String pNickName,
                                                     final SNDate pBirthDay,
                                                     final boolean pIsMale,
                                                     final String pSNS_ID,
                                                     final String pSNS_ProfileURL,
                                                     final boolean pNeedEmailSign,
                                                     OnJMMResultListener<JMM_User_SignUp_With_Facebook> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_Facebook>(pActivity, new JMM_User_SignUp_With_Facebook(), null, pSNS_ProfileURL, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickName;

                getJMM_SignUp().Call_FacebookID = pSNS_ID;
                getJMM_SignUp().Call_Facebook_ProfileURL = pSNS_ProfileURL;

                getJMM_SignUp().Call_Need_To_Email_Sign = pNeedEmailSign;
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }

    /**
     * File variant: the file is uploaded and the Facebook profile URL field is sent as an empty
     * string.
     */
    public static void signup_WithFacebook_Async_File(final Activity pActivity,
                                                      final String pEmail,
                                                      final String pName,
                                                      final String pNickName,
                                                      final SNDate pBirthDay,
                                                      final boolean pIsMale,
                                                      final String pSNS_ID,
                                                      final File pSNS_ProfileFile,
                                                      final boolean pNeedEmailSign,
                                                      OnJMMResultListener<JMM_User_SignUp_With_Facebook> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_Facebook>(pActivity, new JMM_User_SignUp_With_Facebook(), pSNS_ProfileFile, null, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickName;

                getJMM_SignUp().Call_FacebookID = pSNS_ID;
                getJMM_SignUp().Call_Facebook_ProfileURL = "";

                getJMM_SignUp().Call_Need_To_Email_Sign = pNeedEmailSign;
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }


    /**
     * URL variant: pProfileURL is downloaded into a temp file for upload and also sent as the
     * CyreRio profile URL.
     */
    public static void signup_WithCyreRio_Async_URL(final Activity pActivity,
                                                   final String pEmail,
                                                   final String pName,
                                                   final String pNickname,
                                                   final SNDate pBirthDay,
                                                   final boolean pIsMale,
                                                   final String pSNS_ID,
                                                   final String pProfileURL,
                                                   OnJMMResultListener<JMM_User_SignUp_With_CyreRio> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_CyreRio>(pActivity, new JMM_User_SignUp_With_CyreRio(), null, pProfileURL, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickname;

                getJMM_SignUp().Call_CyreRioID = pSNS_ID;
                getJMM_SignUp().Call_CyreRio_ProfileURL = pProfileURL;
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }


    /**
     * File variant: unlike the Google and Facebook file variants, the CyreRio profile URL field is
     * left unset rather than set to an empty string.
     */
    public static void signup_WithCyreRio_Async_File(final Activity pActivity,
                                                    final String pEmail,
                                                    final String pName,
                                                    final String pNickname,
                                                    final SNDate pBirthDay,
                                                    final boolean pIsMale,
                                                    final String pSNS_ID,
                                                    final File pProfileFile,
                                                    OnJMMResultListener<JMM_User_SignUp_With_CyreRio> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_CyreRio>(pActivity, new JMM_User_SignUp_With_CyreRio(), pProfileFile, null, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickname;

                getJMM_SignUp().Call_CyreRioID = pSNS_ID;
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }


    /**
     * URL variant: pProfileURL is downloaded into a temp file for upload and also sent as the
     * KakaoTalk profile URL.
     */
    public static void signup_WithKaKaoTalk_Async_URL(final Activity pActivity,
                                                      final String pEmail,
                                                      final String pName,
                                                      final String pNickname,
                                                      final SNDate pBirthDay,
                                                      final boolean pIsMale,
                                                      final String pSNS_ID,
                                                      final String pProfileURL,
                                                      OnJMMResultListener<JMM_User_SignUp_With_KaKaoTalk> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_KaKaoTalk>(pActivity, new JMM_User_SignUp_With_KaKaoTalk(), null, pProfileURL, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickname;

                getJMM_SignUp().Call_KaKaoTalk_ID = pSNS_ID;
                getJMM_SignUp().Call_KaKaoTalk_ProfileURL = pProfileURL;
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }


    /**
     * File variant: the KakaoTalk profile URL field is left unset, as in the CyreRio file variant.
     */
    public static void signup_WithKaKaoTalk_Async_File(final Activity pActivity,
                                                       final String pEmail,
                                                       final String pName,
                                                       final String pNickname,
                                                       final SNDate pBirthDay,
                                                       final boolean pIsMale,
                                                       final String pSNS_ID,
                                                       final File pProfileFile,
                                                       OnJMMResultListener<JMM_User_SignUp_With_KaKaoTalk> pListener)
    {
        new Thread_SignUp<JMM_User_SignUp_With_KaKaoTalk>(pActivity, new JMM_User_SignUp_With_KaKaoTalk(), pProfileFile, null, pListener)
        {
            @Override
            protected void setCall() throws Exception
            {
                getJMM_SignUp().Call_BirthDay = pBirthDay;
                getJMM_SignUp().Call_Email = pEmail;
                getJMM_SignUp().Call_Gender = pIsMale ? "M" : "F";

                getJMM_SignUp().Call_Name = pName;
                getJMM_SignUp().Call_NickName = pNickname;

                getJMM_SignUp().Call_KaKaoTalk_ID = pSNS_ID;
            }

            @Override
            protected SNUser getReplyUser()
            {
                return getJMM_SignUp().Reply_User;
            }
        }.start();
    }


    /**
     * Sends the KakaoTalk ID and picture path and reacts to the result code: 0 stores the user
     * with auto-login and posts MakeActivityChange_FeedMain; -101 posts MakeFragChange_SNSSignUp
     * carrying the collected profile; -10 posts IsInactive only when the reply marks the account
     * inactive and otherwise shows nothing; any other code toasts the server message. No listener
     * is taken, so callers learn the outcome only from these events and toasts.
     */
    public static void signin_WithKaKaoTalk_Async(final Activity pActivity,
                                                  final String pName,
                                                  final String pEmail,
                                                  final String pNickname,
                                                  final SNDate pBirthDay,
                                                  final boolean pIsMale,
                                                  final String pSNS_ID,
                                                  final String pProfileURL)
    {
        log("signin_WithKaKaoTalk_Async");

        // The profile gathered from KakaoTalk is kept for the -101 case, where it travels in a
        // Bundle under "SNSSNUser" to the sign-up screen.
        final SNUser_SNSLogin lUser = new SNUser_SNSLogin();

        lUser.mType = FLoginLogin.E_SNSType.KAKAO;
        lUser.mName = pName;
        lUser.mEmail = pEmail;
        lUser.mNickName = pNickname;
        lUser.mBirthDay = pBirthDay;
        lUser.mIsMale = pIsMale;
        lUser.mID = pSNS_ID;
        lUser.mPicturePath = pProfileURL;

        // Only the KakaoTalk ID and picture path are sent; the e-mail and other fields are used
        // only if the server answers -101.
        JMM_User_SignIn_With_KaKaoTalk jmm = new JMM_User_SignIn_With_KaKaoTalk();
        jmm.Call_KaKaoTalk_ID = pSNS_ID;
        jmm.Call_KaKaoTalk_PicturePath = pProfileURL;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_KaKaoTalk>()
        {
            // The cached profile image is deleted before the user is stored, then the login method
            // is remembered as "Kakao", an analytics event is sent and the server message is
            // toasted. All four SNS sign-ins store the user with auto-login on.
            private void onLogined(SNUser Reply_User, String Reply_ZZ_ResultMessage, boolean pIsSignUp)
            {
                Manager_Login.deleteUserProfileImage(Reply_User);
                Manager_Login.setUser(Reply_User, true);
                Manager_Pref.CUser_LastLoginMethod.set("Kakao");
                Manager_Analytics.sendEvent("Account","Login_completed","KakaoLogin",1L);
                Tool_App.toastL(Reply_ZZ_ResultMessage);
            }

            @Override
            public void onResult(JMM_User_SignIn_With_KaKaoTalk jmm)
            {
                if (jmm.Reply_ZZ_ResultCode == 0)
                {
                    onLogined(jmm.Reply_User, jmm.Reply_ZZ_ResultMessage, false);
                    Events.MakeActivityChange_FeedMain e = new Events.MakeActivityChange_FeedMain();
                    EventBus.getDefault().post(e);
                }
                else if (jmm.Reply_ZZ_ResultCode == -101)
                {
                    Events.MakeFragChange_SNSSignUp e = new Events.MakeFragChange_SNSSignUp();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SNSSNUser", lUser);
                    e.setParam("Bundle", bundle);
                    EventBus.getDefault().post(e);
                }
                else if (jmm.Reply_ZZ_ResultCode == -10)
                {
                    if (jmm.Reply_IsInactive)
                    {
                        // The inactive user sits in a Bundle under the key "Bundle", and that
                        // Bundle is set on the event under "SNUSER"; receivers must unwrap both
                        // keys.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bundle", jmm.Reply_User);
                        Events.IsInactive e = new Events.IsInactive();
                        e.setParam("SNUSER", bundle);
                        EventBus.getDefault().post(e);
                    }
                }
                else
                {
                    Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }


    /**
     * Same result handling as signin_WithKaKaoTalk_Async, with a local check first: an e-mail of
     * three characters or fewer is refused with a toast and no request is sent, e.g. "a@b" (3) is
     * refused and "a@bc" (4) is sent.
     */
    public static void signin_WithCyreRio_Async(final Activity pActivity,
                                               final String pName,
                                               final String pEmail,
                                               final String pNickname,
                                               final SNDate pBirthDay,
                                               final boolean pIsMale,
                                               final String pSNS_ID,
                                               final String pProfileURL)
    {
        final SNUser_SNSLogin lUser = new SNUser_SNSLogin();

        lUser.mType = FLoginLogin.E_SNSType.CYRERIO;
        lUser.mName = pName;
        lUser.mEmail = pEmail;
        lUser.mNickName = pNickname;
        lUser.mBirthDay = pBirthDay;
        lUser.mIsMale = pIsMale;
        lUser.mID = pSNS_ID;
        lUser.mPicturePath = pProfileURL;

        JMM_User_SignIn_With_CyreRio jmm = new JMM_User_SignIn_With_CyreRio();
        jmm.Call_Email = pEmail;
        jmm.Call_CyreRio_ID = pSNS_ID;
        jmm.Call_CyreRio_PicturePath = pProfileURL;
        if (jmm.Call_Email.length() <= 3)
        {
            Tool_App.toastL(LSAT.Error.EmailWrittenInNotSuitableFormat.get());
        }
        else
        {
            Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_CyreRio>()
            {
                private void onLogined(SNUser Reply_User, String Reply_ZZ_ResultMessage, boolean pIsSignUp)
                {
                    Manager_Login.deleteUserProfileImage(Reply_User);
                    Manager_Login.setUser(Reply_User, true);
                    Manager_Pref.CUser_LastLoginMethod.set("CyreRio");
                    Manager_Analytics.sendEvent("Account","Login_completed","CyreRioLogin",1L);
                    Tool_App.toastL(Reply_ZZ_ResultMessage);
                }

                @Override
                public void onResult(JMM_User_SignIn_With_CyreRio jmm)
                {
                    if (jmm.Reply_ZZ_ResultCode == 0)
                    {
                        onLogined(jmm.Reply_User, jmm.Reply_ZZ_ResultMessage, false);
                        Events.MakeActivityChange_FeedMain e = new Events.MakeActivityChange_FeedMain();
                        EventBus.getDefault().post(e);
                    }
                    else if (jmm.Reply_ZZ_ResultCode == -101)
                    {
                        Events.MakeFragChange_SNSSignUp e = new Events.MakeFragChange_SNSSignUp();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SNSSNUser", lUser);
                        e.setParam("Bundle", bundle);
                        EventBus.getDefault().post(e);
                    }
                    else if (jmm.Reply_ZZ_ResultCode == -10)
                    {
                        if (jmm.Reply_IsInactive)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Bundle", jmm.Reply_User);
                            Events.IsInactive e = new Events.IsInactive();
                            e.setParam("SNUSER", bundle);
                            EventBus.getDefault().post(e);
                        }
                    }
                    else
                    {
                        Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                    }
                }
            }).start();
        }
    }


    /**
     * Reads name, email, id, gender and picture.data.url from the JSON passed in. The name doubles
     * as nickname, no birthday is set, and result handling matches signin_WithKaKaoTalk_Async,
     * without a local e-mail length check.
     */
    public static void signin_WithFacebook_Async(final JSONObject json)
    {
        String picture_url = json.optJSONObject("picture").optJSONObject("data").optString("url");

        // "male" gives true; "female", any other value and a missing field all give false.
        String gender_sns = json.optString("gender");
        boolean gender = false;
        if (gender_sns.compareTo("male") == 0)
        {
            gender = true;
        }
        else if (gender_sns.compareTo("female") == 0)
        {
            gender = false;
        }

        final SNUser_SNSLogin lUser = new SNUser_SNSLogin();

        lUser.mType = FLoginLogin.E_SNSType.FACEBOOK;
        lUser.mName = json.optString("name");
        lUser.mEmail = json.optString("email");
        lUser.mNickName = json.optString("name");
        lUser.mBirthDay = null;
        lUser.mIsMale = gender;
        lUser.mID = json.optString("id");
        lUser.mPicturePath = picture_url;

        // The request carries only e-mail, Facebook ID and picture path; the rest of lUser is used
        // only for the -101 sign-up handoff.
        JMM_User_SignIn_With_Facebook jmm = new JMM_User_SignIn_With_Facebook();
        jmm.Call_Email = json.optString("email");
        jmm.Call_Facebook_ID = json.optString("id");
        jmm.Call_Facebook_PicturePath = picture_url;

        Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_Facebook>()
        {
            private void onLogined(SNUser Reply_User, String Reply_ZZ_ResultMessage, boolean pIsSignUp)
            {
                Manager_Login.deleteUserProfileImage(Reply_User);
                Manager_Login.setUser(Reply_User, true);
                Manager_Pref.CUser_LastLoginMethod.set("Facebook");
                Manager_Analytics.sendEvent("Account","Login_completed","FacebookLogin",1L);
                Tool_App.toastL(Reply_ZZ_ResultMessage);
            }

            @Override
            public void onResult(JMM_User_SignIn_With_Facebook jmm)
            {
                if (jmm.Reply_ZZ_ResultCode == 0)
                {
                    onLogined(jmm.Reply_User, jmm.Reply_ZZ_ResultMessage, false);
                    Events.MakeActivityChange_FeedMain e = new Events.MakeActivityChange_FeedMain();
                    EventBus.getDefault().post(e);
                }
                else if (jmm.Reply_ZZ_ResultCode == -101)
                {
                    Events.MakeFragChange_SNSSignUp e = new Events.MakeFragChange_SNSSignUp();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SNSSNUser", lUser);
                    e.setParam("Bundle", bundle);
                    EventBus.getDefault().post(e);
                }
                else if (jmm.Reply_ZZ_ResultCode == -10)
                {
                    if (jmm.Reply_IsInactive)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Bundle", jmm.Reply_User);
                        Events.IsInactive e = new Events.IsInactive();
                        e.setParam("SNUSER", bundle);
                        EventBus.getDefault().post(e);
                    }
                }
                else
                {
                    Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                }
            }
        }).start();
    }


    /**
     * Reads the signed-in person and account name from the Google+ APIs through pGoogleApiClient
     * on the calling thread. The account name serves as the e-mail; a null one, or one of three
     * characters or fewer, is refused with a toast before any request.
     */
    public static void signin_WithGooglePlus_Async(final GoogleApiClient pGoogleApiClient)
    {
        Person currentPerson = Plus.PeopleApi.getCurrentPerson(pGoogleApiClient);
        String accountName = Plus.AccountApi.getAccountName(pGoogleApiClient);

        int lGender = currentPerson.getGender();
        String lId = currentPerson.getId();
        String lNickname = currentPerson.getNickname();
        String lImage = currentPerson.getImage().getUrl();
        String lBirthday = currentPerson.getBirthday();
        String lDisplayName = currentPerson.getDisplayName();

        String personGooglePlusProfile = currentPerson.getUrl();

        log("dev1 accountName: " +accountName);
        log("dev1 lDisplayName: " +lDisplayName);
        log("dev1 lGender: " +lGender);
        log("dev1 lId: " +lId);
        log("dev1 lNickname: " +lNickname);
        log("dev1 lImage: "+lImage);
        log("dev1 lBirthday: " +lBirthday);
        log("dev1 getDisplayName: " +lDisplayName);
        log("dev1 personGooglePlusProfile: " +personGooglePlusProfile);


        boolean gender = false;
        // Gender code 0 maps to male and any other code, including an unknown one, to female.
        if (lGender == 0)
        {
            gender = true;
        }
        else
        {
            gender = false;
        }

        final SNUser_SNSLogin lUser = new SNUser_SNSLogin();

        lUser.mType = FLoginLogin.E_SNSType.GOOGLEPLUS;
        lUser.mName = lDisplayName;
        lUser.mEmail = accountName;
        lUser.mNickName = lNickname;
        lUser.mBirthDay = null;
        lUser.mIsMale = gender;
        lUser.mID = lId;
        lUser.mPicturePath = lImage;

        JMM_User_SignIn_With_GooglePlus jmm = new JMM_User_SignIn_With_GooglePlus();
        jmm.Call_Email = accountName;
        if (accountName == null)
        {
            log("EmailWrittenInNotSuitableFormat");
            Tool_App.toastL(LSAT.Error.EmailWrittenInNotSuitableFormat.get());
        }
        else
        {
            jmm.Call_GooglePlus_ID = lId;
            jmm.Call_GooglePlus_PicturePath = lImage;
            if (jmm.Call_Email.length() <= 3)
            {
                log("EmailWrittenInNotSuitableFormat");
                Tool_App.toastL(LSAT.Error.EmailWrittenInNotSuitableFormat.get());
            }
            else
            {
                // Result handling matches signin_WithKaKaoTalk_Async, with "Google" as the
                // remembered login method.
                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_SignIn_With_GooglePlus>()
                {
                    private void onLogined(SNUser Reply_User, String Reply_ZZ_ResultMessage, boolean pIsSignUp)
                    {
                        Manager_Login.deleteUserProfileImage(Reply_User);
                        Manager_Login.setUser(Reply_User, true);
                        Manager_Analytics.sendEvent("Account","Login_completed","GoogleLogin",1L);
                        Manager_Pref.CUser_LastLoginMethod.set("Google");
                        Tool_App.toastL(Reply_ZZ_ResultMessage);
                    }

                    @Override
                    public void onResult(JMM_User_SignIn_With_GooglePlus jmm)
                    {
                        log("dev1 GoogleLogin onResult");
                        if (jmm.Reply_ZZ_ResultCode == 0)
                        {
                            log("dev1 GoogleLogin onResult 1");
                            onLogined(jmm.Reply_User, jmm.Reply_ZZ_ResultMessage, false);
                            Events.MakeActivityChange_FeedMain e = new Events.MakeActivityChange_FeedMain();
                            EventBus.getDefault().post(e);
                        }
                        else if (jmm.Reply_ZZ_ResultCode == -101)
                        {
                            log("dev1 GoogleLogin onResult 2");
                            Events.MakeFragChange_SNSSignUp e = new Events.MakeFragChange_SNSSignUp();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SNSSNUser", lUser);
                            e.setParam("Bundle", bundle);
                            EventBus.getDefault().post(e);
                        }
                        else if (jmm.Reply_ZZ_ResultCode == -10)
                        {
                            log("dev1 GoogleLogin onResult 3");
                            log("dev1 GoogleLogin onResult Reply_IsInactive  true");
                            if (jmm.Reply_IsInactive)
                            {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("Bundle", jmm.Reply_User);
                                Events.IsInactive e = new Events.IsInactive();
                                e.setParam("SNUSER", bundle);
                                EventBus.getDefault().post(e);
                            }
                        }
                        else
                        {
                            Tool_App.toastL(jmm.Reply_ZZ_ResultMessage);
                        }
                    }
                }).start();
            }
        }
    }


    /**
     * Worker for profile changes: subclasses fill the request in setCall and name the reply user
     * in getReplyUser_Modify. run sends the request and, on success, stores the returned user with
     * auto-login and optionally uploads mProfileFile. Each outcome is reported once by a posted
     * Runnable that dismisses the progress dialog and calls mListener.
     */
    private static abstract class Thread_Modify<T extends JMM____Common> extends Thread
    {
        private static final int BUFFER_SIZE = 2024;
        private Activity mActivity;
        private EveryShotProgress mProgressDlg;

        private File mProfileFile = null;
        private JMM_User_Profile_Set mJMM_UpdateProfile;
        private T mJMM_Modify;
        private OnJMMResultListener<T> mListener;


        protected abstract void setCall() throws Exception;

        protected abstract SNUser getReplyUser_Modify();

        /**
         * Gives setCall and getReplyUser_Modify typed access to the request held by this thread.
         */
        protected T getJMM_Modify()
        {
            return mJMM_Modify;
        }

        /**
         * Constructing the object is enough to run it, because the constructor posts the Runnable
         * that shows the dialog and starts the thread.
         */
        private Thread_Modify(Activity pActivity, T pJMM_Modify, File pProfileFile, OnJMMResultListener<T> pListener)
        {
            log("dev1 Thread_Modify");

            mActivity = pActivity;
            mJMM_Modify = pJMM_Modify;
            mProfileFile = pProfileFile;
            mListener = pListener;

            // Show the progress dialog on the UI thread, then actually start the thread
            Tool_App.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The dialog is not cancelable, so it stays until one of the run paths
                    // dismisses it and sets mProgressDlg back to null.
                    mProgressDlg = new EveryShotProgress(mActivity);
                    mProgressDlg.setCancelable(false);
                    mProgressDlg.show();

                    Thread_Modify.super.start();
                }
            });
        }

        /**
         * Left empty so that the .start() chained after construction does nothing; the real start
         * is the super.start() call in the posted Runnable, which runs once and only after the
         * progress dialog is shown.
         */
        @Override
        public synchronized void start()
        {
        }

        @Override
        public void run()
        {
            try
            {
                // setCall runs on this worker thread, so anything it throws, such as from password
                // encoding, is caught below and reported as a failure.
                setCall();

                // A failed send keeps any message the server returned; only an empty message is
                // replaced with code -10 and the generic unknown-reason text.
                if (Tool_App.sendJMM(mJMM_Modify) == false)
                {
                    if (0 < mJMM_Modify.Reply_ZZ_ResultMessage.length())
                    {
                        //pass
                    }
                    else
                    {
                        mJMM_Modify.Reply_ZZ_ResultCode = -10;
                        mJMM_Modify.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                    }
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mProgressDlg != null)
                            {
                                mProgressDlg.dismiss();
                                mProgressDlg = null;
                            }
                            mListener.onResult(mJMM_Modify);
                        }
                    });
                }
                else if (mJMM_Modify.Reply_ZZ_ResultCode < 0)
                {
                    // A sent request with a negative result code goes to the listener unchanged.
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mProgressDlg != null)
                            {
                                mProgressDlg.dismiss();
                                mProgressDlg = null;
                            }
                            mListener.onResult(mJMM_Modify);
                        }
                    });
                }
                else
                {
                    // The user is stored and written to the file before the image upload, so a
                    // later image failure still leaves the modified user saved.
                    Manager_Login.setUser(getReplyUser_Modify(), true);
                    if (mProfileFile != null)
                    {
                        log("dev1 mProfileFile != null");
                        JMM_User_Profile_Set jmm_updateprofile = new JMM_User_Profile_Set();
                        // The file is uploaded to a temporary S3 key first, and
                        // JMM_User_Profile_Set then sends that key to the server.
                        jmm_updateprofile.Call_TempS3Key = Tool_App.uploadProFileImageToS3Temp(mProfileFile, null, 0, 0);

                        if (Tool_App.sendJMM(jmm_updateprofile) == false || jmm_updateprofile.Reply_ZZ_ResultCode < 0)
                        {
                            log("dev1 sendJMM XXX");
                            // The message test looks at the modify reply, not the profile reply:
                            // when the modify reply already has a message, the listener gets the
                            // modify reply with its code unchanged.
                            if (0 < mJMM_Modify.Reply_ZZ_ResultMessage.length())
                            {
                                //pass
                            }
                            else
                            {
                                log("dev1 mJMM_Modify.Reply_ZZ_ResultMessage.length() <= 0");
                                mJMM_Modify.Reply_ZZ_ResultCode = -10;
                                mJMM_Modify.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                            }
                            Tool_App.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (mProgressDlg != null)
                                    {
                                        mProgressDlg.dismiss();
                                        mProgressDlg = null;
                                    }
                                    mListener.onResult(mJMM_Modify);
                                }
                            });

                            // Returning here stops the success callback below from being posted
                            // too, so the listener fires once.
                            return;
                        }
                    }
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (mProgressDlg != null)
                            {
                                mProgressDlg.dismiss();
                                mProgressDlg = null;
                            }
                            mListener.onResult(mJMM_Modify);
                        }
                    });
                }
            }
            catch (Throwable e)
            {
                JMLog.ex(e);

                // Same message rule as a failed send: a non-empty reply message is kept, an empty
                // one becomes code -10 with the generic text.
                if (0 < mJMM_Modify.Reply_ZZ_ResultMessage.length())
                {
                    //pass
                }
                else
                {
                    mJMM_Modify.Reply_ZZ_ResultCode = -10;
                    mJMM_Modify.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                }
                Tool_App.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mProgressDlg != null)
                        {
                            mProgressDlg.dismiss();
                            mProgressDlg = null;
                        }
                        mListener.onResult(mJMM_Modify);
                    }
                });
            }
        }
    }


    /**
     * Same start and reporting scheme as Thread_Modify, with two differences: when no profile file
     * is given it first downloads mProfileURL into a temp cache file, and after a successful
     * sign-up the profile image step always runs. Push receipt is updated only when both the
     * sign-up and the image step succeed.
     */
    private abstract static class Thread_SignUp<T extends JMM____Common> extends Thread
    {
        /**
         * Size in bytes of the copy buffer and of both buffered streams used for the download.
         */
        private static final int BUFFER_SIZE = 2024;
        private Activity mActivity;
        private EveryShotProgress mProgressDlg;

        private File mProfileFile = null;
        private String mProfileURL;
        private JMM_User_Profile_Set mJMM_UpdateProfile;
        private T mJMM_SignUp;
        private OnJMMResultListener<T> mListener;


        protected abstract void setCall() throws Exception;

        protected abstract SNUser getReplyUser();

        /**
         * Gives setCall and getReplyUser typed access to the request held by this thread.
         */
        protected T getJMM_SignUp()
        {
            return mJMM_SignUp;
        }

        private Thread_SignUp(Activity pActivity, T pJMM_SignUp, File pProfileFile, String pProfileURL, OnJMMResultListener<T> pListener)
        {
            log("Thread_SignUp");

            mActivity = pActivity;
            mJMM_SignUp = pJMM_SignUp;
            mProfileFile = pProfileFile;
            mProfileURL = pProfileURL;
            mListener = pListener;

            // Show the progress dialog on the UI thread, then actually start the thread
            Tool_App.post(new Runnable()
            {
                @Override
                public void run()
                {
                    log("Thread_SignUp 1");
                    // As in Thread_Modify, the dialog exists before super.start() runs, and each
                    // run path dismisses it and clears the field.
                    mProgressDlg = new EveryShotProgress(mActivity);
                    mProgressDlg.setCancelable(false);
                    mProgressDlg.show();

                    Thread_SignUp.super.start();
                }
            });
        }

        @Override
        public synchronized void start()
        {
        }

        @Override
        public void run()
        {
            try
            {
                log("Thread_SignUp 2");
                setCall();
                // A null file means the URL variant; download errors are only logged, so sign-up
                // continues with whatever the temp file holds.
                if (mProfileFile == null)
                {
                    log("Thread_SignUp 3");
                    InputStream input = null;
                    BufferedInputStream bufferedIn = null;
                    FileOutputStream output = null;
                    BufferedOutputStream bufferedOut = null;
                    try
                    {
                        log("Thread_SignUp 4");
                        mProfileFile = Manager_File.createTempCacheFile();

                        URL url = new URL(mProfileURL);
                        URLConnection conn = url.openConnection();
                        conn.connect();

                        input = conn.getInputStream();
                        output = new FileOutputStream(mProfileFile);
                        byte buffer[] = new byte[BUFFER_SIZE];

                        bufferedIn = new BufferedInputStream(input, BUFFER_SIZE);
                        bufferedOut = new BufferedOutputStream(output, BUFFER_SIZE);

                        int mReturnCode = 0;
                        // read returns the count actually filled, up to 2024, and -1 at end of
                        // stream; only that count is written, so the last chunk is not padded. A
                        // 5000-byte picture copies as 2024, 2024 and 952 bytes.
                        while ((mReturnCode = bufferedIn.read(buffer, 0, BUFFER_SIZE)) != -1)
                            bufferedOut.write(buffer, 0, mReturnCode);
                        bufferedOut.flush();
                    } catch (Throwable e)
                    {
                        log("Thread_SignUp 5");
                        JMLog.ex(e);
                    } finally
                    {
                        log("Thread_SignUp 6");
                        // Each stream is closed in its own try, so one failing close does not stop
                        // the others.
                        try
                        {
                            if (bufferedOut != null) bufferedOut.close();
                        } catch (IOException e)
                        {
                        }
                        try
                        {
                            if (output != null) output.close();
                        } catch (IOException e)
                        {
                        }
                        try
                        {
                            if (bufferedIn != null) bufferedIn.close();
                        } catch (IOException e)
                        {
                        }
                        try
                        {
                            if (input != null) input.close();
                        } catch (IOException e)
                        {
                        }
                    }
                }
                log("Thread_SignUp 7");
                // A failed send keeps any server message; only an empty one becomes code -10 with
                // the generic unknown-reason text.
                if (Tool_App.sendJMM(mJMM_SignUp) == false)
                {
                    log("Thread_SignUp 8");
                    if (0 < mJMM_SignUp.Reply_ZZ_ResultMessage.length())
                    {
                        //pass
                    }
                    else
                    {
                        mJMM_SignUp.Reply_ZZ_ResultCode = -10;
                        mJMM_SignUp.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                    }
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            log("Thread_SignUp 9");
                            if (mProgressDlg != null)
                            {
                                mProgressDlg.dismiss();
                                mProgressDlg = null;
                            }
                            log("Thread_SignUp 10");
                            mListener.onResult(mJMM_SignUp);
                        }
                    });
                }
                else if (mJMM_SignUp.Reply_ZZ_ResultCode < 0)
                {
                    log("Thread_SignUp 11");
                    // A sent request with a negative result code goes to the listener unchanged
                    // and skips the image step.
                    Tool_App.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            log("Thread_SignUp 12");
                            if (mProgressDlg != null)
                            {
                                mProgressDlg.dismiss();
                                mProgressDlg = null;
                            }
                            mListener.onResult(mJMM_SignUp);
                        }
                    });
                }
                else
                {
                    // The new user is stored with auto-login before the image step, so the account
                    // stays signed in locally even when the image step fails.
                    Manager_Login.setUser(getReplyUser(), true);
                    JMM_User_Profile_Set jmm_updateprofile = new JMM_User_Profile_Set();
                    // mProfileFile here is either the caller's file or the temp file just
                    // downloaded.
                    jmm_updateprofile.Call_TempS3Key = Tool_App.uploadProFileImageToS3Temp(mProfileFile, null, 0, 0);

                    if (Tool_App.sendJMM(jmm_updateprofile) == false || jmm_updateprofile.Reply_ZZ_ResultCode < 0)
                    {
                        // As in Thread_Modify, the sign-up reply's own message decides: if it is
                        // non-empty, the listener gets the sign-up reply with its code unchanged.
                        if (0 < mJMM_SignUp.Reply_ZZ_ResultMessage.length())
                        {
                            //pass
                        }
                        else
                        {
                            mJMM_SignUp.Reply_ZZ_ResultCode = -10;
                            mJMM_SignUp.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                        }
                        Tool_App.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (mProgressDlg != null)
                                {
                                    mProgressDlg.dismiss();
                                    mProgressDlg = null;
                                }
                                mListener.onResult(mJMM_SignUp);
                            }
                        });
                    }
                    else
                    {
                        // Push receipt is updated on the worker thread, before the success
                        // callback is posted.
                        ShotGcmListenerService.updateReceivePush(true);
                        Tool_App.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                log("Thread_SignUp 13");
                                if (mProgressDlg != null)
                                {
                                    mProgressDlg.dismiss();
                                    mProgressDlg = null;
                                }
                                mListener.onResult(mJMM_SignUp);
                            }
                        });
                    }
                }
            }
            catch (Throwable e)
            {
                JMLog.ex(e);
                log("Thread_SignUp 14");
                // Exceptions from setCall, sending, storing the user or uploading all end here and
                // follow the same message rule as a failed send.
                if (0 < mJMM_SignUp.Reply_ZZ_ResultMessage.length())
                {
                    //pass
                }
                else
                {
                    mJMM_SignUp.Reply_ZZ_ResultCode = -10;
                    mJMM_SignUp.Reply_ZZ_ResultMessage = LSAT.Error.FailedByUnknownReason.get();
                }

                Tool_App.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        log("Thread_SignUp 15");
                        if (mProgressDlg != null)
                        {
                            log("Thread_SignUp 16");
                            mProgressDlg.dismiss();
                            mProgressDlg = null;
                        }
                        log("Thread_SignUp 17");
                        mListener.onResult(mJMM_SignUp);
                    }
                });
            }
        }
    }
}
