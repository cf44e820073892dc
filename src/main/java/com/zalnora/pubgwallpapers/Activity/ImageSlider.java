/*
 * Makes a ViewPager the whole content view and takes the static wallpaper list that the flag extra
 * selects. It hands that list to AdapterCustomPager and opens the pager at the position extra, or
 * at 0 when that extra is missing.
 */
package com.zalnora.pubgwallpapers.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalnora.pubgwallpapers.Adapter.AdapterCustomPager;
import com.zalnora.pubgwallpapers.Fragment.Popular;
import com.zalnora.pubgwallpapers.Fragment.Recent;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;

import java.util.List;

/**
 * Wallpapers full screen, opened at the tapped one, over the list its flag names: 1 a category's,
 * 2 Recent's, 3 Popular's.
 */
public class ImageSlider extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag means 2, and any value other than 1 or 3 also reads Recent's list.
        int flag = getIntent().getIntExtra("flag", 2);
        List<ResponseWallpaperList.Wallpaper> wallpapers =
                flag == 1 ? CategoryDetail.wallpapers : flag == 3 ? Popular.wallpapers : Recent.wallpapers;

        ViewPager viewPager = new ViewPager(this);
        setContentView(viewPager);
        viewPager.setAdapter(new AdapterCustomPager(this, wallpapers));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
