package app.merchant.di

import app.mvp.PayView

/**
 * 提供 Register 的 view
 */
class RegisterModule(val mview: PayView)
