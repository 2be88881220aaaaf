/*
 * View contract for the activity rules screen: the rule list arrives through one callback, and the
 * user with share data through another.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.HomeActivityRuleBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ActivityRuleView extends IView {
    void showActivityRules(List<HomeActivityRuleBean> ruleList);

    void showActivityUser(UserEntity user, Object shareData);
}
