/*
 * Stand-in for the banner slider library's image loading interface; that library is served by no
 * registry here. Written from the app's calls: the app hands an implementation to Slider.init.
 */
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {

    void loadImage(String url, ImageView imageView);
}
