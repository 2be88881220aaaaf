/*
 * View contract for notices whose delete, read and status callbacks identify the notice by article
 * id rather than by list position.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.NoticeBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface NoticeView extends IView {
    void showNoticeList(List<NoticeBean> noticeList);
    void showNoticeDeleted(int articleId);

    void read(int articleId);

    void showNoticeStatus(int articleId);
}
