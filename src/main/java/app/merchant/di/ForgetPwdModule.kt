package app.merchant.di

import app.mvp.ContentView

/**
 * 提供 ForgetPwd 的 view
 */
class ForgetPwdModule(val mview: ContentView)
