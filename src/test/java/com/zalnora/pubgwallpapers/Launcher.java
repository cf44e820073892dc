/*
 * Goes to Home, waits for its category list, then walks the window's view tree depth-first and
 * prints every text that is on screen.
 */
package com.zalnora.pubgwallpapers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnora.pubgwallpapers.Activity.MainActivity;
import com.zalnora.pubgwallpapers.Fragment.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, against the server that ApiClient names, and
 * prints the texts that the screen shows once the first page has loaded. Not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // No server is started here, since Launcher does not extend ServerTest, so one must
        // already be listening at ApiClient's address.
        MainActivity activity = AppHost.start();
        RecyclerView categories = AppHost.page(activity, 0, Home.class).getView().findViewById(R.id.recyclerView);
        // Without this wait the tree would be printed before any category row exists.
        AppHost.runUntil(() -> categories.getChildCount() > 0);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown needs the view and all its ancestors visible, and getGlobalVisibleRect is false
        // when the view is clipped wholly off screen, so a hidden or scrolled-away subtree is
        // skipped whole.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            // Children print in their index order, so the output follows the tree's drawing order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
