/*
 * A test helper that plays the device's part: start installs Picasso's provider and runs
 * MainActivity up to visible. page swaps the pager to an index and finds the fragment there.
 * runUntil pumps the main looper until a condition holds. Tests call start first, then page, then
 * runUntil to wait for the server's answers.
 */
package com.zalnora.pubgwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.squareup.picasso.PicassoProvider;
import com.zalnora.pubgwallpapers.Activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part, which Android does for the app on a device: start the main activity, run the
 * main looper while the server answers, and bring a page of the pager into view.
 */
public class AppHost {

    /** Installs Picasso's provider, which Robolectric does not install from the manifest, then starts the launcher. */
    public static MainActivity start() {
        // Picasso.get() takes its context from this provider, so the provider must exist before
        // any page loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, its clock moving, until done holds or ten seconds have passed; returns done. */
    public static boolean runUntil(BooleanSupplier done) {
        // The ten-second limit is real time, while the looper's own clock moves 50 ms a turn.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // Advances the paused looper's clock and runs what is due, so the 1.5 s delayed page
            // loads run after 30 turns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The sleep gives real time to the network thread whose answer Retrofit posts back
                // to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** Shows the pager's page at index, as a swipe would, and returns its fragment. */
    public static <T extends Fragment> T page(MainActivity activity, int index, Class<T> type) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // false skips the scroll animation.
        viewPager.setCurrentItem(index, false);
        // Runs the posted work that attaches the page's fragment before the manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first fragment of the type; no match throws AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
