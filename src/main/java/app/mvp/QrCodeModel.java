/*
 * Model contract that queries QR code data between a start time and an end time, both given as
 * strings.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface QrCodeModel extends IModel {

    Observable<BaseJson> queryQrCode(String startTime, String endTime);

}
