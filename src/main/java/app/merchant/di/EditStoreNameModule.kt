package app.merchant.di

import app.mvp.EditStoreNameContract
import app.mvp.EditStoreNameRepository
import com.caldemex.merchant.tool.mvp.model.EditStoreNameModel

/**
 * 提供 EditStoreName 的 view 与 model
 */
class EditStoreNameModule(val mview: EditStoreNameRepository) {



    /**
     * Returns the same instance as EditStoreNameContract. This compiles only while
     * EditStoreNameModel is its subtype.
     */
    fun adaptModel(mModel : EditStoreNameModel): EditStoreNameContract {
        return mModel
    }

}
