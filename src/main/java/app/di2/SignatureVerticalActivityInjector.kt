/*
 * Interface with one method, inject, that receives a SignatureVerticalActivity and returns
 * nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.SignatureVerticalActivity

/**
 * SignatureVerticalActivity 注入器
 */
interface SignatureVerticalActivityInjector {
    fun inject(activity: SignatureVerticalActivity)
}
