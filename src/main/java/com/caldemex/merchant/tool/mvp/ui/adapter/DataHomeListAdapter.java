/*
 * Renders the data home transaction list grouped by month; each row carries a month, a count and a
 * nested list of transactions. A month header appears only on the first row of each run of equal
 * months. Every bind builds a fresh DataHomeChildAdapter for the nested list, and tapping a nested
 * transaction opens DataHomeTradeDetailActivity with that transaction's id.
 */
package com.caldemex.merchant.tool.mvp.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldemex.merchant.tool.R;
import com.caldemex.merchant.tool.mvp.model.entity.DataHomeListBean;
import com.caldemex.merchant.tool.mvp.ui.activity.DataHomeTradeDetailActivity;

import java.util.List;

import util.ActivityNavigator;

public class DataHomeListAdapter extends BaseQuickAdapter<DataHomeListBean, BaseViewHolder> {

    public DataHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Turns a "yyyy-MM" style string into "yyyy年MM月". A null or hyphen-less input throws inside
     * the try, which is caught, and the method then returns "".
     */
    private String formatMonth(String monthStr) {

        String monthStrFormat = "";
        try {
            String[] split = monthStr.split("-");
            monthStrFormat = split[0] + "年" + split[1] + "月";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthStrFormat;


    }

    @Override
    protected void convert(BaseViewHolder helper, DataHomeListBean item) {

        View firstTitle = helper.findView(R.id.ll_item_data_home_list_title_root);
        List<DataHomeListBean> dataList = getData();
        int position = helper.getLayoutPosition();
        // Because each row is compared with the previous row's month, rows must arrive grouped by
        // month; the first row always shows its header.
        if (position > 0) {
            DataHomeListBean lastItem = dataList.get(position - 1);
            if (item.getMonth().equals(lastItem.getMonth())) {
                firstTitle.setVisibility(View.GONE);
            } else {
                firstTitle.setVisibility(View.VISIBLE);
            }
        } else {
            firstTitle.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_item_data_home_list_time, formatMonth(item.getMonth()));//xx年xx月
        helper.setText(R.id.tv_item_data_home_list_info, "共计 " + item.getCount() + " 笔");//共计 xx笔

        //子列表
        RecyclerView rvList = helper.getView(R.id.rv_item_data_home_list);
        rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext()));
        // A new child adapter and layout manager are built on every bind, replacing whatever the
        // recycled row held before.
        BaseQuickAdapter adapter = new DataHomeChildAdapter(R.layout.item_data_home_list_child);
        adapter.setNewInstance(item.getList());
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            openTradeDetail(item, adapter1, view, position1);
        });
        rvList.setAdapter(adapter);

    }

    /**
     * 打开流水详情
     *
     * @param item     当前月的数据
     */
    private static void openTradeDetail(DataHomeListBean item,
                                        BaseQuickAdapter adapter1, View view, int position1) {
        // position1 indexes the same month list that was handed to the child adapter, so it picks
        // the tapped transaction; that transaction's id goes into the bundle under "id".
        DataHomeListBean.DataHomeChildBean bean = (DataHomeListBean.DataHomeChildBean) item.getList().get(position1);
        Bundle bundle = new Bundle();
        bundle.putInt("id",bean.getId());
        ActivityNavigator.startActivity(DataHomeTradeDetailActivity.class, bundle);
    }
}
