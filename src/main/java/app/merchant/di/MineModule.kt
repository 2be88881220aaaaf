package app.merchant.di

import app.mvp.ActivityRuleView

/**
 * 提供 Mine 的 view
 */
class MineModule(val mview: ActivityRuleView)
