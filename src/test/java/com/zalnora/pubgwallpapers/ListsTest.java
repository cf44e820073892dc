/*
 * Exercises the app's wallpaper lists against the fresh stub server that ServerTest starts: Home's
 * categories, the Recent and Popular grids with their paging, a category's own grid, and the error
 * dialogs when the server is stopped or answers 500. Each test starts MainActivity through
 * AppHost, selects a page by index and waits with runUntil for rows before asserting. Recent,
 * Popular and CategoryDetail expose their loaded wallpapers as static lists, which the tests read
 * through ids. Expected ids and counts follow the server's data file, so editing that file changes
 * them.
 */
package com.zalnora.pubgwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnora.pubgwallpapers.Activity.CategoryDetail;
import com.zalnora.pubgwallpapers.Activity.MainActivity;
import com.zalnora.pubgwallpapers.Fragment.Home;
import com.zalnora.pubgwallpapers.Fragment.Popular;
import com.zalnora.pubgwallpapers.Fragment.Recent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends ServerTest {

    /**
     * Fails the test if runUntil gives up before the first row is laid out.
     */
    private static RecyclerView loadedList(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 0));
        return list;
    }

    private static RecyclerView loadedList(MainActivity activity, int index, Class<? extends Fragment> type) {
        return loadedList(AppHost.page(activity, index, type).getView());
    }

    /** Scrolls the list to its end and waits until it has grown to count items. */
    private static boolean scrollToEnd(RecyclerView list, int count) {
        // Reaching the last item is expected to make the list fetch its next page; count is the
        // total after it, e.g. six rows from page one become twelve with page two.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return AppHost.runUntil(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void tappingACategoryReportsTheVisitAndOpensItsWallpapers() throws Exception {
        MainActivity activity = AppHost.start();
        RecyclerView categories = loadedList(activity, 0, Home.class);

        // Row 1 is the second category; its visit is expected to reach the server.
        categories.getChildAt(1).findViewById(R.id.iv_category).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryDetail.class.getName(), intent.getComponent().getClassName());
        // The visit report is not awaited by the app, so /categories is polled until that
        // category's entry shows category_visits 1.
        assertTrue(AppHost.runUntil(() -> answers("categories", "2980b9.png\",\"category_visits\":1")));

        // Robolectric only records the started intent, so the intent is replayed into a newly
        // built CategoryDetail.
        CategoryDetail detail = Robolectric.buildActivity(CategoryDetail.class, intent).setup().get();
        RecyclerView grid = loadedList(detail.getWindow().getDecorView());
        assertEquals("Maps", detail.getTitle().toString());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Only four wallpapers belong to this category, newest first, so one page holds them all.
        assertEquals(List.of("107", "106", "105", "104"), ids(CategoryDetail.wallpapers));
        assertEquals(4, grid.getAdapter().getItemCount());
    }

    @Test
    public void recentShowsViewCountsAndLoadsTheNextPagesUpToTheLast() throws Exception {
        RecyclerView grid = loadedList(AppHost.start(), 1, Recent.class);
        // Newest first; these six are page one.
        assertEquals(List.of("107", "114", "103", "113", "110", "106"), ids(Recent.wallpapers));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ll_views).getVisibility());
        // Recent rows show the view count, and the first wallpaper has two views.
        assertEquals("2", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_views)).getText().toString());

        assertTrue(scrollToEnd(grid, 12));
        // Fourteen in all: pages of six, six and two.
        assertTrue(scrollToEnd(grid, 14));
        assertEquals("104", Recent.wallpapers.get(13).getWallpaper_id());
        // Page 3 of 3 is the last: at the end of the list the page asks for nothing more.
        server.stop(0);
        // With the server stopped, any further request would fail and show the error dialog, so no
        // dialog afterwards proves nothing was asked for.
        grid.scrollToPosition(13);
        // idleFor runs tasks due within two seconds on the paused main looper; the sleep gives
        // work off the main thread time to fail, and idle then runs what it posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void popularShowsTheMostViewedFirstWithoutCounts() {
        RecyclerView grid = loadedList(AppHost.start(), 2, Popular.class);
        // Most viewed first.
        assertEquals(List.of("104", "108", "102", "111", "106", "112"), ids(Popular.wallpapers));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Popular rows hide the view-count group.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.ll_views).getVisibility());
    }

    @Test
    public void aFailedNextPageInRecentShowsTheErrorDialog() {
        RecyclerView grid = loadedList(AppHost.start(), 1, Recent.class);
        // The next-page request made by scrolling near the end now fails to connect.
        server.stop(0);
        grid.scrollToPosition(5);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The six rows already loaded stay after the failure.
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void firstPagesThatFailShowAnErrorInsteadOfCrashingOrNothing() {
        // Every list path answers 500 first, then the server is stopped so connections fail,
        // covering both kinds of failure.
        answerWith500("/categories", "/recent_wallpapers", "/popular_wallpapers", "/category_wallpapers", "/video_home");
        // Five dialogs: one for each of the four pages and one for the category.
        eachListShowsAnError(5);
        server.stop(0);
        // ShadowDialog keeps every dialog shown during the test, so the second round expects five
        // more, ten in all.
        eachListShowsAnError(10);
    }

    @Test
    public void aLaterPageAnsweredWithAnErrorStatusShowsTheErrorAndKeepsTheList() {
        MainActivity activity = AppHost.start();
        RecyclerView recent = loadedList(activity, 1, Recent.class);
        RecyclerView popular = loadedList(activity, 2, Popular.class);
        // Only the paging paths fail; both lists already hold their first page.
        answerWith500("/recent_wallpapers", "/popular_wallpapers");
        popular.scrollToPosition(5);
        // Popular is the page in view, so its failure shows the first dialog.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getShownDialogs().size() == 1));
        // Selects Recent again so its list can page.
        AppHost.page(activity, 1, Recent.class);
        recent.scrollToPosition(5);
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getShownDialogs().size() == 2));
        assertEquals(6, recent.getAdapter().getItemCount());
        assertEquals(6, popular.getAdapter().getItemCount());
    }

    /** Opens the four pages and a category, and waits until the dialogs shown so far number dialogs. */
    private static void eachListShowsAnError(int dialogs) {
        AppHost.page(AppHost.start(), 2, Popular.class);
        // No category row loads when /categories fails, so the category screen is built straight
        // from an intent.
        Intent intent = new Intent().putExtra("category_id", "2").putExtra("category_name", "Maps");
        Robolectric.buildActivity(CategoryDetail.class, intent).setup();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getShownDialogs().size() == dialogs));
    }

    /**
     * Turns ask's checked failure into an AssertionError so the check can run inside a runUntil
     * condition.
     */
    private static boolean answers(String path, String part) {
        try {
            return ask(path).contains(part);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
