/*
 * Interface with one method, inject, that receives a PurchaseOrderImageActivity and returns
 * nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.PurchaseOrderImageActivity

/**
 * PurchaseOrderImageActivity 注入器
 */
interface PurchaseOrderImageActivityInjector {
    fun inject(activity: PurchaseOrderImageActivity)
}
