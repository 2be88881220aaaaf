/*
 * Connects NoticeListActivity's annotated fields and click handler to views in its layout, and
 * later disconnects them. The constructor looks up each id under source, casts the view to the
 * field's type and stores it on the activity. The five clickable views also get a debouncing
 * listener that forwards to onViewClicked. The click views are kept in fields of this class so
 * that unbind can remove their listeners after clearing the activity's view fields.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NoticeListActivity target;
  /**
   * These views are held only so unbind can detach their listeners; the wallet and back views are
   * not stored on the activity at all.
   */
  private View toolbarRightClickView;
  private View flNoticeMineClickView;
  private View flNoticeSystemClickView;
  private View flNoticeWalletClickView;
  private View imgvBackClickView;

  @UiThread
  public NoticeListActivity_ViewBinding(NoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is missing
    // from the layout; the same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after each handled click; the activity's own ClickGuard check comes after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoticeWallet = Utils.findRequiredViewAsType(source, R.id.tv_notice_wallet, "field 'tvNoticeWallet'", TextView.class);
    target.viewNoticeWallet = Utils.findRequiredView(source, R.id.view_notice_wallet, "field 'viewNoticeWallet'");
    target.tvNoticeSystem = Utils.findRequiredViewAsType(source, R.id.tv_notice_system, "field 'tvNoticeSystem'", TextView.class);
    target.tvNoticeMine = Utils.findRequiredViewAsType(source, R.id.tv_notice_mine, "field 'tvNoticeMine'", TextView.class);
    target.etMessageSearch = Utils.findRequiredViewAsType(source, R.id.et_message_search, "field 'etMessageSearch'", ClearEditText.class);
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    target.srlNoticeList = Utils.findRequiredViewAsType(source, R.id.srl_notice_list, "field 'srlNoticeList'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_notice_mine, "field 'flNoticeMine' and method 'onViewClicked'");
    target.flNoticeMine = Utils.castView(view, R.id.fl_notice_mine, "field 'flNoticeMine'", FrameLayout.class);
    flNoticeMineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_notice_system, "field 'flNoticeSystem' and method 'onViewClicked'");
    target.flNoticeSystem = Utils.castView(view, R.id.fl_notice_system, "field 'flNoticeSystem'", FrameLayout.class);
    flNoticeSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.fl_notice_wallet, "method 'onViewClicked'");
    flNoticeWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
    imgvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRight = null;
    target.tvNoticeWallet = null;
    target.viewNoticeWallet = null;
    target.tvNoticeSystem = null;
    target.tvNoticeMine = null;
    target.etMessageSearch = null;
    target.rvNoticeList = null;
    target.srlNoticeList = null;
    target.flNoticeMine = null;
    target.flNoticeSystem = null;

    // Detaching the listeners drops their references to the activity, which they hold through
    // target.
    toolbarRightClickView.setOnClickListener(null);
    toolbarRightClickView = null;
    flNoticeMineClickView.setOnClickListener(null);
    flNoticeMineClickView = null;
    flNoticeSystemClickView.setOnClickListener(null);
    flNoticeSystemClickView = null;
    flNoticeWalletClickView.setOnClickListener(null);
    flNoticeWalletClickView = null;
    imgvBackClickView.setOnClickListener(null);
    imgvBackClickView = null;
  }
}
