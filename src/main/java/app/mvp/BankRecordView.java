/*
 * View contract that receives a list of bank records and, through a separate callback, the user's
 * bank data as a MyBankBean.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.BankRecordListBean;
import com.caldemex.merchant.tool.mvp.model.entity.MyBankBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface BankRecordView extends IView {
    void showBankRecords(List<BankRecordListBean> recordList);

    void showMyBank(MyBankBean myBanks);
}
