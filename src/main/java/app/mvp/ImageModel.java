/*
 * Model contract that fetches an image by id and uploads one described by a string.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface ImageModel extends IModel {

    Observable<BaseJson> getImage(String imgId);
    Observable<BaseJson> uploadImage(String model);

}
