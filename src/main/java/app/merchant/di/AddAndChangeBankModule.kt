package app.merchant.di

import app.mvp.CreditModel
import app.mvp.LoadingView
import com.caldemex.merchant.tool.mvp.model.AddAndChangeBankModel

/**
 * 提供 AddAndChangeBank 的 view 与 model
 */
class AddAndChangeBankModule(val mview: LoadingView) {

    /**
     * Returns the same instance as CreditModel. This compiles only while AddAndChangeBankModel is
     * its subtype.
     */
    fun adaptModel(mModel: AddAndChangeBankModel): CreditModel {
        return mModel
    }
}
