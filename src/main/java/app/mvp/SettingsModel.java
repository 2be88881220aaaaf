/*
 * Model contract that saves settings by ip and id, updates them with an alias and the previous id,
 * and lists them in pages.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SettingsModel extends IModel {
    Observable<BaseJson> saveSettings(String ip, String id);
    Observable<BaseJson> updateSettings(String ip, String id, String alias, String oldId);
    Observable<BaseJson> getSettingsList(int pageNo, int pageSize);
}
