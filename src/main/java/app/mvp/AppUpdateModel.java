/*
 * Model contract that fetches app update information as an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface AppUpdateModel extends IModel {
    Observable<BaseJson> getAppUpdate();
}
