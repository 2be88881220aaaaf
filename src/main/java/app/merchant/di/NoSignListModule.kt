package app.merchant.di

import app.mvp.NoSignListContract
import app.mvp.NoSignListView
import com.caldemex.merchant.tool.mvp.model.NoSignListModel

/**
 * 提供 NoSignList 的 view 与 model
 */
class NoSignListModule(val mview: NoSignListView){

    /**
     * Returns the same instance as NoSignListContract. This compiles only while NoSignListModel is
     * its subtype.
     */
    fun adaptModel(mModel : NoSignListModel): NoSignListContract {
        return mModel
    }


}
