package app.merchant.di

import app.mvp.NoDataView
import app.mvp.ProfileModel
import com.caldemex.merchant.tool.mvp.model.ChangePhoneModel

/**
 * 提供 ChangePhone 的 view 与 model
 */
class ChangePhoneModule(val mview: NoDataView) {

    /**
     * Returns the same instance as ProfileModel. This compiles only while ChangePhoneModel is its
     * subtype.
     */
    fun adaptModel(mModel: ChangePhoneModel): ProfileModel {
        return mModel
    }
}
