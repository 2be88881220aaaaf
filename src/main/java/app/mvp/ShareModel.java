/*
 * Model contract that fetches a share link for a code and fetches share info.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ShareModel extends IModel {

    Observable<BaseJson> getShareLink(String code);

    Observable<BaseJson> getShareInfo();

}
