package app.merchant.di

import app.mvp.DataHomeView
import app.mvp.RateModel
import com.caldemex.merchant.tool.mvp.model.DataModel

/**
 * 提供 Data 的 view 与 model
 */
class DataModule(val mview: DataHomeView) {

    /**
     * Returns the same instance as RateModel. This compiles only while DataModel is its subtype.
     */
    fun adaptModel(mModel: DataModel): RateModel {
        return mModel
    }
}
