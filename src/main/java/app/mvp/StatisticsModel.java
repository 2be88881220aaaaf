/*
 * Model contract that fetches statistics and a summary, and queries statistics filtered by card
 * check, pay model type and time.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface StatisticsModel extends IModel {
    Observable<BaseJson> getStatistics();

    Observable<BaseJson> getSummary();

    Observable<BaseJson> queryStatistics(int cardCheck, int payModelType, String time);
}
