/*
 * Portrait transaction detail and signing screen. initData reads the order id and asks the
 * presenter for the trade detail, and showTradeDetail keeps the returned bean in mTicketBean and
 * fills the rows. The confirm button encodes the signature through SignatureVerticalUploadTask,
 * whose what = 1 message reaches messageHandler and then the presenter's upload for orderId. The
 * full-screen button hands the bean's fields to SignatureLandscapeActivity, which finishes this
 * screen after its own upload. After a local upload, onSignatureUploaded posts the success event
 * and finishes.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeTradeDetailBean
import com.caldemex.merchant.tool.mvp.presenter.SignatureVerticalPresenter
import com.jaeger.library.StatusBarUtil
import app.di2.DaggerSignatureVerticalComponent
import com.jess.arms.di.component.AppComponent
import event.EventMessage
import kotlinx.android.synthetic.main.activity_signature_vertical.*
import app.log.LogUtil
import app.merchant.di.SignatureVerticalModule
import app.mvp.SignatureVerticalView
import util.ActivityNavigator
import util.AmountFormatter
import util.EventBusUtils

class SignatureVerticalActivity : MyBaseActivity<SignatureVerticalPresenter>(), SignatureVerticalView {

    /**
     * Set only by showTradeDetail, so the full-screen button does nothing until the detail request
     * has answered.
     */
    lateinit var mTicketBean: DataHomeTradeDetailBean
    /**
     * Read with getInt, which gives 0 when the "id" extra is absent. The same value is used for
     * both the detail request and the upload.
     */
    private var orderId = 0

    val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 1: 签名图片已转为base64
            if (msg.what == 1) {
                val base64 = msg.obj
                LogUtil.log("获取的base64--->$base64")
                mPresenter!!.uploadSignature(orderId, base64.toString())
            }
        }
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "交易详情"
        // extras!! throws if the activity was started with no extras at all.
        val extras = intent.extras!!
        orderId = extras.getInt("id")
        mPresenter!!.requestTradeDetail(orderId)
        initClickListeners()
    }

    private fun initClickListeners() {
        ll_signature_full_btn.setOnClickListener {
            if (!::mTicketBean.isInitialized) return@setOnClickListener
            val bundle = Bundle()
            bundle.putString("merchantName", mTicketBean.merchantName)
            bundle.putString("payTime", mTicketBean.payDateTime)
            // The amount is formatted here before being passed as a string, and the landscape
            // screen formats this text again with formatAmountText.
            bundle.putString("payAmount", AmountFormatter.formatAmount(mTicketBean.amount))
            bundle.putString("cardNo", mTicketBean.cardNo)
            bundle.putInt("id", orderId)
            ActivityNavigator.startActivity(SignatureLandscapeActivity::class.java, bundle)
        }
        tv_sign_confirm.setOnClickListener {
            if (sign_vertical_view.touched) {
                Thread(SignatureVerticalUploadTask(this)).run()
            } else {
                showMessage("请先签名")
            }
        }
        tv_sign_re_write.setOnClickListener {
            sign_vertical_view.clear()
        }
    }

    /**
     * Hides the row container when s is null or empty, and otherwise writes s into the text view.
     * It never sets a row visible, so rows keep their layout's initial visibility.
     */
    private fun setOptionalText(view: View, view1: TextView, s: String?) {
        if (TextUtils.isEmpty(s)) {
            view.visibility = View.GONE
        } else {
            view1.text = s
        }
    }

    override fun showTradeDetail(downTicketBean: DataHomeTradeDetailBean) {
        this.mTicketBean = downTicketBean
        tv_trade_type.text = getTradeTypeName(downTicketBean.tradeType)
        tv_trade_amount.text = "${AmountFormatter.formatAmount(downTicketBean.amount)}元"
        setOptionalText(fl_merchant_name_root, tv_merchant_name, downTicketBean.merchantName)
        setOptionalText(fl_merchant_num_root, tv_merchant_num, downTicketBean.merchantSn)
        setOptionalText(fl_card_num_root, tv_card_num, downTicketBean.cardNo)
        setOptionalText(fl_date_root, tv_date, downTicketBean.payDateTime)
        // The money and sim-fee texts always carry a prefix or a suffix, so they are never empty
        // and setOptionalText never hides those rows.
        setOptionalText(fl_money_root, tv_money, "RMB ${downTicketBean.amount}")
        setOptionalText(fl_ref_no_root, tv_ref_no, downTicketBean.refNo)
        setOptionalText(fl_trade_sim_root, tv_trade_sim_fee, "${AmountFormatter.formatAmount(downTicketBean.simFee)}元")
        // The arrival row is made visible only for a positive income amount. For zero or less, it
        // keeps the layout's visibility.
        if (downTicketBean.incomeAmount > 0) {
            tv_trade_reach_money.text = "${AmountFormatter.formatAmount(downTicketBean.incomeAmount)}元"
            fl_trade_reach_money_root.visibility = View.VISIBLE
        }
    }

    override fun onSignatureUploaded() {
        showMessage("签名成功")
        EventBusUtils.post(EventMessage("tag_upload_sign_success", true))
        finish()
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignatureVerticalComponent
                .builder()
                .appComponent(appComponent)
                .signatureVerticalModule(SignatureVerticalModule(this))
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
        return R.layout.activity_signature_vertical
    }

    /**
     * Maps trade type codes 0 to 5 to display names. Any other code, including a negative one,
     * falls back to the generic label.
     */
    private fun getTradeTypeName(tradeType: Int): String {
        when (tradeType) {
            0 -> return "借记卡"
            1 -> return "信用卡"
            2 -> return "微信扫码"
            3 -> return "支付宝扫码"
            4 -> return "银联扫码"
            5 -> return "手机Pay"
            else -> return "其他"
        }
    }

}
