/*
 * A marker model type; it declares nothing beyond IModel.
 */
package app.mvp;

import com.jess.arms.mvp.IModel;

public interface PurchaseOrderImageContract extends IModel {
}
