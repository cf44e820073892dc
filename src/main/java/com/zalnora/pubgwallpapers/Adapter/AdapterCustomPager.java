/*
 * Drives a full-screen pager over a wallpaper list, one page per wallpaper, with buttons to go
 * back, share, mark as favourite, download and set the image as wallpaper. instantiateItem
 * inflates a page, reports a visit for its wallpaper, starts the Picasso load and wires each
 * button; the menu row is shown only once the image has loaded. Favourite state lives in the local
 * database through DatabaseHelper and is read again on every check rather than cached. Share and
 * download check the write-storage permission first and, if it is missing, only request it, so the
 * user has to tap again after granting.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zalnora.pubgwallpapers.Database.DatabaseHelper;
import com.zalnora.pubgwallpapers.Helper.Utils;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiAddWallpaperVisiter;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.Response;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;
import com.zalnora.pubgwallpapers.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AdapterCustomPager extends PagerAdapter {
    /**
     * Obtained from the activity once, in the constructor, and reused for every page.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Serves as the Context for dialogs, the database, the download service and toasts, and is
     * finished by the back button.
     */
    private Activity activity;
    private List<ResponseWallpaperList.Wallpaper> wallpapers;


    public AdapterCustomPager(Activity activity, List<ResponseWallpaperList.Wallpaper> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    /**
     * Each page is keyed by its own root view, because instantiateItem returns that view, so an
     * identity check is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        // attachToRoot is false because the page is added to the container by hand just before it
        // is returned.
        View itemView = mLayoutInflater.inflate(R.layout.adapter_slider, container, false);


        // Runs each time this page is built, including when the pager builds it again after it was
        // destroyed, and each run reports one more visit; errors are printed and ignored.
        try {
            addWallpaperVisiter(wallpapers.get(position).getWallpaper_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        final LinearLayout menuLayout = itemView.findViewById(R.id.rl_menu);
        final ProgressBar progressBar = itemView.findViewById(R.id.progressbar);
        final ImageView imageView = itemView.findViewById(R.id.imageView);
        // On success the spinner is hidden and the menu is shown. On error only the spinner goes,
        // so the menu stays hidden for an image that failed to load.
        Picasso.get().load(wallpapers.get(position).getWallpaper_image()).into(imageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });

        final ImageView iv_back = itemView.findViewById(R.id.iv_back);
        final ImageView iv_share = itemView.findViewById(R.id.iv_share);
        final ImageView iv_favorite = itemView.findViewById(R.id.iv_favorite);
        final ImageView iv_wallpaper = itemView.findViewById(R.id.iv_wallpaper);
        final ImageView iv_download = itemView.findViewById(R.id.iv_download);


        // Favourite status is read from the local database when the page is built.
        if (checkIsFavourit(wallpapers.get(position).getWallpaper_id())) {
            // Only the filled icon is set here; for a wallpaper that is not a favourite, the
            // layout's own background stays.
            iv_favorite.setBackgroundResource(R.drawable.favorite_noborder);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Utils wraps the activity for the permission check. When permission is
                // missing, the share is not retried after the request.
                Utils utils = new Utils(activity);

                if (utils.userPermission.checkWriteExternalPermission()) {

                    // Shares the bitmap shown on screen, not the file at the wallpaper's URL.
                    shareImage(imageView);

                } else {
                    utils.userPermission.requestWriteExternalPermission();


                }
            }
        });


        iv_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reads this page's own state from the database, as the pager builds the
                // neighbours of the page shown; the icon and the database change together.
                if (checkIsFavourit(wallpapers.get(position).getWallpaper_id())) {

                    iv_favorite.setBackgroundResource(R.drawable.favorite_border);
                    // addFavorite stores both the id and the image URL, while removeFavorite needs
                    // only the id.
                    new DatabaseHelper(activity).removeFavorite(wallpapers.get(position).getWallpaper_id());
                } else {
                    iv_favorite.setBackgroundResource(R.drawable.favorite_noborder);
                    new DatabaseHelper(activity).addFavorite(wallpapers.get(position).getWallpaper_id(), wallpapers.get(position).getWallpaper_image());
                }
            }
        });

        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils utils = new Utils(activity);

                if (utils.userPermission.checkWriteExternalPermission()) {

                    // Downloads from the URL, whether or not the image has finished loading on
                    // screen.
                    downloadFile(wallpapers.get(position).getWallpaper_image());
                } else {
                    utils.userPermission.requestWriteExternalPermission();
                }

            }
        });


        iv_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No permission check is done here; the dialog asks for confirmation before
                // anything changes.
                setWallpaper(imageView);
            }
        });


        // PagerAdapter expects the page to be added to the container before it is returned;
        // destroyItem later removes the same view.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View returned by instantiateItem, which is why the cast holds.
        container.removeView((View) object);
    }


    /**
     * Asks for confirmation, then sets the displayed image as wallpaper. The BitmapDrawable cast
     * expects the image to be loaded already. An IOException is logged and told to the user.
     */
    private void setWallpaper(final ImageView imageView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Set Wallpaper");
        builder.setMessage("Are sure want to set wallaper ? ");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The dialog is dismissed before the bitmap is read and set; both steps then run
                // in this click callback.
                dialogInterface.dismiss();
                Drawable drawable = imageView.getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();


                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                try {
                    // Replaces the system wallpaper with the bitmap at the size Picasso loaded it.
                    wallpaperManager.setBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
                }

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Loads every stored favourite into a new list on each call, using a new DatabaseHelper, and
     * scans it in order, returning at the first id that equals the argument. For stored ids a, b
     * and an argument of b, it logs a and then returns true; an empty table returns false.
     */
    private boolean checkIsFavourit(String wallaperId) {
        List<ResponseWallpaperList.Wallpaper> Favourites_list = new ArrayList<ResponseWallpaperList.Wallpaper>();
        Favourites_list.addAll(new DatabaseHelper(activity).getAllFavoriteWallaper());

        for (int i = 0; i < Favourites_list.size(); i++) {
            if (Favourites_list.get(i).getWallpaper_id().equals(wallaperId)) {
                return true;
            }
            // Reached only for entries that did not match, so ids are logged up to the first
            // match.
            Log.e("wallaperId", Favourites_list.get(i).getWallpaper_id());
        }
        return false;
    }


    private void downloadFile(String url) {

        // The toast appears before anything is checked or queued.
        Toast.makeText(activity, "File Download Start....", Toast.LENGTH_SHORT).show();
        // Keeps the last path segment including its leading slash. A URL ending in walls/img7.jpg
        // gives "/img7.jpg", which is used as the download title and appended to "pubgwallpapers"
        // to place the file at pubgwallpapers/img7.jpg under Pictures. A URL with no slash makes
        // lastIndexOf return -1, and substring then throws.
        final String fileName = url.substring(url.lastIndexOf('/'));
        // Makes a folder at the root of external storage; the result of mkdirs is not checked.
        File folder = new File(Environment.getExternalStorageDirectory() + "/pubgwallpapers");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        //get the download URL and parse it

        Uri downloadUri = Uri.parse(url);
        // The download may use Wi-Fi or mobile data, but not while roaming, and is listed in the
        // system Downloads screen.
        DownloadManager.Request req = new DownloadManager.Request(downloadUri);
        //set various attributes
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(fileName)
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "pubgwallpapers" + fileName);
        // enqueue hands the request to the system and returns its id, which is not kept here.
        dm.enqueue(req);
    }


    /**
     * Shares by first inserting the bitmap into the MediaStore image collection with a fixed title
     * and description, so every share adds one more picture. The returned content URI string
     * becomes EXTRA_STREAM. Any exception, including a failed cast when no bitmap is shown, is
     * printed and nothing is shared.
     */
    private void shareImage(ImageView imageView) {
        try {
            Drawable drawable = imageView.getDrawable();
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();


            String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "title", "description");

            Intent intent = new Intent(Intent.ACTION_SEND);

            // Set on the inner send intent that the chooser wraps.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bitmapPath));
            // The share text ends with a store address built from the running app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, "Set this latest wallpaper in your device for attractive look & fill your screen \n\n https://play.google.com/store/apps/details?id=" + activity.getPackageName());

            intent.setType("image/*");


            activity.startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Works the same way as the category visit call: it is queued in the background, the body is
     * logged as JSON, and failures are dropped without notice.
     */
    private void addWallpaperVisiter(String wallpaperId) throws Exception {
        final ApiAddWallpaperVisiter api = ApiClient.getClient().create(ApiAddWallpaperVisiter.class);
        api.addWallpaperVisiter(
                wallpaperId
        ).enqueue(new retrofit2.Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                Log.e("addWallpaperVisiter", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {

            }
        });
    }
}
