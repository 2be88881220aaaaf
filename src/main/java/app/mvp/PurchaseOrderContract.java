/*
 * One model call that fetches a ticket by int id as an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PurchaseOrderContract extends IModel {
    Observable<BaseJson> getDownTicket(int id);
}
