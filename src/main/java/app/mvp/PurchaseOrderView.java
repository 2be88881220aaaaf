/*
 * One callback that receives ticket data as a DownTicketBean.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.DownTicketBean;
import com.jess.arms.mvp.IView;

public interface PurchaseOrderView extends IView {
    void showTicket(DownTicketBean ticketData);
}
