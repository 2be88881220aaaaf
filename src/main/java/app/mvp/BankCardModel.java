/*
 * Model contract for bank card operations: fetching a notice by bank name code, submitting card
 * details, and querying branches by bank and city code.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BankCardModel extends IModel {
    Observable<BaseJson> getNoticeDetail(int bankNameCode);

    Observable<BaseJson> submitBankCard(int type, int bankName, int bankCode, String branchCode, String branchName);
    Observable<BaseJson> queryBranch(Integer bankCode, Integer cityCode, int corpIndenNo);
}
