/*
 * Two model calls keyed by the same int id, each returning an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DataHomeTradeDetailContract extends IModel {
    Observable<BaseJson> getDataHomeTradeDetail(int id);
    Observable<BaseJson> getDownTicket(int id);
}
