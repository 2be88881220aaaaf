package app.merchant.di

import app.mvp.KDBSearchBankContract
import app.mvp.KDBSearchBankView
import com.caldemex.merchant.tool.mvp.model.KDBSearchBankModel

/**
 * 提供 KDBSearchBank 的 view 与 model
 */
class KDBSearchBankModule(val mview: KDBSearchBankView) {




    /**
     * Returns the same instance as KDBSearchBankContract. This compiles only while
     * KDBSearchBankModel is its subtype.
     */
    fun adaptModel(mModel : KDBSearchBankModel): KDBSearchBankContract {
        return mModel
    }



}
