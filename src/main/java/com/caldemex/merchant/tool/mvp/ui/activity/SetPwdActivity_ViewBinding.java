/*
 * Binds the set-password layout's views into SetPwdActivity and releases them again. Three views
 * get debouncing click listeners: the done button calls the no-argument onViewClicked, while
 * send-code and the eye icon call onViewClicked(View), which switches on the view's id. Those
 * three views are also kept here, so unbind can remove their listeners after clearing the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.ClearEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View viewBtnDone;

  private View viewBtnSendCode;

  private View viewIvPwdLook;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Done goes to the overload with no arguments, which has its own click binding apart from
        // the id switch.
        target.onViewClicked();
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Send-code and the eye icon share the overload that takes the view and switches on its
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_look, "field 'ivPwdLook' and method 'onViewClicked'");
    target.ivPwdLook = Utils.castView(view, R.id.iv_pwd_look, "field 'ivPwdLook'", ImageView.class);
    viewIvPwdLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // Single-use: because target is cleared right away, a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.etPhoneNumber = null;
    target.etPhoneCode = null;
    target.btnSendCode = null;
    target.ivPwdLook = null;
    target.etPassword = null;

    // Removing the listeners drops their captured reference to the activity.
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewIvPwdLook.setOnClickListener(null);
    viewIvPwdLook = null;
  }
}
