/*
 * Binds SplashActivity's container, ad image and jump text to its fields and sends clicks on the
 * image and the text to the activity's onCLick. The constructor finds each view in the source view
 * and stores it on the target. It keeps the two clickable views so unbind can detach their
 * listeners. unbind clears everything and may run only once.
 */
package com.caldemex.merchant.tool.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept only so unbind can remove the click listener from the same view instance it was set on.
     */
    private View ivAdvView;
    private View tvAdvJumpView;

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.rlAdv = Utils.findRequiredViewAsType(source, R.id.rl_adv, "field 'rlAdv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_adv, "field 'ivAdv' and method 'onCLick'");
        target.ivAdv = Utils.castView(view, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
        ivAdvView = view;
        // Both clickable views call the same onCLick and pass the clicked view, so the activity
        // must branch on which view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_adv_jump, "field 'tvAdvJump' and method 'onCLick'");
        target.tvAdvJump = Utils.castView(view, R.id.tv_adv_jump, "field 'tvAdvJump'", TextView.class);
        tvAdvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind fails here, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAdv = null;
        target.ivAdv = null;
        target.tvAdvJump = null;

        // Listeners are removed and the stored views are set to null so neither the views nor the
        // activity stay referenced from this binding.
        ivAdvView.setOnClickListener(null);
        ivAdvView = null;
        tvAdvJumpView.setOnClickListener(null);
        tvAdvJumpView = null;
    }
}
