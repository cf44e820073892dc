/*
 * Checks the Videos page: the slider built from the server's slider list turns on a timer, the new
 * and hit rows fill from /video_home, and tapping a hit row starts VideoPlayer, which loads the
 * YouTube embed for that video's key. The second test makes /video_home answer 500 and reads the
 * message of the alert shown.
 */
package com.zalnora.pubgwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalnora.pubgwallpapers.Activity.MainActivity;
import com.zalnora.pubgwallpapers.Activity.VideoPlayer;
import com.zalnora.pubgwallpapers.Fragment.Videos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends ServerTest {

    /**
     * Every slide stays a child and only one is visible, so the index of the visible child is the
     * slide shown, or -1 when none is.
     */
    private static int shownSlide(ViewGroup slider) {
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (slider.getChildAt(i).getVisibility() == View.VISIBLE) return i;
        }
        return -1;
    }

    private static String name(RecyclerView row, int index) {
        return ((TextView) row.getChildAt(index).findViewById(R.id.tv_videoname)).getText().toString();
    }

    @Test
    public void theVideosPageTurnsItsSliderAndShowsBothRowsAndATapPlaysTheVideo() {
        MainActivity activity = AppHost.start();
        View page = AppHost.page(activity, 3, Videos.class).getView();
        ViewGroup slider = page.findViewById(R.id.slider);
        RecyclerView newVideos = page.findViewById(R.id.rv_new_video);
        RecyclerView hitVideos = page.findViewById(R.id.rv_hit_video);
        // Waits for both the slider and the hit row, so the whole /video_home answer has been
        // bound.
        assertTrue(AppHost.runUntil(() -> slider.getChildCount() > 0 && hitVideos.getChildCount() > 0));

        assertEquals(3, slider.getChildCount());
        int shown = shownSlide(slider);
        // idleFor advances the paused main looper four seconds so the slider's delayed turn runs;
        // the modulo allows a wrap, e.g. from slide 2 back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals((shown + 1) % 3, shownSlide(slider));

        assertEquals(3, newVideos.getAdapter().getItemCount());
        assertEquals("New skins", name(newVideos, 0));
        assertEquals(2, hitVideos.getAdapter().getItemCount());
        assertEquals("Top ten drops", name(hitVideos, 1));

        hitVideos.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so it is replayed into a VideoPlayer built
        // here.
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // The player's content view is expected to hold the WebView as its only child.
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The URL ends with the key that the data gives the second hit video.
        assertEquals("https://www.youtube.com/embed/bV9nMk3lPo7", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void anAnswerOtherThan2xxShowsTheErrorDialog() {
        answerWith500("/video_home");
        AppHost.page(AppHost.start(), 3, Videos.class);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        // The latest alert must carry the app's error text word for word.
        assertEquals("Error geting videos please try later",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
