/*
 * The same uploadSignPic signature as SignatureLandscapeContract, plus a trade detail fetch by int
 * id.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SignatureVerticalContract extends IModel {
    Observable<BaseJson> uploadSignPic(int trxNo, String image);
    Observable<BaseJson> getDataHomeTradeDetail(int id);
}
