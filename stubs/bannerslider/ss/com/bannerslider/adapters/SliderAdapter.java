/*
 * Stand-in for the banner slider library's adapter; that library is served by no registry here.
 * Written from the app's calls: the app's adapter tells the Slider how many slides there are and
 * binds each one.
 */
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
