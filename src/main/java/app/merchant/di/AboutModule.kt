package app.merchant.di

import app.mvp.UpdateView

/**
 * 提供 About 的 view
 */
class AboutModule(val mview: UpdateView)
