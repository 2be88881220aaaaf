package app.merchant.di

import app.mvp.HomeView

/**
 * 提供 Home 的 view
 */
class HomeModule(val mview: HomeView)
