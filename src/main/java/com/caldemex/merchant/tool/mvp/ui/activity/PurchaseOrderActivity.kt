/*
 * Shows one purchase slip (签购单) and lets the user save it to the photo album as an image. initData
 * asks the presenter for the slip, using the intent's "id" extra. The presenter answers through
 * showTicket, which fills the rows, hides empty ones and counts them in hiddenFieldCount.
 * showTicket also trims and scales the signature image, then shrinks the data container and
 * rebuilds its background to fit. The toolbar button asks for storage permission, captures the
 * scroll view, crops it, saves it on a worker thread and posts message 2 so the UI update runs on
 * the handler's thread.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.app.view.ImageUtils
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean
import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderPresenter
import com.jaeger.library.StatusBarUtil

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_purchase_order.*

import com.jess.arms.di.component.AppComponent

import app.di2.DaggerPurchaseOrderComponent

import app.merchant.di.PurchaseOrderPresenterModule

import util.ImageSaveUtils

import app.mvp.PurchaseOrderView

/** 签购单 */
class PurchaseOrderActivity : MyBaseActivity<PurchaseOrderPresenter>(), PurchaseOrderView{

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. The
     * worker thread in onViewClicked therefore posts here instead of touching views itself.
     */
    private val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // What code 2 is the only message sent in this class. It is sent after
                // ImageSaveUtils.saveToAlbum returns.
                2 ->{
                    hideLoading()
                    showToastMessage("保存成功")
                }
            }
        }
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(this)
        setTitle("签购单")
        findViewById<TextView>(R.id.toolbar_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_right).text = "保存至相册"
        val intent = intent
        // If the extra is missing, -1 is passed on to the presenter. The !! throws if
        // setupActivityComponent has not injected mPresenter.
        mPresenter!!.requestOrder(intent.getIntExtra("id", -1))
    }

    /**
     * ButterKnife binds this to the right-hand toolbar text, which initData makes visible as the
     * save button.
     */
    @OnClick(R.id.toolbar_right)
    fun onViewClicked(view : View) {
        PermissionUtils.permission(PermissionConstants.STORAGE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    showLoadingDialog()
                    // Captures the whole scroll view content, which can be taller than the slip
                    // itself.
                    var bitmap = ImageUtils.captureScrollView(sv_purchase_order_view_root)
                    val matrix = Matrix()
                    val llHeight = ll_purchase_order_data_root.measuredHeight
                    // Keeps the container height plus 32dp, capped at the captured height, because
                    // createBitmap throws if the region runs past the source. For example, with
                    // llHeight 1000 and 32dp = 96px, a 2000px capture is cut to 1096 and a 1050px
                    // capture stays 1050.
                    val trueHeight = if(SizeUtils.dp2px(32f) + llHeight > bitmap.height) bitmap.height else llHeight + SizeUtils.dp2px(32f)
                    // With an identity matrix this is a plain crop from the top edge; filter only
                    // matters when the matrix scales.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
                        trueHeight,
                        matrix, true)
                    // Writing the file runs off the UI thread; the loading dialog stays up until
                    // message 2 arrives.
                    Thread {
                        ImageSaveUtils.saveToAlbum(this@PurchaseOrderActivity, bitmap)
                        messageHandler.sendEmptyMessage(2)
                    }.start()
                }
                // When permission is refused, nothing is captured and a toast asks the user to
                // grant storage access.
                override fun onDenied() {
                    showMessage("请打开存储权限")
                }
            }).request()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }


    /**
     * Scans rows from the top and bottom and columns from the left and right for the first pixel
     * that is not exactly Color.WHITE. It then widens each edge by the margin, clamps the edges to
     * the bitmap, resizes iv_sign to 90dp high with the same aspect ratio, and returns the crop.
     * Transparent or off-white pixels count as content.
     */
    private fun trimSignBitmap(bitmap : Bitmap, ignore: Int) :Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // One reusable buffer holds a single row per scan.
        val pixels = IntArray(width)
        var top = 0
        var left = 0
        var right = 0
        var bottom = 0
        var tempPixel = 0
        // 负的留白按 0 处理
        val margin = if (ignore < 0) 0 else ignore
        // 裁切掉bitmap 顶部留白
        loop@ for (y in 0 until height) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1)
            for (pixel in pixels) {
                if (Color.WHITE != pixel) {
                    top = y
                    break@loop
                }
            }
        }
        tempPixel = top - margin
        top = if( tempPixel <= 0 )
            0
        else tempPixel

        // 裁切掉bitmap 低部留白
        loop@ for (y in height - 1 downTo 0) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1)
            for (pixel in pixels) {
                if (Color.WHITE != pixel) {
                    bottom = y
                    break@loop
                }
            }
        }
        tempPixel = bottom + margin
        bottom = if(tempPixel >= height) height - 1 else tempPixel

        // getPixels with stride 1 and width 1 writes one column, one pixel per row, into this
        // buffer.
        val pixels2 = IntArray(height)
        // 裁切掉bitmap 左侧留白

        loop@ for (x in 0 until width) {
            bitmap.getPixels(pixels2, 0, 1, x, 0, 1, height)
            for (pixel in pixels2) {
                if (Color.WHITE != pixel) {
                    left = x
                    break@loop
                }
            }
        }
        tempPixel = left - margin
        left = if( tempPixel <= 0 )
            0
        else {
            tempPixel
        }

        // right
        loop@ for (x in width - 1 downTo 1) {
            bitmap.getPixels(pixels2, 0, 1, x, 0, 1, height)
            for (pixel in pixels2) {
                if (Color.WHITE != pixel) {
                    right = x
                    break@loop
                }
            }
        }
        tempPixel = right + margin
        right = if(tempPixel >= width) width - 1 else tempPixel

        //将原图处理后的bitmap拿出来
        //修改签名imageview的宽高,使签名放大, width对应着有多少图片
        val imageHeight = SizeUtils.dp2px(90f)
        // The crop is at least one pixel each way. For example, imageHeight 270 and a content
        // height of 100 give proportion 2.7, so the view becomes 2.7 times the content width and 270 high.
        val cropWidth = maxOf(right - left, 1)
        val cropHeight = maxOf(bottom - top, 1)
        val proportion = imageHeight.toFloat() / cropHeight
        val imageWidth = (proportion * cropWidth).toInt()
        val params = iv_sign.layoutParams
        params.width = imageWidth
        params.height = imageHeight
        iv_sign.layoutParams = params

        // Because left never exceeds right and right is clamped to width - 1, the region stays
        // inside the source bitmap.
        return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight)
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatMonth(month : String) : String{
        // An empty input gives "", so setOptionalText hides the validity row.
        if(TextUtils.isEmpty(month)) return ""
        return TimeUtils.date2String(TimeUtils.string2Date(month), SimpleDateFormat("yyyy/MM"))
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDateTime(dateTime : String) : String{
        // An empty input gives "", so the date row is hidden instead of showing a formatted value.
        if(TextUtils.isEmpty(dateTime)) return ""
        return TimeUtils.date2String(TimeUtils.string2Date(dateTime), SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))
    }

    /**
     * Grows by one for each row hidden by setOptionalText and is never decreased in this class.
     */
    private var hiddenFieldCount = 0
    /**
     * An empty value hides the whole row; otherwise only the text is set, and the row's visibility
     * is never restored here.
     */
    private fun setOptionalText(parentView : View, filedView : TextView, filed : String) {
        if(TextUtils.isEmpty(filed)){
            hiddenFieldCount++ //被隐藏的字段
            parentView.visibility = View.GONE
        } else {
            filedView.text = filed
        }
    }

    override fun showTicket(ticketData: DownTicketBean) {
        setOptionalText(findViewById<LinearLayout>(R.id.rl_merchant_name_root),
            findViewById(R.id.tv_merchant_name),ticketData.merchantName)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_merchant_num_root),
            findViewById(R.id.tv_merchant_num),ticketData.merchantSn)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_terminal_num_root),
            findViewById(R.id.tv_terminal_num),ticketData.machineSn)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_acquirer_root),
            findViewById(R.id.tv_acquirer),ticketData.acquirerBank)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_issuer_root),
            findViewById(R.id.tv_merchant_issuer),ticketData.payBankName)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_card_num_root),
            findViewById(R.id.tv_card_num),ticketData.cardNo)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_valid_time_root),
            findViewById(R.id.tv_valid_time), formatMonth(ticketData.termOfValidity))
        setOptionalText(findViewById<LinearLayout>(R.id.rl_trade_type_root),
            findViewById(R.id.tv_trade_type),getTradeTypeName(ticketData.tradeType))
        setOptionalText(findViewById<LinearLayout>(R.id.rl_authorize_code_root),
            findViewById(R.id.tv_authorize_code),ticketData.authCode)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_batch_num_root),
            findViewById(R.id.tv_batch_num),ticketData.batchNo)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_voucher_num_root),
            findViewById(R.id.tv_voucher_num),ticketData.serialNo)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_refer_num_root),
            findViewById(R.id.tv_refer_num),ticketData.refNo)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_operator_num_root),
            findViewById(R.id.tv_operator_num),ticketData.operator)
        setOptionalText(findViewById<LinearLayout>(R.id.rl_date_root),
            findViewById(R.id.tv_date),formatDateTime(ticketData.payDateTime))
        // The "RMB " prefix means this string is never empty, so the money row is never hidden or
        // counted.
        setOptionalText(findViewById<LinearLayout>(R.id.rl_money_root),
            findViewById(R.id.tv_money),"RMB ${ticketData.amount}")

        // sign holds a Base64 image. When it is empty, the tv_sign placeholder stays and iv_sign
        // keeps its layout size.
        if(!TextUtils.isEmpty(ticketData.sign)){
            findViewById<TextView>(R.id.tv_sign).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_sign).visibility = View.VISIBLE
            val bitmap = ImageUtils.decodeBase64ToBitmap(ticketData.sign)
            // A margin of 0 gives a tight crop; the call also resizes iv_sign as a side effect.
            findViewById<ImageView>(R.id.iv_sign).setImageBitmap(trimSignBitmap(bitmap, 0))
        }

        tv_auth_person.text = "本机权限${ticketData.merchantRealname}"
        // These bottoms come from the last layout pass, before the rows hidden above have been
        // laid out again, which is why hidden rows are subtracted below.
        val llHight = ll_purchase_order_data_root.bottom
         val authBottom = tv_auth_person.bottom
         //有余下的空间
         if(llHight - authBottom > SizeUtils.sp2px(16f)){
             val layoutParams = ll_purchase_order_data_root.layoutParams
             // Each row hidden by setOptionalText takes SizeUtils.sp2px(32f) off the height measured before
             // the rows were hidden.
             layoutParams.height = authBottom + SizeUtils.sp2px(16f) - hiddenFieldCount * SizeUtils.sp2px(32f)
             ll_purchase_order_data_root.layoutParams = layoutParams
             // The background is rebuilt at the new height. The slip image is drawn at the
             // top-left, so a taller source is clipped and a shorter one leaves the rest
             // transparent.
             val bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.img_slip_bg)
             val bitmap2 = Bitmap.createBitmap(
                 bitmap.width,
                 layoutParams.height,
                 Bitmap.Config.ARGB_8888
             )
             val canvas = Canvas(bitmap2)
             canvas.drawBitmap(bitmap, 0f, 0f, null)
             val drawable = BitmapDrawable(this.resources, bitmap2)
             ll_purchase_order_data_root.background = drawable
         }
    }

    /**
     * Maps the numeric trade type to its label; any code outside 0..5 shows 其他.
     */
    private fun getTradeTypeName(type : Int) : String {
        return  when(type){
            0 ->  "借记卡"
            1 ->  "信用卡"
            2 ->  "微信扫码"
            3 ->  "支付宝扫码"
            4 ->  "银联扫码"
            5 ->  "手机Pay"
            else -> "其他"
        }
    }

    /**
     * The base activity inflates this layout.
     */
    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_purchase_order

    override fun showLoading() {
        showLoadingDialog()
    }

    /**
     * The module receives this activity as the view, and inject fills mPresenter, which initData
     * relies on.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerPurchaseOrderComponent
            .builder()
            .appComponent(appComponent)
            .purchaseOrderPresenterModule(PurchaseOrderPresenterModule(this))
            .build()
            .inject(this)
    }

}
