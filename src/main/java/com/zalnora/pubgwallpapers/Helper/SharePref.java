package com.zalnora.pubgwallpapers.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences.
 */
public class SharePref {

    private SharedPreferences sharedPreferences;

    public SharePref(Context context) {
        sharedPreferences = context.getSharedPreferences("pubgwallpapers", Context.MODE_PRIVATE);
    }
}
