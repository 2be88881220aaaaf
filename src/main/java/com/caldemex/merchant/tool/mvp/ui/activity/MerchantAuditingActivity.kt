/*
 * Shows the merchant authentication screen: it inflates activity_merchant_auditing, sets a light
 * status bar and the screen title, and maps the view's loading callbacks to the base class's
 * loading dialog. Its presenter is injected by a component built with this activity as the view.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.os.Bundle

import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.presenter.MerchantAuditingPresenter
import com.jaeger.library.StatusBarUtil

import com.jess.arms.di.component.AppComponent

import app.di2.MerchantAuditingComponent

import app.merchant.di.MerchantAuditingModule

import app.mvp.MerchantAuditingView

/**
 * 商户认证
 */
class MerchantAuditingActivity : MyBaseActivity<MerchantAuditingPresenter>(), MerchantAuditingView {

    override fun initData(bundle: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "商户认证"
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The module receives this activity as its view; inject(this) then fills the presenter
        // before the screen uses it.
        MerchantAuditingComponent.builder().initialize(appComponent)
                .merchantAuditingModule(MerchantAuditingModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_merchant_auditing
    }

    override fun killMyself() {
        // The super qualifier calls MerchantAuditingView's killMyself body rather than one from
        // the base activity.
        super<MerchantAuditingView>.killMyself()
    }
}
