/*
 * Connects the one tappable row of the registration choice screen to the activity's no-argument
 * onViewClicked. unbind removes that listener and throws if the bindings were already cleared.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public class DYAddMerchantChoiceActivity_ViewBinding implements Unbinder {
  private DYAddMerchantChoiceActivity target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for this view.
   */
  private View viewChoiceLittle;

  @UiThread
  public DYAddMerchantChoiceActivity_ViewBinding(final DYAddMerchantChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, naming the method in the error.
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_choice_little, "method 'onViewClicked'");
    viewChoiceLittle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DYAddMerchantChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its capture of target, which was nulled just above.
    viewChoiceLittle.setOnClickListener(null);
    viewChoiceLittle = null;
  }
}
