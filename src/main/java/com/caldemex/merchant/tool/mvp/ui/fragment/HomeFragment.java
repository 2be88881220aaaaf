/*
 * Home tab screen for a merchant account: it shows monthly trade totals, an untraded and an unpaid
 * amount, a banner carousel and a notice strip, and routes taps on its shortcuts to native
 * activities or to pages opened through SmallAppManager. Lifecycle hooks and login events call
 * refreshHomeData or mPresenter.loadUser, and results come back through the HomeView callbacks
 * showUser, showHomeData, showBanners, showReadNotice and showUserWithCode. Shortcuts that need a
 * verified merchant act at once when UserEntity.isIdentify() is true. Otherwise they hand an
 * action string to mPresenter.loadUserForAction, and showUserWithCode either redirects to an
 * onboarding or audit page or runs that action.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseFragment;
import com.caldemex.merchant.tool.app.base.UserEntity;
import com.caldemex.merchant.tool.app.util.SmallAppManager;
import com.caldemex.merchant.tool.app.view.BannerClickHandler;
import com.caldemex.merchant.tool.mvp.model.entity.BannerBean;
import com.caldemex.merchant.tool.mvp.model.entity.HomeDataBean;
import com.caldemex.merchant.tool.mvp.model.entity.HomeReadNoticeBean;
import com.caldemex.merchant.tool.mvp.presenter.HomePresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.BindMachineActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.DYAddMerchantActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.LoginActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MainActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MerchantAuditingActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.MyBankActivity;
import com.caldemex.merchant.tool.mvp.ui.activity.NoticeListActivity;
import com.lihang.ShadowLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.glide.GlideImageConfig;

import org.simple.eventbus.Subscriber;

import com.jess.arms.utils.ArmsUtils;
import app.log.LogUtil;

import util.ActivityNavigator;
import util.AmountFormatter;

import app.di2.DaggerHomeFragmentComponent;

import app.merchant.di.HomeModule;

import app.mvp.HomeView;

/**
 * 首页
 */
public class HomeFragment extends MyBaseFragment<HomePresenter> implements HomeView, View.OnClickListener {

    @BindView(R.id.banner_home)
    Banner bannerHome;//轮播图
    @BindView(R.id.tv_home_current_month_money)
    TextView tvHomeCurrentMonthMoney;//本月交易额
    @BindView(R.id.tv_home_current_month_num)
    TextView tvHomeCurrentMonthNum;//本月交易笔数
    @BindView(R.id.ll_home_view_root)
    LinearLayout llHomeViewRoot;
    @BindView(R.id.iv_home_vip)
    ImageView ivHomeVip;//商户升级
    @BindView(R.id.tv_home_today_money)
    TextView tvHomeTodayMoney;//今日交易额
    @BindView(R.id.tv_home_message_title)
    TextView tvHomeMessageTitle;//首页提示文字标题
    @BindView(R.id.iv_home_message_icon)
    ImageView ivHomeMessageIcon;//提示图标
    @BindView(R.id.fl_home_message_container)
    FrameLayout flHomeMessageContainer;
    @BindView(R.id.sl_banner_container)
    ShadowLayout slBannerContainer;//轮播图容器
    @BindView(R.id.tv_home_rest_money)
    TextView tvHomeRestMoney;//未付金额

    /**
     * Copy of the last banner list passed to showBanners; it is cleared and refilled on each call,
     * so it never keeps entries from earlier loads.
     */
    private final List<BannerBean> banners = new ArrayList<>();
    DialogPlus advDialog;
    BannerBean bannerData;
    /**
     * Type of the latest non-empty notice from showReadNotice, sent to NoticeListActivity as
     * "noticeType"; it stays 1 until such a notice arrives and keeps its last value when a later
     * notice is empty.
     */
    private int noticeType = 1;

    //打开商户升级小程序
    private void openStoreUpgrade() {
        SmallAppManager.openPage(getContext(), "pages/upgrade/upgrade");
    }

