package app.merchant.di

import app.mvp.PasswordModel
import app.mvp.ProgressView
import com.caldemex.merchant.tool.mvp.model.ChangePwdModel

/**
 * 提供 ChangePwd 的 view 与 model
 */
class ChangePwdModule(val mview: ProgressView) {

    /**
     * Returns the same instance as PasswordModel. This compiles only while ChangePwdModel is its
     * subtype.
     */
    fun adaptModel(mModel: ChangePwdModel): PasswordModel {
        return mModel
    }
}
