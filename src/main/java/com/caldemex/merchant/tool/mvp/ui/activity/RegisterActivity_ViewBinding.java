/*
 * Wires the registration screen's views into a RegisterActivity and later releases them. The
 * constructor looks up each required view in the inflated root and stores it in the activity's
 * matching field. For ten clickable views it also installs a debouncing listener that forwards to
 * the activity's single oRegisterViewClicked, so that one handler must tell them apart by id.
 * Those clickable views are also kept in this object's own fields, so unbind can still detach
 * their listeners after it has nulled the activity's fields. Construction belongs on the UI thread
 * after inflation, and unbind is single-use.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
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
 * Holds the bound activity plus a private reference to every view that received a click listener.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept here apart from the activity's typed fields, because unbind nulls
   * those fields first and still needs these references to remove the listeners.
   */
  private View viewBtnRegisterSendCode;

  private View viewIvRegisterPwdLook;

  private View viewBtnRegisterAdd;

  private View viewIvProtocolSelect;

  private View viewTvProtocol;

  private View viewFlRegisterType1;

  private View viewFlRegisterType2;

  /**
   * This field and the two below are the only references to tv_privacy, iv_invite_scan and
   * imgv_back, since the activity has no field for them.
   */
  private View viewTvPrivacy;

  private View viewIvInviteScan;

  private View viewImgvBack;

  /**
   * source must be a root that contains every listed id; a missing id or a view of the wrong class
   * makes Utils throw, and the description string names the field or method involved.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view, so each block copies it into its own field
    // before the next lookup overwrites it.
    View view;
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", ClearEditText.class);
    target.etRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_register_phone_number, "field 'etRegisterPhoneNumber'", ClearEditText.class);
    target.etRegisterPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_register_phone_code, "field 'etRegisterPhoneCode'", ClearEditText.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType wherever the
    // untyped View must also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_register_send_code, "field 'btnRegisterSendCode' and method 'oRegisterViewClicked'");
    target.btnRegisterSendCode = Utils.castView(view, R.id.btn_register_send_code, "field 'btnRegisterSendCode'", Button.class);
    viewBtnRegisterSendCode = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap on send-code or register arrives once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls this same method, passing the clicked view, so the activity
        // dispatches on v's id.
        target.oRegisterViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_pwd_look, "field 'ivRegisterPwdLook' and method 'oRegisterViewClicked'");
    target.ivRegisterPwdLook = Utils.castView(view, R.id.iv_register_pwd_look, "field 'ivRegisterPwdLook'", ImageView.class);
    viewIvRegisterPwdLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_add, "field 'btnRegisterAdd' and method 'oRegisterViewClicked'");
    target.btnRegisterAdd = Utils.castView(view, R.id.btn_register_add, "field 'btnRegisterAdd'", Button.class);
    viewBtnRegisterAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_protocol_select, "field 'ivProtocolSelect' and method 'oRegisterViewClicked'");
    target.ivProtocolSelect = Utils.castView(view, R.id.iv_protocol_select, "field 'ivProtocolSelect'", ImageView.class);
    viewIvProtocolSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'oRegisterViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    // The first of two selectable type panels; each panel is followed by the four text views it
    // contains.
    view = Utils.findRequiredView(source, R.id.fl_register_type1, "field 'flRegisterType1' and method 'oRegisterViewClicked'");
    target.flRegisterType1 = Utils.castView(view, R.id.fl_register_type1, "field 'flRegisterType1'", FrameLayout.class);
    viewFlRegisterType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    target.tvRegisterType11 = Utils.findRequiredViewAsType(source, R.id.tv_register_type11, "field 'tvRegisterType11'", TextView.class);
    target.tvRegisterType12 = Utils.findRequiredViewAsType(source, R.id.tv_register_type12, "field 'tvRegisterType12'", TextView.class);
    target.tvRegisterType13 = Utils.findRequiredViewAsType(source, R.id.tv_register_type13, "field 'tvRegisterType13'", TextView.class);
    target.tvRegisterType14 = Utils.findRequiredViewAsType(source, R.id.tv_register_type14, "field 'tvRegisterType14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_register_type2, "field 'flRegisterType2' and method 'oRegisterViewClicked'");
    target.flRegisterType2 = Utils.castView(view, R.id.fl_register_type2, "field 'flRegisterType2'", FrameLayout.class);
    viewFlRegisterType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    target.tvRegisterType21 = Utils.findRequiredViewAsType(source, R.id.tv_register_type21, "field 'tvRegisterType21'", TextView.class);
    target.tvRegisterType22 = Utils.findRequiredViewAsType(source, R.id.tv_register_type22, "field 'tvRegisterType22'", TextView.class);
    target.tvRegisterType23 = Utils.findRequiredViewAsType(source, R.id.tv_register_type23, "field 'tvRegisterType23'", TextView.class);
    target.tvRegisterType24 = Utils.findRequiredViewAsType(source, R.id.tv_register_type24, "field 'tvRegisterType24'", TextView.class);
    // The captcha WebView is bound for the activity's use but gets no click listener.
    target.wvCaptcha = Utils.findRequiredViewAsType(source, R.id.wv_captcha, "field 'wvCaptcha'", WebView.class);
    // Bound only for its click, which is why the description names a method and no field.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'oRegisterViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_scan, "method 'oRegisterViewClicked'");
    viewIvInviteScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'oRegisterViewClicked'");
    viewImgvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oRegisterViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears target before any other work, so a repeated call always
   * hits the IllegalStateException, even if an earlier call stopped partway.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any later callback in the activity that
    // touches them has to check for null first.
    target.etInviteCode = null;
    target.etRegisterPhoneNumber = null;
    target.etRegisterPhoneCode = null;
    target.btnRegisterSendCode = null;
    target.ivRegisterPwdLook = null;
    target.etRegisterPassword = null;
    target.btnRegisterAdd = null;
    target.ivProtocolSelect = null;
    target.tvProtocol = null;
    target.flRegisterType1 = null;
    target.tvRegisterType11 = null;
    target.tvRegisterType12 = null;
    target.tvRegisterType13 = null;
    target.tvRegisterType14 = null;
    target.flRegisterType2 = null;
    target.tvRegisterType21 = null;
    target.tvRegisterType22 = null;
    target.tvRegisterType23 = null;
    target.tvRegisterType24 = null;
    target.wvCaptcha = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds, which the view would otherwise keep alive.
    viewBtnRegisterSendCode.setOnClickListener(null);
    viewBtnRegisterSendCode = null;
    viewIvRegisterPwdLook.setOnClickListener(null);
    viewIvRegisterPwdLook = null;
    viewBtnRegisterAdd.setOnClickListener(null);
    viewBtnRegisterAdd = null;
    viewIvProtocolSelect.setOnClickListener(null);
    viewIvProtocolSelect = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewFlRegisterType1.setOnClickListener(null);
    viewFlRegisterType1 = null;
    viewFlRegisterType2.setOnClickListener(null);
    viewFlRegisterType2 = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewIvInviteScan.setOnClickListener(null);
    viewIvInviteScan = null;
    viewImgvBack.setOnClickListener(null);
    viewImgvBack = null;
  }
}
