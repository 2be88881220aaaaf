package app.merchant.di

import app.mvp.FeedbackTypeView

/**
 * 提供 FeedBack 的 view
 */
class FeedBackModule(val mview: FeedbackTypeView)
