/*
 * View contract that shows a list of addresses, with a separate callback for the empty case.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.AddressInfoBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface AddressListView extends IView {
    void showAddressList(List<AddressInfoBean> addressList);

    void showEmpty();
}
