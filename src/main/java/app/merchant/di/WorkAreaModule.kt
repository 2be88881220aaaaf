package app.merchant.di

import app.mvp.WorkAreaContract
import app.mvp.WorkAreaView
import com.caldemex.merchant.tool.mvp.model.WorkAreaModel

/**
 * 提供 WorkArea 的 view 与 model
 */
class WorkAreaModule(val mview: WorkAreaView){


    /**
     * Returns the same instance as WorkAreaContract. This compiles only while WorkAreaModel is its
     * subtype.
     */
    fun adaptModel(mModel : WorkAreaModel): WorkAreaContract {
        return mModel
    }


}
