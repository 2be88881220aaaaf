/*
 * Interface with one method, inject, that receives a DataHomeTradeDetailActivity and returns
 * nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.DataHomeTradeDetailActivity

/**
 * DataHomeTradeDetailActivity 注入器
 */
interface DataHomeTradeDetailActivityInjector {
    fun inject(activity: DataHomeTradeDetailActivity)
}
