/*
 * Model contract that submits a registration with phone, verification code and pin, and then
 * verifies it with signature values and an auth type.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface RegisterContract extends IModel {

    Observable<BaseJson> submitRegister(String phone, String verifyCode, String pin);

    Observable<BaseJson> verifyRegister(String keyserial, String plainText, String picKey, String bizaType, int authType);

}
