/*
 * Binds the video row's name text and thumbnail image into an AdapterVideo.ViewHolder, and clears
 * both on unbind. Both lookups happen in the constructor and fail if the layout lacks either id or
 * type.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnora.pubgwallpapers.R;

public class AdapterVideo$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call throws instead of clearing the fields twice.
   */
  private AdapterVideo.ViewHolder target;

  @UiThread
  public AdapterVideo$ViewHolder_ViewBinding(AdapterVideo.ViewHolder target, View source) {
    this.target = target;

    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoName'", TextView.class);
    target.ivVideoThum = Utils.findRequiredViewAsType(source, R.id.iv_videothum, "field 'ivVideoThum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterVideo.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoName = null;
    target.ivVideoThum = null;
  }
}
