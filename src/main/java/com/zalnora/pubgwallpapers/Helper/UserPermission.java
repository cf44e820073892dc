/*
 * Holds one activity and checks or requests WRITE_EXTERNAL_STORAGE for it through the support
 * library's compat calls.
 */
package com.zalnora.pubgwallpapers.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and asks the activity for the storage permission that download and share need.
 */
public class UserPermission {

    /**
     * The request code the activity gets back in onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_EXTERNAL = 1;

    private Activity activity;

    public UserPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean checkWriteExternalPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestWriteExternalPermission() {
        // Returns at once; the user's answer arrives later at the activity, so callers must check
        // again.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL);
    }
}
