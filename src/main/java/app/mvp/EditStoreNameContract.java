/*
 * One model call that sends a new store name and returns an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface EditStoreNameContract extends IModel {
    Observable<BaseJson> changeStoreName(String storeName);
}
