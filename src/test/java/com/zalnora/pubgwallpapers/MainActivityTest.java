/*
 * Checks that MainActivity's pager offers the four pages in order and that Home fills its category
 * list from the stub server that ServerTest starts.
 */
package com.zalnora.pubgwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnora.pubgwallpapers.Activity.MainActivity;
import com.zalnora.pubgwallpapers.Fragment.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    @Test
    public void startShowsTheFourPagesAndHomeListsTheServersCategories() {
        MainActivity activity = AppHost.start();

        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter();
        String[] titles = new String[pages.getCount()];
        // Titles come from the pager's adapter, not from the tab views.
        for (int i = 0; i < titles.length; i++) titles[i] = pages.getPageTitle(i).toString();
        assertArrayEquals(new String[]{"Home", "Recent", "Popular", "Videos"}, titles);

        RecyclerView categories = AppHost.page(activity, 0, Home.class).getView().findViewById(R.id.recyclerView);
        // Rows appear only after the categories answer arrives, so the test waits for the first.
        assertTrue(AppHost.runUntil(() -> categories.getChildCount() > 0));
        assertEquals(4, categories.getAdapter().getItemCount());
        // Vehicles comes first because the server keeps its categories in the data file's order.
        assertEquals("Vehicles", ((TextView) categories.getChildAt(0).findViewById(R.id.tv_category_name)).getText().toString());
    }
}
