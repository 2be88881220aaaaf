package app.merchant.di

import app.mvp.SignatureLandscapeContract
import app.mvp.SignatureLandscapeView
import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel

/**
 * 提供 SignatureLandscape 的 view 与 model
 */
class SignatureLandscapeModule(val mview: SignatureLandscapeView) {

    /**
     * Returns the same instance as SignatureLandscapeContract. This compiles only while
     * SignatureLandscapeModel is its subtype.
     */
    fun adaptModel(mModel : SignatureLandscapeModel): SignatureLandscapeContract {
        return mModel
    }




}
