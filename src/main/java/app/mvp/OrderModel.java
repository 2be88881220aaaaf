/*
 * Model contract that submits an order with a shipping type, name and mobile number, and fetches
 * recent orders.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.BaseJson;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface OrderModel extends IModel {
    Observable<BaseJson> submitOrder(int shipType, String name, String mobile);

    Observable<BaseJson> getRecentOrders();
}
