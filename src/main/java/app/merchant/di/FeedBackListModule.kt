package app.merchant.di

import app.mvp.FeedbackListView

/**
 * 提供 FeedBackList 的 view
 */
class FeedBackListModule(val mview: FeedbackListView)
