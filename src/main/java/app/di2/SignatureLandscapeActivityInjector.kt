/*
 * Interface with one method, inject, that receives a SignatureLandscapeActivity and returns
 * nothing.
 */
package app.di2

import com.caldemex.merchant.tool.mvp.ui.activity.SignatureLandscapeActivity

/**
 * SignatureLandscapeActivity 注入器
 */
interface SignatureLandscapeActivityInjector {
    fun inject(activity: SignatureLandscapeActivity)
}
