/*
 * View contract that shows one address's details and is told when saving succeeded.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;
import com.jess.arms.mvp.IView;

public interface AddressDetailView extends IView {
    void showAddressDetail(AddressInfoBean addressDetail);

    void onSaveSuccess();
}
