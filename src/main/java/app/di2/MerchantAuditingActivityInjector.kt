/*
 * Interface with one method, inject, that receives a MerchantAuditingActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity

/**
 * MerchantAuditingActivity 注入器
 */
interface MerchantAuditingActivityInjector {
    fun inject(activity: MerchantAuditingActivity)
}
