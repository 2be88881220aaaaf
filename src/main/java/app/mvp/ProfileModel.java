/*
 * Model contract that queries a profile by user id, qualifications and product code, and updates
 * its attribute and avatar.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ProfileModel extends IModel {
    Observable<BaseJson> queryProfile(String userId, String qualifications, String productCode);
    Observable<BaseJson> updateProfile(String attr, String avatar);
}
