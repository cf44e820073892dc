/*
 * Robolectric tests that reach ImageSlider as a user would, by tapping a wallpaper in Recent's
 * grid. They check its start page, back, the favourite heart, setting the wallpaper, and download
 * and share with and without storage permission; the last test uses the favourites database alone.
 * openFromRecent fills the slider and pager fields that shown, favouriteIcon and the tests read,
 * so it must run first. ask, from ServerTest, queries the server.
 */
package com.zalnora.pubgwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalnora.pubgwallpapers.Activity.ImageSlider;
import com.zalnora.pubgwallpapers.Activity.MainActivity;
import com.zalnora.pubgwallpapers.Database.DatabaseHelper;
import com.zalnora.pubgwallpapers.Fragment.Recent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderTest extends ServerTest {

    /**
     * Set by openFromRecent, and each test opens its own.
     */
    private ImageSlider slider;
    private ViewPager pager;

    /** Taps the wallpaper at position in Recent's grid, opens what that starts, and waits for its image. */
    private void openFromRecent(int position) {
        // A fresh launcher each time; Recent is at page index 1.
        MainActivity activity = AppHost.start();
        RecyclerView grid = AppHost.page(activity, 1, Recent.class).getView().findViewById(R.id.recyclerView);
        // Waits until the grid has a view at position, that is, more than position children.
        assertTrue(AppHost.runUntil(() -> grid.getChildCount() > position));
        grid.getChildAt(position).findViewById(R.id.imageView).performClick();
        // The tap starts an activity, and its intent, with whatever extras the grid put in it,
        // starts the slider.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        slider = Robolectric.buildActivity(ImageSlider.class, intent).setup().get();
        // ImageSlider's content view is its ViewPager, the single child of the content frame.
        pager = (ViewPager) ((ViewGroup) slider.findViewById(android.R.id.content)).getChildAt(0);
        // runUntil gives up after ten seconds, so a menu that never shows fails here instead of
        // hanging.
        assertTrue(AppHost.runUntil(() -> shown(R.id.rl_menu).getVisibility() == View.VISIBLE));
    }

    /** The view with id in the page on screen. */
    private View shown(int id) {
        // The pager lays pages side by side; the one whose left edge equals the scroll offset is
        // on screen, and a width of 0 rules out pages not laid out.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && page.getWidth() > 0) return page.findViewById(id);
        }
        throw new AssertionError("no page on screen");
    }

    private static List<String> favourites() {
        // A new DatabaseHelper on the application context; ids keeps the order the helper returns.
        return ids(new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllFavoriteWallaper());
    }

    private int favouriteIcon() {
        // The heart's state lives only in its background, and Robolectric records which drawable
        // resource built it.
        return shadowOf(shown(R.id.iv_favorite).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensAtTheTappedWallpaperReportsItsVisitAndBackCloses() throws Exception {
        openFromRecent(2);
        // Opened at the tapped position 2 over Recent's six loaded wallpapers.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(6, pager.getAdapter().getCount());
        // Item 2 of Recent's list is id 103, which the next test marks as a favourite.
        assertEquals("103", Recent.wallpapers.get(2).getWallpaper_id());
        // Reads page 1 of recent wallpapers back from the server and looks for a views count of 5
        // beside a named image.
        assertTrue(ask("recent_wallpapers?page=1").contains("a569bd.png\",\"wallpaper_views\":\"5\""));

        // The back icon on the shown page finishes the activity.
        shown(R.id.iv_back).performClick();
        assertTrue(slider.isFinishing());
    }

    @Test
    public void theHeartTogglesTheShownWallpaperBesideAPageInTheOtherState() {
        // Stored before opening, so the page for 103 starts in the favourite state.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).addFavorite("103", "image");
        // The pager builds pages 1, 2 and 3; page 3, built last, is not a favourite.
        openFromRecent(2);
        // favorite_noborder marks a favourite and favorite_border a non-favourite, as the toggles
        // below show.
        assertEquals(R.drawable.favorite_noborder, favouriteIcon());

        // The first tap removes 103: the list empties and the icon switches.
        shown(R.id.iv_favorite).performClick();
        assertEquals(List.of(), favourites());
        assertEquals(R.drawable.favorite_border, favouriteIcon());

        // The second tap adds it back as a single row.
        shown(R.id.iv_favorite).performClick();
        assertEquals(List.of("103"), favourites());
        assertEquals(R.drawable.favorite_noborder, favouriteIcon());
    }

    @Test
    public void setWallpaperAsksThenSetsTheShownImage() {
        openFromRecent(0);
        // The tap only asks; nothing is set until the dialog's positive button is pressed.
        shown(R.id.iv_wallpaper).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work the confirm posted to the main looper before the wallpaper is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow keeps the bitmap set for the system flag, and non-null means one was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(slider)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void withoutTheStoragePermissionDownloadAndShareAskForIt() {
        openFromRecent(0);
        // Without a grant, both taps must stop at asking.
        shown(R.id.iv_download).performClick();
        shown(R.id.iv_share).performClick();
        // The last request asked for WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(slider).getLastRequestedPermission().requestedPermissions[0]);
        // No download was enqueued.
        assertEquals(0, shadowOf((DownloadManager) slider.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // Drains every started intent so that none is a chooser.
        for (Intent started; (started = shadowOf(slider).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    @Test
    public void withTheStoragePermissionDownloadEnqueuesAndShareOpensTheChooser() {
        // Granted before opening, so both actions go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openFromRecent(0);
        shown(R.id.iv_download).performClick();
        DownloadManager downloads = (DownloadManager) slider.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download, for the shown image's URL.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String image = Recent.wallpapers.get(0).getWallpaper_image();
        assertEquals(image, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // E.g. an image URL ending in /a.png is saved to a path ending in /pubgwallpapers/a.png;
        // the substring keeps the slash.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().getPath()
                .endsWith("/pubgwallpapers" + image.substring(image.lastIndexOf('/'))));

        // Robolectric has no MediaStore: the host takes the image that share stores there.
        Uri stored = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // Any write to stored now lands in a byte buffer instead of failing.
        shadowOf(slider.getContentResolver()).registerOutputStream(stored, new ByteArrayOutputStream());
        shown(R.id.iv_share).performClick();
        // Share starts a chooser wrapping an ACTION_SEND whose stream is the stored URI.
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(stored, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void favouritesAreNewestFirstAndRemovingAnIdRemovesEachOfItsRows() {
        // Works on the database only, with no activity.
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.addFavorite("1", "a");
        database.addFavorite("2", "b");
        // A second add of id 1 is kept as its own row, so three rows come back.
        database.addFavorite("1", "a");
        assertEquals(List.of("1", "2", "1"), favourites());
        // One remove drops every row with id 1, leaving only 2.
        database.removeFavorite("1");
        assertEquals(List.of("2"), favourites());
    }
}
