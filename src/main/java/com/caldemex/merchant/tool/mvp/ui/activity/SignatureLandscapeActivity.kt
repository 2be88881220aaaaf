/*
 * Landscape signing screen for one transaction. It shows the merchant name, pay time, amount and
 * card number passed as intent extras, and uploads a handwritten signature for the order id from
 * the "id" extra. The confirm button runs SignatureLandscapeUploadTask, which encodes the
 * signature view and posts it to messageHandler as a what = 1 message. The handler then passes the
 * text and getOrderId() to the presenter. When the presenter calls onSignatureUploaded, a success
 * event is posted and this screen closes together with the vertical one.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.presenter.SignatureLandscapePresenter
import com.jaeger.library.StatusBarUtil
import app.di2.DaggerSignatureLandscapeComponent
import com.jess.arms.di.component.AppComponent
import event.EventMessage
import kotlinx.android.synthetic.main.activity_signature_landscape.*
import app.log.LogUtil
import app.merchant.di.SignatureLandscapeModule
import app.mvp.SignatureLandscapeView
import util.AmountFormatter
import util.EventBusUtils

class SignatureLandscapeActivity : MyBaseActivity<SignatureLandscapePresenter>(), SignatureLandscapeView {

    /**
     * Defaults to -1 both here and when the "id" extra is absent, so a screen opened without an id
     * uploads against -1.
     */
    private var orderId = -1

    private var merchantName = ""
    private var payTime = ""
    private var payAmount = ""
    private var cardNo = ""

    /**
     * Receives the result of SignatureLandscapeUploadTask. obj is converted with toString before
     * the upload, and mPresenter!! throws if no presenter was injected.
     */
    val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 1: 签名图片已转为base64
            if (msg.what == 1) {
                val base64 = msg.obj
                LogUtil.log("获取的base64--->$base64")
                mPresenter!!.uploadSignature(getOrderId(), base64.toString())
            }
        }
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "交易详情"
        bindIntentData()
        initClickListeners()
    }

    private fun bindIntentData() {
        with(intent) {
            // Wrapping each extra in a string template turns a missing extra into the text "null"
            // rather than a null value.
            merchantName = "${getStringExtra("merchantName")}"
            payTime = "${getStringExtra("payTime")}"
            payAmount = "${getStringExtra("payAmount")}"
            cardNo = "${getStringExtra("cardNo")}"
            orderId = getIntExtra("id", -1)
        }
        tv_merchant_name.text = "$merchantName"
        tv_pay_time.text = payTime
        // payAmount arrives already run through AmountFormatter.formatAmount by
        // SignatureVerticalActivity, and formatAmountText is applied to that text here.
        tv_pay_amount.text = "RMB ${AmountFormatter.formatAmountText(payAmount)}"
        tv_card_no.text = cardNo
    }

    private fun initClickListeners() {
        tv_sign_confirm.setOnClickListener {
            // A signature view that was never touched is refused with a message instead of being
            // uploaded.
            if (sign_vertical_view.touched) {
                Thread(SignatureLandscapeUploadTask(this)).run()
            } else {
                showMessage("请先签名")
            }
        }
        tv_sign_re_write.setOnClickListener {
            sign_vertical_view.clear()
        }
    }

    /**
     * Posts the same success event as the vertical screen and passes SignatureVerticalActivity to
     * ActivityUtils.finishActivity before closing.
     */
    override fun onSignatureUploaded() {
        showMessage("签名成功")
        EventBusUtils.post(EventMessage("tag_upload_sign_success", true))
        com.blankj.utilcode.util.ActivityUtils.finishActivity(SignatureVerticalActivity::class.java)
        finish()
    }

    fun getOrderId(): Int {
        return orderId
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignatureLandscapeComponent
                .builder()
                .appComponent(appComponent)
                .signatureLandscapeModule(SignatureLandscapeModule(this))
                .build()
                .inject(this)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_signature_landscape
    }

}
