/*
 * Interface with one method, inject, that receives a WorkAreaActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.WorkAreaActivity

/**
 * WorkAreaActivity 注入器
 */
interface WorkAreaActivityInjector {
    fun inject(activity: WorkAreaActivity)
}
