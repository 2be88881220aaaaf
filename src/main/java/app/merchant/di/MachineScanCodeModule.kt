package app.merchant.di

import app.mvp.ErrorView
import app.mvp.TransferModel
import com.caldemex.merchant.tool.mvp.model.MachineScanCodeModel

/**
 * 提供 MachineScanCode 的 view 与 model
 */
class MachineScanCodeModule(val mview: ErrorView) {

    /**
     * Returns the same instance as TransferModel. This compiles only while MachineScanCodeModel is
     * its subtype.
     */
    fun adaptModel(mModel: MachineScanCodeModel): TransferModel {
        return mModel
    }
}
