/*
 * Keeps settings, a launch counter and the rating state in the SharedPreferences of one Activity,
 * held in a static field. setPref must run first, because until then prefs is null and every other
 * method throws NullPointerException. Writes use commit, so each one is written synchronously.
 */
package com.jalvomex.learningwords.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

    static final String PREFS_NAME = "mangustaPrefs";
    static SharedPreferences prefs;

    public static void setPref(Activity context) {
        prefs = context.getPreferences(Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static void saveMusicPreference(int musicStatus) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("music_status", musicStatus);
        editor.commit();
    }

    public static void setIsFirstTimeOpening(boolean firstTime) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("firstTime", firstTime);
        editor.commit();
    }

    public static boolean isFirstTimeOpening() {
        return getPrefs().getBoolean("firstTime", true);
    }

    /**
     * The counter starts at 1 when nothing is stored, so the first call saves 2.
     */
    public static void increaseOpenedCounter() {
        int countOpened = getPrefs().getInt("openedCounter", 1);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("openedCounter", ++countOpened);
        editor.commit();
    }

    public static int getOpenedCounter() {
        return getPrefs().getInt("openedCounter", 1);
    }

    public static void setRatingDone() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("ratingDone", true);
        editor.commit();
    }

    public static boolean getRatingDone() {
        return getPrefs().getBoolean("ratingDone", false);
    }

    public static boolean isRatingFragmentToShow() {
        // Returns true when the opening count is 5, 10, 15 and so on, as long as no rating has
        // been recorded.
        return !getRatingDone() && getOpenedCounter() % 5 == 0;
    }
}
