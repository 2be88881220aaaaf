/*
 * Model contract that queries a credit limit by business type, company id and organization code.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CreditModel extends IModel {
    Observable<BaseJson> queryCreditLimit(String busiType, String companyId, String orgCode);
}
