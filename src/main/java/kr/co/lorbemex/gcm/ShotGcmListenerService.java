/*
 * Turns incoming GCM push messages into a system notification and keeps the server's copy of the
 * device's push registration ID current. onMessageReceived starts a NotifyPush thread only when
 * the bundle has data and the receive-notifications setting is on. That thread parses the
 * "Argument" extra into a GCMSNPush, picks the activity to open, builds the PendingIntent, and
 * then posts the notification. UpdateGCMRegistrationID reads the stored token and sends it when
 * forced or when the last successful commit falls outside a 24-hour window. It records the commit
 * time only when the send succeeds.
 */
package kr.co.lorbemex.gcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.message.JMM_ZDeviceRegistrationIDForPush_Update;

import java.io.File;
import java.util.Iterator;

import kr.co.lorbemex.APushMain;
import kr.co.lorbemex.ASplashScreen;
import kr.co.lorbemex.compo.CONSTANTS;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_CDN;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.GCMSNPush;

public class ShotGcmListenerService extends GcmListenerService {
    /**
     * Both notify calls use this one ID, so a new push replaces the notification still showing
     * instead of stacking beside it.
     */
    private static final int NOTI_ID = 7778;

    /**
     * Adds the class tag and writes through JMLog.e, so these trace lines are logged at error
     * level.
     */
    static void log(String pLog) {
        JMLog.e("ShotGcmListenerService] " + pLog);
    }

    @Override
    public void onMessageReceived(String from, Bundle extras)
    {
        log("dev_a onMessageReceived from=" + from + " extras=" + extras);

        // An empty bundle, or a user who has switched notifications off, gets nothing. Parsing and
        // the optional image download run on a new thread rather than inside this callback.
        if(!extras.isEmpty() && Manager_Pref.CZZ_Setting_ReceiveNotifications.get()) {
            new NotifyPush(Tool_App.getContext(), extras).start();
        }
    }

    /**
     * Fetches the image for pKey into the Temp cache file and decodes it. A failed fetch throws,
     * and the caller then falls back to the text style. BitmapFactory.decodeFile returns null for
     * a file it cannot decode, which leads to the same fallback.
     */
    private static Bitmap downloadFromCDN(String pKey) throws Throwable {
        File lTempFile = Manager_File.getFile_Cache(Manager_File.CacheFileType.Temp, pKey);
        if (Manager_CDN.receiveIfDifferentFromCloudFront(pKey, lTempFile)) {
            return BitmapFactory.decodeFile(lTempFile.getPath());
        } else {
            throw new IllegalStateException("파일 받기 실패");
        }
    }

    /**
     * pForce skips the 24-hour wait between sends. The work, including the network call, happens
     * on a new thread.
     */
    public static void updateReceivePush(boolean pForce) {
        log("updateReceivePush pForce=" + pForce);

        new UpdateGCMRegistrationID(pForce).start();
    }

    private static class UpdateGCMRegistrationID extends Thread {
        private boolean mForce = false;
        private String mRegId;
        
        UpdateGCMRegistrationID(boolean pForce) {
        	this.mForce = pForce;
        	// The token is read once here, on the caller's thread, so run sends the value stored
        	// when updateReceivePush was called.
        	this.mRegId = getRegistrationId();
        }
        
        private String getRegistrationId() {
            // GCM 고유 토큰
            return Manager_Pref.GCM_REG_ID.get();
        }

        private void sendRegistrationIdToBackend() 
        {
            log("sendRegistrationIdToBackend regId=" + mRegId);
            // 강제 전송이거나 마지막 등록 후 하루가 지났을 때만 전송
            if(mRegId != null && mRegId.compareTo("") != 0
                    && (mForce || JMDate.isNotInInterval(Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.get(), 86400000L))) {
                log("Send to CMS DB RegId=" + mRegId);

                JMM_ZDeviceRegistrationIDForPush_Update jmm = new JMM_ZDeviceRegistrationIDForPush_Update();
                // The payload carries the current notification consent and marks debug builds as
                // QA test devices.
                jmm.Call_IsAgreedForPushNotification = Manager_Pref.CZZ_Setting_ReceiveNotifications.get();
                jmm.Call_IsQATestDevice = JMLog.isDebugging();
                jmm.Call_DeviceRegistrationIDForPush = mRegId;
                Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_ZDeviceRegistrationIDForPush_Update>() {
                    @Override public void onResult(JMM_ZDeviceRegistrationIDForPush_Update pJmm) {
                        // Only a successful reply advances the commit time, so after a failure the
                        // next unforced call tries again instead of waiting a day.
                        if (pJmm.isSuccess()) {
                            // 이 정보가 유효함을 저장
                            Manager_Pref.CZZ_DeviceRegstrationIDForPush_LastCommitted.set(JMDate.getCurrentTime());
                        }
                    }
                }).start();
            }
        }
        
