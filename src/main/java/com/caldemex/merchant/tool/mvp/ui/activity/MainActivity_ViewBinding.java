/*
 * Fills MainActivity's view fields from a root view, wires the three tab containers to
 * onViewClicked, and undoes both on unbind. Each required lookup fails with the quoted field or
 * method description when the id is missing or the view has the wrong type. The three click views
 * are kept in fields so unbind can remove their listeners.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.RevealAnimLayout;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held so unbind can clear the listener set below; the data and mine fields do the same.
   */
  private View homeTabView;

  private View dataTabView;

  private View mineTabView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ivTabHomeRefresh = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_refresh, "field 'ivTabHomeRefresh'", ImageView.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.fl_tab_home, "field 'flTabHome' and method 'onViewClicked'");
    target.flTabHome = Utils.castView(view, R.id.fl_tab_home, "field 'flTabHome'", FrameLayout.class);
    homeTabView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTabDataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_tab_data_refresh, "field 'ivTabDataRefresh'", ImageView.class);
    target.ivTabData = Utils.findRequiredViewAsType(source, R.id.iv_tab_data, "field 'ivTabData'", ImageView.class);
    View view2 = Utils.findRequiredView(source, R.id.fl_tab_data, "field 'flTabData' and method 'onViewClicked'");
    target.flTabData = Utils.castView(view2, R.id.fl_tab_data, "field 'flTabData'", FrameLayout.class);
    dataTabView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.tab, "field 'bottomBar'", PageNavigationView.class);
    target.revealAnim = Utils.findRequiredViewAsType(source, R.id.reveal_anim, "field 'revealAnim'", RevealAnimLayout.class);
    target.viewShadowBottom = Utils.findRequiredView(source, R.id.view_shadow_bottom, "field 'viewShadowBottom'");
    // fl_tab_mine has no field on the activity, so it is looked up only to attach its click
    // listener.
    View view3 = Utils.findRequiredView(source, R.id.fl_tab_mine, "method 'onViewClicked'");
    mineTabView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabHomeRefresh = null;
    target.ivTabHome = null;
    target.flTabHome = null;
    target.ivTabDataRefresh = null;
    target.ivTabData = null;
    target.flTabData = null;
    target.ivTabMine = null;
    target.bottomBar = null;
    target.revealAnim = null;
    target.viewShadowBottom = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    dataTabView.setOnClickListener(null);
    dataTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
