/*
 * Assigns BankNameListActivity's search field and list view from its layout, and unbind clears
 * them again. Neither view gets a click listener here; unbind throws IllegalStateException if
 * called a second time.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.view.ClearEditText;

public class BankNameListActivity_ViewBinding implements Unbinder {
    private BankNameListActivity activity;

    @UiThread
    public BankNameListActivity_ViewBinding(final BankNameListActivity target, View source) {
        this.activity = target;

        // Throws with the quoted description if the id is absent or the view is not of the
        // requested class, so a layout lacking these views fails at bind time.
        target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", ClearEditText.class);
        target.rvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'rvBankList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankNameListActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.etKey = null;
        target.rvBankList = null;
    }
}
