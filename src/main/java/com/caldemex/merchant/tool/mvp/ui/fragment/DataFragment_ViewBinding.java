/*
 * Binds a DataFragment to the views of an inflated layout, then later releases that binding. The
 * constructor looks up each required view under the root view passed in. It stores typed views in
 * the fragment's fields and attaches a click listener to 24 views. Every listener forwards to the
 * fragment's single onViewClicked method. Each clickable view is also kept in a field here, so
 * that unbind can detach its listener. The constructor runs once per view hierarchy and unbind
 * runs once after it; a second unbind throws.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its views go away,
 * without knowing which fields or listeners were set.
 */
public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it has
   * already run.
   */
  private DataFragment target;

  /**
   * Each View field from here down holds one view that got a click listener, so unbind can call
   * setOnClickListener(null) on it later.
   */
  private View viewTimeCurrentMonth;

  private View viewTimePreMonth;

  private View viewTime3Month;

  private View viewTimeHalfYear;

  private View viewTime1Year;

  private View viewTimeCustom;

  private View viewTimeBegan;

  private View viewTimeEnd;

  private View viewTradeAll;

  private View viewTradeT0;

  private View viewTradeT1;

  private View viewTradeWX;

  private View viewTradeAli;

  private View viewTradeUnion;

  private View viewTradePhone;

  /**
   * The empty-state container is clickable too, so it needs a reference here like the text and
   * image views.
   */
  private View viewNoTradeRoot;

  private View viewHomeTop;

  /**
   * The seven views from here down have no matching field in the fragment, so these fields are the
   * only references through which their listeners can be removed.
   */
  private View viewTimeFilterBtn;

  private View viewTimeConfirm;

  private View viewTimeFilterShadow;

  private View viewTypeFilterBtn;

  private View viewTradeReset;

  private View viewTradeConfirm;

  private View viewFilterTypeShadow;

  /**
   * Must be called on the UI thread with the fragment's root view as source; if any required id is
   * missing, or a view has the wrong type, the library throws IllegalStateException and the
   * binding is never completed.
   */
  @UiThread
  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for every view that needs both a lookup and a listener, so each
    // step below reassigns it before use.
    View view;
    // Views that only need a typed field are fetched and cast in one call; the quoted description
    // appears in the exception message if the id is absent.
    target.srlDataHomeList = Utils.findRequiredViewAsType(source, R.id.srl_data_home_list, "field 'srlDataHomeList'", SmartRefreshLayout.class);
    target.rvDataHomeList = Utils.findRequiredViewAsType(source, R.id.rv_data_home_list, "field 'rvDataHomeList'", RecyclerView.class);
    target.tvTimeFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_filter_title, "field 'tvTimeFilterTitle'", TextView.class);
    target.llTimeConditionContainer = Utils.findRequiredViewAsType(source, R.id.ll_time_condition_container, "field 'llTimeConditionContainer'", LinearLayout.class);
    // Clickable views are found untyped first, because the same View object is needed for the cast
    // into the fragment field, for the reference kept here and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_current_month, "field 'tvTimeCurrentMonth' and method 'onViewClicked'");
    target.tvTimeCurrentMonth = Utils.castView(view, R.id.tv_data_home_time_current_month, "field 'tvTimeCurrentMonth'", TextView.class);
    viewTimeCurrentMonth = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, which is the only thing the shared handler gets to tell
        // which of the 24 views fired; it uses the final constructor parameter, not this.target,
        // so it keeps working even though unbind later nulls that field.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_pre_month, "field 'tvTimePreMonth' and method 'onViewClicked'");
    target.tvTimePreMonth = Utils.castView(view, R.id.tv_data_home_time_pre_month, "field 'tvTimePreMonth'", TextView.class);
    viewTimePreMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_3_month, "field 'tvTime3Month' and method 'onViewClicked'");
    target.tvTime3Month = Utils.castView(view, R.id.tv_data_home_time_3_month, "field 'tvTime3Month'", TextView.class);
    viewTime3Month = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_half_year, "field 'tvTimeHalfYear' and method 'onViewClicked'");
    target.tvTimeHalfYear = Utils.castView(view, R.id.tv_data_home_time_half_year, "field 'tvTimeHalfYear'", TextView.class);
    viewTimeHalfYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_1_year, "field 'tvTime1Year' and method 'onViewClicked'");
    target.tvTime1Year = Utils.castView(view, R.id.tv_data_home_time_1_year, "field 'tvTime1Year'", TextView.class);
    viewTime1Year = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_custom, "field 'tvTimeCustom' and method 'onViewClicked'");
    target.tvTimeCustom = Utils.castView(view, R.id.tv_data_home_time_custom, "field 'tvTimeCustom'", TextView.class);
    viewTimeCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Beginning and end date views are clickable like the preset ranges, and use the same handler
    // and listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_began, "field 'tvTimeBegan' and method 'onViewClicked'");
    target.tvTimeBegan = Utils.castView(view, R.id.tv_data_home_time_began, "field 'tvTimeBegan'", TextView.class);
    viewTimeBegan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_data_home_time_end, "field 'tvTimeEnd'", TextView.class);
    viewTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container layouts get a typed field but no listener, so their clicks never reach
    // onViewClicked.
    target.llTimeCustomContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_home_time_custom_container, "field 'llTimeCustomContainer'", LinearLayout.class);
    target.llSelectConditionContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_condition_container, "field 'llSelectConditionContainer'", LinearLayout.class);
    // Trade filter options follow the same pattern as the time options: field, retained reference
    // and forwarding listener for each view.
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_all, "field 'tvTradeAll' and method 'onViewClicked'");
    target.tvTradeAll = Utils.castView(view, R.id.tv_data_home_trade_all, "field 'tvTradeAll'", TextView.class);
    viewTradeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_t0, "field 'tvTradeT0' and method 'onViewClicked'");
    target.tvTradeT0 = Utils.castView(view, R.id.tv_data_home_trade_t0, "field 'tvTradeT0'", TextView.class);
    viewTradeT0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_t1, "field 'tvTradeT1' and method 'onViewClicked'");
    target.tvTradeT1 = Utils.castView(view, R.id.tv_data_home_trade_t1, "field 'tvTradeT1'", TextView.class);
    viewTradeT1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_wx, "field 'tvTradeWX' and method 'onViewClicked'");
    target.tvTradeWX = Utils.castView(view, R.id.tv_data_home_trade_wx, "field 'tvTradeWX'", TextView.class);
    viewTradeWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_ali, "field 'tvTradeAli' and method 'onViewClicked'");
    target.tvTradeAli = Utils.castView(view, R.id.tv_data_home_trade_ali, "field 'tvTradeAli'", TextView.class);
    viewTradeAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_union, "field 'tvTradeUnion' and method 'onViewClicked'");
    target.tvTradeUnion = Utils.castView(view, R.id.tv_data_home_trade_union, "field 'tvTradeUnion'", TextView.class);
    viewTradeUnion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_phone, "field 'tvTradePhone' and method 'onViewClicked'");
    target.tvTradePhone = Utils.castView(view, R.id.tv_data_home_trade_phone, "field 'tvTradePhone'", TextView.class);
    viewTradePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both amount inputs are bound without listeners; any reading of their text happens in the
    // fragment, not here.
    target.etTradeMoneyLow = Utils.findRequiredViewAsType(source, R.id.et_data_home_trade_money_low, "field 'etTradeMoneyLow'", EditText.class);
    target.etTradeMoneyHigh = Utils.findRequiredViewAsType(source, R.id.et_data_home_trade_money_high, "field 'etTradeMoneyHigh'", EditText.class);
    target.tvDataHomeTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_data_home_trade_money, "field 'tvDataHomeTradeMoney'", TextView.class);
    // The no-trade root is a LinearLayout, and castView checks that type; if the layout declares a
    // different class under this id, binding fails here.
    view = Utils.findRequiredView(source, R.id.ll_data_home_no_trade_root, "field 'llDataHomeNoTradeRoot' and method 'onViewClicked'");
    target.llDataHomeNoTradeRoot = Utils.castView(view, R.id.ll_data_home_no_trade_root, "field 'llDataHomeNoTradeRoot'", LinearLayout.class);
    viewNoTradeRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top image is the only ImageView bound; it also forwards clicks to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_data_home_top, "field 'ivDataHomeTop' and method 'onViewClicked'");
    target.ivDataHomeTop = Utils.castView(view, R.id.iv_data_home_top, "field 'ivDataHomeTop'", ImageView.class);
    viewHomeTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click: the description names just the method, and nothing is written into
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_time_filter_btn, "method 'onViewClicked'");
    viewTimeFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_time_confirm, "method 'onViewClicked'");
    viewTimeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The shadow view gets the same handler as the buttons, so onViewClicked also receives taps on
    // it, not only on the controls.
    view = Utils.findRequiredView(source, R.id.view_time_filter_shadow, "method 'onViewClicked'");
    viewTimeFilterShadow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_filter_btn, "method 'onViewClicked'");
    viewTypeFilterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_reset, "method 'onViewClicked'");
    viewTradeReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm and reset views forward to the same method as the option views, so the handler,
    // not this class, decides what each one does.
    view = Utils.findRequiredView(source, R.id.tv_data_home_trade_confirm, "method 'onViewClicked'");
    viewTradeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter_type_shadow, "method 'onViewClicked'");
    viewFilterTypeShadow = view;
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
    DataFragment target = this.target;
    // Calling unbind a second time is an error rather than a no-op, which exposes double-release
    // bugs in the fragment's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the guard above fires on any later call, even if something
    // below throws.
    this.target = null;

    // Nulling every view field drops the fragment's references to the old hierarchy; after this
    // the fragment must not touch these fields until a new binding is created.
    target.srlDataHomeList = null;
    target.rvDataHomeList = null;
    target.tvTimeFilterTitle = null;
    target.llTimeConditionContainer = null;
    target.tvTimeCurrentMonth = null;
    target.tvTimePreMonth = null;
    target.tvTime3Month = null;
    target.tvTimeHalfYear = null;
    target.tvTime1Year = null;
    target.tvTimeCustom = null;
    target.tvTimeBegan = null;
    target.tvTimeEnd = null;
    target.llTimeCustomContainer = null;
    target.llSelectConditionContainer = null;
    target.tvTradeAll = null;
    target.tvTradeT0 = null;
    target.tvTradeT1 = null;
    target.tvTradeWX = null;
    target.tvTradeAli = null;
    target.tvTradeUnion = null;
    target.tvTradePhone = null;
    target.etTradeMoneyLow = null;
    target.etTradeMoneyHigh = null;
    target.tvDataHomeTradeMoney = null;
    target.llDataHomeNoTradeRoot = null;
    target.ivDataHomeTop = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment, and a view that outlives the binding would otherwise keep the fragment
    // reachable.
    viewTimeCurrentMonth.setOnClickListener(null);
    viewTimeCurrentMonth = null;
    viewTimePreMonth.setOnClickListener(null);
    viewTimePreMonth = null;
    viewTime3Month.setOnClickListener(null);
    viewTime3Month = null;
    viewTimeHalfYear.setOnClickListener(null);
    viewTimeHalfYear = null;
    viewTime1Year.setOnClickListener(null);
    viewTime1Year = null;
    viewTimeCustom.setOnClickListener(null);
    viewTimeCustom = null;
    viewTimeBegan.setOnClickListener(null);
    viewTimeBegan = null;
    viewTimeEnd.setOnClickListener(null);
    viewTimeEnd = null;
    viewTradeAll.setOnClickListener(null);
    viewTradeAll = null;
    viewTradeT0.setOnClickListener(null);
    viewTradeT0 = null;
    viewTradeT1.setOnClickListener(null);
    viewTradeT1 = null;
    viewTradeWX.setOnClickListener(null);
    viewTradeWX = null;
    viewTradeAli.setOnClickListener(null);
    viewTradeAli = null;
    viewTradeUnion.setOnClickListener(null);
    viewTradeUnion = null;
    viewTradePhone.setOnClickListener(null);
    viewTradePhone = null;
    viewNoTradeRoot.setOnClickListener(null);
    viewNoTradeRoot = null;
    viewHomeTop.setOnClickListener(null);
    viewHomeTop = null;
    // The seven views without fragment fields are reachable only through these references, so this
    // block is the only place their listeners get detached.
    viewTimeFilterBtn.setOnClickListener(null);
    viewTimeFilterBtn = null;
    viewTimeConfirm.setOnClickListener(null);
    viewTimeConfirm = null;
    viewTimeFilterShadow.setOnClickListener(null);
    viewTimeFilterShadow = null;
    viewTypeFilterBtn.setOnClickListener(null);
    viewTypeFilterBtn = null;
    viewTradeReset.setOnClickListener(null);
    viewTradeReset = null;
    viewTradeConfirm.setOnClickListener(null);
    viewTradeConfirm = null;
    viewFilterTypeShadow.setOnClickListener(null);
    viewFilterTypeShadow = null;
  }
}
