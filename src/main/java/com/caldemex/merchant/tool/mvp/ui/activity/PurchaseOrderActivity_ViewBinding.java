/*
 * Binds PurchaseOrderActivity's single click handler. The constructor finds the toolbar_right
 * view, attaches a debouncing listener that forwards to onViewClicked, and keeps the view so
 * unbind can remove that listener.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public final class PurchaseOrderActivity_ViewBinding implements Unbinder {
    private PurchaseOrderActivity target;
  private View toolbarRightClickView;

    @UiThread
    public PurchaseOrderActivity_ViewBinding(PurchaseOrderActivity target, View source) {
        this.target = target;
        View  view;
            // No field is assigned here; the view is looked up only to receive clicks, and the
            // lookup fails if the id is absent.
            view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
            toolbarRightClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onViewClicked(p0);
              }
            });
      }

  @Override
  public void unbind() {
    PurchaseOrderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      toolbarRightClickView.setOnClickListener(null);
      toolbarRightClickView = null;

    }
}
