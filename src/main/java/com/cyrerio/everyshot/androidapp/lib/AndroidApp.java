/*
 * Application subclass that, on its first creation, initializes the shared project runtime with a
 * debug flag derived from the version name. It also installs a log wrapper and a default
 * uncaught-exception handler that only logs exceptions mentioning ad or YouTube API packages. It
 * then sets up the drawable loader with an error throttle, size-based placeholders and a 30 MB
 * (31457280-byte) file cache, and starts the Kakao SDK. The class also serves as the project host,
 * answering context, language, operator and date-parsing calls. Its sendJMM opens a socket to the
 * server, hands the message to JMMWrapper_Java, and writes an error code and message into the
 * message when that fails. Setup is guarded by JMProject_AndroidApp.isInitialized, and
 * getAppContext returns null until onCreate has run.
 */
package com.cyrerio.everyshot.androidapp.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.IJMLogWrapper;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMProject;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.kakao.auth.AuthType;
import com.kakao.auth.Session;
import com.kakao.util.helper.SystemInfo;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.cserver.util.Tool_JMM;
import com.cyrerio.everyshot.server.structure.Tool_Common;

import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.robustdrawable.RobustDrawable_ConstantState;

public class AndroidApp extends MultiDexApplication implements IJMProject_AndroidApp {

    /**
     * Previous process-wide default handler, captured in onCreate just before it is replaced;
     * uncaught exceptions that are not filtered out are forwarded to it.
     */
    Thread.UncaughtExceptionHandler mUncaughtExceptionHandler = null;
    /**
     * Set to this application at the start of onCreate; getAppContext returns null until then.
     */
    private Context                 mContext                  = null;
    private IJMLogWrapper           pLogWrapper;

    //========================================================================
    // About Log
    //========================================================================	
    static void log(String pLog) {
        // Routes this class's trace lines through JMLog.e with an "AndroidApp] " prefix so they
        // can be told apart from other log output.
        JMLog.e("AndroidApp] " + pLog);
    }

