/*
 * The constructor takes a context and does nothing with it; the class has no other members.
 */
package com.zalnora.pubgwallpapers.Helper;

import android.content.Context;

/**
 * The app's shared preferences. AdapterVideo makes one, and nothing in the app stores a
 * preference yet, so it opens none.
 */
public class SharePref {

    public SharePref(Context context) {
    }
}
