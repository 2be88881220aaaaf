/*
 * Model contract that reads the password status and changes the password with a pin and
 * verification code.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PasswordModel extends IModel {

    Observable<BaseJson> getPasswordStatus();

    Observable<BaseJson> changePassword(String pin, String verifyCode);
}
