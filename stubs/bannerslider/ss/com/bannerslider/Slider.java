/*
 * Stand-in for the banner slider library's Slider view; that library is served by no registry here.
 * Written from the app's calls: it shows the adapter's slides one at a time, each image loaded
 * through the service given to init, and turns to the next slide every interval, wrapping at the end.
 */
package ss.com.bannerslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class Slider extends FrameLayout {

    private static ImageLoadingService imageLoadingService;

    private int interval;
    private int shown;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            getChildAt(shown).setVisibility(GONE);
            shown = (shown + 1) % getChildCount();
            getChildAt(shown).setVisibility(VISIBLE);
            postDelayed(this, interval);
        }
    };

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void init(ImageLoadingService imageLoadingService) {
        Slider.imageLoadingService = imageLoadingService;
    }

    /** Makes one image view a slide, the first one shown. */
    public void setAdapter(SliderAdapter adapter) {
        removeAllViews();
        shown = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            adapter.onBindImageSlide(i, new ImageSlideViewHolder(imageView, imageLoadingService));
        }
    }

    /** Turns the slides every interval milliseconds from now on. */
    public void setInterval(int interval) {
        this.interval = interval;
        removeCallbacks(turn);
        postDelayed(turn, interval);
    }
}
