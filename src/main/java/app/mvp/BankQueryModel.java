/*
 * Model contract that looks up a bank either by bank code, name and card number, or by certificate
 * code and name.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface BankQueryModel extends IModel {
    Observable<BaseJson> queryBankByCode(String bankCode, String bankName, String cardNo);

    Observable<BaseJson> queryBankByName(String certCode, String name);
}
