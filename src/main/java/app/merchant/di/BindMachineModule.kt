package app.merchant.di

import app.mvp.BindMachineContract
import app.mvp.BindMachineView
import com.caldemex.merchant.tool.mvp.model.BindMachineModel

/**
 * 提供 BindMachine 的 view 与 model
 */
class BindMachineModule(val mview: BindMachineView){



    /**
     * Returns the same instance as BindMachineContract. This compiles only while BindMachineModel is
     * its subtype.
     */
    fun adaptModel(mModel : BindMachineModel): BindMachineContract {
        return mModel
    }


}