    //交易额度
    private void openTradeLimit() {
        // Picks the page by account type: TYPE_XIAOWEI users get tradingLimit, every other type
        // gets truetradingLimit.
        if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI)
            SmallAppManager.openPage(getActivity(), "pages/tradingLimit/tradingLimit");
        else
            SmallAppManager.openPage(getActivity(), "pages/tradingLimit/truetradingLimit");
    }


    /**
     * 身份认证
     */
    private void openCreditIdentify() {
        // Same type split as openTradeLimit: TYPE_XIAOWEI users get the authentication page, all
        // others trueauthentication.
        if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI)
            SmallAppManager.openPage(getActivity(), "pages/authentication/authentication");
        else
            SmallAppManager.openPage(getActivity(), "pages/authentication/trueauthentication");
    }

    /**
     * 绑定机具
     */
    private void openMachineBinding() {
        // A machine status of 0 starts the native BindMachineActivity; any other status opens the
        // terminal page for the account type instead.
        if (UserEntity.getUser().getMachineStatus() == 0) {
            Bundle bundle = new Bundle();
            // The "number" extra is -1 when UserEntity.isXW() is true and 0 otherwise.
            bundle.putInt("number", UserEntity.isXW() ? -1 : 0);
            ActivityNavigator.startActivity(BindMachineActivity.class, bundle);
        } else {
            if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI)
                SmallAppManager.openPage(getActivity(), "pages/personalTerminal/personalTerminal");
            else SmallAppManager.openPage(getActivity(), "pages/personalTerminal/truepersonalTerminal");

        }
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Receives a freshly loaded user and the action string that started the load. Merchant state
     * is checked first, in this order: update status 1, then status 1, then the type-specific
     * status checks; the first match opens its page and the requested action is dropped. Only when
     * none match does the switch run the action. For example, a user who is not TYPE_XIAOWEI with
     * status 3 tapping bank management lands on merchantdetails, not MyBankActivity.
     */
    @Override
    public void showUserWithCode(UserEntity userEntity, String toSmallApp) {
        if (userEntity.getUpdateStatus() == 1) {
            //新的升级，跳转升级页面审核页面
            SmallAppManager.openPage(getActivity(), "pages/merchantCA/dataadd");
        } else if (userEntity.getStatus() == 1) {
            ActivityNavigator.startActivity(MerchantAuditingActivity.class); //跳转 商户认证审核页面

        } else if (UserEntity.getUser().getType() == UserEntity.TYPE_XIAOWEI && userEntity.getStatus() != 2) {
            ActivityNavigator.startActivity(DYAddMerchantActivity.class);
        } else if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI && userEntity.getStatus() == 0)
            SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantCA");
        else if (UserEntity.getUser().getType() != UserEntity.TYPE_XIAOWEI && userEntity.getStatus() == 3)
            SmallAppManager.openPage(getActivity(), "pages/merchantCA/merchantdetails");
        else {
            // These strings match the ones onHeaderFooterViewClick passes to
            // mPresenter.loadUserForAction; an unrecognised string does nothing.
            switch (toSmallApp) {
                case "bindMachine":
                    openMachineBinding();
                    break;
                case "switchToData":
                    switchToDataTab();
                    break;
                case "goToNotice":
                    openNoticeList();
                    break;
                case "goToBank":
                    openMyBankPage();
                    break;
                case "goToCreditIdentify":
                    openCreditIdentify();
                    break;
                case "goToTradeLimit":
                    openTradeLimit();
                    break;
                case "goToStoreUpdate":
                    openStoreUpgrade();
                    break;
            }
        }
    }

    /**
     * The user argument is not read; the branch depends only on the static UserEntity state,
     * loading live data when verified and writing zero figures otherwise.
     */
    @Override
    public void showUser(UserEntity user) {
        if (UserEntity.isIdentify()) {
            refreshHomeData();
        }
        if (!UserEntity.isIdentify()) {
            showZeroStatistics();
        }
    }

    /**
     * Placeholder figures for an unverified user, styled the same way as showHomeData so the
     * layout looks the same.
     */
    private void showZeroStatistics() {
        SpanUtils current_money = new SpanUtils();
        SpanUtils current_money_num = new SpanUtils();
        SpanUtils today_money_num = new SpanUtils();
        // setFontSize applies to the span appended last, so only ".00元" is drawn at 12sp while "0"
        // keeps the view's own size.
        tvHomeCurrentMonthMoney.setText(current_money.append("0").append(".00元").setFontSize(12, true).create());
        tvHomeCurrentMonthNum.setText(current_money_num.append("共计 0 ").append("笔").create());
        tvHomeTodayMoney.setText(today_money_num.append("0").append(".00元").setFontSize(12, true).create());
        tvHomeRestMoney.setText("0.00元");
    }

    //展示登录后的首页数据
    @Override
    public void showHomeData(HomeDataBean homeDataBean) {
        SpanUtils current_money = new SpanUtils();
        SpanUtils current_money_num = new SpanUtils();
        SpanUtils today_money_num = new SpanUtils();
        // Both amounts are formatted, then split at the decimal point so the integer part and the
        // fraction can be styled separately.
        String current_money_str = AmountFormatter.formatAmount(homeDataBean.getTradeAmount());
        String unTradeAmount = AmountFormatter.formatAmount(homeDataBean.getUnTradeAmount());

        // Index 1 below needs the formatted text to contain a point: "1234.50" splits into "1234"
        // and "50", shown as "1234" followed by ".50元" at 12sp.
        String[] current_money_nums = current_money_str.split("\\.");
        String[] today_money_nums = unTradeAmount.split("\\.");

        tvHomeCurrentMonthMoney.setText(current_money.append(current_money_nums[0]).append("." + current_money_nums[1] + "元").setFontSize(12, true).create());
        tvHomeCurrentMonthNum.setText(current_money_num.append("共计 " + homeDataBean.getTradeTotal() + " ").append("笔").create());
        // Shows the getUnTradeAmount value in the same split style.
        tvHomeTodayMoney.setText(today_money_num.append(today_money_nums[0]).append("." + today_money_nums[1] + "元").setFontSize(12, true).create());
        // The unpaid amount is parsed with Double.valueOf and shown as one plain string, without
        // the smaller fraction.
        tvHomeRestMoney.setText(AmountFormatter.formatMoney(Double.valueOf(homeDataBean.getUnpaidAmount())) + "元");
    }

    //展示banner轮播图
    @Override
    public void showBanners(List<BannerBean> bannerDatas) {
        long s = System.currentTimeMillis();
        // Replaces rather than appends, so repeated refreshes from onResume or onHiddenChanged
        // show each banner once.
        banners.clear();
        banners.addAll(bannerDatas);

        final List<String> banner_urls = new ArrayList<>();
        // URLs keep the list order, so carousel position i matches element i of bannerDatas, the
        // list BannerClickHandler receives.
        for (BannerBean b : banners) {
            banner_urls.add(b.getImage());
        }

        // The loader is installed on every call, before the empty check.
        bannerHome.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object url, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Fetches the app-wide image loader from the AppComponent and keeps it in
                // mImageLoader.
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
                mImageLoader = appComponent.imageLoader();
                // Images are stretched with FIT_XY and drawn with corners rounded by 10dp,
                // converted to pixels for the current screen.
                int radius = SizeUtils.dp2px(10.0F);
                mImageLoader.loadImage(getContext(),
                        GlideImageConfig.builder().url(url.toString()).imageRadius(radius).imageView(imageView).build());

            }
        });

        // An empty list hides the whole shadow container; the carousel only gets images and starts
        // when there is at least one banner.
        if (bannerDatas.size() == 0) {
            //没有轮播图就直接隐藏本轮播图容器
            slBannerContainer.setVisibility(View.GONE);
        } else {
            slBannerContainer.setVisibility(View.VISIBLE);
            bannerHome.setImages(banner_urls);
            bannerHome.setOnBannerListener(new BannerClickHandler(bannerDatas, getActivity()));
            bannerHome.start();
        }
    }

    /**
     * An empty or null detail hides the notice strip and shows the no-message icon; otherwise the
     * strip shows the detail, the icon switches to the has-message image, and the notice type is
     * remembered for openNoticeList.
     */
    @Override
    public void showReadNotice(HomeReadNoticeBean homeReadNoticeBean) {
        if (TextUtils.isEmpty(homeReadNoticeBean.getDetail())) {
            flHomeMessageContainer.setVisibility(View.GONE);
            ivHomeMessageIcon.setImageResource(R.mipmap.btn_message_nor);
        } else {
            flHomeMessageContainer.setVisibility(View.VISIBLE);
            ivHomeMessageIcon.setImageResource(R.mipmap.btn_message_have);
            tvHomeMessageTitle.setText(homeReadNoticeBean.getDetail());
            noticeType = homeReadNoticeBean.getType();
        }
    }

    private void openNoticeList() {
        Bundle bundle = new Bundle();
        bundle.putInt("noticeType", noticeType);
        ActivityNavigator.startActivity(NoticeListActivity.class, bundle);
    }

    private void openMyBankPage() {
        ActivityNavigator.startActivity(MyBankActivity.class);
    }

    /**
     * Casts the host to MainActivity, so this fragment must be attached to that activity when the
     * action runs.
     */
    private void switchToDataTab() {
        ((MainActivity) getActivity()).switchToDataTab(true);
    }

    /**
     * 点击某广告时候触发
     */
    private void onAdvDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.iv_adv:
                BannerClickHandler.handleBannerClick(bannerData, getActivity());
            case R.id.iv_close:
                advDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popups, then starts the first user load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPopups();

        mPresenter.loadUser();

    }

    /**
     * Builds the Dagger component from the app-wide AppComponent and a HomeModule bound to this
     * view, then injects this fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeFragmentComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Each message is both logged and shown as a toast.
        LogUtil.log(message);
        showToastMessage(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        HomeView.super.killMyself();
    }

    /**
     * 通知更新首页
     */
    private void refreshHomeData() {
        mPresenter.loadBanners();
        mPresenter.loadReadNotice();
        if (UserEntity.isIdentify()) {
            mPresenter.loadHomeData();
        }
    }

    // 登录状态 用于登录后刷新首页数据
    @Subscriber(tag = "login_status")
    public void loginStatus(boolean isLogin) {
        if (isLogin) {
            mPresenter.loadUser();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The same "login_status" tag arriving through the base class event path reloads the user on
     * login and also refreshes banners, notice and, for a verified merchant, trade data; the event
     * data must be a Boolean for the cast to succeed.
     */
    @Override
    protected void receiveEvent(EventMessage event) {
        switch (event.getTag()) {
            case "login_status":
                loginStatus((boolean) event.getData());
                refreshHomeData();
                break;
        }
    }

    /**
     * Click handler for the not-identified tip popup; it ignores every click.
     */
    private static void onPopupNoop(DialogPlus dialog, View view) {
    }

    /**
     * Builds two centred dialogs at full screen width on a transparent background;
     * setCancelable(false) means back or outside taps do not close them. The advert dialog is kept
     * in advDialog so onAdvDialogClick can dismiss it.
     */
    void initPopups() {
        DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.pop_not_identify_tip))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((v, view) -> {
                    onPopupNoop(v, view);
                })
                .create();

        //广告弹窗
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_home_adv))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((v, view) -> onAdvDialogClick(v, view))
                .create();
        advDialog = dialog;

    }

    @Override
    public void onClick(View view) {
        onHeaderFooterViewClick(view);
    }

    /**
     * Becoming visible again refreshes home data, and for an unverified user also reloads the
     * user.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHomeData();

            if (!UserEntity.isIdentify()) {
                mPresenter.loadUser();
            }
        }
    }

    /**
     * Same refresh as onHiddenChanged, run each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHomeData();

        if (!UserEntity.isIdentify()) {
            mPresenter.loadUser();
        }
    }

    /**
     * Handles every shortcut tap. A logged-out user is sent to LoginActivity and nothing else
     * happens. Gated shortcuts act immediately for a verified merchant and otherwise call
     * mPresenter.loadUserForAction with the action string that showUserWithCode switches on.
     */
    @OnClick({R.id.ll_home_vx_open, R.id.ll_home_bind_machine, R.id.ll_home_bank_manage, R.id.fl_home_message_container,
            R.id.fl_home_trade_container, R.id.ll_home_help, R.id.ll_trade_limit, R.id.ll_credit_identify,
            R.id.iv_home_message_icon,R.id.iv_home_vip})
    public void onHeaderFooterViewClick(View v) {
        if (!UserEntity.isLogin()) {
            ActivityNavigator.startActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {

            case R.id.fl_home_message_container:
            case R.id.iv_home_message_icon:
                openNoticeList();
                break;
            case R.id.fl_home_trade_container:
            case R.id.ll_home_vx_open:
                if (UserEntity.isIdentify()) {
                    switchToDataTab();
                } else {
                    mPresenter.loadUserForAction("switchToData");
                }
                break;
            // Binding a machine always goes through loadUserForAction, even for a verified
            // merchant.
            case R.id.ll_home_bind_machine:
                mPresenter.loadUserForAction("bindMachine");
                break;
            case R.id.iv_home_vip:
                if (UserEntity.isIdentify()) {
                    openStoreUpgrade();
                } else {
                    mPresenter.loadUserForAction("goToStoreUpdate");
                }
                break;
            case R.id.ll_home_bank_manage:
                if (UserEntity.isIdentify()) {
                    openMyBankPage();
                } else {
                    mPresenter.loadUserForAction("goToBank");
                }
                break;
            // Help needs login but not verification.
            case R.id.ll_home_help:
                SmallAppManager.openPage(getActivity(), "pages/Help/Help-center");
                break;
            case R.id.ll_credit_identify:
                if (UserEntity.isIdentify()) {
                    openCreditIdentify();
                } else {
                    mPresenter.loadUserForAction("goToCreditIdentify");
                }
                break;
            case R.id.ll_trade_limit:
                if (UserEntity.isIdentify()) {
                    openTradeLimit();
                } else {
                    mPresenter.loadUserForAction("goToTradeLimit");
                }
                break;
        }
    }
}
