package app.mvp;

import com.jess.arms.mvp.IModel;

public interface MerchantAuditingModel2 extends IModel {
}
