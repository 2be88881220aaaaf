/*
 * A marker model type with no methods beyond those IModel declares.
 */
package app.mvp;

import com.jess.arms.mvp.IModel;

public interface MerchantAuditingContract extends IModel {
}
