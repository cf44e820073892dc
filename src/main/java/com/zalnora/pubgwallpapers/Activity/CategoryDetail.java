/*
 * Shows one category's wallpapers and fetches them from the category_wallpapers endpoint a page at
 * a time. onCreate takes the category name as the title and keeps the id for every request. It
 * then shows the refresh spinner and asks for page 1. After that, the scroll listener asks for
 * currentpage + 1 after a 1.5-second pause, as long as the last answer was not the last page. Each
 * successful answer stores currentpage and totalpages, which gate that next request, and either
 * replaces the static wallpapers list or appends to it.
 */
package com.zalnora.pubgwallpapers.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.zalnora.pubgwallpapers.Adapter.AdapterWallpaper;
import com.zalnora.pubgwallpapers.Helper.Utils;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiGetCategoryWallpaper;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;
import com.zalnora.pubgwallpapers.Pagination.EndlessRecyclerOnScrollListener;
import com.zalnora.pubgwallpapers.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One category's wallpapers in a two-column grid under the category's name, paged on scroll as
 * Recent is.
 */
public class CategoryDetail extends Activity {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;

    /**
     * Static, so ImageSlider finds it for flag 1, as it finds Recent's and Popular's lists.
     */
    public static List<ResponseWallpaperList.Wallpaper> wallpapers;
    /**
     * Made in onCreate with this activity; it gives the response log and the error dialog.
     */
    Utils utils;
    /**
     * The category_id extra, sent unchanged with every page request.
     */
    String categoryId;
    /**
     * Both start at 0, and each successful answer overwrites them; while they are equal, no
     * further page is requested.
     */
    int currentpage, totalpages;
    /**
     * Created when page 1 arrives; later pages only call notifyDataSetChanged on it after growing
     * wallpapers.
     */
    AdapterWallpaper adapterWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recent);
        setTitle(getIntent().getStringExtra("category_name"));
        categoryId = getIntent().getStringExtra("category_id");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        progressBar = findViewById(R.id.progressBar);
        utils = new Utils(this);
        // Two columns; the scroll listener casts the layout manager to LinearLayoutManager, which
        // GridLayoutManager extends.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The spinner stays on until the first answer or failure turns it off.
        swipeRefreshLayout.setRefreshing(true);
        getCategoryWallpaper(1);

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With totalpages 3, the next page is asked for after pages 1 and 2 but not after
                // 3. Before page 1 answers, both are 0, so an early trigger on the empty grid
                // requests nothing.
                if (currentpage != totalpages) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The bar shows for 1.5 s before the request goes out; the Handler, made on
                    // the main thread, posts the call there.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Reads currentpage when the delay ends, not when onLoadMore ran.
                            getCategoryWallpaper(currentpage + 1);
                        }
                    }, 1500);
                }
            }
        });
    }

    /**
     * Page 1 makes the list and its adapter; a later page is appended to them.
     */
    private void getCategoryWallpaper(final int page) {
        ApiGetCategoryWallpaper mApiService = ApiClient.getClient().create(ApiGetCategoryWallpaper.class);
        // The page goes as a string query, e.g. page=2.
        Call<ResponseWallpaperList> mService = mApiService.getWallpaperList(categoryId, String.valueOf(page));
        mService.enqueue(new Callback<ResponseWallpaperList>() {
            @Override
            public void onResponse(Call<ResponseWallpaperList> call, Response<ResponseWallpaperList> response) {
                // Logged before the success check, so error codes are logged too.
                utils.printResponse("getCategoryWallpaper", response);
                swipeRefreshLayout.setRefreshing(false);
                // Pull-to-refresh is off after the first answer, so the grid then only grows by
                // scrolling.
                swipeRefreshLayout.setEnabled(false);
                progressBar.setVisibility(View.GONE);
                // A non-2xx answer leaves currentpage and totalpages as they were.
                if (!response.isSuccessful()) {
                    utils.dialogErorMessage("Error getting wallpapers please try later");
                    return;
                }
                // E.g. an answer with currentpage 2 and totalpages 2 stops further loads at the
                // next check in onLoadMore.
                currentpage = response.body().getCurrentpage();
                totalpages = response.body().getTotalpages();
                // Page 1 replaces the static list outright, so the grid and ImageSlider's flag 1
                // then show this category only.
                if (page == 1) {
                    wallpapers = response.body().getWallpapers();
                    adapterWallpaper = new AdapterWallpaper(CategoryDetail.this, wallpapers, 1);
                    recyclerView.setAdapter(adapterWallpaper);
                } else {
                    // Appends to the list the adapter shows; an ImageSlider opened later sees
                    // every page loaded so far.
                    wallpapers.addAll(response.body().getWallpapers());
                    adapterWallpaper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseWallpaperList> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                progressBar.setVisibility(View.GONE);
                // The dialog shows the throwable's toString, its class name and message.
                utils.dialogErorMessage(t.toString());
            }
        });
    }
}
