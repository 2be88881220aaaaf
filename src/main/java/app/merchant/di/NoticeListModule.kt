package app.merchant.di

import app.mvp.BankCardModel
import app.mvp.NoticeView
import com.caldemex.merchant.tool.mvp.model.NoticeListModel

/**
 * 提供 NoticeList 的 view 与 model
 */
class NoticeListModule(val mview: NoticeView) {

    /**
     * Returns the same instance as BankCardModel. This compiles only while NoticeListModel is its
     * subtype.
     */
    fun adaptModel(mModel: NoticeListModel): BankCardModel {
        return mModel
    }
}
