package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.FeedBackTypeBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FeedbackTypeView extends IView {
    void showFeedbackTypes(List<FeedBackTypeBean> typeList);

    /**
     * showMessage2 takes only a string and is separate from the type list.
     */
    void showMessage2(String message);
}
