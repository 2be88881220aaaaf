/*
 * Four model calls, each returning an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface LoginContract extends IModel {

    Observable<BaseJson> login(String account, String pwd, String deviceNo);

    Observable<BaseJson> authDevice(String code);

    Observable<BaseJson> getLoginInfo();

    /**
     * All eleven parameters are Strings, so swapped arguments still compile; callers must keep the
     * declared order.
     */
    Observable<BaseJson> registerAccount(String account, String pwd, String name, String idCard, String privateAccount, String bankCode, String bankName, String bankBranch, String reserved, String branchName, String branchCode);

}
