/*
 * Connects HomeFragment's @BindView fields and its @OnClick handler to views in the inflated
 * layout using ButterKnife's Utils helpers. The constructor looks up each id in source, stores the
 * typed view in the matching fragment field, and for ten clickable ids attaches a
 * DebouncingOnClickListener that forwards to target.onHeaderFooterViewClick. unbind reverses this
 * by clearing the fragment fields and detaching every listener, and it may run only once per
 * binding.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

/**
 * Holds the fragment and the clickable views between binding and unbind; a null target marks the
 * binding as already cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove this view's listener; the same holds for each View field below.
   */
  private View viewHomeVip;

  private View viewHomeMessageIcon;

  private View viewHomeMessageContainer;

  private View viewHomeVxOpen;

  private View viewHomeBindMachine;

  private View viewHomeBankManage;

  private View viewHomeHelp;

  private View viewTradeLimit;

  private View viewCreditIdentify;

  private View viewHomeTradeContainer;

  /**
   * Runs on the UI thread with source as the fragment's root view; a missing id or a view of the
   * wrong type makes the Utils lookup throw, and the quoted description names the field or method
   * in the error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvHomeCurrentMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_home_current_month_money, "field 'tvHomeCurrentMonthMoney'", TextView.class);
    target.tvHomeCurrentMonthNum = Utils.findRequiredViewAsType(source, R.id.tv_home_current_month_num, "field 'tvHomeCurrentMonthNum'", TextView.class);
    target.llHomeViewRoot = Utils.findRequiredViewAsType(source, R.id.ll_home_view_root, "field 'llHomeViewRoot'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_home_vip, "field 'ivHomeVip' and method 'onHeaderFooterViewClick'");
    target.ivHomeVip = Utils.castView(view, R.id.iv_home_vip, "field 'ivHomeVip'", ImageView.class);
    viewHomeVip = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread, so a
    // quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    target.tvHomeTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_home_today_money, "field 'tvHomeTodayMoney'", TextView.class);
    target.tvHomeMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_message_title, "field 'tvHomeMessageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_message_icon, "field 'ivHomeMessageIcon' and method 'onHeaderFooterViewClick'");
    target.ivHomeMessageIcon = Utils.castView(view, R.id.iv_home_message_icon, "field 'ivHomeMessageIcon'", ImageView.class);
    viewHomeMessageIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_message_container, "field 'flHomeMessageContainer' and method 'onHeaderFooterViewClick'");
    target.flHomeMessageContainer = Utils.castView(view, R.id.fl_home_message_container, "field 'flHomeMessageContainer'", FrameLayout.class);
    viewHomeMessageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    target.slBannerContainer = Utils.findRequiredViewAsType(source, R.id.sl_banner_container, "field 'slBannerContainer'", ShadowLayout.class);
    target.tvHomeRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_home_rest_money, "field 'tvHomeRestMoney'", TextView.class);
    // From here on the clickable views have no field in HomeFragment; the reference kept here only
    // serves unbind.
    view = Utils.findRequiredView(source, R.id.ll_home_vx_open, "method 'onHeaderFooterViewClick'");
    viewHomeVxOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_bind_machine, "method 'onHeaderFooterViewClick'");
    viewHomeBindMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_bank_manage, "method 'onHeaderFooterViewClick'");
    viewHomeBankManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_help, "method 'onHeaderFooterViewClick'");
    viewHomeHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade_limit, "method 'onHeaderFooterViewClick'");
    viewTradeLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_credit_identify, "method 'onHeaderFooterViewClick'");
    viewCreditIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_trade_container, "method 'onHeaderFooterViewClick'");
    viewHomeTradeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterViewClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and the click listeners so the fragment and the old view
   * hierarchy no longer refer to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding reads as unbound from this point on.
    this.target = null;

    target.bannerHome = null;
    target.tvHomeCurrentMonthMoney = null;
    target.tvHomeCurrentMonthNum = null;
    target.llHomeViewRoot = null;
    target.ivHomeVip = null;
    target.tvHomeTodayMoney = null;
    target.tvHomeMessageTitle = null;
    target.ivHomeMessageIcon = null;
    target.flHomeMessageContainer = null;
    target.slBannerContainer = null;
    target.tvHomeRestMoney = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    viewHomeVip.setOnClickListener(null);
    viewHomeVip = null;
    viewHomeMessageIcon.setOnClickListener(null);
    viewHomeMessageIcon = null;
    viewHomeMessageContainer.setOnClickListener(null);
    viewHomeMessageContainer = null;
    viewHomeVxOpen.setOnClickListener(null);
    viewHomeVxOpen = null;
    viewHomeBindMachine.setOnClickListener(null);
    viewHomeBindMachine = null;
    viewHomeBankManage.setOnClickListener(null);
    viewHomeBankManage = null;
    viewHomeHelp.setOnClickListener(null);
    viewHomeHelp = null;
    viewTradeLimit.setOnClickListener(null);
    viewTradeLimit = null;
    viewCreditIdentify.setOnClickListener(null);
    viewCreditIdentify = null;
    viewHomeTradeContainer.setOnClickListener(null);
    viewHomeTradeContainer = null;
  }
}
