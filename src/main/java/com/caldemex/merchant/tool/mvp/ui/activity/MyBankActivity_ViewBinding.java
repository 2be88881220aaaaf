/*
 * Connects the fourteen view fields of MyBankActivity to the views in its layout and sends clicks
 * on the change-bank row to onViewClicked. Every lookup is required, so the layout must contain
 * all of these ids, including the panels that showMyBank only makes visible in some cases. unbind
 * nulls every field and detaches the single listener, and may run only once.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public class MyBankActivity_ViewBinding implements Unbinder {
  private MyBankActivity target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View viewRlChangeBank;

  @UiThread
  public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing or the
    // view is not of the given class, so a broken layout surfaces at bind time.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMyBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_bank_number, "field 'tvMyBankNumber'", TextView.class);
    target.rlBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_bank_info, "field 'rlBankInfo'", RelativeLayout.class);
    target.tvChangeBank = Utils.findRequiredViewAsType(source, R.id.tv_change_bank, "field 'tvChangeBank'", TextView.class);
    // The row is looked up once and used both as the rlChangeBank field and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_change_bank, "field 'rlChangeBank' and method 'onViewClicked'");
    target.rlChangeBank = Utils.castView(view, R.id.rl_change_bank, "field 'rlChangeBank'", RelativeLayout.class);
    viewRlChangeBank = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap opens the change screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields need no listener, so they are assigned without keeping a view reference
    // here.
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    target.rvBankBindRecordList = Utils.findRequiredViewAsType(source, R.id.rv_bank_bind_record_list, "field 'rvBankBindRecordList'", RecyclerView.class);
    target.tvBankHolderName = Utils.findRequiredViewAsType(source, R.id.tv_bank_holder_name, "field 'tvBankHolderName'", TextView.class);
    target.flBankInfoReal = Utils.findRequiredViewAsType(source, R.id.fl_bank_info_real, "field 'flBankInfoReal'", FrameLayout.class);
    target.tvBankInfoRealTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_info_real_tip, "field 'tvBankInfoRealTip'", TextView.class);
    target.llBindHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_bind_history_title, "field 'llBindHistoryTitle'", LinearLayout.class);
    target.tvBankRealBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_real_bank_name, "field 'tvBankRealBankName'", TextView.class);
    target.tvBankRealCardNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_real_card_no, "field 'tvBankRealCardNo'", TextView.class);
    target.tvBankRealMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_bank_real_merchant_name, "field 'tvBankRealMerchantName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankActivity target = this.target;
    // Clearing target before the fields means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so no view update should run on
    // it.
    target.tvBankName = null;
    target.tvMyBankNumber = null;
    target.rlBankInfo = null;
    target.tvChangeBank = null;
    target.rlChangeBank = null;
    target.tvBankBranch = null;
    target.rvBankBindRecordList = null;
    target.tvBankHolderName = null;
    target.flBankInfoReal = null;
    target.tvBankInfoRealTip = null;
    target.llBindHistoryTitle = null;
    target.tvBankRealBankName = null;
    target.tvBankRealCardNo = null;
    target.tvBankRealMerchantName = null;

    // Removing the listener drops the anonymous class's reference to target.
    viewRlChangeBank.setOnClickListener(null);
    viewRlChangeBank = null;
  }
}
