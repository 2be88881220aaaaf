/*
 * Connects MineFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each required view by id and assigns six view fields on the target. It then
 * attaches a DebouncingOnClickListener to seven clickable views, each forwarding to onViewClicked.
 * It keeps its own references to those views so that unbind can detach their listeners. unbind may
 * run only once; it clears the target's view fields so the fragment holds no views after its
 * layout goes away.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldemex.merchant.tool.R;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and then uses that null as the already-cleared
     * flag.
     */
    private MineFragment target;

    /**
     * Kept separately from the target because their listeners must be removed in unbind, and the
     * fragment has no fields for these views.
     */
    private View flMineMachine;
    private View flMineMerchant;
    private View flMineCall;
    private View viewMineSet;
    private View flMineAccount;
    private View flMineStoreUpdate;
    private View flMineRisk;


    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type;
        // the quoted text names the field in that error.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvMineMobile = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobile, "field 'tvMineMobile'", TextView.class);
        target.tvMineCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_mine_current_version, "field 'tvMineCurrentVersion'", TextView.class);
        target.slMineStoreUpdate = Utils.findRequiredViewAsType(source, R.id.sl_mine_store_update, "field 'slMineStoreUpdate'", ShadowLayout.class);
        target.slMineCall = Utils.findRequiredViewAsType(source, R.id.sl_mine_call, "field 'slMineCall'", ShadowLayout.class);
        target.bannerHome2 = Utils.findRequiredViewAsType(source, R.id.banner_home_2, "field 'bannerHome2'", Banner.class);

        // The layout must contain every clicked id; a missing one throws, naming onViewClicked in
        // the message.
        View fl_mine_machine = Utils.findRequiredView(source, R.id.fl_mine_machine, "method 'onViewClicked'");
        flMineMachine = fl_mine_machine;
        // ButterKnife's debouncing listener drops a repeat click arriving before the previous one
        // is processed, then passes the view on, so onViewClicked can switch on its id.
        fl_mine_machine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View fl_mine_merchant = Utils.findRequiredView(source, R.id.fl_mine_merchant, "method 'onViewClicked'");
        flMineMerchant = fl_mine_merchant;
        fl_mine_merchant.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View fl_mine_call = Utils.findRequiredView(source, R.id.fl_mine_call, "method 'onViewClicked'");
        flMineCall = fl_mine_call;
        fl_mine_call.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view_mine_set = Utils.findRequiredView(source, R.id.view_mine_set, "method 'onViewClicked'");
        viewMineSet = view_mine_set;
        view_mine_set.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View fl_mine_account = Utils.findRequiredView(source, R.id.fl_mine_account, "method 'onViewClicked'");
        flMineAccount = fl_mine_account;
        fl_mine_account.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View fl_mine_store_update = Utils.findRequiredView(source, R.id.fl_mine_store_update, "method 'onViewClicked'");
        flMineStoreUpdate = fl_mine_store_update;
        fl_mine_store_update.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View fl_mine_risk = Utils.findRequiredView(source, R.id.fl_mine_risk, "method 'onViewClicked'");
        flMineRisk = fl_mine_risk;
        fl_mine_risk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first so the field can be cleared before its members are
        // nulled.
        MineFragment target = this.target;
        if (target == null) {
            // A second unbind fails fast here instead of hitting null view fields below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUserName = null;
        target.tvMineMobile = null;
        target.tvMineCurrentVersion = null;
        target.slMineStoreUpdate = null;
        target.slMineCall = null;
        target.bannerHome2 = null;

        // Removes each listener before dropping the reference, so the detached views no longer
        // hold the anonymous listeners, which reference the fragment.
        flMineMachine.setOnClickListener(null);
        flMineMachine = null;
        flMineMerchant.setOnClickListener(null);
        flMineMerchant = null;
        flMineCall.setOnClickListener(null);
        flMineCall = null;
        viewMineSet.setOnClickListener(null);
        viewMineSet = null;
        flMineAccount.setOnClickListener(null);
        flMineAccount = null;
        flMineStoreUpdate.setOnClickListener(null);
        flMineStoreUpdate = null;
        flMineRisk.setOnClickListener(null);
        flMineRisk = null;
    }
}
