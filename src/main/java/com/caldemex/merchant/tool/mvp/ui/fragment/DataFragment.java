/*
 * Shows a paged list of transactions that the user narrows by date range, trade type and amount
 * range, under a banner with the count and total of no-sign records that opens NoSignListActivity.
 * Two drop-down panels edit the filters, and opening one closes the other. Picks are held as
 * pending indices and copied into timeFilterIndex or tradeTypeIndex only on confirm, except that
 * preset date ranges take effect at once. Each applied change resets pageIndex to 1 and calls
 * requestHomeList, which reads the shared filter fields and passes them to the presenter; the
 * presenter answers through showDataHomeList and showNoSignCount. Pull-to-refresh restarts at page
 * 1 and load-more increments pageIndex, and showDataHomeList uses pageIndex to decide whether to
 * replace or append rows in homeListData.
 */
package com.caldemex.merchant.tool.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.app.base.MyBaseFragment;
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeListBean;
import com.caldemex.merchant.tool.mvp.model.entity.NoSignCountBean;
import com.caldemex.merchant.tool.mvp.presenter.DataPresenter;
import com.caldemex.merchant.tool.mvp.ui.activity.NoSignListActivity;
import com.caldemex.merchant.tool.mvp.ui.adapter.DataHomeListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

import util.ActivityNavigator;
import util.AmountFormatter;

import app.di2.DaggerDataFragmentComponent;

import app.merchant.di.DataModule;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.mvp.DataHomeView;

import com.jess.arms.di.component.AppComponent;

import app.log.LogUtil;

/**
 * 数据 fragment
 */
public class DataFragment extends MyBaseFragment<DataPresenter> implements DataHomeView {

    /**
     * Trade type and amount panel, shown and hidden by toggleTypeFilter; initData gives it the
     * same top margin as the time panel.
     */
    @BindView(R.id.ll_select_condition_container)
    LinearLayout     llSelectConditionContainer;
    @BindView(R.id.ll_data_home_no_trade_root)
    LinearLayout     llDataHomeNoTradeRoot;
    @BindView(R.id.rv_data_home_list)
    RecyclerView     rvDataHomeList;
    /**
     * showNoSignCount sets its top padding to 16dp or 38dp depending on whether the banner is
     * shown; its refresh and load-more callbacks drive pageIndex.
     */
    @BindView(R.id.srl_data_home_list)
    SmartRefreshLayout srlDataHomeList;
    @BindView(R.id.iv_data_home_top)
    ImageView        ivDataHomeTop;

    /**
     * Shows the applied range as "start 至 end"; updateTimeFilterUi writes it for presets and the
     * custom confirm branch writes it for custom ranges.
     */
    @BindView(R.id.tv_time_filter_title)
    TextView tvTimeFilterTitle;
    @BindView(R.id.ll_time_condition_container)
    LinearLayout     llTimeConditionContainer;
    @BindView(R.id.tv_data_home_time_current_month)
    TextView         tvTimeCurrentMonth; // 当月
    @BindView(R.id.tv_data_home_time_pre_month)
    TextView         tvTimePreMonth; // 上月
    @BindView(R.id.tv_data_home_time_3_month)
    TextView         tvTime3Month; // 近三月
    @BindView(R.id.tv_data_home_time_half_year)
    TextView         tvTimeHalfYear; // 半年
    @BindView(R.id.tv_data_home_time_1_year)
    TextView         tvTime1Year; // 一年
    @BindView(R.id.tv_data_home_time_custom)
    TextView         tvTimeCustom; // 自定义
    @BindView(R.id.ll_data_home_time_custom_container)
    LinearLayout     llTimeCustomContainer; // 自定义容器
    @BindView(R.id.tv_data_home_time_began)
    TextView         tvTimeBegan; // 开始时间
    @BindView(R.id.tv_data_home_time_end)
    TextView         tvTimeEnd; // 结束时间

