/*
 * Connects AddAndChangeBankActivity's annotated fields to views in its layout and routes taps on
 * the submit button and the card image to onViewClicked. The constructor fills six fields and
 * keeps the two clickable views so that unbind can detach their listeners and null everything;
 * unbind works once only.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public class AddAndChangeBankActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private AddAndChangeBankActivity activity;
    private View viewBtnDone;
    private View viewIvBankCardImg;

    @UiThread
    public AddAndChangeBankActivity_ViewBinding(final AddAndChangeBankActivity target, View source) {
        this.activity = target;

        View view;
        // Each lookup throws with the quoted description if the id is missing from the layout or
        // the view is of another class.
        target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        this.viewBtnDone = view;
        // DebouncingOnClickListener drops a click that arrives right after another, in addition to
        // ClickGuard's check inside the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBankBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bank_bottom_tip, "field 'tvBankBottomTip'", TextView.class);
        target.etBankMobile = Utils.findRequiredViewAsType(source, R.id.et_bank_mobile, "field 'etBankMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_bank_card_img, "field 'ivBankCardImg' and method 'onViewClicked'");
        target.ivBankCardImg = Utils.castView(view, R.id.iv_bank_card_img, "field 'ivBankCardImg'", ImageView.class);
        this.viewIvBankCardImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChangeBankName = Utils.findRequiredViewAsType(source, R.id.tv_change_bank_name, "field 'tvChangeBankName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAndChangeBankActivity target = activity;
        // Reads and nulls the target first, so a second unbind fails fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.etBankNumber = null;
        target.btnDone = null;
        target.tvBankBottomTip = null;
        target.etBankMobile = null;
        target.ivBankCardImg = null;
        target.tvChangeBankName = null;

        // Removing the listeners drops each anonymous listener's reference to the activity.
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewIvBankCardImg.setOnClickListener(null);
        viewIvBankCardImg = null;
    }
}
