/*
 * Model contract for the home screen's data, count, merchant detail and status summary, each
 * fetched as its own Observable.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HomeContract extends IModel {
    Observable<BaseJson> getData();

    Observable<BaseJson> getCount();
    Observable<BaseJson> getMerchantDetail();
    Observable<BaseJson> getStatusSummary();
}
