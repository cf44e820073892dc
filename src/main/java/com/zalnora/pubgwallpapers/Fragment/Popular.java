/*
 * Shows popular wallpapers in a two-column grid that loads more pages as the user scrolls. The
 * first request asks for page "1", records the server's current and total page counts, and sets an
 * adapter over the static wallpapers list. The scroll listener then calls getNextPopularWallpaper
 * for the page after currentpage. That method appends to the same list and notifies the adapter.
 * The counters and the list are shared by these steps, so the first load must succeed before
 * scrolling can load anything.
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
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiGetPopularWallpaper;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseWallpaperList;
import com.zalnora.pubgwallpapers.Pagination.EndlessRecyclerOnScrollListener;
import com.zalnora.pubgwallpapers.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Popular extends Fragment {

    View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    Utils utils;
    /**
     * Both counters start at 0, so onLoadMore does nothing until the first response sets them.
     */
    int currentpage, totalpages;
    AdapterWallpaper adapterWallpaper;
    /**
     * The list is static, so it outlives the fragment instance and every Popular shares it. It is
     * passed to the adapter, and later pages are appended to it before notifyDataSetChanged.
     */
    public static List<ResponseWallpaperList.Wallpaper> wallpapers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_popular,container,false);
        ButterKnife.bind(this,view);
        utils=new Utils(getActivity());
        getPopularWallpaper();

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Loading stops once the two counters are equal. Example: with currentpage 1 and
                // totalpages 3, a scroll asks for page "2". That reply sets currentpage to 2, so
                // the next scroll asks for "3". Then 3 equals 3 and no further request is made.
                if (currentpage != totalpages) {
                    progressBar.setVisibility(View.VISIBLE);

                    // The request is posted 1500 ms later on a Handler tied to the calling
                    // thread's looper. currentpage is read when the delay ends, not when the
                    // scroll happened.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            getNextPopularWallpaper(String.valueOf(currentpage+1));
                        }
                    }, 1500);
                }
            }
        });
        return view;
    }

    private void getPopularWallpaper() {
        swipeRefreshLayout.setRefreshing(true);
        ApiGetPopularWallpaper mApiService = ApiClient.getClient().create(ApiGetPopularWallpaper.class);
        // The first load always starts from page "1" and replaces the list rather than appending
        // to it.
        Call<ResponseWallpaperList> mService = mApiService.getWallpaperList("1");
        mService.enqueue(new Callback<ResponseWallpaperList>() {
            @Override
            public void onResponse(Call<ResponseWallpaperList> call, Response<ResponseWallpaperList> response) {
                utils.printResponse("getPopularWallpaper",response);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                if(!response.isSuccessful()){
                    utils.dialogErorMessage("Error getting wallpapers please try later");
                    return;
                }
                currentpage=response.body().getCurrentpage();
                totalpages=response.body().getTotalpages();
                wallpapers=response.body().getWallpapers();
                // The grid has two columns, and a new adapter is created over the list from the
                // response body.
                recyclerView.setLayoutManager(new GridLayoutManager(utils.getActivity(),2));
                adapterWallpaper=new AdapterWallpaper(utils.getActivity(),wallpapers,3);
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

    private void getNextPopularWallpaper(String pageNumber) {
        ApiGetPopularWallpaper mApiService = ApiClient.getClient().create(ApiGetPopularWallpaper.class);
        Call<ResponseWallpaperList> mService = mApiService.getWallpaperList(pageNumber);
        mService.enqueue(new Callback<ResponseWallpaperList>() {
            @Override
            public void onResponse(Call<ResponseWallpaperList> call, Response<ResponseWallpaperList> response) {
                utils.printResponse("getNextPopularWallpaper",response);
                // Page counters come from the server, so the next scroll request follows what the
                // server reports. An error status keeps them, so the next scroll asks again.
                if(!response.isSuccessful()){
                    progressBar.setVisibility(View.GONE);
                    utils.dialogErorMessage("Error getting wallpapers please try later");
                    return;
                }
                currentpage=response.body().getCurrentpage();
                totalpages=response.body().getTotalpages();
                wallpapers.addAll(response.body().getWallpapers());
                adapterWallpaper.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseWallpaperList> call, Throwable t) {
                // A network failure here only hides the progress bar. currentpage is unchanged, so
                // the next scroll asks for the same page again.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
