package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics agent: it keeps whether a session is open and sends nothing.
 */
public class FlurryAgent {
    private static boolean sessionActive;

    public static void init(Context context, String apiKey) {
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static void onStartSession(Context context, String apiKey) {
        sessionActive = true;
    }

    public static void onEndSession(Context context) {
        sessionActive = false;
    }
}
