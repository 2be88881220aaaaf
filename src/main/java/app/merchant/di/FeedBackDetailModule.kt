package app.merchant.di

import app.mvp.EmptyView

/**
 * 提供 FeedBackDetail 的 view
 */
class FeedBackDetailModule(val mview: EmptyView)
