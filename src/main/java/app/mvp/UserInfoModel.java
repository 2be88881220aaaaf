/*
 * Model contract that fetches user info and queries a record by a key code.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface UserInfoModel extends IModel {
    Observable<BaseJson> getUserInfo();
    Observable<BaseJson> queryByKey(String code);
}
