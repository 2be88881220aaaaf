/*
 * Callbacks for a list of NoSignBean items and for a single DownTicketBean.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean;
import com.caldemex.merchant.tool.mvp.model.entity.NoSignBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface NoSignListView extends IView {
    void showData(List<NoSignBean> noSignBeanList);
    void showDownTicket(DownTicketBean downTicketBean);
}
