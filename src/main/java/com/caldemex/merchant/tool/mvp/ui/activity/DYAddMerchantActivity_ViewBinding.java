/*
 * Binds the merchant-registration form's views into DYAddMerchantActivity and routes twelve
 * different taps to its one onViewClicked(View) method. The constructor fills 21 activity fields
 * with looked-up, type-checked views. It also keeps its own reference to each of the twelve tapped
 * views so that unbind can later detach their listeners. unbind nulls exactly the fields the
 * constructor set, then clears all twelve listeners, and throws if called a second time.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Field bindings and click bindings overlap: five views are both a field and a click source, and
 * seven are click sources only.
 */
public class DYAddMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already gone.
   */
  private DYAddMerchantActivity target;

  /**
   * Each view field below exists only so unbind can call setOnClickListener(null) on it and drop
   * the listener that captures target.
   */
  private View viewIdCardFront;

  private View viewIdCardBack;

  private View viewIdCardHand;

  private View viewAddMerchant;

  private View viewArea;

  private View viewBank;

  private View viewVerify;

  private View viewIdCardTime;

  private View viewBasicsRange;

  private View viewMerchantArea;

  private View viewSendCode;

  private View viewBranch;

  @UiThread
  public DYAddMerchantActivity_ViewBinding(final DYAddMerchantActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup with no listener; failure throws with the quoted field name, so a renamed
    // layout id fails as soon as the screen opens.
    target.llDyAddMerchantRemarkRoot = Utils.findRequiredViewAsType(source, R.id.ll_dy_add_merchant_remark_root, "field 'llDyAddMerchantRemarkRoot'", LinearLayout.class);
    target.tvDyAddMerchantRemark = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_remark, "field 'tvDyAddMerchantRemark'", TextView.class);
    // The three ID-card image views are both stored on the activity and made tappable, so they are
    // found first and then cast to ImageView separately.
    view = Utils.findRequiredView(source, R.id.iv_dy_add_merchant_id_card_front, "field 'ivDyAddMerchantIdCardFront' and method 'onViewClicked'");
    target.ivDyAddMerchantIdCardFront = Utils.castView(view, R.id.iv_dy_add_merchant_id_card_front, "field 'ivDyAddMerchantIdCardFront'", ImageView.class);
    viewIdCardFront = view;
    // Every listener forwards the tapped view unchanged, and onViewClicked must branch on its id
    // because all twelve taps share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dy_add_merchant_id_card_back, "field 'ivDyAddMerchantIdCardBack' and method 'onViewClicked'");
    target.ivDyAddMerchantIdCardBack = Utils.castView(view, R.id.iv_dy_add_merchant_id_card_back, "field 'ivDyAddMerchantIdCardBack'", ImageView.class);
    viewIdCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dy_add_merchant_id_card_hand, "field 'ivDyAddMerchantIdCardHand' and method 'onViewClicked'");
    target.ivDyAddMerchantIdCardHand = Utils.castView(view, R.id.iv_dy_add_merchant_id_card_hand, "field 'ivDyAddMerchantIdCardHand'", ImageView.class);
    viewIdCardHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The form's text inputs and display rows are fields only; tapping them does nothing from this
    // class.
    target.etDyAddMerchantName = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_name, "field 'etDyAddMerchantName'", EditText.class);
    target.etDyAddMerchantIdCard = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_id_card, "field 'etDyAddMerchantIdCard'", EditText.class);
    target.llPageBasicsInfo = Utils.findRequiredViewAsType(source, R.id.ll_page_basics_info, "field 'llPageBasicsInfo'", LinearLayout.class);
    target.etDyAddMerchantCardNum = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_card_num, "field 'etDyAddMerchantCardNum'", EditText.class);
    target.tvDyAddMerchantIdCardTime = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_id_card_time, "field 'tvDyAddMerchantIdCardTime'", TextView.class);
    target.tvDyAddMerchantArea = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_area, "field 'tvDyAddMerchantArea'", TextView.class);
    target.tvDyAddMerchantBank = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_bank, "field 'tvDyAddMerchantBank'", TextView.class);
    // Although the id and field name suggest a button, the cast is to TextView, so the activity
    // field must be declared as TextView or a supertype.
    view = Utils.findRequiredView(source, R.id.btn_dy_add_merchant, "field 'btnDyAddMerchant' and method 'onViewClicked'");
    target.btnDyAddMerchant = Utils.castView(view, R.id.btn_dy_add_merchant, "field 'btnDyAddMerchant'", TextView.class);
    viewAddMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDyAddMerchantMerchantArea = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_merchant_area, "field 'tvDyAddMerchantMerchantArea'", TextView.class);
    target.tvDyAddMerchantBranch = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_branch, "field 'tvDyAddMerchantBranch'", TextView.class);
    target.flDyAddMerchantHint = Utils.findRequiredViewAsType(source, R.id.fl_dy_add_merchant_hint, "field 'flDyAddMerchantHint'", FrameLayout.class);
    target.tvPageBasicsRange = Utils.findRequiredViewAsType(source, R.id.tv_page_basics_range, "field 'tvPageBasicsRange'", TextView.class);
    target.tvDYAddMerchantVerify = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_verify, "field 'tvDYAddMerchantVerify'", TextView.class);
    target.tvDYAddMerchantSendHint = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_send_hint, "field 'tvDYAddMerchantSendHint'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // The send-code view is cast to Button, unlike the submit view above, so its activity field
    // type must match Button.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_ views from here on get a click but no activity field. Their tv_ counterparts, such
    // as tv_dy_add_merchant_area, were bound above as fields only, so the text is written to one
    // view while the tap is taken on the other.
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_area, "method 'onViewClicked'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_bank, "method 'onViewClicked'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the verify row: the tap is bound on ll_dy_add_merchant_verify while
    // tvDYAddMerchantVerify was bound separately as a field.
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_verify, "method 'onViewClicked'");
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_id_card_time, "method 'onViewClicked'");
    viewIdCardTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The range row follows the same split, with tv_page_basics_range bound above as a field and
    // this ll_ view bound for the tap only.
    view = Utils.findRequiredView(source, R.id.ll_page_basics_range, "method 'onViewClicked'");
    viewBasicsRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_merchant_area, "method 'onViewClicked'");
    viewMerchantArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last click binding; every view bound for a click must also get a matching clear in unbind,
    // or its listener keeps the activity reachable.
    view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_branch, "method 'onViewClicked'");
    viewBranch = view;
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
    DYAddMerchantActivity target = this.target;
    // A second unbind would throw here; it would otherwise reach the listener-clearing block below
    // with null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 21 fields the constructor filled, in the same order, so the activity holds no
    // views after unbind.
    target.llDyAddMerchantRemarkRoot = null;
    target.tvDyAddMerchantRemark = null;
    target.ivDyAddMerchantIdCardFront = null;
    target.ivDyAddMerchantIdCardBack = null;
    target.ivDyAddMerchantIdCardHand = null;
    target.etDyAddMerchantName = null;
    target.etDyAddMerchantIdCard = null;
    target.llPageBasicsInfo = null;
    target.etDyAddMerchantCardNum = null;
    target.tvDyAddMerchantIdCardTime = null;
    target.tvDyAddMerchantArea = null;
    target.tvDyAddMerchantBank = null;
    target.btnDyAddMerchant = null;
    target.tvDyAddMerchantMerchantArea = null;
    target.tvDyAddMerchantBranch = null;
    target.flDyAddMerchantHint = null;
    target.tvPageBasicsRange = null;
    target.tvDYAddMerchantVerify = null;
    target.tvDYAddMerchantSendHint = null;
    target.etPhoneCode = null;
    target.btnSendCode = null;

    // Detaches all twelve listeners; the order differs from binding order and does not matter,
    // since each clear is independent.
    viewIdCardFront.setOnClickListener(null);
    viewIdCardFront = null;
    viewIdCardBack.setOnClickListener(null);
    viewIdCardBack = null;
    viewIdCardHand.setOnClickListener(null);
    viewIdCardHand = null;
    viewAddMerchant.setOnClickListener(null);
    viewAddMerchant = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewIdCardTime.setOnClickListener(null);
    viewIdCardTime = null;
    viewBasicsRange.setOnClickListener(null);
    viewBasicsRange = null;
    viewMerchantArea.setOnClickListener(null);
    viewMerchantArea = null;
    viewBranch.setOnClickListener(null);
    viewBranch = null;
  }
}