        @Override
        public void run() 
        {
            // This thread was built without a Runnable, so Thread.run does nothing here.
            super.run();

            if(mRegId != null && !mRegId.isEmpty()) {
                this.sendRegistrationIdToBackend();
            }
        }
    }

    /**
     * run must set mPush and mPendingIntent before it calls setNotification, because
     * setNotification reads both and attaches mPendingIntent as the tap action.
     */
    private static class NotifyPush extends Thread
    {
        private GCMSNPush mPush = new GCMSNPush();
        private Context mContext;
        private Bundle mBundle;
        private Intent mNewIntent = null;
        private PendingIntent mPendingIntent = null;

        NotifyPush(Context pContext, Bundle pBundle) {
            this.mContext = pContext;
            this.mBundle = pBundle;
        }
                
        private void setNotification() {
            // Below API 16 the notification is plain, with no priority or expanded style. From API
            // 16 it gets high priority and either a big-picture or a big-text layout.
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // v16 미만 레거시 스타일
                NotificationCompat.Builder lBuilder = new NotificationCompat.Builder(mContext.getApplicationContext())
                        .setContentTitle(mPush.mTitle)
                        .setContentText(mPush.mMessage)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setTicker(mPush.mMessage)
                        .setAutoCancel(true)
                        .setContentIntent(mPendingIntent);

                NotificationManager lNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                lNM.notify(NOTI_ID, lBuilder.build());

            } else {
                Notification.Builder lBuilder = new Notification.Builder(mContext)
                        .setContentTitle(mPush.mTitle)
                        .setContentText(mPush.mMessage)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setTicker(mPush.mMessage)
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(mPendingIntent);

                Notification lNoti = null;
                Bitmap lBitmap = null;

                // 이미지 표시할 경우 다운로드 후 표시
                if (mPush.mShowImage) {
                    try {
                        // The image key is chosen from the display width, so the downloaded size
                        // depends on the screen.
                        lBitmap = downloadFromCDN(mPush.getS3Key_Image(Tool_App.getDisplayWidth()));
                    } catch (Throwable e) {
                        if (lBitmap != null) {
                            if (!lBitmap.isRecycled()) {
                                lBitmap.recycle();
                            }

                            lBitmap = null;
                        }
                        // Any download or decode failure is only logged, and the notification
                        // still posts as text.
                        JMLog.ex(e);
                    }
                }

                // A decoded bitmap gives BigPictureStyle. No image flag, a failed fetch or an
                // undecodable file each leave lBitmap null, which gives BigTextStyle showing the
                // full message.
                if (lBitmap != null) {
                    lNoti = new Notification.BigPictureStyle(lBuilder)
                            .bigPicture(lBitmap)
                            .setBigContentTitle(mPush.mTitle)
                            .build();
                } else {
                    lNoti = new Notification.BigTextStyle(lBuilder)
                            .setBigContentTitle(mPush.mTitle)
                            .bigText(mPush.mMessage)
                            .build();
                }

                NotificationManager lNM = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                lNM.notify(NOTI_ID, lNoti);
            }
        }

        /**
         * Tells lint that the API 16 notification calls reached from here are intended.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void run() {
            try {
                // Every extra is logged, but only the "Argument" key triggers parsing and a
                // notification.
                Iterator<String> iterator = mBundle.keySet().iterator();
                while(iterator.hasNext()) {
                    String lKey = iterator.next();
                    String lValue = mBundle.get(lKey).toString();
                    
                    log("dev_b onMessage lkey=" + lKey + " lValue=" + lValue);
                    if (lKey.compareTo("Argument") == 0) {
                        mPush.fromJSON(lValue);

                        log("dev_b mPageType=" + mPush.mPageType);
                        log("dev_b mPushUUID=" + mPush.mUUID);

                        // Posting and PostingComment open APushMain when CONSTANTS.mISAppRunning
                        // is true and ASplashScreen otherwise. Both carry the push as "GCMSNPUSH",
                        // and mIsAppNonePush records which route was taken. Other page types open
                        // the splash screen with no push data.
                        switch (mPush.mPageType) {
                            case Posting:
                            case PostingComment:
                                if (CONSTANTS.mISAppRunning == true) {
                                    CONSTANTS.mIsAppNonePush = false;
                                    mNewIntent = new Intent(mContext, APushMain.class);
                                    mNewIntent.putExtra("GCMSNPUSH", mPush);
                                    mNewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // With request code 0 and FLAG_UPDATE_CURRENT, an existing
                                    // matching PendingIntent has its extras replaced by this
                                    // push's. FLAG_ONE_SHOT lets a tap fire it only once.
                                    mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                                } else {
                                    CONSTANTS.mIsAppNonePush = true;
                                    mNewIntent = new Intent(mContext, ASplashScreen.class);
                                    mNewIntent.putExtra("GCMSNPUSH", mPush);
                                    mNewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                                }
                                break;

                            default:
                                mNewIntent = new Intent(mContext, ASplashScreen.class);
                                mPendingIntent = PendingIntent.getActivity(mContext, 0, mNewIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                                break;
                        }

                        // This call sits inside the "Argument" branch, so it runs only after the
                        // switch has set mPendingIntent.
                        setNotification();
                    }
                }

            } catch (Throwable e) {
                // Any failure in parsing, intent building or posting is logged, and no
                // notification appears.
                log("err=" + e.getMessage());
                JMLog.ex(e);
            }
        }
    }
    
}
