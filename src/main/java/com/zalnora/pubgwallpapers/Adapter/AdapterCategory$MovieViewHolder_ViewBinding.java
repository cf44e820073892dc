/*
 * Copies three views from an inflated category row into a MovieViewHolder's fields, and clears
 * them again on unbind. All lookups happen once, in the constructor, and unbind may run only once
 * per binding.
 */
package com.zalnora.pubgwallpapers.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnora.pubgwallpapers.R;

public class AdapterCategory$MovieViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private AdapterCategory.MovieViewHolder target;

  @UiThread
  public AdapterCategory$MovieViewHolder_ViewBinding(AdapterCategory.MovieViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the source view or names a view of
    // another type, so the row layout must hold all three.
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    target.pb_category = Utils.findRequiredViewAsType(source, R.id.pb_category, "field 'pb_category'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCategory.MovieViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category_name = null;
    target.iv_category = null;
    target.pb_category = null;
  }
}
