/*
 * Keeps the PurchaseOrderView given at construction as mview and offers adaptModel.
 */
package app.merchant.di

import app.mvp.PurchaseOrderContract
import app.mvp.PurchaseOrderView
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderModel

/**
 * 提供 PurchaseOrder 的 view 与 model
 */
class PurchaseOrderPresenterModule(val mview: PurchaseOrderView) {


    /**
     * No new object is made. The return type checks only while PurchaseOrderModel stays a subtype
     * of PurchaseOrderContract.
     */
    fun adaptModel(mModel : PurchaseOrderModel): PurchaseOrderContract {
        return mModel
    }


}
