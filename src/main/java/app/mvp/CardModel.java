/*
 * Model contract that fetches the card list and the balance, each as an Observable of BaseJson.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface CardModel extends IModel {
    Observable<BaseJson> getCardList();

    Observable<BaseJson> getBalance();
}
