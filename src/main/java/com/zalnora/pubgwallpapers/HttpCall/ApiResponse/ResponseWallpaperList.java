/*
 * A Gson model of one page answer from the recent, popular and category endpoints, with fields
 * named after the JSON keys. The screens read currentpage and totalpages to decide whether to
 * request another page. They keep the wallpapers list to show and to hand to ImageSlider.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiResponse;

import java.util.List;

/**
 * One page of wallpapers, with the page's number and how many pages there are.
 */
public class ResponseWallpaperList {

    /**
     * A key missing from the answer leaves 0.
     */
    private int currentpage;
    private int totalpages;
    /**
     * Gson builds a List field as an ArrayList, so later pages can be appended to it with addAll.
     */
    private List<Wallpaper> wallpapers;

    public int getCurrentpage() {
        return currentpage;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public List<Wallpaper> getWallpapers() {
        return wallpapers;
    }

    public static class Wallpaper {

        private String wallpaper_id;
        private String wallpaper_image;
        /**
         * A String, as TextView.setText(int) would take a number for a resource id.
         */
        private String wallpaper_views;

        /**
         * Gson calls this no-argument constructor to make each item.
         */
        public Wallpaper() {
        }

        public String getWallpaper_id() {
            return wallpaper_id;
        }

        public void setWallpaper_id(String wallpaper_id) {
            this.wallpaper_id = wallpaper_id;
        }

        public String getWallpaper_image() {
            return wallpaper_image;
        }

        public void setWallpaper_image(String wallpaper_image) {
            this.wallpaper_image = wallpaper_image;
        }

        public String getWallpaper_views() {
            return wallpaper_views;
        }
    }
}
