/*
 * View contract with start and end callbacks for certification and a separate callback for the
 * certification list.
 */
package app.mvp;

import com.caldemex.merchant.tool.mvp.model.entity.CreditCertificationBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CertificationView extends IView {
    void showCertificationStart();
    void showCertificationEnd();
    void showData(List<CreditCertificationBean> certificationList);
}
