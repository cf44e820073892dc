/*
 * Holds the table name and column names that DatabaseHelper uses for the favorites table. It also
 * has a plain row holder with getters and setters.
 */
package com.zalnora.pubgwallpapers.Database;

public class Wallpaper {

    public static final String TABLE_NAME = "wallpaper";

    /**
     * DatabaseHelper builds its schema and reads cursor columns by these strings, so renaming one
     * changes the table and the lookups together.
     */
    public static final String id = "id";
    public static final String wallpaper_id = "wallpaper_id";
    public static final String wallpaper_image = "wallpaper_image";

    int aid;
    String awallpaper_id,awallpaper_image;

    public Wallpaper() {
    }

    public Wallpaper(int aid, String awallpaper_id, String awallpaper_image) {
        this.aid = aid;
        this.awallpaper_id = awallpaper_id;
        this.awallpaper_image = awallpaper_image;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getAwallpaper_id() {
        return awallpaper_id;
    }

    public void setAwallpaper_id(String awallpaper_id) {
        this.awallpaper_id = awallpaper_id;
    }

    public String getAwallpaper_image() {
        return awallpaper_image;
    }

    public void setAwallpaper_image(String awallpaper_image) {
        this.awallpaper_image = awallpaper_image;
    }

    /**
     * This is the same table definition that DatabaseHelper.onCreate builds separately, so the two
     * strings must be changed together.
     */
    public static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "("
            + id+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + wallpaper_id+ " TEXT,"
            + wallpaper_image + " TEXT"
            + ")";
}
