/*
 * Model contract for filtered, paged rate queries and for the plain rate list.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RateModel extends IModel {

    /**
     * The type, status and amount bounds are boxed and accept null, while the page number and size
     * are plain ints.
     */
    Observable<BaseJson> queryRate(String startTime, String endTime, Integer type, Integer status,
        Double minAmount, Double maxAmount, int pageNo, int pageSize);
    Observable<BaseJson> getRateList();
}
