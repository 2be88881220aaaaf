package app.merchant.di

import app.mvp.AppUpdateView
import app.mvp.ImageModel
import com.caldemex.merchant.tool.mvp.model.MainModel

/**
 * 提供 Main 的 view 与 model
 */
class MainModule(val mview: AppUpdateView) {

    /**
     * Returns the same instance as ImageModel. This compiles only while MainModel is its subtype.
     */
    fun adaptModel(mModel: MainModel): ImageModel {
        return mModel
    }
}
