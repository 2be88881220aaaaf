/*
 * One save call that takes proName, cityName and countryName, then the three matching int codes in
 * the same order.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WorkAreaContract extends IModel {
    Observable<BaseJson> saveRegion(String proName, String cityName, String countryName, int proCode, int cityCode, int countryCode);
}
