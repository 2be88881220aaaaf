/*
 * Model contract for merchant records: updating every merchant field, querying info and status,
 * and requesting a verification code.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MerchantInfoModel extends IModel {

    /**
     * Takes eighteen values in this fixed order; the numeric license and legal fields are boxed
     * Integer and accept null, while organization is a String here but an int in the two query
     * methods.
     */
    Observable<BaseJson> updateMerchantInfo(String orgCode,String signName ,String companyId, String companyName, String organization, String contact, String phone, String email,
        Integer licenseAreaCode, Integer openLicenseNumber, Integer licenseCompanyCode, Integer openLicenseTime, String licenseDeadline,
        Integer legalBankCode, Integer legalCityCode,Integer legalIdentityType,Integer legalIdentityNumber,
        String industry);

    Observable<BaseJson> queryMerchantInfo(String companyId, String companyName, int organization);
    Observable<BaseJson> queryMerchantStatus(String companyId, int organization);
    Observable<BaseJson> requestVerificationCode(String companyId, String companyName, String certCode);
}
