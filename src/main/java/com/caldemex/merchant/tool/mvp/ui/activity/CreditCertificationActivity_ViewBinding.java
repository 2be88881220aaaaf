/*
 * Binds the credit-certification screen's views into fields of its activity and sends three taps
 * to the activity's single onViewClicked handler. The constructor looks up each view by id, casts
 * it and stores it on the target, and for tappable views attaches a debouncing listener. unbind
 * reverses this: it clears every field it set and detaches every listener. unbind must run at most
 * once, after the constructor, or it throws.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

/**
 * Holds the activity plus the three tappable views, so unbind can find them again.
 */
public class CreditCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private CreditCertificationActivity target;

  /**
   * Kept only so unbind can remove the listener; the other views bound below get no listener and
   * need no such field.
   */
  private View viewCreditCertificationSelf;

  private View viewCreditCertificationOther;

  private View viewCreditCertificationConfirm;

  @UiThread
  public CreditCertificationActivity_ViewBinding(final CreditCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_credit_certification_self, "field 'tvCreditCertificationSelf' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView, so a layout change of widget type shows
    // up here at bind time.
    target.tvCreditCertificationSelf = Utils.castView(view, R.id.tv_credit_certification_self, "field 'tvCreditCertificationSelf'", TextView.class);
    viewCreditCertificationSelf = view;
    // Passes the tapped view on, so the one onViewClicked can tell the self, other and confirm
    // taps apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_certification_other, "field 'tvCreditCertificationOther' and method 'onViewClicked'");
    target.tvCreditCertificationOther = Utils.castView(view, R.id.tv_credit_certification_other, "field 'tvCreditCertificationOther'", TextView.class);
    viewCreditCertificationOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views are read or filled by the activity but take no clicks, so they are fetched
    // and cast in one call with no listener.
    target.tvCreditCertificationHint = Utils.findRequiredViewAsType(source, R.id.tv_credit_certification_hint, "field 'tvCreditCertificationHint'", TextView.class);
    target.etCreditCertificationName = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_name, "field 'etCreditCertificationName'", EditText.class);
    target.etCreditCertificationIdCard = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_id_card, "field 'etCreditCertificationIdCard'", EditText.class);
    target.etCreditCertificationCreditCard = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_credit_card, "field 'etCreditCertificationCreditCard'", EditText.class);
    target.tvCreditCertificationCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_credit_certification_credit_card, "field 'tvCreditCertificationCreditCard'", TextView.class);
    target.etCreditCertificationMobile = Utils.findRequiredViewAsType(source, R.id.et_credit_certification_mobile, "field 'etCreditCertificationMobile'", EditText.class);
    target.rvCreditCertification = Utils.findRequiredViewAsType(source, R.id.rv_credit_certification, "field 'rvCreditCertification'", RecyclerView.class);
    // The confirm button is bound for its click alone: the activity has no field for it, so there
    // is no cast.
    view = Utils.findRequiredView(source, R.id.btn_credit_certification_confirm, "method 'onViewClicked'");
    viewCreditCertificationConfirm = view;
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
    CreditCertificationActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditCertificationSelf = null;
    target.tvCreditCertificationOther = null;
    target.tvCreditCertificationHint = null;
    target.etCreditCertificationName = null;
    target.etCreditCertificationIdCard = null;
    target.etCreditCertificationCreditCard = null;
    target.tvCreditCertificationCreditCard = null;
    target.etCreditCertificationMobile = null;
    target.rvCreditCertification = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer keep the activity reachable.
    viewCreditCertificationSelf.setOnClickListener(null);
    viewCreditCertificationSelf = null;
    viewCreditCertificationOther.setOnClickListener(null);
    viewCreditCertificationOther = null;
    viewCreditCertificationConfirm.setOnClickListener(null);
    viewCreditCertificationConfirm = null;
  }
}
