/*
 * Connects MyAddressListActivity's list, refresh layout, delete button and toolbar button to the
 * views in its layout. Clicks on btn_delete, toolbar_right and btn_add go to the activity's
 * onViewClicked with the clicked view, which switches on its id. unbind reverses each step and may
 * run only once.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAddressListActivity_ViewBinding implements Unbinder {
  private MyAddressListActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners. btnDelete and
   * toolbarRight are also stored in the activity; btn_add is not.
   */
  private View viewBtnAdd;

  private View viewBtnDelete;

  private View viewToolbarRight;

  @UiThread
  public MyAddressListActivity_ViewBinding(final MyAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.srlAddressList = Utils.findRequiredViewAsType(source, R.id.srl_address_list, "field 'srlAddressList'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // found view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_add must exist in the activity layout itself. The add button inside the empty view is a
    // separate view, wired by showAddressList.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressList = null;
    target.srlAddressList = null;
    target.btnDelete = null;
    target.toolbarRight = null;

    // Detaching each listener drops the anonymous class's reference to target.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
