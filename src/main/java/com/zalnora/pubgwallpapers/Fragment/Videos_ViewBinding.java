/*
 * Connects the Videos fragment's four annotated fields to views in its layout and clears them
 * again. ButterKnife.bind finds this class by the fragment's class name and calls the constructor,
 * and unbind later sets the fields back to null.
 */
package com.zalnora.pubgwallpapers.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnora.pubgwallpapers.R;

import ss.com.bannerslider.Slider;

public class Videos_ViewBinding implements Unbinder {
  private Videos target;

  @UiThread
  public Videos_ViewBinding(Videos target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_new_video = Utils.findRequiredViewAsType(source, R.id.rv_new_video, "field 'rv_new_video'", RecyclerView.class);
    target.rv_hit_video = Utils.findRequiredViewAsType(source, R.id.rv_hit_video, "field 'rv_hit_video'", RecyclerView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Videos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call to unbind hits the check above and
    // throws.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rv_new_video = null;
    target.rv_hit_video = null;
    target.slider = null;
  }
}
