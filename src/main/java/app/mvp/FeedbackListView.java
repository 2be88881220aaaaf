/*
 * View contract that receives the list of feedback entries to display.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.FeedBackListBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FeedbackListView extends IView {
    void showFeedbackList(List<FeedBackListBean> feedbackList);
}
