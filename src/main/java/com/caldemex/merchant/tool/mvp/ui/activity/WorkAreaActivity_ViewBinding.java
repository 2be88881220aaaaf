/*
 * Wires the clicks of two views to the activity when constructed and takes those listeners off
 * again in unbind, which may run only once per binding.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

/**
 * Sends the clicks of fl_work_area and tv_work_area_confirm to WorkAreaActivity.onViewClicked
 * (its @OnClick). Each view is kept so unbind can detach its listener.
 */
public final class WorkAreaActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null target is how a second unbind is detected.
     */
    private WorkAreaActivity target;

    private View viewWorkArea;

    private View viewWorkAreaConfirm;

    @UiThread
    public WorkAreaActivity_ViewBinding(final WorkAreaActivity target, View source) {
        this.target = target;

        View view;
        // The id must exist in source, or findRequiredView throws with this description in its
        // message.
        view = Utils.findRequiredView(source, R.id.fl_work_area, "method 'onViewClicked'");
        viewWorkArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same handler, so onViewClicked must tell them apart by the
                // view it is passed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_area_confirm, "method 'onViewClicked'");
        viewWorkAreaConfirm = view;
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

        // Removing the listeners drops the anonymous classes' hold on the activity, so the views
        // no longer reach it.
        viewWorkArea.setOnClickListener(null);
        viewWorkArea = null;
        viewWorkAreaConfirm.setOnClickListener(null);
        viewWorkAreaConfirm = null;
    }
}
