/*
 * Fills the four view fields of AdapterWallpaper.MovieViewHolder from an inflated wallpaper cell
 * and nulls them on unbind. All four ids must be in the layout with matching view types, or the
 * constructor fails at once.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnora.pubgwallpapers.R;

public class AdapterWallpaper$MovieViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; a second call finds null here and throws "Bindings already
   * cleared."
   */
  private AdapterWallpaper.MovieViewHolder target;

  @UiThread
  public AdapterWallpaper$MovieViewHolder_ViewBinding(AdapterWallpaper.MovieViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.ll_views = Utils.findRequiredViewAsType(source, R.id.ll_views, "field 'll_views'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWallpaper.MovieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
    target.tv_views = null;
    target.ll_views = null;
  }
}
