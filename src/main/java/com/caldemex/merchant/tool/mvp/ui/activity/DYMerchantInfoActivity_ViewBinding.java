/*
 * Looks up the activity's one RecyclerView by id and stores it in rvDyMerchantInfo, and unbind
 * clears that field. No click listeners are bound, so unbind only nulls the field and throws if
 * called twice.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public class DYMerchantInfoActivity_ViewBinding implements Unbinder {
  private DYMerchantInfoActivity target;

  @UiThread
  public DYMerchantInfoActivity_ViewBinding(DYMerchantInfoActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a RecyclerView.
    target.rvDyMerchantInfo = Utils.findRequiredViewAsType(source, R.id.rv_dy_merchant_info, "field 'rvDyMerchantInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DYMerchantInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners to detach, nulling this field is all unbind has to undo.
    target.rvDyMerchantInfo = null;
  }
}
