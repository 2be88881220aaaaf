/*
 * Connects MerchantSearchActivity's fields to the views in its layout and sends clicks on the
 * search button to the activity's no-argument onViewClicked. unbind undoes all of this. The
 * constructor must run on the UI thread after the layout exists, and unbind may run only once;
 * after it, the activity's view fields are null.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.ClearEditText;

public class MerchantSearchActivity_ViewBinding implements Unbinder {
  private MerchantSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener. The four other views get no listener, so
   * they need no reference here.
   */
  private View viewTvMerchantSearch;

  @UiThread
  public MerchantSearchActivity_ViewBinding(final MerchantSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout lacking any of these views fails at bind time rather than later.
    target.etMerchantSearchName = Utils.findRequiredViewAsType(source, R.id.et_merchant_search_name, "field 'etMerchantSearchName'", ClearEditText.class);
    target.etMerchantSearchCard = Utils.findRequiredViewAsType(source, R.id.et_merchant_search_card, "field 'etMerchantSearchCard'", ClearEditText.class);
    target.tvMerchantSearchEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_merchant_search_empty_tip, "field 'tvMerchantSearchEmptyTip'", TextView.class);
    target.llSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_result_container, "field 'llSearchResultContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_merchant_search, "method 'onViewClicked'");
    viewTvMerchantSearch = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSearchActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMerchantSearchName = null;
    target.etMerchantSearchCard = null;
    target.tvMerchantSearchEmptyTip = null;
    target.llSearchResultContainer = null;

    viewTvMerchantSearch.setOnClickListener(null);
    viewTvMerchantSearch = null;
  }
}
