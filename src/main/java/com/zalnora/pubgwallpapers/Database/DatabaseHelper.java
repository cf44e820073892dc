/*
 * Stores favorite wallpapers in a local SQLite table whose name and columns come from the
 * Wallpaper constants. The open helper creates the table the first time the database is opened.
 * Each public method opens a writable database, runs one query, insert or delete, and closes the
 * database before returning.
 */
package com.zalnora.pubgwallpapers.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the platform call onUpgrade on a database that already exists.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "pubgwallpapers";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE " +Wallpaper.TABLE_NAME + "("
                +Wallpaper.id + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Wallpaper.wallpaper_id + " TEXT,"
                + Wallpaper.wallpaper_image + " TEXT"
                + ")";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // An upgrade drops the table and rebuilds it empty, so every saved favorite is lost on a
        // version change.
        db.execSQL("DROP TABLE IF EXISTS " + Wallpaper.TABLE_NAME);
        onCreate(db);
    }

    public List<ResponseWallpaperList.Wallpaper> getAllFavoriteWallaper() {
        List<ResponseWallpaperList.Wallpaper> wallpaperlist = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Ordering by the autoincrement id in descending order returns the most recently added
        // favorites first.
        String selectQuery = "SELECT  * FROM "+ Wallpaper.TABLE_NAME+" ORDER BY id DESC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst returns false, so the method returns an empty list, not
        // null.
        if (cursor.moveToFirst()) {
            do {
                ResponseWallpaperList.Wallpaper wallpaper = new ResponseWallpaperList.Wallpaper();
                wallpaper.setWallpaper_id(cursor.getString(cursor.getColumnIndex(Wallpaper.wallpaper_id)));
                wallpaper.setWallpaper_image(cursor.getString(cursor.getColumnIndex(Wallpaper.wallpaper_image)));
                wallpaperlist.add(wallpaper);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return wallpaperlist;
    }

    public void addFavorite(String wallpaper_id,String wallpaper_image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Wallpaper.wallpaper_id, wallpaper_id);
        values.put(Wallpaper.wallpaper_image, wallpaper_image);
        // Nothing checks for an existing row, so adding the same wallpaper twice stores two rows.
        db.insert(Wallpaper.TABLE_NAME, null, values);
        db.close();
    }
    public void removeFavorite(String wallpaper_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a query parameter, and every row with that wallpaper id is deleted,
        // duplicates included.
        db.delete(Wallpaper.TABLE_NAME, Wallpaper.wallpaper_id + " = ?",
                new String[]{wallpaper_id});
        db.close();
    }
}
