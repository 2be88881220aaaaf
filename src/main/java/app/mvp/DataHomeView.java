/*
 * View contract for the data home screen, which receives its item list and, through a separate
 * callback, a NoSignCountBean.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.DataHomeListBean;
import com.caldemex.merchant.tool.mvp.model.entity.NoSignCountBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DataHomeView extends IView {
    void showDataHomeList(List<DataHomeListBean> dataList);
    void showNoSignCount(NoSignCountBean noSignCountBean);
}
