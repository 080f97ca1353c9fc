/*
 * Sends screen views and events to Google Analytics through one lazily created Tracker. Each hit
 * is tagged with custom dimensions drawn from the login state: login status, gender and age
 * bucket. Screen views add the registration month and year, while events add the last login method
 * and network type. Guests get "Unknown" dimensions, custom metric 1 set to -1 and a null user id.
 */
package kr.co.lorbemex.lib.manager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.lib.Tool_App;

public class Manager_Analytics {
	static void log(String pLog) {
		JMLog.e("Manager_Analytics] " + pLog);
	}

	/**
	 * Created on first use; auto activity tracking is turned off, so screens are recorded only
	 * through explicit sendView calls.
	 */
	private static Tracker sTracker = null;
	private static Tracker getTracker(){
		if(sTracker == null) {
			sTracker = GoogleAnalytics.getInstance(Tool_App.getContext()).newTracker(R.xml.global_tracker);
			sTracker.enableAutoActivityTracking(false);
			sTracker.enableAdvertisingIdCollection(true);
		}
		return sTracker;
	}

    /*
     * Provide a view parameter to track page views.
     */
	public static void sendView(String pUrl) {

        // Dimension 1 separates logged-in users from guests on every hit.
        String lLogined = Manager_Login.isLogined() ? "Login" : "Guest";
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(1, lLogined);

        if(Manager_Login.isLogined()){
            JMDate now = new JMDate();

            // Only an exact "M" or "F" maps to a gender label; any other string becomes "Unknown".
            if(Manager_Login.getUser().mGender.compareTo("M") == 0){
                builder.setCustomDimension(2, "Male");
            } else if(Manager_Login.getUser().mGender.compareTo("F") == 0){
                builder.setCustomDimension(2, "Female");
            } else {
                builder.setCustomDimension(2, "Unknown");
            }

            if(Manager_Login.getUser().isBirthDayValid()){
                // The age is a year difference floored to a decade and clamped to 0..60; for
                // example 37 gives 30, 72 gives 70 and then 60, and -1 gives 0.
                int age = now.getYear() - Manager_Login.getUser().mBirthDay.getYear();
                builder.setCustomDimension(3, ""+Math.min(60, Math.max(0, (age/10) * 10)));
            } else {
                builder.setCustomDimension(3, "Unknown");
            }

            // For screen views, dimension 4 is the registration month and dimension 5 the
            // registration year; events use these slots for the login method and network type.
            builder.setCustomDimension(4, ""+Manager_Login.getUser().mRegDate.getMonth());
            builder.setCustomDimension(5, ""+Manager_Login.getUser().mRegDate.getYear());

            builder.set("&uid", Long.toString(Manager_Login.getUser().mUserUUID));
        } else{
            // Guest screen views leave dimension 5 unset.
            builder.setCustomMetric(1, -1)
                    .setCustomDimension(2, "Unknown")
                    .setCustomDimension(3, "Unknown")
                    .setCustomDimension(4, "Unknown")
                    .set("&uid", null);
        }

		Tracker tracker = getTracker();
		tracker.setScreenName(pUrl);
		tracker.send(builder.build());
        log("sendView Url:" + pUrl);
        // A full stack trace is logged only for screen names containing "Activity", to show which
        // code path reported the screen.
        if (pUrl.contains("Activity")) {
            log("sendView StackTrace:" + JMLog.getCurrentThreadStackTrace());
        }
	}

    /*
     * Provide a category, action, label, and a numeric value to provide
     * additional information about events that you're tracking
     */
	public static void sendEvent(String category, String action, String label, Long value) {
        String lLogined = Manager_Login.isLogined() ? "Login" : "Guest";
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCustomDimension(1, lLogined);

        if(Manager_Login.isLogined()){
            JMDate now = new JMDate();
            if(Manager_Login.getUser().mGender.compareTo("M") == 0){
                builder.setCustomDimension(2, "Male");
            } else if(Manager_Login.getUser().mGender.compareTo("F") == 0){
                builder.setCustomDimension(2, "Female");
            } else {
                builder.setCustomDimension(2, "Unknown");
            }

            if(Manager_Login.getUser().isBirthDayValid()){
                int age = now.getYear() - Manager_Login.getUser().mBirthDay.getYear();
                builder.setCustomDimension(3, ""+Math.min(60, Math.max(0, (age/10) * 10)));
            } else {
                builder.setCustomDimension(3, "Unknown");
            }

            builder.setCustomDimension(4, Manager_Pref.CUser_LastLoginMethod.get());
            builder.set("&uid", Long.toString(Manager_Login.getUser().mUserUUID));
        } else{
            builder.setCustomMetric(1, -1)
                    .setCustomDimension(2, "Unknown")
                    .setCustomDimension(3, "Unknown")
                    .setCustomDimension(4, "Unknown")
                    .set("&uid", null);
        }

		// Dimension 5 is set only when a network is available; any connection that is not Wi-Fi is
		// labelled "3G".
		if(Tool_App.isNetworkAvailable()) {
			if(Tool_App.isWifiAvailable()) {
				builder.setCustomDimension(5, "Wi-Fi");
			} else {
				builder.setCustomDimension(5, "3G");
			}
		}

		Tracker tracker = getTracker();
		// Category, action, label and value are applied after the custom dimensions, just before
		// the hit is built and sent.
		tracker.send(builder.setCategory(category).setAction(action).setLabel(label).setValue(value).build());
        log("gaSendEvent Category:" + category + " Action:" + action + " Label:" + label + " value:" + value);
	}
}
