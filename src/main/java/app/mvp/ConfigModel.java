/*
 * Model contract with one call that fetches configuration as an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ConfigModel extends IModel {

    Observable<BaseJson> getConfig();

}
