/*
 * Puts a FragmentPagerAdapter on the layout's ViewPager. The adapter maps indexes 0 to 3 to Home,
 * Recent, Popular and Videos, takes its count from TITLES and takes each page title from the same
 * index there.
 */
package com.zalnora.pubgwallpapers.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zalnora.pubgwallpapers.Fragment.Home;
import com.zalnora.pubgwallpapers.Fragment.Popular;
import com.zalnora.pubgwallpapers.Fragment.Recent;
import com.zalnora.pubgwallpapers.Fragment.Videos;
import com.zalnora.pubgwallpapers.R;

/**
 * The launcher: the four pages side by side, under a strip of their titles.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The order must match getItem's cases, as both are read by the same index.
     */
    private static final String[] TITLES = {"Home", "Recent", "Popular", "Videos"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.viewPager);
        // getItem only runs when the fragment manager holds no fragment for that page yet, so each
        // call makes a new instance.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new Home();
                    case 1: return new Recent();
                    case 2: return new Popular();
                    default: return new Videos();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
