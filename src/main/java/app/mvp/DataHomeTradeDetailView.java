/*
 * View callbacks that receive parsed beans: the trade detail as a DataHomeTradeDetailBean and the
 * ticket as a DownTicketBean.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.DataHomeTradeDetailBean;
import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean;
import com.jess.arms.mvp.IView;

public interface DataHomeTradeDetailView extends IView {
    void showTradeDetail(DataHomeTradeDetailBean tradeBean);
    void onDownTicketLoaded(DownTicketBean bean);
}
