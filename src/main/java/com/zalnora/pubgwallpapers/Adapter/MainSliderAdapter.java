/*
 * Supplies a banner slider with one image slide per video. The slide count is the size of the
 * video list, and each slide shows a thumbnail address built around that video's key.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.app.Activity;

import com.zalnora.pubgwallpapers.HttpCall.ApiResponse.ResponseVideoList;

import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {

    private List<ResponseVideoList.Video> videos;
    private Activity activity;

    public MainSliderAdapter(Activity activity, List<ResponseVideoList.Video> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        // The key is concatenated into a fixed thumbnail address, so a null key would put the text
        // "null" into the address.
        String image_link="http://img.youtube.com/vi/"+videos.get(position).getVideo_key()+"/0.jpg";
        imageSlideViewHolder.bindImageSlide(image_link);
    }
}
