/*
 * Interface with one method, inject, that receives a PurchaseOrderActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.PurchaseOrderActivity

/**
 * PurchaseOrderActivity 注入器
 */
interface PurchaseOrderActivityInjector {
    fun inject(activity: PurchaseOrderActivity)
}