    @Override
    protected void attachBaseContext(Context base) {
        try {
            super.attachBaseContext(base);
        } catch (Exception e) {
            // Exceptions from the base attach are rethrown only on a VM whose java.vm.name does
            // not start with "Java"; on one that does, they are swallowed and startup continues.
            if (!System.getProperty("java.vm.name").startsWith("Java"))
                throw e;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        log("onCreate");
        mContext = this;

        // The block runs only while the project runtime is not yet initialized, so a later
        // onCreate in the same process skips it; the preference reset at the end of onCreate still
        // runs every time.
        if (!JMProject_AndroidApp.isInitialized()) {

            // Project id used instead of 4005 for debug builds; it is also formatted into the name
            // string passed to init.
            int debugId = 4010;

            // debug build when versionName ends with "test"
            boolean lIsDebug = false;
            if (lIsDebug == false) {
                // Any failure here, such as missing package info or a null versionName, is caught
                // below and leaves the build treated as release.
                try {
                    PackageInfo pkgInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    lIsDebug = pkgInfo.versionName.endsWith("test") ? true : false;
                } catch (Throwable e) {
                }
            }

            // Example: a debug build passes id 4010 and the name "EveryShot_4010_AndroidApp",
            // while a release build passes 4005 and "EveryShot_4005_AndroidApp".
            JMProject_AndroidApp.init(
                    this,
                    "",
                    "",
                    lIsDebug ? debugId : 4005,
                    5,
                    Tool_JMM.OrderJMMs,
                    String.format("EveryShot_%04d_%s", lIsDebug ? debugId : 4005,
                            JMProject.ProjectType.AndroidApp.name()),
                    lIsDebug,
                    false);
            // Debug logging is on when the stored debugging preference is set or the build is a
            // debug build; the ternary applies to the whole OR.
            JMLog.setDebugging(Manager_Pref.CZZ_Debugging.get() || lIsDebug ? true : false);

            // set log wrapper
            JMLog.setLogWrapper(new IJMLogWrapper() {
                // Index into the current thread's stack trace whose class, method and line d
                // reports; it depends on how many frames lie between the logging site and d, so
                // changing that call depth changes which frame is shown.
                private static final int StackElementIndex = 4;

                @Override
                public void d(String pLog) {
                    if (JMLog.isDebugging()) {
                        final String cls = Thread.currentThread().getStackTrace()[StackElementIndex].getClassName();
                        // The location is built as "SimpleClass.method:line" and left-justified to
                        // 40 characters, so "Foo.bar:12" gets 30 trailing spaces, followed by " -
                        // " and the message.
                        Log.d(JMLog.getLogTag(), String.format("%-40s - %s", String.format(
                                "%s.%s:%d",
                                cls.substring(cls.lastIndexOf(".") + 1),
                                Thread.currentThread().getStackTrace()[StackElementIndex].getMethodName(),
                                Thread.currentThread().getStackTrace()[StackElementIndex].getLineNumber()), pLog));
                    }
                }

                @Override
                public void e(String pLog) {
                    if (JMLog.isDebugging()) {
                        Log.e(JMLog.getLogTag(), pLog);
                    }
                }

                // Time of the last accepted report, shared by ex and uex through sendJMM; -1 means
                // nothing has been recorded yet.
                private long sLastSentTime = -1;

                @Override
                public void ex(Throwable e, String msg) {
                    // Both ex and uex print the message and stack trace only while debugging, but
                    // they always go on to sendJMM.
                    if (JMLog.isDebugging()) {
                        e(msg);
                        e(JMLog.getStackTrace(e));
                    }

                    sendJMM(e, msg, false);
                }

                @Override
                public void uex(Throwable e, String msg) {
                    if (JMLog.isDebugging()) {
                        e(msg);
                        e(JMLog.getStackTrace(e));
                    }

                    sendJMM(e, msg, true);
                }

                private void sendJMM(Throwable e, String msg, boolean pIsFatal) {
                    try {

                        // Only the timestamp is updated: on every call while debugging, and
                        // otherwise when Tool_Common.isNotInInterval returns true for the last
                        // time and a 5000 ms window. Failures are printed here and never propagate
                        // out of the logger.
                        if (JMLog.isDebugging() || Tool_Common.isNotInInterval(sLastSentTime, 5000L)) {
                            sLastSentTime = JMDate.getCurrentTime();
                        }

                    } catch (Throwable lE) {
                        lE.printStackTrace();
                    }
                }

                @Override
                public void report(String pDelimiter, String pLog) {
                }

                @Override
                public String getCurrentThreadStackTrace() {
                    StringBuilder sb = new StringBuilder();
                    // Calls getStackTrace afresh for each frame, one line per frame, and the
                    // listing includes this method's own frame.
                    for (int i = 0; i < Thread.currentThread().getStackTrace().length; i++) {
                        sb.append(Thread.currentThread().getStackTrace()[i].toString() + "\n");
                    }
                    return sb.toString();
                }
            });

            //==============================================================================================
            // About UncaughtExceptionEventHandler
            //==============================================================================================
            mUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The previous default handler was saved on the line above; replacing it first would
            // lose the forwarding target.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

                // Exceptions mentioning one of these are only logged instead of being passed on
                private final String[] NoWay = { "AdWorker", "com.google.android.gms.ads",
                        "com.google.android.apps.youtube.api" };

                // Plain substring match against each entry; the first hit returns true, and an
                // empty input matches none of them.
                private boolean isNoWay(final String pEx) {
                    for (String nw : NoWay) {
                        if (pEx.contains(nw)) {
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                public void uncaughtException(Thread thread, Throwable ex) {

                    // The search text joins the thread name, message and stack trace, and a null
                    // message simply becomes "null" in the concatenation. Matching exceptions are
                    // logged through JMLog.ex and never reach the previous handler.
                    if (isNoWay(thread.getName() + ex.getMessage() + JMLog.getStackTrace(ex))) {
                        log("ADMOB : AdWorker thread thrown an exception.\n" + JMLog.getStackTrace(ex));
                        JMLog.ex(
                                ex,
                                "ThreadName: " + thread.getName() + "\nMessage: " + ex.getMessage() + "\n"
                                        + "StackTrace: " + JMLog.getStackTrace(ex));
                    } else {
                        // With no saved handler, the exception is wrapped and thrown from the
                        // handler itself.
                        if (mUncaughtExceptionHandler == null)
                            throw new RuntimeException("No default uncaught exception handler.", ex);
                        mUncaughtExceptionHandler.uncaughtException(thread, ex);
                    }
                }
            });

            //==============================================================================================
            // About RobustDrawable & File Cache Setting
            //==============================================================================================

            RobustDrawable
                    .Initializer(mContext)
                    .setOnRobustDrawableExceptionListener(new RobustDrawable.OnRobustDrawableExceptionListener() {
                        // Per-listener time of the last reported drawable error; -1 lets the first
                        // error through.
                        private long mLastSentTime = -1;// log only once per interval

                        @Override
                        public void onException(Throwable pE, String pMessage) {
                            // Outside debugging, an error is passed to JMLog.ex only when
                            // JMDate.isNotInInterval returns true for the last time and 10000 ms;
                            // all other errors are dropped.
                            if (JMLog.isDebugging() || JMDate.isNotInInterval(mLastSentTime, 10000L)) {
                                mLastSentTime = JMDate.getCurrentTime();

                                if (pMessage == null)
                                    JMLog.ex(pE);
                                else
                                    JMLog.ex(pE, pMessage);
                            }
                        }
                    })
                    .setRobustDrawableGetDefaultPlaceHolder(new RobustDrawable.IRobustDrawableGetDefaultBitmapKey() {

                        @Override
                        public RobustDrawable_ConstantState getDefaultBitmapKey(
                                RobustDrawable_ConstantState pBitmapKey) {
                            RobustDrawable_ConstantState ret = null;

                            // The comparison uses integer arithmetic: for a target height of 200
                            // the threshold is 300, so width 300 gets the normal placeholder and
                            // width 301 the horizontal one; for height 101 the threshold is 151.
                            if (pBitmapKey.getDstWidth() > pBitmapKey.getDstHeight() * 3 / 2) {
                                ret = new RD_Resource(R.drawable.aa_image_horizontal)
                                        .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                                        .getRDCS();
                            } else {
                                ret = new RD_Resource(R.drawable.aa_image)
                                        .setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                                        .getRDCS();
                            }
                            return ret;
                        }
                    }).setFileCache_MaxSize(
                            30L
                                    * 1024//KB
                                    * 1024//MB
                    );

            //==============================================================================================
            // About KakaoASDK
            //==============================================================================================
            Session.initialize(Tool_App.getContext(), AuthType.KAKAO_TALK);

            // Uses mContext, which is assigned at the top of onCreate, so this call must stay
            // after that assignment.
            SystemInfo.initialize(getAppContext());
        }
        // Sets CZZ_GoFeedAfterLogin to false on every onCreate, including when initialization was
        // skipped.
        Manager_Pref.CZZ_GoFeedAfterLogin.set(false);
    }

    @SuppressWarnings("deprecation")
    public String getOperator() {
        String lOperator = null;

        if (lOperator == null) {
            TelephonyManager mTelephonyManager = (TelephonyManager) Tool_App.getContext().getSystemService(
                    Context.TELEPHONY_SERVICE);

            // Returns "NonUsim" when no SIM is present; otherwise it returns the MCC+MNC string
            // from TelephonyManager, which can be empty when the device is not registered.
            if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
                lOperator = "NonUsim";
            else
                lOperator = mTelephonyManager.getNetworkOperator();
        }

        // A null operator is normalized to the empty string before returning.
        if (lOperator == null)
            lOperator = "";

        return lOperator;
    }

    @Override
    public Context getAppContext() {
        return mContext;
    }

    @Override
    public JMLanguage getLanguage() {
        return Tool_App.getLanguage();
    }

    @Override
    public View getLoginLayout(MLContent pContent) {
        return null;
    }

    @Override
    public Class<? extends MLContent> getDefaultMLContentClass() {
        return null;
    }

    @Override
    public Class<? extends MLActivity> getDefaultActivityClass() {
        return null;
    }

    @Override
    public boolean isLogined() {
        // Always reports a logged-in state, regardless of any session.
        return true;
    }

    @Override
    public String format(String pStr, Object... args) {
        return String.format(pStr, args);
    }

    @Override
    public Date parseFromDateTimeFormat(String pDateTimeFormat) throws Exception {
        // A new formatter per call keeps the non-thread-safe SimpleDateFormat unshared; it uses
        // the default time zone and locale, and unparseable text throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pDateTimeFormat);
    }

    /**
     * Sends one message over a fresh socket and returns the wrapper's success flag. Failures are
     * not thrown: they are written into jmm.Reply_ZZ_ResultCode and Reply_ZZ_ResultMessage, with
     * -2 for connection problems and -1 for other errors.
     */
    @Override
    public boolean sendJMM(JMM jmm, String pServer_Domain, String pServer_IP, int pServer_Port, int pTimeout,
            int pRetryCount) {
        log("SendMessage Start ====================== " + jmm.getClass().getName());
        Socket lClientSocket = null;
        boolean lResult = false;
        try {
            lClientSocket = new Socket();

            // fall back to the IP when the domain can't be resolved
            try {
                log("connect " + pServer_Domain + " " + pServer_Port);
                // pTimeout bounds the connect. Only UnknownHostException from resolving the domain
                // triggers the IP fallback; a refused or timed-out connect goes straight to the
                // outer handlers.
                lClientSocket.connect(
                        new InetSocketAddress(InetAddress.getByName(pServer_Domain), pServer_Port),
                        pTimeout);
            } catch (UnknownHostException lE) {
                lClientSocket.connect(
                        new InetSocketAddress(InetAddress.getByName(pServer_IP), pServer_Port),
                        pTimeout);
            }

            // The same pTimeout then limits each blocking read, so a silent server raises
            // SocketTimeoutException.
            lClientSocket.setSoTimeout(pTimeout);

            log("sendJMM " + pServer_Domain + " " + pServer_Port);
            // Success is whatever JMMWrapper_Java.sendJMM reports; a false return without an
            // exception leaves the reply fields untouched in this method.
            lResult = JMMWrapper_Java.sendJMM(jmm, lClientSocket);
            log("sendJMM result " + lResult);

            if (lClientSocket != null) {
                lClientSocket.close();
                // Nulling the socket after close makes the finally block skip a second close.
                lClientSocket = null;
            }
        } catch (SocketTimeoutException pStfE) {
            log("*** Interrupted via SocketException");
            log(JMLog.getStackTrace(pStfE));
            jmm.Reply_ZZ_ResultCode = -2;
            jmm.Reply_ZZ_ResultMessage = JMString.Error.CantConnectToServer.get();
        } catch (SocketException pSE) {
            log("*** Interrupted via SocketException");
            log(JMLog.getStackTrace(pSE));
            jmm.Reply_ZZ_ResultCode = -2;
            jmm.Reply_ZZ_ResultMessage = JMString.Error.CantConnectToServer.get();
        } catch (InterruptedIOException pIIOE) {
            log("*** Interrupted via InterruptedIOException");
            log(JMLog.getStackTrace(pIIOE));
            jmm.Reply_ZZ_ResultCode = -1;
            jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
        } catch (IllegalArgumentException pIAE) {
            // InetSocketAddress rejects ports outside 0–65535, and connect and setSoTimeout reject
            // a negative timeout, with IllegalArgumentException; all of these map to -1.
            log("*** Interrupted via IllegalArgumentException " + pIAE.getMessage());
            log(JMLog.getStackTrace(pIAE));
            jmm.Reply_ZZ_ResultCode = -1;
            jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
        } catch (UnknownHostException pUHE) {
            // Reached when the IP fallback cannot be resolved either.
            log("*** UnknownHostException ");
            log(JMLog.getStackTrace(pUHE));
            jmm.Reply_ZZ_ResultCode = -2;
            jmm.Reply_ZZ_ResultMessage = JMString.Error.CantConnectToServer.get();
        } catch (Throwable pE) {
            // Any other failure, including errors, is reported through JMLog.ex with the message's
            // simple class name.
            JMLog.ex(pE, jmm.getClass().getSimpleName());
            jmm.Reply_ZZ_ResultCode = -1;
            jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
        } finally {
            // Closes a socket left connected after an exception; errors from close are ignored.
            if (lClientSocket != null && lClientSocket.isConnected())
                try {
                    lClientSocket.close();
                } catch (Throwable pE) {

                }
        }
        log("SendMessage End======================== " + jmm.getClass().getName() + " result:" + lResult);

        if (lResult == false) {
            // When sending failed and the reply code still holds -504929102, it is replaced by the
            // generic -1 code and message; other codes, including the -1 and -2 set above, are
            // kept.
            if (jmm.Reply_ZZ_ResultCode == -504929102) {
                jmm.Reply_ZZ_ResultCode = -1;
                jmm.Reply_ZZ_ResultMessage = JMString.Error.UnknownErrorOccurred.get();
            }

            // Every failed send sets List_Reply_DontMore, whether it threw or the wrapper returned
            // false.
            jmm.List_Reply_DontMore = true;
        }

        return lResult;
    }
}
