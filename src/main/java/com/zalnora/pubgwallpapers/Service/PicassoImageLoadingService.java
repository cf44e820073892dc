/*
 * Gives the banner slider its image loading through Picasso.get(). The constructor keeps nothing,
 * and loadImage starts an asynchronous load straight into the view.
 */
package com.zalnora.pubgwallpapers.Service;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnora.pubgwallpapers.R;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the slider's images with Picasso, with the video art while loading or when a load fails.
 */
public class PicassoImageLoadingService implements ImageLoadingService {

    /** Picasso keeps its own context, so the one given here is not needed. */
    public PicassoImageLoadingService(Context context) {
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // into cancels any earlier Picasso request on the same ImageView, so a reused slider view
        // ends with the latest URL.
        Picasso.get().load(url).placeholder(R.drawable.video).error(R.drawable.video).into(imageView);
    }
}
