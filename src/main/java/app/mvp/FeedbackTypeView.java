package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.FeedBackTypeBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FeedbackTypeView extends IView {
    void showFeedbackTypes(List<FeedBackTypeBean> typeList);

    /**
     * showUploadedImage takes only a string and is separate from the type list.
     */
    void showUploadedImage(String message);

    /** Closes the screen (after the feedback was sent). */
    void closeView();
}
