package app.merchant.di

import app.mvp.BankRecordView

/**
 * 提供 MyBank 的 view
 */
class MyBankModule(val mview: BankRecordView)
