/*
 * View contract for adding a merchant branch: the range list, the bank name list and the branch
 * list each arrive through a separate callback, so the screen can fill them independently.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.BankNameListBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantBranchBean;
import com.caldemex.merchant.tool.mvp.model.entity.KDBAddMerchantRangeBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface MerchantBranchView extends IView {
    void showRangeList(List<KDBAddMerchantRangeBean> rangeList);

    void showBankNameList(List<BankNameListBean> bankNameList);

    void showBranchList(List<KDBAddMerchantBranchBean> branchList);
}
