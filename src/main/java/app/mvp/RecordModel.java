/*
 * Model contract that fetches records page by page, using a page number and a page size.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RecordModel extends IModel {
    Observable<BaseJson> queryRecords(int pageNo, int pageSize);
}
