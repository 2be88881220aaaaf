package app.merchant.di

import app.mvp.LoginContract
import app.mvp.VerifyView
import com.caldemex.merchant.tool.mvp.model.LoginModel

/**
 * 提供 Login 的 view 与 model
 */
class LoginModule(val mview: VerifyView) {

    /**
     * Returns the same instance as LoginContract. This compiles only while LoginModel is its subtype.
     */
    fun adaptModel(mModel: LoginModel): LoginContract {
        return mModel
    }
}
