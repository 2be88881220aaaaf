package app.merchant.di

import app.mvp.UserView

/**
 * 提供 Setting 的 view
 */
class SettingModule(val mview: UserView)
