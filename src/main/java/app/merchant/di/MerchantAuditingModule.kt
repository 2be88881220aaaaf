package app.merchant.di

import app.mvp.MerchantAuditingContract
import app.mvp.MerchantAuditingView
import com.caldemex.merchant.tool.mvp.model.MerchantAuditingModel

/**
 * 提供 MerchantAuditing 的 view 与 model
 */
class MerchantAuditingModule(val mView: MerchantAuditingView){


    /**
     * Returns the same instance as MerchantAuditingContract. This compiles only while
     * MerchantAuditingModel is its subtype.
     */
    fun adaptModel(mModel : MerchantAuditingModel): MerchantAuditingContract {
        return mModel
    }


}
