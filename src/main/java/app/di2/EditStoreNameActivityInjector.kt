/*
 * Interface with one method, inject, that receives an EditStoreNameActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.EditStoreNameActivity

/**
 * EditStoreNameActivity 注入器
 */
interface EditStoreNameActivityInjector {
    fun inject(activity: EditStoreNameActivity)
}
