/*
 * Defines string constants for one app-specific permission name and the Android flashlight
 * permission, nested under permission.
 */
package com.cyrerio.everyshot.androidapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cyrerio.everyshot.androidapp.permission.C2D_MESSAGE";
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
