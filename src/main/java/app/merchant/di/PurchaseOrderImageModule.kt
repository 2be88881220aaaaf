/*
 * Keeps the PurchaseOrderImageView given at construction as mview and offers adaptModel.
 */
package app.merchant.di

import app.mvp.PurchaseOrderImageContract
import app.mvp.PurchaseOrderImageView
import com.caldemex.merchant.tool.mvp.model.PurchaseOrderImageModel

/**
 * 提供 PurchaseOrderImage 的 view 与 model
 */
class PurchaseOrderImageModule(val mview: PurchaseOrderImageView) {



    /**
     * No new object is made. The return type checks only while PurchaseOrderImageModel stays a
     * subtype of PurchaseOrderImageContract.
     */
    fun adaptModel(mModel : PurchaseOrderImageModel): PurchaseOrderImageContract {
        return mModel
    }



}
