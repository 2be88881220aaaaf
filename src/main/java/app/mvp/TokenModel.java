/*
 * Model contract that fetches a token and refreshes one by passing the current token string.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface TokenModel extends IModel {

    Observable<BaseJson> getToken();

    Observable<BaseJson> refreshToken(String token);
}
