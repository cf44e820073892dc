/*
 * Builds the video screen: a banner slider that advances on its own, plus two horizontal lists of
 * new and hit videos. Both lists get their layout managers first, and then one request fetches all
 * three groups. On a successful status, the callback fills the slider only when there are slider
 * videos, and always sets adapters on both lists.
 */
package com.zalnora.pubgwallpapers.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnora.pubgwallpapers.Adapter.AdapterVideo;
import com.zalnora.pubgwallpapers.Adapter.MainSliderAdapter;
import com.zalnora.pubgwallpapers.Helper.Utils;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiClient;
import com.zalnora.pubgwallpapers.HttpCall.ApiRequest.ApiGetVideoHome;
import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseVideoList;
import com.zalnora.pubgwallpapers.R;
import com.zalnora.pubgwallpapers.Service.PicassoImageLoadingService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;

public class Videos extends Fragment {
    View view;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.rv_new_video)
    RecyclerView rv_new_video;
    @BindView(R.id.rv_hit_video)
    RecyclerView rv_hit_video;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Utils utils;
    List<ResponseVideoList.Video> sliderList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_videos,container,false);
        ButterKnife.bind(this,view);

        utils=new Utils(getActivity());
        // The layout managers are set before the request, so both lists are ready when the
        // callback later sets their adapters.
        rv_new_video.setLayoutManager(new LinearLayoutManager(utils.getActivity(),LinearLayoutManager.HORIZONTAL,false));
        rv_hit_video.setLayoutManager(new LinearLayoutManager(utils.getActivity(),LinearLayoutManager.HORIZONTAL,false));

        // The try covers only building and enqueueing the request. The callbacks run later and are
        // outside it.
        try { getVideoHome(); } catch (Exception e) { e.printStackTrace(); }
        return view;
    }

    private void getVideoHome() throws Exception {
        swipeRefreshLayout.setRefreshing(true);
        ApiGetVideoHome mApiService = ApiClient.getClient().create(ApiGetVideoHome.class);
        // The request sends the fixed argument "123".
        Call<ResponseVideoList> mService = mApiService.getVideoHome("123");
        mService.enqueue(new Callback<ResponseVideoList>() {
            @Override
            public void onResponse(Call<ResponseVideoList> call, Response<ResponseVideoList> response) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                utils.printResponse("getVideoHome",response);
                // A non-2xx response shows an error dialog, and so does a network failure.
                if(response.isSuccessful()){
                    sliderList=response.body().getSlider_videos();
                    // A null or empty slider list leaves the slider untouched, but the two video
                    // lists are still filled.
                    if(sliderList!=null&&sliderList.size()>0){
                        // The Picasso loading service is installed before the adapter is set, so
                        // the slider can load each slide's thumbnail address.
                        Slider.init(new PicassoImageLoadingService(utils.getActivity()));
                        slider.setAdapter(new MainSliderAdapter(utils.getActivity(),sliderList));
                        slider.setInterval(4000);
                    }
                    // Each list gets a new adapter over its own group from the same response body.
                    rv_new_video.setAdapter(new AdapterVideo(utils.getActivity(),response.body().getNew_videos()));
                    rv_hit_video.setAdapter(new AdapterVideo(utils.getActivity(),response.body().getHit_videos()));

                }else{ utils.dialogErorMessage("Error geting videos please try later"); }
            }
            @Override
            public void onFailure(Call<ResponseVideoList> call, Throwable t) {
                // A failure stops and disables the spinner just as a reply does, so the pull
                // gesture stays off afterwards.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                utils.dialogErorMessage(t.toString());
            }
        });
    }
}