    @BindView(R.id.tv_data_home_trade_ali)
    TextView tvTradeAli;
    @BindView(R.id.tv_data_home_trade_union)
    TextView tvTradeUnion;
    @BindView(R.id.tv_data_home_trade_t0)
    TextView tvTradeT0;
    @BindView(R.id.tv_data_home_trade_t1)
    TextView tvTradeT1;
    /**
     * requestHomeList reads both amount boxes directly on every request, so the amount bounds have
     * no separate confirmed copy.
     */
    @BindView(R.id.et_data_home_trade_money_low)
    EditText etTradeMoneyLow; // 最低金额
    @BindView(R.id.et_data_home_trade_money_high)
    EditText etTradeMoneyHigh; // 最高金额
    @BindView(R.id.tv_data_home_trade_phone)
    TextView tvTradePhone;
    @BindView(R.id.tv_data_home_trade_wx)
    TextView tvTradeWX;
    @BindView(R.id.tv_data_home_trade_all)
    TextView tvTradeAll;
    @BindView(R.id.tv_data_home_trade_money)
    TextView tvDataHomeTradeMoney;

    /**
     * Backed by homeListData, which is changed in place and then followed by notifyDataSetChanged.
     */
    private DataHomeListAdapter homeListAdapter;

    /**
     * Both pickers are built once in initTimePickers; confirming the begin picker writes
     * tvTimeBegan and beginCalendar.
     */
    private TimePickerView beginTimePicker; // 选择开始时间选择器
    private TimePickerView endTimePicker; // 选择结束时间选择器

    /**
     * Starts as the 1900-01-01 lower limit of both picker ranges, then is overwritten with each
     * picked start date; the custom confirm compares it with endCalendar.
     */
    private Calendar beginCalendar;
    /**
     * Starts as the 2099-12-31 upper limit of the end picker's range, then is overwritten with
     * each picked end date.
     */
    private Calendar endCalendar;

    // 页码
    private int pageIndex = 1;
    /**
     * Page size sent with every request; pageIndex above is 1-based, is reset to 1 by refresh and
     * by filter changes, and is incremented by load-more.
     */
    private int pageSize  = 10;

    /**
     * A single list instance shared with the adapter through setNewInstance; page 1 results
     * replace its contents and later pages append to it.
     */
    private List<DataHomeListBean> homeListData = new ArrayList<>();

    // 0:当月; 1上月; 2:近3月; 3:半年; 4:1年; 5:自定义
    private int timeFilterIndex = 0;

    // 0:全部; 1:T1; 2:T0; 3:微信; 4:支付宝; 5:银联; 6:手机;
    private int tradeTypeIndex = 0;

    /**
     * Each toggle method clears the other panel's flag, so at most one of this flag and
     * typeFilterVisible is true.
     */
    private boolean timeFilterVisible;     // 当前是否显示时间选择框
    private boolean typeFilterVisible;     // 当前是否显示交易类型选择框
    /**
     * Set to 5 when Custom is tapped, and copied into timeFilterIndex only after the custom range
     * passes validation; presets 0 to 4 do not use it.
     */
    private int     pendingTimeIndex = 0;  // 待确认的时间筛选索引
    /**
     * Updated on every type tap and copied into tradeTypeIndex only by the confirm button, so
     * closing the panel drops the pick.
     */
    private int     pendingTradeTypeIndex = 0;  // 待确认的交易类型索引
    /**
     * The yyyy-MM-dd bounds actually sent to the presenter; buildTimeRangeText sets them for
     * presets and the custom confirm sets them from the picker labels.
     */
    private String beginDateText;          // 开始日期字符串
    private String endDateText;            // 结束日期字符串
    /**
     * Formatter for preset ranges; formatDate creates its own instance with the same pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 切换交易类型筛选显示
     */
    private void toggleTypeFilter() {
        // Closes the time panel first so the two panels never show together.
        timeFilterVisible = false;
        llTimeConditionContainer.setVisibility(View.GONE);
        if (typeFilterVisible) {
            typeFilterVisible = false;
            llSelectConditionContainer.setVisibility(View.GONE);
        } else {
            typeFilterVisible = true;
            llSelectConditionContainer.setVisibility(View.VISIBLE);
            // Re-renders from the applied tradeTypeIndex, which also resets pendingTradeTypeIndex,
            // so a pick left unconfirmed the last time the panel was open is dropped.
            updateTradeTypeUi(tradeTypeIndex);
        }
    }

