/*
 * View contract for a notice list whose removal and read callbacks identify the item by its list
 * position.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface NoticeListView extends IView {
    void showNoticeItems(List<NoticeBean> noticeList);

    void showNoticeRemoved(int position);

    void read(int position);

}
