/*
 * Finds the login screen's views and stores them in the activity's fields. It sends clicks from
 * eight views to the activity's one click handler. Some views are only bound: the phone-code and
 * password containers, and the save-password status icon. Two views only get a listener: the
 * register button and the login content area. The constructor must run on the UI thread against
 * the inflated layout. unbind clears the fields, removes every listener and may be called only
 * once.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.ClearEditText;

/**
 * Binds LoginActivity's views. Every click goes to onViewClicked(View), which branches on the view id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and a second unbind throws.
   */
  private LoginActivity target;

  /**
   * One field is kept for each of the eight views that have a listener, so unbind can detach
   * exactly those.
   */
  private View viewBtnSendCode;

  private View viewIvPwdLook;

  private View viewTvForgetPwd;

  private View viewBtnLogin;

  private View viewFlSavePwdContainer;

  private View viewTvLoginType;

  private View viewBtnRegister;

  /**
   * The content area is clickable, but no activity field holds it; only this binding keeps a
   * reference to it.
   */
  private View viewLlLoginContent;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // without one of these views fails right here.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone-code container is bound without a listener; the activity can use it to show or
    // hide the code row.
    target.flPhoneCode = Utils.findRequiredViewAsType(source, R.id.fl_phone_code, "field 'flPhoneCode'", FrameLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_look, "field 'ivPwdLook' and method 'onViewClicked'");
    target.ivPwdLook = Utils.castView(view, R.id.iv_pwd_look, "field 'ivPwdLook'", ImageView.class);
    viewIvPwdLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The password container is likewise bound only as a field.
    target.flPwdContainer = Utils.findRequiredViewAsType(source, R.id.fl_pwd_container, "field 'flPwdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_save_pwd_container, "field 'flSavePwdContainer' and method 'onViewClicked'");
    target.flSavePwdContainer = Utils.castView(view, R.id.fl_save_pwd_container, "field 'flSavePwdContainer'", FrameLayout.class);
    viewFlSavePwdContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The save-password status icon gets no listener; clicks on its container, flSavePwdContainer,
    // go to the handler instead.
    target.ivSavePwdStatus = Utils.findRequiredViewAsType(source, R.id.iv_save_pwd_status, "field 'ivSavePwdStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    viewTvLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click, so only viewBtnRegister holds it and unbind has no activity field
    // to clear.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_content, "method 'onViewClicked'");
    viewLlLoginContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so a new clickable view needs a matching id case
        // in the activity's handler.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve typed fields set in the constructor are cleared; the register button and
    // content area never had one.
    target.etPhoneNumber = null;
    target.etPhoneCode = null;
    target.btnSendCode = null;
    target.flPhoneCode = null;
    target.etPassword = null;
    target.ivPwdLook = null;
    target.flPwdContainer = null;
    target.tvForgetPwd = null;
    target.btnLogin = null;
    target.flSavePwdContainer = null;
    target.ivSavePwdStatus = null;
    target.tvLoginType = null;

    // Removing the listeners breaks each view's link back to the activity that the captured target
    // creates.
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewIvPwdLook.setOnClickListener(null);
    viewIvPwdLook = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewFlSavePwdContainer.setOnClickListener(null);
    viewFlSavePwdContainer = null;
    viewTvLoginType.setOnClickListener(null);
    viewTvLoginType = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewLlLoginContent.setOnClickListener(null);
    viewLlLoginContent = null;
  }
}
