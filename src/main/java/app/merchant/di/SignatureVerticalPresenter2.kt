package app.merchant.di

import app.mvp.SignatureVerticalModel2
import app.mvp.SignatureVerticalView
import com.caldemex.merchant.tool.mvp.model.SignatureVerticalModel

/**
 * 提供 SignatureVertical 的 view 与 model
 */
class SignatureVerticalPresenter2(val mview: SignatureVerticalView) {


    /**
     * Returns the same instance as SignatureVerticalModel2. This compiles only while
     * SignatureVerticalModel is its subtype.
     */
    fun adaptModel1(mModel : SignatureVerticalModel): SignatureVerticalModel2 {
        return mModel
    }



}
