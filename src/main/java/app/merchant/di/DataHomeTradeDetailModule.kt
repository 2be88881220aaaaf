/*
 * Keeps the DataHomeTradeDetailView given at construction as mview. Its adaptModel passes its
 * model argument back unchanged, typed as DataHomeTradeDetailContract.
 */
package app.merchant.di

import app.mvp.DataHomeTradeDetailContract
import app.mvp.DataHomeTradeDetailView
import com.caldemex.merchant.tool.mvp.model.DataHomeTradeDetailModel

/**
 * 提供 DataHomeTradeDetail 的 view 与 model
 */
class DataHomeTradeDetailModule(val mview: DataHomeTradeDetailView) {



    /**
     * No new object is made. The return type checks only while DataHomeTradeDetailModel stays a
     * subtype of the contract.
     */
    fun adaptModel(mModel: DataHomeTradeDetailModel): DataHomeTradeDetailContract {
        return mModel
    }



}