    /**
     * 切换时间筛选显示
     */
    private void toggleTimeFilter() {
        // Closes the type panel first, mirroring toggleTypeFilter.
        typeFilterVisible = false;
        llSelectConditionContainer.setVisibility(View.GONE);
        if (timeFilterVisible) {
            timeFilterVisible = false;
            llTimeConditionContainer.setVisibility(View.GONE);
        } else {
            timeFilterVisible = true;
            llTimeConditionContainer.setVisibility(View.VISIBLE);
            // Re-renders the applied index; if that index is 5, pendingTimeIndex is set to 5 again
            // and the title keeps its custom text.
            updateTimeFilterUi(timeFilterIndex);
        }
    }

    /**
     * 更新时间筛选UI
     */
    private void updateTimeFilterUi(int index) {
        // 点击自定义不提前选中，待确定后再选中
        if (index == 5) {
            pendingTimeIndex = index;
        } else {
            // Indices 0 to 4 take effect here, so callers only need to reset the page and request
            // afterwards.
            timeFilterIndex = index;
        }
        int selectedColor = Color.parseColor("#EA3F36");
        int defaultColor = Color.parseColor("#999999");

        // Each option is styled by comparing its own index with the argument, so exactly one
        // option gets the selected red text and background.
        tvTimeCurrentMonth.setTextColor(index == 0 ? selectedColor : defaultColor);
        tvTimeCurrentMonth.setBackgroundResource(index == 0 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTimePreMonth.setTextColor(index == 1 ? selectedColor : defaultColor);
        tvTimePreMonth.setBackgroundResource(index == 1 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTime3Month.setTextColor(index == 2 ? selectedColor : defaultColor);
        tvTime3Month.setBackgroundResource(index == 2 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTimeHalfYear.setTextColor(index == 3 ? selectedColor : defaultColor);
        tvTimeHalfYear.setBackgroundResource(index == 3 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTime1Year.setTextColor(index == 4 ? selectedColor : defaultColor);
        tvTime1Year.setBackgroundResource(index == 4 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTimeCustom.setTextColor(index == 5 ? selectedColor : defaultColor);
        tvTimeCustom.setBackgroundResource(index == 5 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        // The row of start and end date fields appears only for Custom.
        llTimeCustomContainer.setVisibility(index == 5 ? View.VISIBLE : View.GONE);

        if (index != 5) {
            // For presets, building the title also recomputes beginDateText and endDateText as a
            // side effect.
            tvTimeFilterTitle.setText(buildTimeRangeText(index));
        }
    }

    /**
     * 构建时间范围文本，并记录起止日期
     */
    private String buildTimeRangeText(int index) {
        // The start is the first day of the month reached by stepping back from the current month;
        // the number of months subtracted is one less than the span, so the current month counts
        // toward it.
        Calendar startCalendar = Calendar.getInstance();
        // Example for index 3, the half year, in month M: subtract 5 to reach M-5, move to its day
        // 1, and end on the last day of M, giving six whole calendar months. Index 0 and unknown
        // indices stay in the current month.
        switch (index) {
            case 1:
                startCalendar.add(Calendar.MONTH, -1);
                break;
            case 2:
                startCalendar.add(Calendar.MONTH, -2);
                break;
            case 3:
                startCalendar.add(Calendar.MONTH, -5);
                break;
            case 4:
                startCalendar.add(Calendar.MONTH, -11);
                break;
            default:
                break;
        }
        // The day is moved to the first after the month shift, so the start does not depend on
        // today's day of the month.
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        String start = dateFormat.format(startCalendar.getTime());

        // A local calendar that shadows the endCalendar field, which stays untouched here.
        Calendar endCalendar = Calendar.getInstance();
        // Only the previous-month preset ends before the current month; every other index ends on
        // the last day of the current month, even if that day is still ahead.
        if (index == 1) {
            endCalendar.add(Calendar.MONTH, -1);
        }
        // getActualMaximum gives 28 to 31 depending on the month, so the end is always that
        // month's real last day.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = dateFormat.format(endCalendar.getTime());

        // requestHomeList sends these fields, not the returned text.
        beginDateText = start;
        endDateText = end;
        return start + " 至 " + end;
    }

    /**
     * 更新交易类型筛选UI
     */
    private void updateTradeTypeUi(int index) {
        // Only records the pick; tradeTypeIndex changes on confirm. The T1 button maps to index 1
        // and the T0 button to index 2.
        pendingTradeTypeIndex = index;
        int selectedColor = Color.parseColor("#EA3F36");
        int defaultColor = Color.parseColor("#999999");

        tvTradeAll.setTextColor(index == 0 ? selectedColor : defaultColor);
        tvTradeAll.setBackgroundResource(index == 0 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTradeT0.setTextColor(index == 2 ? selectedColor : defaultColor);
        tvTradeT0.setBackgroundResource(index == 2 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTradeT1.setTextColor(index == 1 ? selectedColor : defaultColor);
        tvTradeT1.setBackgroundResource(index == 1 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTradeWX.setTextColor(index == 3 ? selectedColor : defaultColor);
        tvTradeWX.setBackgroundResource(index == 3 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTradeAli.setTextColor(index == 4 ? selectedColor : defaultColor);
        tvTradeAli.setBackgroundResource(index == 4 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTradeUnion.setTextColor(index == 5 ? selectedColor : defaultColor);
        tvTradeUnion.setBackgroundResource(index == 5 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
        tvTradePhone.setTextColor(index == 6 ? selectedColor : defaultColor);
        tvTradePhone.setBackgroundResource(index == 6 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
    }

    /**
     * 首页数据
     */
    private void requestHomeList() {
        // An empty amount box becomes null, which means no bound on that side.
        String strMoneyLow = AmountFormatter.getText(etTradeMoneyLow);
        String strMoneyHigh = AmountFormatter.getText(etTradeMoneyHigh);
        Double amountStart = !TextUtils.isEmpty(strMoneyLow) ? Double.valueOf(strMoneyLow) : null;
        Double amountEnd = !TextUtils.isEmpty(strMoneyHigh) ? Double.valueOf(strMoneyHigh) : null;

        // 交易类型索引转换
        int queryTradeType = tradeTypeIndex - 1;
        // The shift by one turns index 0, all types, into -1 and so null, meaning no type filter;
        // for example WeChat at index 3 is sent as 2, and phone at index 6 as 5.
        Integer tradeTypeParam = queryTradeType >= 0 ? queryTradeType : null;

        // Sends the current page with the applied date texts; the fourth argument is always null
        // here. Results come back through showDataHomeList.
        mPresenter.loadDataHomeList(beginDateText, endDateText, tradeTypeParam, null, amountStart, amountEnd, pageIndex, pageSize);
    }

    /**
     * Formats picked dates with the same yyyy-MM-dd pattern as the presets, so custom and preset
     * bounds reach the presenter in one format, and daysBetween later reads these label texts.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initRecyclerView() {
        homeListAdapter = new DataHomeListAdapter(R.layout.item_data_home_list);
        rvDataHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.view_data_home_list_empty, null, false);
        // A temporary empty view; showDataHomeList replaces it with view_common_list_empty once an
        // empty result arrives.
        homeListAdapter.setEmptyView(emptyView);
        // Gives the adapter the homeListData instance itself, so later changes in place plus
        // notifyDataSetChanged refresh the list.
        homeListAdapter.setNewInstance(homeListData);
        rvDataHomeList.setAdapter(homeListAdapter);
    }

    /**
     * Builds both date pickers once, each with a custom layout whose submit view is wired by
     * bindBeginPickerSubmit or bindEndPickerSubmit. Clicking that submit view calls returnData,
     * which fires the selection callback, and then dismisses the picker. beginCalendar and
     * endCalendar are created here and passed as range limits.
     */
    private void initTimePickers() {
        // Yesterday is the latest date the begin picker's range allows.
        Calendar yesterdayCalendar = Calendar.getInstance();
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1);

        // 时间范围地板/上限：1900年1月1日，2099/12/31
        beginCalendar = Calendar.getInstance();
        // Months are zero-based in Calendar, so 0 is January here and 11 is December below.
        beginCalendar.set(1900, 0, 1);
        endCalendar = Calendar.getInstance();
        endCalendar.set(2099, 11, 31);
        // 开始时间选择器（限制选择范围为：1900年1月1日 至 前一天）
        beginTimePicker = new TimePickerBuilder(getActivity(), (date, v) -> onBeginDatePicked(date, v))
                .setLayoutRes(R.layout.custom_pickerview_time_home_began, v -> bindBeginPickerSubmit(v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCyclic(false)
                .setBgColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color))
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setLineSpacingMultiplier(1.5f)
                .setRangeDate(beginCalendar, yesterdayCalendar)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setSubmitText("确认")
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.public_theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(16).setOutSideColor(0).build();

        // 结束时间选择器（限制选择范围为：1900年1月1日 至 2099年12月31日）
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // Same styling as the begin picker, but its range runs to endCalendar, and its selections
        // go to onEndDatePicked.
        endTimePicker = new TimePickerBuilder(getActivity(), (date, v) -> onEndDatePicked(date, v))
                .setLayoutRes(R.layout.custom_pickerview_time_home_end, v -> bindEndPickerSubmit(v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCyclic(false)
                .setBgColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color))
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setLineSpacingMultiplier(1.5f)
                .setRangeDate(beginCalendar, endCalendar)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setSubmitText("确认")
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.public_theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color))
                .setTitleBgColor(Color.WHITE)
                .setTitleSize(16).setOutSideColor(0).build();
    }

    /**
     * Selection callback fired by returnData. It updates the visible label, which the custom
     * confirm validates and sends, and beginCalendar, which the confirm compares with endCalendar.
     */
    private void onBeginDatePicked(Date date, View v) {
        String text = formatDate(date);
        AmountFormatter.setText(tvTimeBegan, text);
        beginCalendar.setTime(date);
    }

    /**
     * returnData delivers the wheel's current date to onBeginDatePicked, and then the picker is
     * closed.
     */
    private void onBeginConfirmClicked(View v) {
        beginTimePicker.returnData();
        beginTimePicker.dismiss();
    }

    /**
     * Receives the inflated custom layout; findViewById returns null if tv_time_pickerview_submit
     * is missing, and the setOnClickListener call then throws.
     */
    private void bindBeginPickerSubmit(View view){
        view.findViewById(R.id.tv_time_pickerview_submit)
                .setOnClickListener(v -> onBeginConfirmClicked(v));
    }

    /**
     * End-side counterpart of onBeginDatePicked, writing tvTimeEnd and endCalendar.
     */
    private void onEndDatePicked(Date date, View v) {
        String text = formatDate(date);
        AmountFormatter.setText(tvTimeEnd, text);
        endCalendar.setTime(date);
    }

    /**
     * Delivers the end wheel's date to onEndDatePicked, then closes the picker.
     */
    private void onEndConfirmClicked(View v) {
        endTimePicker.returnData();
        endTimePicker.dismiss();
    }

    /**
     * Same wiring as bindBeginPickerSubmit, for the end picker's layout.
     */
    private void bindEndPickerSubmit(View view){
        view.findViewById(R.id.tv_time_pickerview_submit)
                .setOnClickListener(v -> onEndConfirmClicked(v));
    }

    /**
     * Factory with no arguments; all state is set up in initData.
     */
    public static DataFragment newInstance() {
        return new DataFragment();
    }

    @Override
    public void showDataHomeList(List<DataHomeListBean> list) {
        // Both indicators are stopped, whichever request finished.
        srlDataHomeList.finishRefresh();
        srlDataHomeList.finishLoadMore();

        // Treated as empty: a null or empty page, or a later page arriving while homeListData
        // holds no rows.
        if (list == null || list.size() == 0 || (homeListData.size() == 0 && pageIndex != 1)) {
            // Only the first page clears the list; on later pages the rows already shown stay.
            if (pageIndex == 1) {
                rvDataHomeList.scrollToPosition(0);
                homeListData.clear();
                homeListAdapter.notifyDataSetChanged();
            }
            homeListAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null));
            // Re-attaches the adapter if the RecyclerView has none.
            if (rvDataHomeList.getAdapter() == null) {
                rvDataHomeList.setAdapter(homeListAdapter);
            }
            // A non-null empty page marks the end of paging; a null list leaves load-more enabled.
            if (list != null && list.size() == 0) {
                srlDataHomeList.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (rvDataHomeList.getAdapter() == null) {
                rvDataHomeList.setAdapter(homeListAdapter);
            }
            // Example: after a filter change pageIndex is 1, so old rows are cleared before up to
            // ten new ones are added; on load-more with pageIndex 2, the next rows are appended
            // after them.
            if (pageIndex == 1) {
                rvDataHomeList.scrollToPosition(0);
                homeListData.clear();
            }
            homeListData.addAll(list);
            homeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoSignCount(NoSignCountBean info) {
        // With no records, the banner and top image are hidden and the list's top padding drops to
        // 16dp; otherwise 38dp leaves room for them.
        if (info.getTotalCount() == 0) {
            llDataHomeNoTradeRoot.setVisibility(View.GONE);
            ivDataHomeTop.setVisibility(View.GONE);
            srlDataHomeList.setPadding(0, SizeUtils.dp2px(16.0f), 0, 0);
        } else {
            llDataHomeNoTradeRoot.setVisibility(View.VISIBLE);
            ivDataHomeTop.setVisibility(View.VISIBLE);
            srlDataHomeList.setPadding(0, SizeUtils.dp2px(38.0f), 0, 0);
            SpanUtils spanUtils = new SpanUtils();
            String money = AmountFormatter.formatAmount(info.getTotalAmount());
            // The formatted amount is split at its decimal point so the fraction and unit can be
            // shown smaller: with count 3 and amount "120.50", the text is "3笔，共计120" followed by
            // ".50元" at 12sp.
            CharSequence charSequence = spanUtils.append(info.getTotalCount() + "笔，共计" + money.split("\\.")[0])
                    .append("." + money.split("\\.")[1] + "元")
                    .setFontSize(12, true)
                    .create();
            tvDataHomeTradeMoney.setText(charSequence);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The pickers must exist before the setDate calls below, and the adapter must be set
        // before any results arrive.
        initTimePickers();
        initRecyclerView();

        // 筛选容器设置顶部间距（70dp + d.a()）
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) llTimeConditionContainer.getLayoutParams();
        // 70dp plus the status bar height; the same LayoutParams object is then given to both
        // panels, so they share one margin.
        containerParams.topMargin = SizeUtils.dp2px(70.0f) + BarUtils.getStatusBarHeight();
        llTimeConditionContainer.setLayoutParams(containerParams);
        llSelectConditionContainer.setLayoutParams(containerParams);

        // 下拉刷新、上拉加载
        srlDataHomeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting, so the next response is appended.
                pageIndex++;
                requestHomeList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 重置第一页
                pageIndex = 1;
                // Refresh keeps the applied filters and reloads the first page.
                requestHomeList();
            }
        });


        // 初始化开始、结束选择器的日期
        Calendar currentCalendar = Calendar.getInstance();
        beginTimePicker.setDate(currentCalendar);
        // Both wheels start at today. The one-year preset is then applied, which fills
        // beginDateText, endDateText and the title; no request is made here.
        endTimePicker.setDate(currentCalendar);

        // 初始选中最近一年
        updateTimeFilterUi(4);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; views are bound and set up in initData.
        return inflater.inflate(R.layout.fragment_data, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible with no rows, it loads the list at the current
        // pageIndex and reloads the banner count; a non-empty list is left as it is.
        if (hidden == false) {
            if (homeListData == null || homeListData.size() == 0) {
                requestHomeList();
                mPresenter.loadNoSignCount();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner count reloads on every resume, separately from the list.
        mPresenter.loadNoSignCount();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * One handler for every filter, panel and banner view; each id listed here needs a matching
     * case below to have any effect.
     */
    @OnClick({R.id.ll_data_home_no_trade_root, R.id.iv_data_home_top, R.id.tv_data_home_trade_reset, R.id.tv_data_home_trade_confirm, R.id.tv_data_home_trade_all, R.id.tv_data_home_trade_t0, R.id.tv_data_home_trade_t1,
            R.id.tv_data_home_trade_wx, R.id.tv_data_home_trade_phone, R.id.tv_data_home_trade_ali, R.id.tv_data_home_trade_union,
            R.id.tv_data_home_time_current_month, R.id.tv_data_home_time_pre_month, R.id.tv_data_home_time_3_month, R.id.tv_data_home_time_half_year, R.id.tv_data_home_time_1_year, R.id.tv_data_home_time_custom,
            R.id.tv_data_home_time_began, R.id.tv_data_home_time_end, R.id.tv_data_home_time_confirm,
            R.id.ll_type_filter_btn, R.id.ll_time_filter_btn,R.id.view_time_filter_shadow,R.id.view_filter_type_shadow})
    public void onViewClicked(View view){
        switch (view.getId()){
            // The filter button and the shadow behind the panel both toggle, so tapping outside an
            // open panel closes it.
            case R.id.ll_time_filter_btn:
            case R.id.view_time_filter_shadow:
                toggleTimeFilter();
                break;
            case R.id.ll_type_filter_btn:
            case R.id.view_filter_type_shadow:
                toggleTypeFilter();
                break;
            // Each preset takes effect, reloads from page 1 and then closes the panel, which is
            // open when the preset is tapped.
            case R.id.tv_data_home_time_current_month:
                updateTimeFilterUi(0);
                pageIndex = 1;
                requestHomeList();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_pre_month:
                updateTimeFilterUi(1);
                pageIndex = 1;
                requestHomeList();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_3_month:
                updateTimeFilterUi(2);
                pageIndex = 1;
                requestHomeList();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_half_year:
                updateTimeFilterUi(3);
                pageIndex = 1;
                requestHomeList();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_1_year:
                updateTimeFilterUi(4);
                pageIndex = 1;
                requestHomeList();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_confirm:
                // The labels keep their placeholder until a date is picked, so these checks catch
                // a side with no date picked.
                if (AmountFormatter.getText(tvTimeBegan).equals("请选择开始日期")) {
                    showMessage("请选择开始日期");
                    return;
                }
                if (AmountFormatter.getText(tvTimeEnd).equals("请选择结束日期")) {
                    showMessage("请选择结束日期");
                    return;
                }
                // Compares the calendars the pickers updated; equal dates pass.
                if (endCalendar.before(beginCalendar)) {
                    showMessage("结束日期不能早于起始日期");
                    return;
                }

                // Ranges longer than 365 days, as counted by daysBetween on the two labels, are
                // rejected.
                if (AmountFormatter.daysBetween(AmountFormatter.getText(tvTimeBegan), AmountFormatter.getText(tvTimeEnd)) > 365) {
                    showMessage("最大范围不能超过一年");
                    return;
                }

                // 确定自定义时间
                timeFilterIndex = pendingTimeIndex;
                // The confirmed labels become the request dates, replacing those from the last
                // preset.
                beginDateText = AmountFormatter.getText(tvTimeBegan);
                endDateText = AmountFormatter.getText(tvTimeEnd);
                tvTimeFilterTitle.setText(beginDateText + " 至 " + endDateText);
                pageIndex = 1;
                requestHomeList();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_began:
                showBeginTimePicker();
                break;
            case R.id.tv_data_home_time_end:
                showEndTimePicker();
                break;

            case R.id.tv_data_home_time_custom:
                // The wheels and placeholders are reset only when custom is not already the
                // applied choice, so reopening it keeps the last custom dates.
                if (timeFilterIndex != 5) {
                    beginTimePicker.setDate(Calendar.getInstance());
                    endTimePicker.setDate(Calendar.getInstance());
                    tvTimeBegan.setText("请选择开始日期");
                    tvTimeEnd.setText("请选择结束日期");
                }
                // Marks custom as pending and shows the date row without making a request.
                updateTimeFilterUi(5);
                break;
            // Type taps only restyle the options and set the pending index; nothing is requested
            // until confirm.
            case R.id.tv_data_home_trade_all:
                updateTradeTypeUi(0);
                break;
            case R.id.tv_data_home_trade_t0:
                updateTradeTypeUi(2);
                break;
            case R.id.tv_data_home_trade_t1:
                updateTradeTypeUi(1);
                break;
            case R.id.tv_data_home_trade_wx:
                updateTradeTypeUi(3);
                break;
            case R.id.tv_data_home_trade_ali:
                updateTradeTypeUi(4);
                break;
            case R.id.tv_data_home_trade_union:
                updateTradeTypeUi(5);
                break;
            case R.id.tv_data_home_trade_phone:
                updateTradeTypeUi(6);
                break;
            // Reset applies "all" and clears both amount bounds at once, then closes the panel;
            // pendingTradeTypeIndex is refreshed from tradeTypeIndex when the panel reopens.
            case R.id.tv_data_home_trade_reset:
                // 重置交易筛选
                tradeTypeIndex = 0;
                etTradeMoneyLow.setText("");
                etTradeMoneyHigh.setText("");
                pageIndex = 1;
                requestHomeList();
                toggleTypeFilter();
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            case R.id.tv_data_home_trade_confirm:
                String strMoneyLow = AmountFormatter.getText(etTradeMoneyLow);
                String strMoneyHigh = AmountFormatter.getText(etTradeMoneyHigh);

                // Empty text, or text containing 金额, counts as no value.
                boolean isLowInvalid = TextUtils.isEmpty(strMoneyLow) || strMoneyLow.contains("金额");
                boolean isHighInvalid = TextUtils.isEmpty(strMoneyHigh) || strMoneyHigh.contains("金额");

                // Giving only one bound is refused. With both absent there is no amount filter;
                // with both present they must be in order, so 100 to 50 is refused while 50 to 50
                // passes.
                if (isLowInvalid && !isHighInvalid) {
                    showMessage("请输入最低金额");
                    return;
                }
                if (isHighInvalid && !isLowInvalid) {
                    showMessage("请输入最高金额");
                    return;
                }
                if (!isLowInvalid && !isHighInvalid) {
                    double low = Double.parseDouble(strMoneyLow);
                    double high = Double.parseDouble(strMoneyHigh);
                    if (low > high) {
                        showMessage("金额区间有误");
                        return;
                    }
                }

                // 确定交易类型
                tradeTypeIndex = pendingTradeTypeIndex;
                // The confirm button is the only place that applies the pending type.
                pageIndex = 1;
                requestHomeList();
                toggleTypeFilter();
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            case R.id.iv_data_home_top:
            case R.id.ll_data_home_no_trade_root:
                // The banner and the top image both open the no-sign list.
                ActivityNavigator.startActivity(NoSignListActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with DataModule bound to this view and injects mPresenter,
        // which every request goes through.
        DaggerDataFragmentComponent.builder()
                .appComponent(appComponent)
                .dataModule(new DataModule(this))
                .build()
                .inject(this);
    }

    /**
     * No separate loading indicator; the refresh layout's own indicators are stopped in
     * showDataHomeList.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message is written to the log and also shown as a toast.
        LogUtil.log(message);
        showToastMessage(message);
    }

    /**
     * Opens the begin picker; its confirm writes tvTimeBegan through onBeginDatePicked.
     */
    public void showBeginTimePicker(){
        beginTimePicker.show();
    }

    /**
     * Opens the end picker; its confirm writes tvTimeEnd through onEndDatePicked.
     */
    public void showEndTimePicker(){
        endTimePicker.show();
    }

    @Override
    public void killMyself() {
        // Defers to the default method of DataHomeView.
        DataHomeView.super.killMyself();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
