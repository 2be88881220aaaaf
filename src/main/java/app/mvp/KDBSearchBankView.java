/*
 * One callback that receives a page of banks as DYAddMerchantBankBean items.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.DYAddMerchantBankBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface KDBSearchBankView extends IView {
    void showBankList(List<DYAddMerchantBankBean> bankList);
}
