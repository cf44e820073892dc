/*
 * Keeps the activity it is given and builds a UserPermission on it. It also offers Log.e helpers
 * and an AlertDialog for errors.
 */
package com.zalnora.pubgwallpapers.Helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;

/**
 * What the screens share: their activity, logging of answers, the error dialog and the storage
 * permission.
 */
public class Utils {

    private Activity activity;
    public UserPermission userPermission;

    public Utils(Activity activity) {
        this.activity = activity;
        userPermission = new UserPermission(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    public void printResponse(String tag, retrofit2.Response response) {
        // Gson turns the body into JSON; an error answer has a null body, which is logged as null.
        Log.e(tag, response.code() + " " + new Gson().toJson(response.body()));
    }

    public void pritLog(String tag, String message) {
        // String.valueOf turns a null message into the text null.
        Log.e(tag, String.valueOf(message));
    }

    public void dialogErorMessage(String message) {
        // Needs the activity still showing; the Ok button has no listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }
}
