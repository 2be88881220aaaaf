/*
 * Callbacks for a trade detail bean and for a finished signature upload.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.DataHomeTradeDetailBean;
import com.jess.arms.mvp.IView;

public interface SignatureVerticalView extends IView {
    void showTradeDetail(DataHomeTradeDetailBean tradeBean);
    void onSignatureUploaded();
}
