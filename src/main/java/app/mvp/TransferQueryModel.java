/*
 * Model contract that queries transfers between a start time and an end time, and fetches the
 * transfer list.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TransferQueryModel extends IModel {

    Observable<BaseJson> queryTransfer(String startTime, String endTime);

    Observable<BaseJson> getTransferList();
}
