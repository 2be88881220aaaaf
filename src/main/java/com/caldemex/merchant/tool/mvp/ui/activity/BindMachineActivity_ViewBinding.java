/*
 * Attaches click handling for a BindMachineActivity layout without setting any field on the
 * activity: five views (the bind and unbind buttons, the SN scan icon and two step rows) each
 * forward taps to target.onViewClicked. The views are kept only so unbind can detach their
 * listeners; a second unbind throws.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public final class BindMachineActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; its null state is what makes a repeated unbind throw.
     */
    private BindMachineActivity target;

    private View viewMachineBindBtn;

    private View viewEditSnScan;

    private View viewMachineUnbindBtn;

    private View viewStep01Goto;

    private View viewStep02Goto;

    @UiThread
    public BindMachineActivity_ViewBinding(final BindMachineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the method it was needed for.
        view = Utils.findRequiredView(source, R.id.tv_machine_bind_btn, "method 'onViewClicked'");
        viewMachineBindBtn = view;
        // Each listener captures the constructor's target parameter, not the field, so it keeps
        // calling the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_sn_scan, "method 'onViewClicked'");
        viewEditSnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_machine_bind_unbind_btn, "method 'onViewClicked'");
        viewMachineUnbindBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two step rows share one handler; onViewClicked receives the tapped view, so it can
        // tell them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_bind_machine_dq, "method 'onViewClicked'");
        viewStep01Goto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bind_machine_pos, "method 'onViewClicked'");
        viewStep02Goto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners releases the activity reference captured by each anonymous
        // listener.
        viewMachineBindBtn.setOnClickListener(null);
        viewMachineBindBtn = null;
        viewEditSnScan.setOnClickListener(null);
        viewEditSnScan = null;
        viewMachineUnbindBtn.setOnClickListener(null);
        viewMachineUnbindBtn = null;
        viewStep01Goto.setOnClickListener(null);
        viewStep01Goto = null;
        viewStep02Goto.setOnClickListener(null);
        viewStep02Goto = null;
    }
}
