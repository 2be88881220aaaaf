/*
 * Shows one trade's details for the "id" int extra and lets the user open its purchase order.
 * initData sends the id to the presenter, which answers through showTradeDetail. That method hides
 * rows whose text is empty, whose settleType is -1 or whose fee is not positive, and it maps type
 * codes to labels with getTradeTypeName and getSettleTypeName. The purchase-order button appears
 * only when isDownTicket is 1 and asks the presenter for the ticket. onDownTicketLoaded then opens
 * a signature screen or an image screen, depending on whether a signature image URL came back.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import butterknife.OnClick

import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeTradeDetailBean
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean
import com.caldemex.merchant.tool.mvp.presenter.DataHomeTradeDetailPresenter
import com.jaeger.library.StatusBarUtil

import kotlinx.android.synthetic.main.activity_data_home_trade_detail.*

import util.ActivityNavigator
import util.AmountFormatter

import app.di2.DaggerDataHomeTradeDetailComponent

import app.merchant.di.DataHomeTradeDetailModule

import app.mvp.DataHomeTradeDetailView

import com.jess.arms.di.component.AppComponent

class DataHomeTradeDetailActivity : MyBaseActivity<DataHomeTradeDetailPresenter>(), DataHomeTradeDetailView {

    /**
     * Kept after initData so the purchase-order click and the signature screen can reuse it; it is
     * -1 when the extra is missing and is still sent to the presenter.
     */
    private var tradeId:Int = -1

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "交易详情"
        tradeId = intent.getIntExtra("id",-1)
        mPresenter!!.loadTradeDetail(tradeId)
    }

    @SuppressLint("SetTextI18n")
    override fun showTradeDetail(tradeBean: DataHomeTradeDetailBean) {
        tv_trade_type.text = getTradeTypeName(tradeBean.tradeType)
        tv_trade_amount.text = AmountFormatter.formatMoney(tradeBean.amount) + "元"
        tv_trade_merchant_name.text = tradeBean.merchantName

        tv_trade_merchant_sn.text = tradeBean.merchantSn
        tv_trade_time.text = tradeBean.payDateTime
        tv_trade_serialNo.text = tradeBean.serialNo

        // An empty or null batch number hides the whole row instead of leaving a blank label; the
        // refNo and cardNo checks below follow the same rule.
        if (TextUtils.isEmpty(tradeBean.batchNo)) {
            fl_trade_batchNO_root.visibility = View.GONE
        } else {
            tv_trade_batchNO.text = tradeBean.batchNo
        }

        if (TextUtils.isEmpty(tradeBean.refNo)) {
            fl_trade_refNo_root.visibility = View.GONE
        } else {
            tv_trade_refNo.text = tradeBean.refNo
        }

        if (TextUtils.isEmpty(tradeBean.cardNo)) {
            fl_trade_card_root.visibility = View.GONE
        } else {
            tv_trade_card.text = tradeBean.cardNo
        }

        // -1 means no settle type. Other values go through getSettleTypeName; for example, 2 shows
        // "D1" and 7 shows "其他".
        if (tradeBean.settleType == -1) {
            fl_trade_settleType_root.visibility = View.GONE
        } else {
            tv_trade_settleType.text = getSettleTypeName(tradeBean.settleType)
        }
        btn_purchase_order.visibility = if (tradeBean.isDownTicket == 1) View.VISIBLE else View.GONE

        // When isActivity is 0, a positive cashFee is shown per trade, and a cashFee of 0, for
        // example, hides the row. Any other isActivity value shows "会员减免" whatever cashFee is.
        if (tradeBean.isActivity == 0) {
            val cashFee = tradeBean.cashFee
            if (cashFee > 0) {
                tv_trade_d0.text = AmountFormatter.formatFee(cashFee) + "元/笔"
            } else {
                fl_trade_d0_root.visibility = View.GONE
            }
        } else {
            tv_trade_d0.text = "会员减免"
        }

        if (tradeBean.simFee > 0) {
            tv_trade_sim.text = AmountFormatter.formatMoney(tradeBean.simFee) + "元"
        } else {
            fl_trade_sim_root.visibility = View.GONE
        }

        // This row is only ever made visible here and never hidden, so when incomeAmount is 0 or
        // less it keeps the visibility the layout gives it.
        if (tradeBean.incomeAmount > 0) {
            tv_trade_reach_money.text = AmountFormatter.formatMoney(tradeBean.incomeAmount) + "元"
            fl_trade_reach_money_root.visibility = View.VISIBLE
        }
    }


    override fun onDownTicketLoaded(bean: DownTicketBean) {
        // With no signature image, SignatureVerticalActivity opens with the trade id; otherwise
        // PurchaseOrderImageActivity opens with the returned URL.
        if (TextUtils.isEmpty(bean.isSignImageUrl)) {
            val bundle:Bundle = Bundle()
            bundle.putInt("id",tradeId)
            ActivityNavigator.startActivity(SignatureVerticalActivity::class.java,bundle)
        } else {
            val bundle:Bundle = Bundle()
            bundle.putString("imageUrl",bean.isSignImageUrl)
            ActivityNavigator.startActivity(PurchaseOrderImageActivity::class.java,bundle)
        }
    }


    @OnClick(R.id.btn_purchase_order)
    fun onViewClicked(view: View) {
        // Every tap fetches the ticket again; the result arrives in onDownTicketLoaded.
        mPresenter!!.loadDownTicket(tradeId)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerDataHomeTradeDetailComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(DataHomeTradeDetailModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_data_home_trade_detail
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun killMyself() {
        super<DataHomeTradeDetailView>.killMyself()
    }

    /**
     * Maps codes 0 to 5 to payment labels; for example, 3 gives "支付宝扫码", and any other code gives
     * "其他".
     */
    private fun getTradeTypeName(tradeType:Int):String {
        return when(tradeType) {
            0 -> {
                "借记卡"
            }
            1 -> {
                "信用卡"
            }
            2 -> {
                "微信扫码"
            }
            3 -> {
                "支付宝扫码"
            }
            4 -> {
                "银联扫码"
            }
            5 -> {
                "手机Pay"
            }
            else -> {
                "其他"
            }
        }
    }

    /**
     * The parameter is named tradeType, but showTradeDetail passes settleType; 0, 1 and 2 map to
     * D0, T1 and D1.
     */
    private fun getSettleTypeName(tradeType:Int):String {
        return when(tradeType) {
            0 -> {
                "D0"
            }
            1 -> {
                "T1"
            }
            2 -> {
                "D1"
            }
            else -> {
                "其他"
            }
        }
    }

}
