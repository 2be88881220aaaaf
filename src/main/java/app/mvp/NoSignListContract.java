/*
 * A paged list fetch by page number and size, plus a ticket fetch by int id.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface NoSignListContract extends IModel {
    Observable<BaseJson> getNoSignList(int pageNum, int pageSize);
    Observable<BaseJson> getDownTicket(int id);
}
