/*
 * View contract with one callback that shows a user's details.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.jess.arms.mvp.IView;

public interface UserView extends IView {
    void showUserDetail(UserEntity userEntity);
}
