package app.merchant.di

import app.mvp.SignatureVerticalContract
import app.mvp.SignatureVerticalView
import com.caldemex.merchant.tool.mvp.model.SignatureVerticalModel

/**
 * 提供 SignatureVertical 的 view 与 model
 */
class SignatureVerticalModule(val mview: SignatureVerticalView) {


    /**
     * Returns the same instance as SignatureVerticalContract. This compiles only while
     * SignatureVerticalModel is its subtype.
     */
    fun adaptModel(mModel : SignatureVerticalModel): SignatureVerticalContract {
        return mModel
    }



}
