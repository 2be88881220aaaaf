/*
 * View contract for the home screen: the user, optionally with a code, the banner list, the home
 * data and the read notice state each arrive through a separate callback.
 */
package app.mvp;

import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.mvp.model.entity.BannerBean;
import com.caldemex.merchant.tool.mvp.model.entity.HomeDataBean;
import com.caldemex.merchant.tool.mvp.model.entity.HomeReadNoticeBean;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HomeView extends IView {
    void showUser(UserEntity user);
    void showUserWithCode(UserEntity user, String code);
    void showBanners(List<BannerBean> bannerList);
    void showHomeData(HomeDataBean data);
    void showReadNotice(HomeReadNoticeBean readNotice);
}
