/*
 * Bank lookup by keyword and page number, returning an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface KDBSearchBankContract extends IModel {
    Observable<BaseJson> getBanks(String keyword, int pageNum);
}
