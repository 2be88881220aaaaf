/*
 * One upload call that takes an int trxNo and the image as a String.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SignatureLandscapeContract extends IModel {
    Observable<BaseJson> uploadSignPic(int trxNo, String image);
}
