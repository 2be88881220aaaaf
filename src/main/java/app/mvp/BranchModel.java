/*
 * Model contract that submits a branch by bank and city identifiers and queries branch lists.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BranchModel extends IModel {
    Observable<BaseJson> submitBranch(int bankName, int bankCode, int cityCode, String branchCode, String branchName);


    /**
     * The bank and city codes are boxed Integer here, so they accept null, unlike the int codes of
     * submitBranch.
     */
    Observable<BaseJson> queryBranchList(Integer bankCode, Integer cityCode, int corpReqNoType);

}
