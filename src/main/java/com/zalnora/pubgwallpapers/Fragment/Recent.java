/*
 * Shows recent wallpapers in a two-column grid, paged the same way as the popular tab.
 * getRecentWallpaper loads page "1", records the server's current and total page counts, and
 * creates the adapter over the static list. After that, each scroll to the end posts
 * getNextRecentWallpaper for the next page, which appends to that list and refreshes the adapter.
 * Scrolling before the first reply loads nothing, because both counters are still 0.
 */
package com.zalnora.pubgwallpapers.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnora.pubgwallpapers.Adapter.AdapterWallpaper;
import com.zalnora.pubgwallpapers.Helper.Utils;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiGetRecentWallpaper;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;
import com.zalnora.pubgwallpapers.Pagination.EndlessRecyclerOnScrollListener;
import com.zalnora.pubgwallpapers.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Recent extends Fragment {

    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The list is static, so a later fragment instance sees whatever the last load stored.
     * getRecentWallpaper replaces it, and later pages are appended to it.
     */
    public static List<ResponseWallpaperList.Wallpaper> wallpapers;
    Utils utils;
    int currentpage, totalpages;
    AdapterWallpaper adapterWallpaper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recent, container, false);
        // Binding has to come before getRecentWallpaper, which uses swipeRefreshLayout right away.
        ButterKnife.bind(this, view);
        utils=new Utils(getActivity());
        getRecentWallpaper();

        // The listener is added while the first request may still be pending. Its check reads
        // whatever values the counters hold at the moment of the scroll.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: a reply with currentpage 2 and totalpages 2 stops further loads. A
                // reply with currentpage 2 and totalpages 5 lets the next scroll request page "3".
                if (currentpage != totalpages) {
                    progressBar.setVisibility(View.VISIBLE);

                    // currentpage + 1 is computed when the runnable runs after the 1500 ms delay,
                    // not when the scroll happened.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            getNextRecentWallpaper(String.valueOf(currentpage + 1));
                        }
                    }, 1500);
                }
            }
        });

        return view;
    }

    private void getRecentWallpaper() {
        swipeRefreshLayout.setRefreshing(true);
        ApiGetRecentWallpaper mApiService = ApiClient.getClient().create(ApiGetRecentWallpaper.class);
        // The first load always asks for page "1" and then replaces the list rather than appending
        // to it.
        Call<ResponseWallpaperList> mService = mApiService.getWallpaperList("1");
        mService.enqueue(new Callback<ResponseWallpaperList>() {
            @Override
            public void onResponse(Call<ResponseWallpaperList> call, Response<ResponseWallpaperList> response) {
                utils.printResponse("getRecentWallpaper", response);
                swipeRefreshLayout.setRefreshing(false);
                // The layout is disabled after the first reply, so a pull gesture cannot start
                // another refresh.
                swipeRefreshLayout.setEnabled(false);
                if (!response.isSuccessful()) {
                    utils.dialogErorMessage("Error getting wallpapers please try later");
                    return;
                }
                currentpage = response.body().getCurrentpage();
                totalpages = response.body().getTotalpages();
                wallpapers = response.body().getWallpapers();
                recyclerView.setLayoutManager(new GridLayoutManager(utils.getActivity(), 2));
                // The adapter is given the same static list that getNextRecentWallpaper later
                // grows.
                adapterWallpaper = new AdapterWallpaper(utils.getActivity(), wallpapers, 2);
                recyclerView.setAdapter(adapterWallpaper);
            }

            @Override
            public void onFailure(Call<ResponseWallpaperList> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                utils.dialogErorMessage(t.toString());
            }
        });
    }

    private void getNextRecentWallpaper(String pageNumber) {
        ApiGetRecentWallpaper mApiService = ApiClient.getClient().create(ApiGetRecentWallpaper.class);
        Call<ResponseWallpaperList> mService = mApiService.getWallpaperList(pageNumber);
        mService.enqueue(new Callback<ResponseWallpaperList>() {
            @Override
            public void onResponse(Call<ResponseWallpaperList> call, Response<ResponseWallpaperList> response) {
                utils.printResponse("getNextRecentWallpaper", response);
                // The counters are updated before the list grows, so the next scroll reads the
                // latest page numbers. An error status keeps them, so the next scroll asks again.
                if (!response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    utils.dialogErorMessage("Error getting wallpapers please try later");
                    return;
                }
                currentpage = response.body().getCurrentpage();
                totalpages = response.body().getTotalpages();
                // The new page is appended to the list the adapter was given, and
                // notifyDataSetChanged then redraws the grid with that page at the end.
                wallpapers.addAll(response.body().getWallpapers());
                adapterWallpaper.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseWallpaperList> call, Throwable t) {
                // A failed page load shows an error dialog, as the first load does. currentpage is
                // unchanged, so the next scroll retries that page.
                utils.dialogErorMessage(t.toString());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
