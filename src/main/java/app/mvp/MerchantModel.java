/*
 * Model contract for merchant onboarding: submitting certificate details with a front value and a
 * job code, checking certification status by type, and applying for credit.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MerchantModel extends IModel {
    Observable<BaseJson> submitMerchant(int certType, String certCode, String certStart, String certEnd, String front, int job);
    Observable<BaseJson> getCertificationStatus(int certType);

    Observable<BaseJson> applyCredit(String cardNo, String certCode, String phone, String name, int certType);

}
