/*
 * Interface with one method, inject, that receives a KDBSearchBankActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.KDBSearchBankActivity

/**
 * KDBSearchBankActivity 注入器
 */
interface KDBSearchBankActivityInjector {
    fun inject(activity: KDBSearchBankActivity)
}
