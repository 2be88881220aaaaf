/*
 * Wires the purchase-order button in the layout to the activity's onViewClicked through a
 * debouncing click listener. It keeps the target and the button so that unbind can detach the
 * listener later. The constructor has to run before unbind.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public final class DataHomeTradeDetailActivity_ViewBinding implements Unbinder {
  private DataHomeTradeDetailActivity target;

  private View clickView;

  @UiThread
  public DataHomeTradeDetailActivity_ViewBinding(final DataHomeTradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_purchase_order, so a layout without the
    // button fails when binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_purchase_order, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataHomeTradeDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
