/*
 * Each public method turns its target into a link string and passes it to open, which sends an
 * ACTION_VIEW intent through the given context. Store links are AdManager.appStoreURI followed by
 * a package name, and rateUs uses this app's own package. When the Facebook app is installed it
 * gets a page link built from SettingsActivity.FACEBOOK_PAGE_ID; otherwise the web URL is opened.
 */
package com.mimelix.memory.animals.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.SettingsActivity;
import com.mimelix.memory.animals.ads.AdManager;
import com.mimelix.memory.animals.constants.MyConstant;

/**
 * Opens the store, video and page links in whatever app handles them.
 */
public class RedirectManager {

    public static void moreApps(Activity activity) {
        open(activity, AdManager.devStoreURI);
    }

    public static void rateUs(Activity activity) {
        showAppInStore(activity, activity.getPackageName());
    }

    public static void showAppInStore(Activity activity, String pkg) {
        open(activity, AdManager.appStoreURI + pkg);
    }

    public static void openYoutube(Context context) {
        open(context, MyConstant.youtubeLink);
    }

    public static void openFacebookURl(Context context) {
        if (MainActivity.isPackageExisted(context, "com.facebook.katana")) {
            open(context, "fb://page/" + SettingsActivity.FACEBOOK_PAGE_ID);
        } else {
            open(context, SettingsActivity.FACEBOOK_URL);
        }
    }

    private static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the link, the press only logs a warning instead of crashing.
            Log.w("RedirectManager", "No app to open " + link);
        }
    }
}
