/*
 * Fills the fragment's two view fields from the inflated layout on construction and nulls them
 * again in unbind, which throws if called twice.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout. Both ids are required.
 */
public class NoticeListPageFragment_ViewBinding implements Unbinder {
  private NoticeListPageFragment target;

  @UiThread
  public NoticeListPageFragment_ViewBinding(NoticeListPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not of the given
    // class.
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.srlNoticeList = Utils.findRequiredViewAsType(source, R.id.srl_notice_list, "field 'srlNoticeList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the fragment reachable after this.target is cleared, so its fields can still
    // be nulled below.
    NoticeListPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoticeList = null;
    target.srlNoticeList = null;
  }
}
