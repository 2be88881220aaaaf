/*
 * Model contract that fetches the message count and the message list as Observables of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MessageModel extends IModel {
    Observable<BaseJson> getMessageCount();
    Observable<BaseJson> getMessages();
}
