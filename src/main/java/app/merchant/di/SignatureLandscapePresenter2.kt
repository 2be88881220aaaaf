package app.merchant.di

import app.mvp.SignatureLandscapeModel2
import app.mvp.SignatureLandscapeView
import com.caldemex.merchant.tool.mvp.model.SignatureLandscapeModel

/**
 * 提供 SignatureLandscape 的 view 与 model
 */
class SignatureLandscapePresenter2(val mview: SignatureLandscapeView) {

    /**
     * Returns the same instance as SignatureLandscapeModel2. This compiles only while
     * SignatureLandscapeModel is its subtype.
     */
    fun adaptModel1(mModel : SignatureLandscapeModel): SignatureLandscapeModel2 {
        return mModel
    }




}
