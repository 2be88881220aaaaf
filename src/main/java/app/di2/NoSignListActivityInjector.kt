/*
 * Interface with one method, inject, that receives a NoSignListActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.NoSignListActivity

/**
 * NoSignListActivity 注入器
 */
interface NoSignListActivityInjector {
    fun inject(activity: NoSignListActivity)
}
