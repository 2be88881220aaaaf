/*
 * Shows an image fetched from the URL in the "imageUrl" intent extra and saves it to the device
 * album on request. initData starts a Glide bitmap load whose target stores the bitmap in
 * saveBitmap and sizes the image view to match it. The toolbar's right button then asks for
 * storage permission through SaveImagePermissionCallback, which on a grant hands this same
 * activity to SaveImageTask on a new thread. saveBitmap is the state shared along that path, so
 * the button checks it first. The remaining overrides give the base class its layout and injection
 * and route loading and message calls to base dialogs and toasts.
 */
package com.caldemex.merchant.tool.mvp.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caldemex.merchant.tool.R
import com.caldemex.merchant.tool.app.base.MyBaseActivity
import com.caldemex.merchant.tool.mvp.presenter.PurchaseOrderImagePresenter
import com.jaeger.library.StatusBarUtil
import app.di2.PurchaseOrderImageComponentBuilder
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.activity_purchase_order_image.*
import app.merchant.di.PurchaseOrderImageModule
import app.mvp.PurchaseOrderImageView

class PurchaseOrderImageActivity : MyBaseActivity<PurchaseOrderImagePresenter>(), PurchaseOrderImageView {

    /**
     * Set only in onResourceReady, so it stays uninitialized if the load never succeeds. The save
     * button checks this before going on, and SaveImageTask later reads the field from another
     * thread.
     */
    lateinit var saveBitmap: Bitmap


    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtil.setLightMode(this)
        title = "签购单"
        toolbar_right.visibility = View.VISIBLE
        toolbar_right.text = "保存至相册"
        var imageUrl = intent.getStringExtra("imageUrl")
        Glide.with(this).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // The width is the screen width minus SizeUtils.dp2px(40f), and the height keeps the bitmap's
            // aspect ratio. Example: a width of 1000 and a 500×800 bitmap give 1000 / 500 × 800 =
            // 1600. toInt drops any fraction.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                saveBitmap = resource
                val bitmapWidth = resource.getWidth()
                val bitmapHeight = resource.getHeight()
                val screenWidth = ScreenUtils.getScreenWidth()


                val iv_p_width = screenWidth - SizeUtils.dp2px(40f)
                // The view's current params are changed in place and then reassigned below,
                // because assigning layoutParams makes the view lay itself out again at the new
                // size.
                val layoutParams = iv_purchase_order_image.layoutParams

                // 指定宽度
                layoutParams.width = iv_p_width

                // 指定宽高比并根据宽高比计算高度
                val ivHeight = iv_p_width.toFloat() / bitmapWidth * bitmapHeight
                layoutParams.height = ivHeight.toInt()

                iv_purchase_order_image.layoutParams = layoutParams
                iv_purchase_order_image.setImageBitmap(saveBitmap)
            }
        })

        toolbar_right.setOnClickListener {
            // 图片尚未加载完成时不保存
            if (!::saveBitmap.isInitialized) {
                return@setOnClickListener
            }
            // Saving waits for the permission result. The callback receives this activity so that
            // its task can reach saveBitmap and the loading and message methods.
            PermissionUtils.permission(PermissionConstants.STORAGE).callback(SaveImagePermissionCallback(this)).request()
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        PurchaseOrderImageComponentBuilder.builder()
                .appComponent(appComponent)
                .purchaseOrderImageModule(PurchaseOrderImageModule(this))
                .build()
                .inject(this)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_purchase_order_image
    }
}
