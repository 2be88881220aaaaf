/*
 * Interface with one method, inject, that receives a BindMachineActivity and returns nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.BindMachineActivity

/**
 * BindMachineActivity 注入器
 */
interface BindMachineActivityInjector {
    fun inject(activity: BindMachineActivity)
}
